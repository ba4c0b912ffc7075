/*
 * Carries the inputs for a score-interval request about one task: the task, subject, platform,
 * teacher, school and total score. Every field is a primitive, so an unset field reads back as
 * zero rather than null. Each field has a plain getter and setter with no checks, so a value such
 * as a negative total score passes through unchanged.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 学生成绩组距参数
 *
 */
public class HomeworkScoreGroupParam extends RequestParam {

    /**
     * ID
     */
    private long taskId;
    /**
     * 科目
     */
    private int subject;
    /**
     * 平台
     */
    private int configPlatform;
    /**
     * 教师ID
     */
    private long teacherId;
    /**
     * 学校ID
     */
    private long schoolId;
    /**
     * 总分
     */
    private int totalScore;


    public int getConfigPlatform() {
        return configPlatform;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public int getSubject() {
        return subject;
    }

    public long getTaskId() {
        return taskId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    /**
     * Returns 0 when setTotalScore was never called, because the int field defaults to zero.
     */
    public int getTotalScore() {
        return totalScore;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

}
