/*
 * Row data for one question: a numeric id, an int index, a display index string, a type name, a
 * score rate and a not-done flag. Every member is a plain field behind a getter and setter, and
 * nothing here computes or checks one value against another.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

/**
 * 文件描述：题目详情-实体类
 */
public class ExerciseInfo {

    private long exerciseId;
    /**
     * Held apart from exerciseIndex below; nothing in this class keeps the two in step.
     */
    private int index;
    private String exerciseTypeName;
    private String exerciseIndex;
    private double scoreRate;

    /**
     * Read by isNotDo() and written by setNotDo(boolean); defaults to false.
     */
    private boolean isNotDo;

    public long getExerciseId() {
        return exerciseId;
    }

    public String getExerciseIndex() {
        return exerciseIndex;
    }

    public String getExerciseTypeName() {
        return exerciseTypeName;
    }

    public int getIndex() {
        return index;
    }

    public double getScoreRate() {
        return scoreRate;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseIndex(String exerciseIndex) {
        this.exerciseIndex = exerciseIndex;
    }

    public void setExerciseTypeName(String exerciseTypeName) {
        this.exerciseTypeName = exerciseTypeName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNotDo() {
        return isNotDo;
    }

    public void setNotDo(boolean notDo) {
        isNotDo = notDo;
    }

    public void setScoreRate(double scoreRate) {
        this.scoreRate = scoreRate;
    }
}
