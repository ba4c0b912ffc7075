/*
 * Reply body for a scanned answer-sheet code. It extends ResponseEntity typed on itself and
 * carries the task's ids, name, exam number, school, group, grade and subject codes. When a
 * student's sheet is scanned it also carries that student's account and name. Every member is a
 * plain getter or setter with no checks.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 扫描答题卡二维码得到的任务信息
 */
public class QrCodeEntity extends ResponseEntity<QrCodeEntity> {
    /**
     * 1 作业, 2 阅卷(考试)
     */
    private int taskType;
    /**
     * Kept as text, unlike the numeric groupId.
     */
    private String taskInfoId;
    private String taskName;
    private String examNo;
    /**
     * The school id is also a String here.
     */
    private String schoolId;
    /**
     * A primitive, so it reads 0 until set.
     */
    private long groupId;
    private String gradeName;
    /**
     * Like subjectOrganCode, a primitive int that reads 0 until set.
     */
    private int gradeCode;
    private int subjectOrganCode;
    /**
     * 学生账号及姓名, 扫描学生答题卡时才有
     */
    private String subAccountId;
    private String name;
    /**
     * A primitive boolean, so it reads false until set. Its getter is getExerciseComplete.
     */
    private boolean exerciseComplete;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(String taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public int getSubjectOrganCode() {
        return subjectOrganCode;
    }

    public void setSubjectOrganCode(int subjectOrganCode) {
        this.subjectOrganCode = subjectOrganCode;
    }

    public String getSubAccountId() {
        return subAccountId;
    }

    public void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getExerciseComplete() {
        return exerciseComplete;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        this.exerciseComplete = exerciseComplete;
    }
}
