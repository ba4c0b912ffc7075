/*
 * Holds one exercise together with its questions, each carrying a standard answer, and its
 * wrong-question log entries. Both lists can only be read here.
 */
package com.belderen.teacher.homework.entity;

import com.belderen.teacher.exercisebank.entity.BaseExerciseWithoutQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionWithStdAnswerEntity;
import com.belderen.teacher.exercisebank.entity.QuestionLogsEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 带有标准答案的作业信息
 */
public class ExerciseWithStdAnswerEntity extends BaseExerciseWithoutQuestionEntity implements Serializable {

    //作业中的题目列表(带标准答案)
    private List<ExerciseQuestionWithStdAnswerEntity> exerciseQuestionList;

    /**
     * 错题信息
     */
    private List<QuestionLogsEntity> questionLogs;

    public List<ExerciseQuestionWithStdAnswerEntity> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public List<QuestionLogsEntity> getQuestionLogs() {
        return questionLogs;
    }

    @Override
    public boolean equals(Object o) {
        // Only the exercise id from the base class is compared, so the question lists play no
        // part. Null or any other type gives false. The group's removeExercise relies on this.
        return o instanceof ExerciseWithStdAnswerEntity && ((ExerciseWithStdAnswerEntity) o).getExerciseId() == getExerciseId();
    }
}
