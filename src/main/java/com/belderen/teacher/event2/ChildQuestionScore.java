/*
 * Holds one student's awarded and maximum score for a question, optionally narrowed to one child
 * question. Every field can be changed through setters, so a holder can be corrected after
 * construction. It carries the same four values as QuestionScore plus childQuestionId.
 */
package com.belderen.teacher.event2;

/**
 * 子题目分数。
 *
 */

public class ChildQuestionScore {

    private long studentId;
    private long questionId;
    private float judgeScore;
    private float totalScore;
    private long childQuestionId;

    /**
     * childQuestionId comes third, before the two float scores. It sits next to questionId, and
     * both are long, so swapping the two ids still compiles.
     */
    public ChildQuestionScore(long studentId, long questionId, long childQuestionId, float judgeScore, float totalScore) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.judgeScore = judgeScore;
        this.totalScore = totalScore;
        this.childQuestionId = childQuestionId;
    }

    public long getChildQuestionId() {
        return childQuestionId;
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

    public void setChildQuestionId(long childQuestionId) {
        this.childQuestionId = childQuestionId;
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

    /**
     * Leaves childQuestionId at 0, so getChildQuestionId cannot tell this case apart from an
     * explicit id of 0.
     */
    public ChildQuestionScore(long studentId, long questionId, float judgeScore, float totalScore) {
        this.studentId = studentId;
        this.questionId = questionId;
        this.judgeScore = judgeScore;
        this.totalScore = totalScore;
    }

}
