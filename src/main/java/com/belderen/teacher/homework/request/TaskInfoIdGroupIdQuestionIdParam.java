/*
 * Request parameters naming a homework task, a class group and one question, each filled through
 * its own setter; an id never set stays 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业班级题目id.
 */
public class TaskInfoIdGroupIdQuestionIdParam extends RequestParam {
    private long groupId;
    private long questionId;
    private long taskInfoId;

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
