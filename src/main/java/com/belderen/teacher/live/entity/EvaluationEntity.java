/*
 * Carries evaluation results as a float score and three pairs of lists, one pair each for parent,
 * student and total, where each pair holds Integer scores next to String percentages. Nothing
 * links the two lists of a pair, so code that reads them side by side must check that their sizes
 * match before indexing both at the same position. Lists are stored and returned by reference, so
 * changes made to a returned list show through this object.
 */
package com.belderen.teacher.live.entity;

import java.util.List;

/**
 * 课后评价详细实体
 */

public class EvaluationEntity {

    private List<String> parentEvaluationPercentList;
    private List<Integer> parentEvaluationScoreList;
    /**
     * Stays 0.0 until setScore is called, which cannot be told apart from a real score of zero.
     */
    private float score;
    private List<String> studentEvaluationPercentList;
    private List<Integer> studentEvaluationScoreList;
    private List<String> totalEvaluationPercentList;
    private List<Integer> totalEvaluationScoreList;

    /**
     * Percentages are strings, so any arithmetic on them needs parsing first, and their text
     * format is whatever the setter was given.
     */
    public List<String> getParentEvaluationPercentList() {
        return this.parentEvaluationPercentList;
    }

    public List<Integer> getParentEvaluationScoreList() {
        return this.parentEvaluationScoreList;
    }

    public float getScore() {
        return this.score;
    }

    public List<String> getStudentEvaluationPercentList() {
        return this.studentEvaluationPercentList;
    }

    public List<Integer> getStudentEvaluationScoreList() {
        return this.studentEvaluationScoreList;
    }

    public List<String> getTotalEvaluationPercentList() {
        return this.totalEvaluationPercentList;
    }

    /**
     * Each list getter returns null until its setter runs, so callers need a null check before
     * iterating.
     */
    public List<Integer> getTotalEvaluationScoreList() {
        return this.totalEvaluationScoreList;
    }

    public void setParentEvaluationPercentList(List<String> parentEvaluationPercentList) {
        this.parentEvaluationPercentList = parentEvaluationPercentList;
    }

    public void setParentEvaluationScoreList(List<Integer> parentEvaluationScoreList) {
        this.parentEvaluationScoreList = parentEvaluationScoreList;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStudentEvaluationPercentList(List<String> studentEvaluationPercentList) {
        this.studentEvaluationPercentList = studentEvaluationPercentList;
    }

    public void setStudentEvaluationScoreList(List<Integer> studentEvaluationScoreList) {
        this.studentEvaluationScoreList = studentEvaluationScoreList;
    }

    public void setTotalEvaluationPercentList(List<String> totalEvaluationPercentList) {
        this.totalEvaluationPercentList = totalEvaluationPercentList;
    }

    public void setTotalEvaluationScoreList(List<Integer> totalEvaluationScoreList) {
        this.totalEvaluationScoreList = totalEvaluationScoreList;
    }
}
