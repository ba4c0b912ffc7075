/*
 * Carries one exercise for per-exercise result analysis: the shared fields from
 * BaseExerciseWithoutQuestionEntity plus two lists, one of analysed questions and one of
 * StudentAnswerAnalysisEntity entries. It holds no logic, and both lists are null until set.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Summary:作业单题情况分析--练习题</p>
 */

public class AnalysisExerciseEntity extends BaseExerciseWithoutQuestionEntity implements Serializable {
    private List<AnalysisExerciseQuestionEntity> exerciseQuestionList;
    private List<StudentAnswerAnalysisEntity> questionAnalysis;

    public List<AnalysisExerciseQuestionEntity> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public void setExerciseQuestionList(List<AnalysisExerciseQuestionEntity> exerciseQuestionList) {
        this.exerciseQuestionList = exerciseQuestionList;
    }

    public void setQuestionAnalysis(List<StudentAnswerAnalysisEntity> questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public List<StudentAnswerAnalysisEntity> getQuestionAnalysis() {
        return questionAnalysis;
    }

}
