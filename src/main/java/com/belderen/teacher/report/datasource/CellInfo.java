/*
 * A plain holder set field by field by the table builder; it computes nothing.
 */
package com.belderen.teacher.report.datasource;

import java.util.List;

/**
 * A cell of the student-distribution table: two counts, and when clickable the row, the column and the students behind them.
 */
public class CellInfo {
    /**
     * The two counts are kept as display text, not numbers.
     */
    private String score;
    private String rank;
    /**
     * When this is true, section and rate name the row and the column, and desc lists the students
     * behind the cell.
     */
    private boolean clickable;
    private String section;
    private String rate;
    /**
     * Null until set. Callers should check it before listing students.
     */
    private List<String> desc;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public List<String> getDesc() {
        return desc;
    }

    public void setDesc(List<String> desc) {
        this.desc = desc;
    }
}
