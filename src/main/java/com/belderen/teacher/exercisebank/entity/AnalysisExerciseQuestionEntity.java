/*
 * Adds per-option analysis and an int display flag to an exercise question for class analysis.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 班级练习分析 习题子项（小题）
 */
public class AnalysisExerciseQuestionEntity extends ExerciseQuestionEntity implements Serializable {
    /**
     * 选项信息
     */
    private List<AnswerAnalysisEntity> answerInfos;
    /**
     * 显示标记
     */
    private int displayFlag;

    /**
     * No setters are declared, so a newly built instance returns null here and 0 from
     * getDisplayFlag.
     */
    public List<AnswerAnalysisEntity> getAnswerInfos() {
        return answerInfos;
    }

    public int getDisplayFlag() {
        return displayFlag;
    }
}
