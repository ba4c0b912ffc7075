/*
 * Names one question by task, group and exercise id for the query of the group's students who got
 * it wrong; the fields are set only through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 答错某题的班级学生的请求参数
 */
public class ErrorInfoStudentParam extends RequestParam {
    private long taskId;
    private long groupId;
    private long exerciseId;

    public ErrorInfoStudentParam(long taskId, long groupId, long exerciseId) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.exerciseId = exerciseId;
    }
}
