/*
 * Carries a student's exercise log as a list of exercises with standard answers. It also holds a
 * flag telling whether objective questions changed after marking. Both fields are plain get and
 * set pairs with no checks.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 带有学生答案的作业信息
 */

public class ExerciseWithStudentAnswerEntity implements Serializable {

    //在已批作业中，此状态可以用来提示作业中有客观题有改动，建议重新批阅主观题！
    //reJudgeFlag:true，有改动；否则，无改动。
    private boolean reJudgeFlag;

    //学生习题本
    private List<ExerciseWithStdAnswerEntity> studentExerciseLog;

    public boolean isReJudgeFlag() {
        return reJudgeFlag;
    }

    public void setReJudgeFlag(boolean reJudgeFlag) {
        this.reJudgeFlag = reJudgeFlag;
    }

    public List<ExerciseWithStdAnswerEntity> getStudentExerciseLog() {
        return studentExerciseLog;
    }

    public void setStudentExerciseLog(List<ExerciseWithStdAnswerEntity> studentExerciseLog) {
        this.studentExerciseLog = studentExerciseLog;
    }
}
