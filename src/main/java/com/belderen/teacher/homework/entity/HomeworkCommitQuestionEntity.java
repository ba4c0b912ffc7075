/*
 * Carries a list of QuestionInfo entries as the payload of a ResponseEntity typed with this class
 * itself; the list is stored and returned as given, so it may be null.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class HomeworkCommitQuestionEntity extends ResponseEntity<HomeworkCommitQuestionEntity> {

    private List<QuestionInfo> exercisesCommitInfo;

    public List<QuestionInfo> getExercisesCommitInfo() {
        return exercisesCommitInfo;
    }

    public void setExercisesCommitInfo(List<QuestionInfo> exercisesCommitInfo) {
        this.exercisesCommitInfo = exercisesCommitInfo;
    }
}
