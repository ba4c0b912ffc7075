/*
 * Holds the five summary values and the outlier list of a box chart of scores, as plain get/set
 * fields with no check that the low values stay below the high ones.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import java.util.List;

public class BoxChartInfo {
    /**
     * Boxed Double, so each summary value is null until set rather than 0.0; callers that unbox to
     * double must check for null first.
     */
    private Double boxHighScore;
    private Double boxLowScore;
    private Double highFourScore;
    private Double lowFourScore;
    private Double middleScore;
    /**
     * Outlier scores, kept apart from the five summary values; the list is stored as given,
     * without sorting or filtering.
     */
    private List<Double> outliersScore;

    public Double getBoxHighScore() {
        return boxHighScore;
    }

    public Double getBoxLowScore() {
        return boxLowScore;
    }

    public Double getHighFourScore() {
        return highFourScore;
    }

    public Double getLowFourScore() {
        return lowFourScore;
    }

    public Double getMiddleScore() {
        return middleScore;
    }

    public List<Double> getOutliersScore() {
        return outliersScore;
    }

    public void setBoxHighScore(Double boxHighScore) {
        this.boxHighScore = boxHighScore;
    }

    public void setBoxLowScore(Double boxLowScore) {
        this.boxLowScore = boxLowScore;
    }

    public void setHighFourScore(Double highFourScore) {
        this.highFourScore = highFourScore;
    }

    public void setLowFourScore(Double lowFourScore) {
        this.lowFourScore = lowFourScore;
    }

    public void setMiddleScore(Double middleScore) {
        this.middleScore = middleScore;
    }

    public void setOutliersScore(List<Double> outliersScore) {
        this.outliersScore = outliersScore;
    }
}
