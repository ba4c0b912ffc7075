/*
 * Paged filter for the custom report exam list: a time window, exam types, grade, school and
 * teacher.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class CustomReportExamListParam extends PageRequestParam {
    /**
     * startTime and endTime are primitive longs that read as 0 when unset; no ordering between
     * them is enforced here.
     */
    private long endTime;
    /**
     * Stored by reference and may be null or empty; the type codes are not defined in this class.
     */
    private List<Integer> examTypes;
    private int gradeId;
    private long schoolId;
    private long startTime;
    private long teacherId;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExamTypes(List<Integer> examTypes) {
        this.examTypes = examTypes;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
