/*
 * Request parameters carrying a task-info id, a question id and an isArbit flag. All three are
 * set-only, since no getters exist, and they stay 0 or false until set.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class ExamJudgementProgressParam extends RequestParam {

    private long taskInfoId;

    private long questionId;

    private boolean isArbit;

    public void setArbit(boolean arbit) {
        isArbit = arbit;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
