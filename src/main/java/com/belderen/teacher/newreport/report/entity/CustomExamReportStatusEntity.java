/*
 * Holds one subject's exercise status in a custom report: examinee and absent counts, judge and
 * scan progress, a completion flag and the task id. The superclass is parameterized with a list of
 * this same class, so each instance is also the element type of that list.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 类描述：自定义报告练习详情Entity
 */
public class CustomExamReportStatusEntity extends ResponseEntity<List<CustomExamReportStatusEntity>> {

    private int absentNum;
    private int examineeNum;
    /**
     * The field keeps the is prefix, but the accessors are isExerciseComplete and
     * setExerciseComplete, so the bean property name is exerciseComplete while the field name is
     * isExerciseComplete.
     */
    private boolean isExerciseComplete;
    /**
     * Both progress values are held as String rather than numbers, so callers must parse them
     * before doing any arithmetic.
     */
    private String judgeProgress;
    private String scanProgress;
    private int subjectMajorId;
    private String subjectMajorName;
    /**
     * This is a long, unlike the int ids above, so task ids beyond the int range still fit.
     */
    private long taskInfoId;

    public int getAbsentNum() {
        return absentNum;
    }

    public int getExamineeNum() {
        return examineeNum;
    }

    public String getJudgeProgress() {
        return judgeProgress;
    }

    public String getScanProgress() {
        return scanProgress;
    }

    public int getSubjectMajorId() {
        return subjectMajorId;
    }

    public String getSubjectMajorName() {
        return subjectMajorName;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public boolean isExerciseComplete() {
        return isExerciseComplete;
    }

    public void setAbsentNum(int absentNum) {
        this.absentNum = absentNum;
    }

    public void setExamineeNum(int examineeNum) {
        this.examineeNum = examineeNum;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        isExerciseComplete = exerciseComplete;
    }

    public void setJudgeProgress(String judgeProgress) {
        this.judgeProgress = judgeProgress;
    }

    public void setScanProgress(String scanProgress) {
        this.scanProgress = scanProgress;
    }

    public void setSubjectMajorId(int subjectMajorId) {
        this.subjectMajorId = subjectMajorId;
    }

    public void setSubjectMajorName(String subjectMajorName) {
        this.subjectMajorName = subjectMajorName;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
