/*
 * Carries the judging settings for one question within an exercise: ids, a page number, a
 * self-judge count, an award score list and three mode flags. Three constructors fill different
 * subsets of the fields. Only exerciseId, questionId and pageNum can change afterwards, since the
 * other fields have no setters.
 */
package com.belderen.teacher.event2;

import java.util.List;

/**
 * 评阅数据。
 *
 */

public class JudgeItem {

    private boolean dynamicJudge;
    private boolean filling;
    private boolean formItem;
    private int pageNum;
    private int selfJudgeNum;
    /**
     * Stores the caller's list reference, so getScoresAward returns that same list and a change
     * made on either side is seen by both.
     */
    private List<Float> scoresAward;
    private long exerciseId;
    private long questionId;

    /**
     * Leaves pageNum at 0 until setPageNum is called.
     */
    public JudgeItem(boolean dynamicJudge, long exerciseId, long questionId, int selfJudgeNum,
                     List<Float> scoresAward, boolean filling, boolean formItem) {
        this.dynamicJudge = dynamicJudge;
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.selfJudgeNum = selfJudgeNum;
        this.scoresAward = scoresAward;
        this.filling = filling;
        this.formItem = formItem;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public long getQuestionId() {
        return questionId;
    }

    public List<Float> getScoresAward() {
        return scoresAward;
    }

    public int getSelfJudgeNum() {
        return selfJudgeNum;
    }

    public boolean isDynamicJudge() {
        return dynamicJudge;
    }

    public boolean isFilling() {
        return filling;
    }

    public boolean isFormItem() {
        return formItem;
    }

    public void setExerciseId(long exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    /**
     * Leaves formItem false. pageNum and selfJudgeNum are adjacent int parameters, so swapping
     * them still compiles.
     */
    public JudgeItem(boolean dynamicJudge, long exerciseId, long questionId, int pageNum, int selfJudgeNum, List<Float> scoresAward, boolean filling) {
        this.dynamicJudge = dynamicJudge;
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.pageNum = pageNum;
        this.selfJudgeNum = selfJudgeNum;
        this.scoresAward = scoresAward;
        this.filling = filling;
    }

    /**
     * Sets all eight fields, so a caller that already has a page number need not call setPageNum
     * afterwards.
     */
    public JudgeItem(boolean dynamicJudge, long exerciseId, long questionId, int pageNum, int selfJudgeNum, List<Float> scoresAward, boolean filling, boolean formItem) {
        this.dynamicJudge = dynamicJudge;
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.pageNum = pageNum;
        this.selfJudgeNum = selfJudgeNum;
        this.scoresAward = scoresAward;
        this.filling = filling;
        this.formItem = formItem;
    }
}
