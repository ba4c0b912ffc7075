/*
 * Carries one student's progress on a homework as loaded. Only completeStatus has a setter, so it
 * is the one value that can be changed in place on an existing row.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

/**
 * 学生作答情况. completeStatus: 0 not all judged, 1 judged, 2 absent (nothing committed).
 * unScanPageNum lists the pages an offline homework is missing a scan of.
 */
public class StudentInfo {

    private long studentId;
    private String studentName;
    private String avatar;
    /**
     * Holds one of the three codes named in the class comment. No range check is made here, so any
     * int is accepted by the setter.
     */
    private int completeStatus;
    private int questionCommitNum;
    private int questionJudgeNum;
    private List<Integer> unScanPageNum;

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getQuestionCommitNum() {
        return questionCommitNum;
    }

    public int getQuestionJudgeNum() {
        return questionJudgeNum;
    }

    public List<Integer> getUnScanPageNum() {
        return unScanPageNum;
    }
}
