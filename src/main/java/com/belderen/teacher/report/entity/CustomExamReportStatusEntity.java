/*
 * Carries the custom exam report status of one subject: examinee and absent counts, scan and judge
 * progress kept as strings, a completion flag, the subject id and name, and a long task id. It
 * extends ResponseEntity with a list of this same class as the type argument, so the class is the
 * element type of its own generic parameter.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * description: 考试自定义报告进度
 */
public class CustomExamReportStatusEntity extends ResponseEntity<List<CustomExamReportStatusEntity>> {
    /**
     * The counts are plain ints, and nothing here checks that absentNum stays at or below
     * examineeNum.
     */
    private int absentNum;
    private int examineeNum;
    private boolean isExerciseComplete;
    /**
     * Both progress values are strings, so any formatting such as a percent sign is whatever the
     * setter was given, and no arithmetic is done on them here.
     */
    private String judgeProgress;
    private String scanProgress;
    private int subjectMajorId;
    private String subjectMajorName;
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
