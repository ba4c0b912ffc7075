/*
 * Only setters are declared for the added fields, so nothing in this class reads them back. Fields
 * left unset keep their defaults: the ints stay 0 and the Long stays null.
 */
package com.belderen.teacher.exercisebank.request;

/**
 * Adds difficulty, type and paging to the stage, group, knowledge and chapter fields of
 * ExerciseTypeRequestParam.
 */
public class ExerciseListRequestParam extends ExerciseTypeRequestParam {
    /**
     * 难度
     */
    private int difficultyDegree;
    /**
     * 题型id
     */
    private Long exerciseTypeId;

    /**
     * 页码，从1开始
     */
    private int pageNum;
    /**
     * 每页大小
     */
    private int pageSize;
    /**
     * 试题列表大小
     */
    private int size;

    /**
     * 试题列表大小
     */
    public void setSize(int size) {
        // size is kept apart from pageSize; both exist and are set separately.
        this.size = size;
    }

    public void setDifficultyDegree(int difficultyDegree) {
        this.difficultyDegree = difficultyDegree;
    }

    /**
     * This is a Long rather than a long, so null is a possible value and is stored as given.
     */
    public void setExerciseTypeId(Long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    /**
     * The value is stored as given: nothing rejects 0 or a negative page, even though pages count
     * from 1.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
