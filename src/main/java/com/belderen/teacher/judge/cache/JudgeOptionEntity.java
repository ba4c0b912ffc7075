/*
 * Holds one scoring option: a float score, an action string and a checked flag, each reached
 * through a getter and setter.
 */
package com.belderen.teacher.judge.cache;

/**
 * Description: 打分选项
 */
public class JudgeOptionEntity {

    private float score ;
    private String action;
    private boolean checked;

    public String getAction() {
        return action;
    }

    public float getScore() {
        return score;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object obj) {
        JudgeOptionEntity des  = (JudgeOptionEntity) obj;
        // Equality looks only at the score, with exact float comparison, so two options that
        // differ only in action or checked state are equal.
        return des.getScore() ==  this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
