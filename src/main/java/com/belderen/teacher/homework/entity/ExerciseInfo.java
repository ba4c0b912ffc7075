/*
 * Holds one exercise as a plain serializable data holder: its difficulty, description text,
 * numeric id, code string and source, plus two separate views of its sub-questions, one as answer
 * logs and one as question info. Every accessor reads or writes a field directly with no checks,
 * so null lists and a zero id or difficulty pass through unchanged.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

public class ExerciseInfo implements Serializable {

    private int difficult;//难度系数
    private String exerciseContent;//练习描述
    private long exerciseId;
    private String exerciseNo;//习题编码
    private String exerciseSources;//来源
    /**
     * Sub-questions as QuestionInfoLog records, which can nest further levels; this list is stored
     * apart from questionInfoViews, and nothing here keeps the two in step.
     */
    private List<QuestionInfoLog> questionInfoLogs;//小题信息列表
    private List<QuestionInfo> questionInfoViews;//小题信息列表


    public int getDifficult() {
        return difficult;
    }

    public String getExerciseContent() {
        return exerciseContent;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getExerciseNo() {
        return exerciseNo;
    }

    public String getExerciseSources() {
        return exerciseSources;
    }

    public List<QuestionInfoLog> getQuestionInfoLogs() {
        return questionInfoLogs;
    }

    public List<QuestionInfo> getQuestionInfoViews() {
        return questionInfoViews;
    }

    public void setDifficult(int difficult) {
        this.difficult = difficult;
    }

    public void setExerciseContent(String exerciseContent) {
        this.exerciseContent = exerciseContent;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseNo(String exerciseNo) {
        this.exerciseNo = exerciseNo;
    }

    public void setExerciseSources(String exerciseSources) {
        this.exerciseSources = exerciseSources;
    }

    public void setQuestionInfoLogs(List<QuestionInfoLog> questionInfoLogs) {
        this.questionInfoLogs = questionInfoLogs;
    }

    public void setQuestionInfoViews(List<QuestionInfo> questionInfoViews) {
        this.questionInfoViews = questionInfoViews;
    }
}
