/*
 * A plain bean with a getter and setter per field. judgeScore is a float, so a score such as 7.5
 * keeps its fraction. Fields the answer leaves out stay null, 0 or false.
 */
package com.belderen.teacher.examination.entity;

/**
 * One teacher's earlier score on a paper that goes to arbitration.
 */
public class ArbitrateJudgeInfo {

    private String teacherName;
    private float judgeScore;
    private boolean excellent;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public float getJudgeScore() {
        return judgeScore;
    }

    public void setJudgeScore(float judgeScore) {
        this.judgeScore = judgeScore;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }
}
