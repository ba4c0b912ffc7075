/*
 * Names the exam, report type, subject and teacher for a key-focus calculation request, giving the
 * teacher both as a string and as an ID. The teacher string and teacherId are set separately and
 * are not tied together here.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 计算重点关注参数
 *
 */
public class ReportCalKeyParam extends RequestParam{
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 报告类型
     */
    private int reportType;
    /**
     * 科目
     */
    private int subject;
    /**
     * 教师
     */
    private String teacher;
    /**
     * 教师id
     */
    private long teacherId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
