/*
 * Carries which question of which exercise a report refers to, or only a global flag. Every value
 * is fixed at construction and only read through getters.
 */
package com.belderen.teacher.report.model;

public class ExerciseQuestionInfo {
    /**
     * 测验ID
     */
    private long exerciseId;
    /**
     * 题ID
     */
    private long questionId;
    private int modelType;
    private int configType;
    /**
     * 是否全局
     */
    private boolean global;

    /**
     * Only sets the global flag; the ids, model type and config type keep their default of 0.
     */
    public ExerciseQuestionInfo(boolean isGlobal) {
        this.global = isGlobal;
    }

    /**
     * The probTopicType argument is stored as configType, and global stays false.
     */
    public ExerciseQuestionInfo(long exerciseId, long questionId, int modelType, int probTopicType) {
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.modelType = modelType;
        this.configType = probTopicType;
    }

    public int getConfigType() {
        return configType;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getModelType() {
        return modelType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public boolean isGlobal() {
        return global;
    }
}
