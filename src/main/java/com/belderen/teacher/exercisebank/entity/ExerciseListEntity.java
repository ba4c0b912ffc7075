package com.belderen.teacher.exercisebank.entity;

import com.belderen.teacher.api.PageEntity;

/**
 * One page of exercises.
 */
public class ExerciseListEntity extends PageEntity<ExerciseListEntity, ExerciseEntity> {
}
