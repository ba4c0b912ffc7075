/*
 * Holds one student's awarded score and the maximum score for one question, and all four values
 * can be changed through setters. ChildQuestionScore carries the same values plus a child question
 * id.
 */
package com.belderen.teacher.event2;

/**
 * 问题分数。
 *
 */

public class QuestionScore {

    private long studentId;

    private long questionId;

    /**
     * Neither setter relates judgeScore to totalScore, so any pair of float values is accepted,
     * negatives included.
     */
    private float judgeScore;

    private float totalScore;

    public QuestionScore(long studentId, long questionId, float judgeScore, float totalScore) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.judgeScore = judgeScore;
        this.totalScore = totalScore;
    }

    public float getJudgeScore() {
        return judgeScore;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getStudentId() {
        return studentId;
    }

    public float getTotalScore() {
        return totalScore;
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

    public void setTotalScore(float totalScore) {
        this.totalScore = totalScore;
    }

}
