/*
 * Wraps a list of exercise types behind a single getter and has no setter.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

public class ExerciseTypeListEntity {
    private List<ExerciseTypeEntity> exerciseType;

    public List<ExerciseTypeEntity> getExerciseType() {
        return exerciseType;
    }
}
