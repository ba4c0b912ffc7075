/*
 * An exercise together with its list of questions. Equality depends on the exercise id alone.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Summary:练习题实体类</p>
 */
public class ExerciseEntity extends BaseExerciseWithoutQuestionEntity implements Serializable {
    private List<ExerciseQuestionEntity> exerciseQuestionList; //练习题问题列表

    public List<ExerciseQuestionEntity> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public void setExerciseQuestionList(List<ExerciseQuestionEntity> exerciseQuestionList) {
        this.exerciseQuestionList = exerciseQuestionList;
    }

    @Override
    public boolean equals(Object o) {
        // Two exercises are equal when their ids match, whatever their content. This is why list
        // contains and remove in HandOutOrderedDataSource match exercises by id.
        return o instanceof  ExerciseEntity && ((ExerciseEntity) o).getExerciseId() == getExerciseId();
    }
}
