/*
 * Holds a brief exam summary for one student: attendee count, grade and class averages, the
 * student's score, the paper total and an online/offline flag. Every value is a stored primitive,
 * so an unset field reads as 0 or 0.0, never null.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

public class StudentSimpleReportEntity extends ResponseEntity<StudentSimpleReportEntity>{

    private int attendStudentNum;  //  参与考试人数
    private double gradeAverage;    //  年级平均分
    private double groupAverage;    //    班级平均分
    /**
     * Plain int, so values other than 1 and 0 are accepted, and an unset value reads as 0, the
     * offline code.
     */
    private int onlineOrOffline;     //  1：线上， 0：线下
    private double studentScore;     //  学生个人成绩
    private double totalScore;      //  卷面总分

    public int getAttendStudentNum() {
        return attendStudentNum;
    }

    public void setAttendStudentNum(int attendStudentNum) {
        this.attendStudentNum = attendStudentNum;
    }

    public double getGradeAverage() {
        return gradeAverage;
    }

    public void setGradeAverage(double gradeAverage) {
        this.gradeAverage = gradeAverage;
    }

    public double getGroupAverage() {
        return groupAverage;
    }

    public void setGroupAverage(double groupAverage) {
        this.groupAverage = groupAverage;
    }

    public int getOnlineOrOffline() {
        return onlineOrOffline;
    }

    public void setOnlineOrOffline(int onlineOrOffline) {
        this.onlineOrOffline = onlineOrOffline;
    }

    public double getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(double studentScore) {
        this.studentScore = studentScore;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }
}
