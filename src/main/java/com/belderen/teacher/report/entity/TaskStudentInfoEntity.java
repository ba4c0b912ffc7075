/*
 * Holds a task's student list along with a judge-by-score flag and a sort type code, all stored as
 * given. The list is null until set, and the code and flag read 0 and false until set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

public class TaskStudentInfoEntity extends ResponseEntity<TaskStudentInfoEntity> implements Serializable {
    private boolean judgeByScore;
    /**
     * The setter names its parameter sortType but stores it into this field.
     */
    private int sortTypeCode;
    private List<StudentInfoEntity> studentInfos;

    public int getSortTypeCode() {
        return sortTypeCode;
    }

    public List<StudentInfoEntity> getStudentInfos() {
        return studentInfos;
    }

    public boolean isJudgeByScore() {
        return judgeByScore;
    }

    public void setJudgeByScore(boolean judgeByScore) {
        this.judgeByScore = judgeByScore;
    }

    public void setSortTypeCode(int sortType) {
        this.sortTypeCode = sortType;
    }

    public void setStudentInfos(List<StudentInfoEntity> studentInfos) {
        this.studentInfos = studentInfos;
    }

}
