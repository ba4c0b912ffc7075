/*
 * Set-only request parameters: exercise, question and task-info ids and an int pageSize. All are
 * primitives, so each, including pageSize, is 0 until its setter runs.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class JudgeNewExamQuestionRecordParam extends RequestParam {

    private long exerciseId;

    private long questionId;

    private long taskInfoId;

    private int pageSize;

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
