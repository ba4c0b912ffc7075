/*
 * Carries a request to restore a question's score intervals to their defaults, naming the task,
 * the question, its score and the model type.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 *  恢复成默认分值区间和
 *
 */
public class RecoverScoreIntervalGroupParam extends RequestParam {

    //客观题(默认为2)--客观题报表设置，选择题和客观题(默认为1)--选择题报表设置，全部题目(默认为0)--全量报表设置
    private Integer modelType;
    private Long questionId;
    private Integer questionScore;
    //考试的基本信息id，来源于task表中的id
    private Long taskId;

    public Integer getModelType() {
        return modelType;
    }

    /**
     * Returns null when no questionId was set, because the field is boxed and setQuestionId is the
     * only place it is written.
     */
    public Long getQuestionId() {
        return questionId;
    }

    public Integer getQuestionScore() {
        return questionScore;
    }

    /**
     * Reads 0 when no taskId was set.
     */
    public long getTaskId() {
        return taskId == null ? 0 : taskId;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    /**
     * Takes a primitive, so once it has been called the field can no longer be null.
     */
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionScore(Integer questionScore) {
        this.questionScore = questionScore;
    }

    /**
     * Boxes the primitive argument, so the null check in getTaskId only matters before this is
     * first called.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
