/*
 * Holds one grade filter option as five plain fields with getters and setters and no checks. Its
 * enterYear and educationStage pair mirrors the educationStage and entryYear fields of
 * EnterYearParams. The spelling differs, enterYear here against entryYear there, so code that
 * copies between them must map the names by hand.
 */
package com.belderen.teacher.live.entity;

/**
 * 课程查询筛选年级
 */

public class EnterYearEntity {

    private int educationStage;
    private int enterYear;
    private String gradeName;
    private String shortDesc;
    private int stage;

    public int getEducationStage() {
        return this.educationStage;
    }

    public int getEnterYear() {
        return this.enterYear;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public int getStage() {
        return this.stage;
    }

    public void setEducationStage(int educationStage) {
        this.educationStage = educationStage;
    }

    public void setEnterYear(int enterYear) {
        this.enterYear = enterYear;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }
}
