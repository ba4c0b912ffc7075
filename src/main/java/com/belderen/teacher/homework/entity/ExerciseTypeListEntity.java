/*
 * Wraps a list of ExerciseTypeEntity values, read-only.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * <p>Summary:练习题类型列表</p>
 */

public class ExerciseTypeListEntity {

    private List<ExerciseTypeEntity> exerciseType;

    public List<ExerciseTypeEntity> getExerciseType() {
        return exerciseType;
    }
}
