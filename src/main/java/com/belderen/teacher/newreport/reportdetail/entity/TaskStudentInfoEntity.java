/*
 * Carries the result of a student-info lookup for a report detail: a list of StudentInfoEntity
 * rows, a flag for judging by score and an integer sort code, each read and written through plain
 * getters and setters.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @description 报告详情-学生信息检索实体
 */
public class TaskStudentInfoEntity extends ResponseEntity<TaskStudentInfoEntity> implements Serializable {
    /**
     * Defaults to false when the setter is never called, because it is a primitive boolean.
     */
    private boolean judgeByScore;
    private List<StudentInfoEntity> studentInfos;
    private int sortTypeCode;

    public int getSortTypeCode() {
        return sortTypeCode;
    }

    /**
     * Returns the stored list itself rather than a copy, and returns null until setStudentInfos
     * has been called.
     */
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
