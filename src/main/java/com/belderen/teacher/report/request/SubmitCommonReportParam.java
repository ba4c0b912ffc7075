/*
 * Carries a common report submission: school, exam and comparison exam, email recipients, group
 * ids, subjects, a report type code, the requested Excel and PDF report codes, and a new-report
 * flag.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SubmitCommonReportParam extends RequestParam {

    /**
     * Every field except schoolId has package access, so other classes in this package can read
     * them directly without getters.
     */
    String compareExamNo;
    List<String> emails;
    String examNo;
    List<Integer> excelReports;
    List<Long> groupIds;
    boolean isNewReport;
    List<Integer> pdfReports;
    int reportTypeCode;
    private long schoolId;
    List<Integer> subjects;

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setExcelReports(List<Integer> excelReports) {
        this.excelReports = excelReports;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    /**
     * Sets isNewReport; the bean property is named newReport, and the flag stays false when the
     * request omits it.
     */
    public void setNewReport(boolean newReport) {
        isNewReport = newReport;
    }

    public void setPdfReports(List<Integer> pdfReports) {
        this.pdfReports = pdfReports;
    }

    public void setReportTypeCode(int reportTypeCode) {
        this.reportTypeCode = reportTypeCode;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
