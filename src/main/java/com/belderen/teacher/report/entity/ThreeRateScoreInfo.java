/*
 * Holds one row of score statistics for a teacher or a view: head counts, average, highest and
 * lowest score, standard deviation, difficulty, distinction, four rates and a box-chart object. It
 * is a plain bean with one getter and one setter per field and no logic, so nothing links the
 * values to each other. Numeric measures are boxed Integer or Double and stay null until set,
 * while the four rates are kept as Strings.
 */
package com.belderen.teacher.report.entity;

/**
 * 描述：3率2分
 *
 */
public class ThreeRateScoreInfo {
    //作答人数：要统计的学生人数
    private Integer actualStudent;
    //平均分，分率：平均分/满分值
    private Double avgScore;
    //箱线图
    private BoxChartInfo boxChart;
    //难度
    private Double difficulty;
    //区分度
    private Double distinction;
    //优秀率(以统计的年级为标准)
    private String excellentRate;
    //不及格率(以统计的年级为标准)
    private String failedRate;
    //良好率(以统计的年级为标准)
    private String goodRate;
    //最高分
    private Double maxScore;
    //最低分
    private Double minScore;
    //及格率(以统计的年级为标准)
    private String passRate;
    //标准差
    private Double sigma;
    //姓名：如果是老师的话，就是老师的名字
    private String teacherName;
    //参考人数：在组内的学生人数（升、复转计算后的人数）
    private Integer totalStudent;

    /**
     * Only field without a description; like the others it stays null until setViewName is called.
     */
    private String viewName;

    /**
     * The boxed Integer and Double getters return null for any statistic never set, so callers
     * that unbox to int or double must check first.
     */
    public Integer getActualStudent() {
        return actualStudent;
    }

    /**
     * Per the field note, the score rate is the average divided by full marks, e.g. 72 out of 120
     * gives 0.6; no full-mark value is held here, so that rate cannot be derived from this object
     * alone.
     */
    public Double getAvgScore() {
        return avgScore;
    }

    public BoxChartInfo getBoxChart() {
        return boxChart;
    }

    public Double getDifficulty() {
        return difficulty;
    }

    public Double getDistinction() {
        return distinction;
    }

    /**
     * The rate getters return the String exactly as stored; nothing is parsed or converted to a
     * percentage, so arithmetic on a rate needs the caller to parse it.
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

    /**
     * Setters store what they are given with no checks, so for example an actualStudent larger
     * than totalStudent is accepted as is.
     */
    public void setActualStudent(Integer actualStudent) {
        this.actualStudent = actualStudent;
    }

    public void setAvgScore(Double avgScore) {
        this.avgScore = avgScore;
    }

    /**
     * The BoxChartInfo is kept by reference, so later changes to the object passed in are visible
     * through getBoxChart.
     */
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
