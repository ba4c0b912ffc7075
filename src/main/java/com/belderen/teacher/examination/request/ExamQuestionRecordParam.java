/*
 * Paged request parameters, built on PageRequestParam rather than RequestParam, that add
 * task-info, question and exercise ids plus two nullable values. judgeScore and isException are
 * boxed, so null can be told apart from 0 or false. The three ids are primitives and default to 0.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.PageRequestParam;

public class ExamQuestionRecordParam extends PageRequestParam {

    private long taskInfoId;

    private long questionId;

    private Float judgeScore;

    private Boolean isException;

    private long exerciseId;

    public Boolean getException() {
        return isException;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public Float getJudgeScore() {
        return judgeScore;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setException(Boolean exception) {
        isException = exception;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setJudgeScore(Float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

}
