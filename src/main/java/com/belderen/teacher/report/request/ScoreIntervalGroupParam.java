/*
 * Carries the task, model type, optional question and question score used to request
 * score-interval groups; values are supplied only through setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class ScoreIntervalGroupParam extends RequestParam {

    private int modelType;
    /**
     * Boxed, so it stays null when no question is given.
     */
    private Long questionId;
    private int questionScore;
    private long taskId;

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionScore(int questionScore) {
        this.questionScore = questionScore;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
