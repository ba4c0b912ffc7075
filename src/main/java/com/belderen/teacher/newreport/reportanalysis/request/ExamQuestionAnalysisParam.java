/*
 * Carries five numeric fields of one request through plain getter and setter pairs with no checks:
 * a config type, group id, model type, question id and task id.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

public class ExamQuestionAnalysisParam extends RequestParam {
    /**
     * All five fields are primitives, so each reads 0 until its setter runs; groupId here is a
     * plain long, not a nullable Long.
     */
    private int configType;
    private long groupId;
    private int modelType;
    private long questionId;
    private long taskId;

    public int getConfigType() {
        return configType;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getModelType() {
        return modelType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
