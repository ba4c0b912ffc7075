/*
 * Paged filter for the custom report homework list: time window, grade, school, teacher, subject,
 * task types and a school-task flag.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

/**
 * 描述：定制化报表报考作业报告下载列表参数
 */
public class CustomReportHomeworkListParam extends PageRequestParam {
    private long endTime;
    private int gradeId;
    /**
     * The field is named isSchoolTask but its setter is setSchoolTask, so under JavaBeans naming
     * the property is schoolTask; it defaults to false.
     */
    private boolean isSchoolTask;
    private long schoolId;
    private long startTime;
    private List<Integer> taskTypes;
    private long teacherId;
    /**
     * Primitive int, so an unset subject reads as 0 rather than null.
     */
    private int subject;

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolTask(boolean schoolTask) {
        isSchoolTask = schoolTask;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
