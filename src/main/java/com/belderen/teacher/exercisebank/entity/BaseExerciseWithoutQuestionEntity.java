/*
 * Carries an exercise's basic details without any sub-questions: ids, type, source, knowledge
 * points, content, difficulty and two index-display switches. Every field has a plain getter and
 * setter with no checks, so values are stored exactly as given. AnalysisExerciseEntity builds on
 * it by adding its question and analysis lists.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;

/**
 * Description： 只含有基本信息，不含习题的练习项bean
 */
public class BaseExerciseWithoutQuestionEntity implements Serializable {

    /**
     * 习题id
     */
    private long exerciseId;
    /**
     * 题目来源
     */
    private String source;
    /**
     * 题型名称 比如“材料分析”、“问答题”
     */
    private String exerciseTypeName;
    /**
     * 知识点信息
     */
    private String knowledge;
    /**
     * 知识点ids
     */
    private String knowledgeIds;
    /**
     * 习题类别编码
     */
    private int exerciseTypeCode;
    /**
     * 习题类别id
     */
    private long exerciseTypeId;
    /**
     * 题目编辑序号
     */
    private String exerciseEditIndex;
    /**
     * 是否显示小题序号
     */
    private boolean showQuestionIndex;
    /**
     * 是否显示题目序号
     */
    private boolean showExerciseIndex;
    /**
     * 题目内容
     */
    private String exerciseContent;
    /**
     * 难易度
     */
    private int difficultyDegree;
    /**
     * 难易度名称
     */
    private String difficultyDegreeName;

    /**
     * Numeric difficulty level; its display text lives separately in difficultyDegreeName, and
     * this class does not keep the two in step.
     */
    public int getDifficultyDegree() {
        return difficultyDegree;
    }

    public String getDifficultyDegreeName() {
        return difficultyDegreeName;
    }

    /**
     * Returns the content string as set; it is null until setExerciseContent is called.
     */
    public String getExerciseContent() {
        return exerciseContent;
    }

    public String getExerciseEditIndex() {
        return exerciseEditIndex;
    }

    /**
     * A primitive long, so it reads 0 until set.
     */
    public long getExerciseId() {
        return exerciseId;
    }

    /**
     * The type is held three ways: an int code here, a long id in getExerciseTypeId, and a name.
     * Setting one does not change the others.
     */
    public int getExerciseTypeCode() {
        return exerciseTypeCode;
    }

    public long getExerciseTypeId() {
        return exerciseTypeId;
    }

    public String getExerciseTypeName() {
        return exerciseTypeName;
    }

    public String getKnowledge() {
        return knowledge;
    }

    /**
     * Knowledge ids are one String rather than a list, and this class does not split or parse it.
     */
    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public String getSource() {
        return source;
    }

    /**
     * Both display switches are primitive booleans, so a new instance reports false for each until
     * set.
     */
    public boolean isShowExerciseIndex() {
        return showExerciseIndex;
    }

    public boolean isShowQuestionIndex() {
        return showQuestionIndex;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    public void setDifficultyDegreeName(String difficultyDegreeName) {
        this.difficultyDegreeName = difficultyDegreeName;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public void setExerciseEditIndex(String exerciseEditIndex) {
        this.exerciseEditIndex = exerciseEditIndex;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseTypeCode(int exerciseTypeCode) {
        this.exerciseTypeCode = exerciseTypeCode;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    public void setExerciseTypeName(String exerciseTypeName) {
        this.exerciseTypeName = exerciseTypeName;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setShowExerciseIndex(boolean showExerciseIndex) {
        this.showExerciseIndex = showExerciseIndex;
    }

    public void setShowQuestionIndex(boolean showQuestionIndex) {
        this.showQuestionIndex = showQuestionIndex;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
