/*
 * Paged request parameter for the custom report exam list, filtered by a time range, school,
 * grade, teacher and exam type codes; each setter stores its value as given.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class CustomReportExamListParam extends PageRequestParam {

    private long startTime;
    private long endTime;
    private long schoolId;
    private int gradeId;
    /**
     * The caller's list reference is kept, not copied, so later changes to that list show up here;
     * left unset it stays null.
     */
    private List<Integer> examTypes;
    private long teacherId;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setExamTypes(List<Integer> examTypes) {
        this.examTypes = examTypes;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
