/*
 * Holds the text of one table cell as plain mutable properties with no logic of their own. Every
 * field starts null and stays null until a setter fills it, so whoever draws the cell has to check
 * which fields were set. A rate can be held twice, as a number in scoreRate and as text in
 * scoreRatio, and nothing keeps the two in step.
 */
package com.belderen.teacher.report.datasource;

/**
 * A header or text cell of a report table: a name with up to two lines under it, or a score and its rate.
 */
public class RowHeaderInfo {
    private String name;
    private String groupName;
    private String studentName;
    private String content;
    /**
     * Boxed, so null means no rate, which is not the same as 0.0.
     */
    private Double scoreRate;
    /**
     * Plain text that is stored as given; it is not derived from scoreRate.
     */
    private String scoreRatio;
    private String subName01;
    private String subName02;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Double getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(Double scoreRate) {
        this.scoreRate = scoreRate;
    }

    public String getScoreRatio() {
        return scoreRatio;
    }

    public void setScoreRatio(String scoreRatio) {
        this.scoreRatio = scoreRatio;
    }

    public String getSubName01() {
        return subName01;
    }

    public void setSubName01(String subName01) {
        this.subName01 = subName01;
    }

    public String getSubName02() {
        return subName02;
    }

    public void setSubName02(String subName02) {
        this.subName02 = subName02;
    }
}
