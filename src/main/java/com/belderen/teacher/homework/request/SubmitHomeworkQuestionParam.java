/*
 * Carries one submitted answer: the exercise, question, student, homework task and class group it
 * belongs to, plus the judged score. Every field is a primitive, so an unset value reads as 0
 * rather than null, unlike the boxed score in HomeworkQuestionRecordParam.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 提交作业习题请求参数.
 */
public class SubmitHomeworkQuestionParam extends RequestParam {
    private long exerciseId;
    private long groupId;
    private float judgeScore;
    private long questionId;
    private long studentId;
    private long taskInfoId;

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setJudgeScore(float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
