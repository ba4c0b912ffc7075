/*
 * Adds a question list to the fields inherited from BaseExerciseWithoutQuestionEntity and defines
 * equality by exercise id alone.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：题目实体
 */
public class ExerciseEntity extends BaseExerciseWithoutQuestionEntity implements Serializable {

    private List<ExerciseQuestionEntity> exerciseQuestionList;

    @Override
    public boolean equals(Object o) {
        // Null and non-ExerciseEntity arguments give false; otherwise two objects whose ids are 7
        // and 7 compare equal even if their question lists differ.
        return (o instanceof ExerciseEntity) && ((ExerciseEntity) o).getExerciseId() == this.getExerciseId();
    }

    public List<ExerciseQuestionEntity> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public void setExerciseQuestionList(List<ExerciseQuestionEntity> exerciseQuestionList) {
        this.exerciseQuestionList = exerciseQuestionList;
    }

}
