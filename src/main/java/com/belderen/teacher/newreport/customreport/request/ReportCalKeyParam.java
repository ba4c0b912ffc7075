/*
 * Holds the exam, teacher id and name, subject and report type for requesting a calculation key.
 * Each setter assigns its argument directly with no validation.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

/**
 * des:请求计算key的参数
 */
public class ReportCalKeyParam extends RequestParam {

    private String examNo;
    private long teacherId;
    private String teacher;
    /**
     * Primitive int fields read as 0 if their setter is never called.
     */
    private int subject;
    private int reportType;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }
}
