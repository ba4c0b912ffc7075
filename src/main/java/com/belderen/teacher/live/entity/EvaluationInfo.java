/*
 * Holds one evaluation item: a name plus five level descriptions, stored in separate fields
 * scoreDes1 to scoreDes5 rather than a list. Code that picks a description by level number must
 * therefore switch over the five getters; for example, level 3 maps to getScoreDes3.
 */
package com.belderen.teacher.live.entity;

/**
 * 评价实体
 */

public class EvaluationInfo {
    //项目名称
    private String name;
    //等级描述
    private String scoreDes1;
    /**
     * Like scoreDes1, each of these stays null until its setter runs.
     */
    private String scoreDes2;
    private String scoreDes3;
    private String scoreDes4;
    private String scoreDes5;

    public String getName() {
        return this.name;
    }

    public String getScoreDes1() {
        return this.scoreDes1;
    }

    public String getScoreDes2() {
        return this.scoreDes2;
    }

    public String getScoreDes3() {
        return this.scoreDes3;
    }

    public String getScoreDes4() {
        return this.scoreDes4;
    }

    public String getScoreDes5() {
        return this.scoreDes5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScoreDes1(String scoreDes1) {
        this.scoreDes1 = scoreDes1;
    }

    public void setScoreDes2(String scoreDes2) {
        this.scoreDes2 = scoreDes2;
    }

    public void setScoreDes3(String scoreDes3) {
        this.scoreDes3 = scoreDes3;
    }

    public void setScoreDes4(String scoreDes4) {
        this.scoreDes4 = scoreDes4;
    }

    public void setScoreDes5(String scoreDes5) {
        this.scoreDes5 = scoreDes5;
    }
}
