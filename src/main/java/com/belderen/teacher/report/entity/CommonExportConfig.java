/*
 * Settings for an export request: whether it is a new report, the chosen PDF and Excel report ids,
 * the selected group ids, subject codes and recipient e-mail addresses.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

public class CommonExportConfig {

    boolean isNewReport;//是否是新报告
    /**
     * Fields are package-private, so same-package code can set them without the setters; every
     * list is null until assigned.
     */
    List<Integer> pdfReports;
    List<Integer> excelReports;
    List<Long> groupIds;//班级ID
    List<Integer> subjects;//科目代码
    List<String> emails;//email列表


    public List<String> getEmails() {
        return emails;
    }

    public List<Integer> getExcelReports() {
        return excelReports;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public List<Integer> getPdfReports() {
        return pdfReports;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public boolean isNewReport() {
        return isNewReport;
    }

    /**
     * Setters keep the caller's list reference rather than a copy, so later changes to that list
     * show through here.
     */
    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setExcelReports(List<Integer> excelReports) {
        this.excelReports = excelReports;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setNewReport(boolean newReport) {
        isNewReport = newReport;
    }

    public void setPdfReports(List<Integer> pdfReports) {
        this.pdfReports = pdfReports;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
