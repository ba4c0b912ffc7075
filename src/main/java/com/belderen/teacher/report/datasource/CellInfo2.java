/*
 * A plain holder for one question-type cell.
 */
package com.belderen.teacher.report.datasource;

/**
 * A cell of the question-type table: the average score and the score rate.
 */
public class CellInfo2 {
    /**
     * A boxed Double, so a missing average can stay null instead of reading as 0.
     */
    private Double score;
    /**
     * The rate is kept as display text.
     */
    private String scoreRate;

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }
}
