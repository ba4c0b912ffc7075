/*
 * Holds the exam number, report type and teacher id for a report status request. Unset primitive
 * fields stay 0, and an unset examNo stays null.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

public class ReportStatusParam extends RequestParam {

    private String examNo;
    private int reportType;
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
