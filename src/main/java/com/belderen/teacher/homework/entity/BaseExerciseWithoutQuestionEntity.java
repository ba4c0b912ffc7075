/*
 * Plain serializable bean of the exercise fields shared by ExerciseEntity and
 * AnalysisExerciseEntity, each of which adds its own question list. It has no logic: every field
 * has a getter and a setter and starts at the Java default, so exerciseId is 0 and the strings are
 * null until set.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;

/**
 * <p>Summary:练习题实体类</p>
 */
public class BaseExerciseWithoutQuestionEntity implements Serializable {
    /**
     * Stays 0 when unset. HandOutOrderedDataSource.removeExerciseById rejects ids of zero or
     * below, and ExerciseEntity.equals treats two exercises with the same id as equal.
     */
    private long exerciseId;//练习题Id
    private long exerciseTypeId;//练习题类型
    private String exerciseTypeName; //类型名称
    private int difficultyDegree;   //难度系数
    private boolean showExerciseIndex;       //是否显示题索引
    private boolean showQuestionIndex;       //是否显示问题索引
    private String knowledge;   //知识点
    /**
     * Stored as one string. Nothing here splits it or checks it against knowledge.
     */
    private String knowledgeIds;    //知识点Ids
    private String exerciseContent; //练习内容
    private String source;  //出处
    private String exerciseEditIndex; // 题目编号序列用于标识题目在编辑数据模型中的位置

    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public String getExerciseContent() {
        return exerciseContent;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public long getExerciseTypeId() {
        return exerciseTypeId;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public String getSource() {
        return source;
    }

    public String getExerciseTypeName() {
        return exerciseTypeName;
    }

    public String getExerciseEditIndex() {
        return exerciseEditIndex;
    }

    public boolean isShowExerciseIndex() {
        return showExerciseIndex;
    }

    public boolean isShowQuestionIndex() {
        return showQuestionIndex;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    public void setExerciseTypeName(String exerciseTypeName) {
        this.exerciseTypeName = exerciseTypeName;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExerciseEditIndex(String exerciseEditIndex) {
        this.exerciseEditIndex = exerciseEditIndex;
    }

    public void setShowExerciseIndex(boolean showExerciseIndex) {
        this.showExerciseIndex = showExerciseIndex;
    }

    public void setShowQuestionIndex(boolean showQuestionIndex) {
        this.showQuestionIndex = showQuestionIndex;
    }
}
