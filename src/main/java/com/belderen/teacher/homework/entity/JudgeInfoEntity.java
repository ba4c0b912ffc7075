/*
 * Pairs one student's id with the list of per-question score entries for that student. The class
 * is Serializable, and its list elements are Serializable as well.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 各学生各题型打分情况
 * 题目信息
 */

public class JudgeInfoEntity implements Serializable{

    private List<JudgeScoreEntity> judgeInfos;

    private long studentId;//studentId

    public List<JudgeScoreEntity> getJudgeInfos() {
        return judgeInfos;
    }

    public void setJudgeInfos(List<JudgeScoreEntity> judgeInfos) {
        this.judgeInfos = judgeInfos;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

}
