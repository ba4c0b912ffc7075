/*
 * Holds a saved export configuration: report codes to export as Excel or PDF, the selected group
 * and subject ids, email recipients and a new-report flag. Accessors store and return the lists as
 * given, with no copying or validation, and each list stays null until set.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import java.util.List;

/**
 * 历史配置
 */

public class CommonExportConfig {

    /**
     * excelReports : [5]
     * groupIds : [31]
     * isNewReport : true
     * pdfReports : [1,2,3,4,6,7,8]
     * subjects : [9]
     */

    List<String> emails;//string
    List<Integer> excelReports;//数字
    /**
     * Group ids are Long, like groupId in MajorGroupInfo. Report and subject codes are Integer,
     * like subjectId in SubjectInfo.
     */
    List<Long> groupIds;//数字
    boolean isNewReport;//bool
    List<Integer> pdfReports;//数字
    List<Integer> subjects;//数字

    public List<String> getEmails() {
        return emails;
    }

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public List<Integer> getExcelReports() {
        return excelReports;
    }

    public void setExcelReports(List<Integer> excelReports) {
        this.excelReports = excelReports;
    }

    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public boolean isNewReport() {
        return isNewReport;
    }

    public void setNewReport(boolean newReport) {
        isNewReport = newReport;
    }

    public List<Integer> getPdfReports() {
        return pdfReports;
    }

    public void setPdfReports(List<Integer> pdfReports) {
        this.pdfReports = pdfReports;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
