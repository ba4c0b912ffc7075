/*
 * Identifies the exam, report type and teacher whose report status is requested. No getter is
 * declared, and the fields stay null, 0 and 0 until set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 报告状态获取参数
 *
 */
public class ReportStatusParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 报告类型
     */
    private int reportType;
    /**
     * 教师ID
     */
    private long teacherId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
