/*
 * Identifies the task, question, score and mode for a request whose interval scoring rate is to be
 * restored to default. The fields are boxed, so unset values stay null; the long-typed setters box
 * their arguments on the way in.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 组距得分率恢复默认参数
 *
 */
public class RecoverScoreIntervalGroupParam extends RequestParam {

    /**
     * 条目ID
     */
    private Long taskId;
    /**
     * 题分
     */
    private Integer questionScore;
    /**
     * 题ID
     */
    private Long questionId;
    /**
     * 模式
     */
    private Integer modelType;

    public Integer getModelType() {
        return modelType;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionScore() {
        return questionScore;
    }

    /**
     * Unboxes taskId, so setTaskId must be called first or this throws NullPointerException.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionScore(Integer questionScore) {
        this.questionScore = questionScore;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
