/*
 * Plain bean for one exercise entry: its id, a question index kept as a string, an int status and
 * a list of further exercise ids. Every field has a getter and a setter, and there is no logic.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * <p>Summary:作业单题情况分析--练习题</p>
 */

public class ExerciseBean {
    private long exerciseId;
    private String questionIndex;
    private int exerciseStatus;
    /**
     * Null until set. The setter stores the caller's list itself, not a copy.
     */
    private List<Long> exerciseIdSimples;


    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public List<Long> getExerciseIdSimples() {
        return exerciseIdSimples;
    }

    public void setExerciseIdSimples(List<Long> exerciseIdSimples) {
        this.exerciseIdSimples = exerciseIdSimples;
    }
}
