/*
 * Holds a practice exercise for class analysis. It keeps the base exercise details it inherits,
 * plus a list of sub-questions and a list of per-question answer analyses. It is a mutable bean,
 * and each list is stored and returned as the same reference, with no copying.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 用于练习分析的练习项bean
 */
public class AnalysisExerciseEntity extends BaseExerciseWithoutQuestionEntity implements Serializable {

    /**
     * 各个小题
     */
    private List<AnalysisExerciseQuestionEntity> exerciseQuestionList;
    /**
     * 单题的分析情况
     */
    private List<StudentAnswerAnalysisEntity> questionAnalysis;


    public List<AnalysisExerciseQuestionEntity> getExerciseQuestionList() {
        return exerciseQuestionList;
    }

    public List<StudentAnswerAnalysisEntity> getQuestionAnalysis() {
        return questionAnalysis;
    }


    public void setExerciseQuestionList(List<AnalysisExerciseQuestionEntity> exerciseQuestionList) {
        this.exerciseQuestionList = exerciseQuestionList;
    }

    public void setQuestionAnalysis(List<StudentAnswerAnalysisEntity> questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

}
