/*
 * Request naming a task, a question and a model type, together with an int question score.
 * questionId is a Long, so it can be null, while the other fields default to 0.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class ScoreIntervalGroupParam extends RequestParam {

    private long taskId;

    private Long questionId;

    private int modelType;

    private int questionScore;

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
