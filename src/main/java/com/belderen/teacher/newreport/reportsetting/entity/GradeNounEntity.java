/*
 * Holds one named grade entry with a checked flag and a default score, built either empty or with
 * all three values at once. The underscored field names carry into the accessors, giving
 * isIs_check and getDefault_score.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

public class GradeNounEntity {
    /**
     * 名称
     */
    private String name;
    /**
     * 是否选中
     */
    private boolean is_check;
    /**
     * 默认值
     */
    private int default_score;

    /**
     * Leaves name null, is_check false and default_score 0.
     */
    public GradeNounEntity() {
    }

    public GradeNounEntity(String name, boolean is_check, int default_score) {
        this.name = name;
        this.is_check = is_check;
        this.default_score = default_score;
    }

    public int getDefault_score() {
        return default_score;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setDefault_score(int default_score) {
        this.default_score = default_score;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public void setName(String name) {
        this.name = name;
    }
}
