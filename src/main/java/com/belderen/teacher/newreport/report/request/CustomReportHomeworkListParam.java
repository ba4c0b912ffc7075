/*
 * Paged request parameter for the custom report homework list, filtered by a time range, school,
 * grade, one subject code, teacher and task type codes.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class CustomReportHomeworkListParam extends PageRequestParam {
    /**
     * Primitive fields default to 0 until their setters run, so an unset time or id cannot be told
     * apart from one set to 0.
     */
    private long startTime;
    private long endTime;
    private long schoolId;
    private int gradeId;
    private int subject;
    /**
     * Holds the caller's list reference itself, and is null until setTaskTypes is called.
     */
    private List<Integer> taskTypes;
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

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTaskTypes(List<Integer> taskTypes) {
        this.taskTypes = taskTypes;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
