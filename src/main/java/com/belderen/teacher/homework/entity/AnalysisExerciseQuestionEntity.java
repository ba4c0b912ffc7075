/*
 * Extends a question with a list of AnswerAnalysisEntity rows and an int display flag. Both are
 * read-only here, since no setters are declared.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Summary:题目分析</p>
 */

public class AnalysisExerciseQuestionEntity extends ExerciseQuestionEntity implements Serializable {
    private List<AnswerAnalysisEntity> answerInfos;
    private int displayFlag;

    public List<AnswerAnalysisEntity> getAnswerInfos() {
        return answerInfos;
    }

    public int getDisplayFlag() {
        return displayFlag;
    }

}
