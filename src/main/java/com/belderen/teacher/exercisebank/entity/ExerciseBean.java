/*
 * Carries one exercise's id, a list of further exercise ids, a status code and a question index as
 * plain fields with getters and setters; no value is checked or derived.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

public class ExerciseBean {

    /**
     * 题目的ID.
     */
    private long exerciseId;
    /**
     * 简单题的ID列表.
     */
    private List<Long> exerciseIdSimples;
    /**
     * 题目的状态
     */
    private int exerciseStatus;
    /**
     * 题目的Index.
     */
    private String questionIndex;

    public long getExerciseId() {
        return exerciseId;
    }

    /**
     * Returns the stored list itself; its Long elements may be null, and unboxing one to long
     * would throw NullPointerException.
     */
    public List<Long> getExerciseIdSimples() {
        return exerciseIdSimples;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseIdSimples(List<Long> exerciseIdSimples) {
        this.exerciseIdSimples = exerciseIdSimples;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }
}
