/*
 * Plain holder for the numbers of one box-plot shape: highFour and lowFour scores, a middle score,
 * the box's high and low scores, and a list of outlier scores. It computes nothing; whoever fills
 * it decides how these values relate.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

public class BoxChartInfo {
    /**
     * All scores are boxed Doubles, so an unset value is null rather than 0 and must be checked
     * before unboxing.
     */
    private Double highFourScore;
    private Double lowFourScore;
    private Double middleScore;
    private Double boxHighScore;
    private Double boxLowScore;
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
