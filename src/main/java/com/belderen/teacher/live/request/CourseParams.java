/*
 * Request parameters for a course query: a name, start and end dates, a subject and a list of
 * grade entries, all write-only through setters.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 课程信息
 */

public class CourseParams extends RequestParam {
    /**
     * courseName : 2
     * startDate : 2
     * endDate : 2
     * subject : 2
     * gradeList : [{"educationStage":2,"entryYear":2}]
     */
    private String courseName;
    private long startDate;
    private long endDate;
    /**
     * A boxed Integer, so it can stay null when unset, unlike the long dates, which default to 0.
     */
    private Integer subject;
    private List<EnterYearParams> gradeList;


    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setGradeList(List<EnterYearParams> gradeList) {
        this.gradeList = gradeList;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setSubject(Integer subject) {
        this.subject = subject;
    }
}
