/*
 * A plain holder that carries every overview figure for one row at once. type picks which one of
 * these values a given cell stands for, and teacher names stay as one ready-made string.
 */
package com.belderen.teacher.report.datasource;

/**
 * A cell of the class or subject overview table: type names the column it stands for (0 rank, 1 average, 2 against the grade, 3 highest, 4 lowest, 5 excellent, 6 good, 7 pass rate, 8 teachers).
 */
public class OverviewItem {
    /**
     * The column code listed in the class comment. The other fields hold all of the row's figures,
     * whatever the type is.
     */
    private int type;
    /**
     * The rank within the grade, for type 0.
     */
    private int gradeOrderNum;
    /**
     * The average score, for type 1.
     */
    private double groupAvgScore;
    /**
     * The figure compared against the grade, for type 2.
     */
    private double compareScore;
    /**
     * maxScore and minScore are the highest and lowest scores, for types 3 and 4.
     */
    private double maxScore;
    private double minScore;
    /**
     * excellentRate, goodRate and passRate are stored as doubles for types 5, 6 and 7. Their scale
     * is whatever the source gives.
     */
    private double excellentRate;
    private double goodRate;
    private double passRate;
    /**
     * All teacher names in one string, for type 8.
     */
    private String teacherNames;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGradeOrderNum() {
        return gradeOrderNum;
    }

    public void setGradeOrderNum(int gradeOrderNum) {
        this.gradeOrderNum = gradeOrderNum;
    }

    public double getGroupAvgScore() {
        return groupAvgScore;
    }

    public void setGroupAvgScore(double groupAvgScore) {
        this.groupAvgScore = groupAvgScore;
    }

    public double getCompareScore() {
        return compareScore;
    }

    public void setCompareScore(double compareScore) {
        this.compareScore = compareScore;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public double getMinScore() {
        return minScore;
    }

    public void setMinScore(double minScore) {
        this.minScore = minScore;
    }

    public double getExcellentRate() {
        return excellentRate;
    }

    public void setExcellentRate(double excellentRate) {
        this.excellentRate = excellentRate;
    }

    public double getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public double getPassRate() {
        return passRate;
    }

    public void setPassRate(double passRate) {
        this.passRate = passRate;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }
}
