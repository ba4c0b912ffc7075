/*
 * Pairs a homework task id with a question id, with a getter and setter for each. Both are
 * primitive longs, so an id that has not been set reads as 0 and neither can hold null.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业ID及习题ID.
 */
public class TaskInfoIdQuestionIdParam extends RequestParam {
    private long questionId;
    private long taskInfoId;

    public TaskInfoIdQuestionIdParam() {
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
