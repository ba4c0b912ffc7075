/*
 * Holds a short score summary for one student: the student's score, the total score, grade and
 * group averages, the number of attending students and an int online-or-offline code. It only
 * stores values, and nothing checks that studentScore is at most totalScore or works out any
 * average.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

public class StudentSimpleReportEntity extends ResponseEntity<StudentSimpleReportEntity> {
    private int attendStudentNum;
    private double gradeAverage;
    private double groupAverage;
    /**
     * A plain int with no named constants or range check here, so any value, including the default
     * 0, is stored and returned unchanged.
     */
    private int onlineOrOffline;
    private double studentScore;
    private double totalScore;

    public int getAttendStudentNum() {
        return attendStudentNum;
    }

    public double getGradeAverage() {
        return gradeAverage;
    }

    public double getGroupAverage() {
        return groupAverage;
    }

    public int getOnlineOrOffline() {
        return onlineOrOffline;
    }

    public double getStudentScore() {
        return studentScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAttendStudentNum(int attendStudentNum) {
        this.attendStudentNum = attendStudentNum;
    }

    public void setGradeAverage(double gradeAverage) {
        this.gradeAverage = gradeAverage;
    }

    public void setGroupAverage(double groupAverage) {
        this.groupAverage = groupAverage;
    }

    public void setOnlineOrOffline(int onlineOrOffline) {
        this.onlineOrOffline = onlineOrOffline;
    }

    public void setStudentScore(double studentScore) {
        this.studentScore = studentScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
