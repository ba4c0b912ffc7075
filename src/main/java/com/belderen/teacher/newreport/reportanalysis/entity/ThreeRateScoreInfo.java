/*
 * Holds one row of exam diagnostic figures: student counts, score extremes and average, spread,
 * difficulty, distinction, four rates and an attached box chart object. It is a plain bean with no
 * computation. Every figure, and any agreement among them such as the rates matching the counts,
 * comes from whoever sets it.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

/**
 * Description: 全科/学科考试诊断 三率一分 指标达成 实体
 */
public class ThreeRateScoreInfo {

    /** 实考人数 */
    private Integer actualStudent;
    /** 平均分 */
    private Double avgScore;
    /** 盒须图的信息 */
    private BoxChartInfo boxChart;
    /** 难度 */
    private Double difficulty;
    /** 区分度 */
    private Double distinction;
    /** 优秀率 */
    private String excellentRate;
    /** 不及格率 */
    private String failedRate;
    /** 良好率 */
    private String goodRate;
    /** 最高分 */
    private Double maxScore;
    /** 最低分 */
    private Double minScore;
    /** 及格率 */
    private String passRate;
    /** 标准差 */
    private Double sigma;
    /** 教师姓名 */
    private String teacherName;
    /** 总人数 */
    private Integer totalStudent;
    /** 显示名称 */
    private String viewName;

    /**
     * Counts are Integers and may be null; unboxing a null value into an int throws
     * NullPointerException, so callers working with int must check first.
     */
    public Integer getActualStudent() {
        return actualStudent;
    }

    public Double getAvgScore() {
        return avgScore;
    }

    /**
     * Returns the same BoxChartInfo object that was set, not a copy.
     */
    public BoxChartInfo getBoxChart() {
        return boxChart;
    }

    /**
     * difficulty and distinction are stored as given, with no range check here.
     */
    public Double getDifficulty() {
        return difficulty;
    }

    public Double getDistinction() {
        return distinction;
    }

    /**
     * Rates come back as Strings exactly as set, so any percent formatting is already in the text,
     * and a caller needing a number must parse it.
     */
    public String getExcellentRate() {
        return excellentRate;
    }

    public String getFailedRate() {
        return failedRate;
    }

    public String getGoodRate() {
        return goodRate;
    }

    /**
     * Score figures are boxed Doubles, so an unset maximum or minimum reads null rather than 0.0.
     */
    public Double getMaxScore() {
        return maxScore;
    }

    public Double getMinScore() {
        return minScore;
    }

    public String getPassRate() {
        return passRate;
    }

    public Double getSigma() {
        return sigma;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public Integer getTotalStudent() {
        return totalStudent;
    }

    public String getViewName() {
        return viewName;
    }

    public void setActualStudent(Integer actualStudent) {
        this.actualStudent = actualStudent;
    }

    public void setAvgScore(Double avgScore) {
        this.avgScore = avgScore;
    }

    public void setBoxChart(BoxChartInfo boxChart) {
        this.boxChart = boxChart;
    }

    public void setDifficulty(Double difficulty) {
        this.difficulty = difficulty;
    }

    public void setDistinction(Double distinction) {
        this.distinction = distinction;
    }

    public void setExcellentRate(String excellentRate) {
        this.excellentRate = excellentRate;
    }

    public void setFailedRate(String failedRate) {
        this.failedRate = failedRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public void setMaxScore(Double maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(Double minScore) {
        this.minScore = minScore;
    }

    public void setPassRate(String passRate) {
        this.passRate = passRate;
    }

    public void setSigma(Double sigma) {
        this.sigma = sigma;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTotalStudent(Integer totalStudent) {
        this.totalStudent = totalStudent;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
