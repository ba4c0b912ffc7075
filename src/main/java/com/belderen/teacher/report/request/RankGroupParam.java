/*
 * Carries the exam, grade, school, teacher and platform for a ranking-group request, each with a
 * plain getter and setter. Because grade and configPlatform are ints and the IDs are longs, any of
 * these fields that is never set reads back as 0.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class RankGroupParam extends RequestParam {


    /**
     * 平台
     */
    private int configPlatform;
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 年级ID
     */
    private int grade;
    /**
     * 学校ID
     */
    private long schoolId;
    /**
     * 教师ID
     */
    private long teacherId;

    public int getConfigPlatform() {
        return configPlatform;
    }

    /**
     * Returns null until setExamNo is called.
     */
    public String getExamNo() {
        return examNo;
    }

    public int getGrade() {
        return grade;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setConfigPlatform(int configPlatform) {
        this.configPlatform = configPlatform;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
