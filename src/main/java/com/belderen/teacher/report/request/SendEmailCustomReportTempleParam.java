/*
 * Carries the data for emailing custom report templates: recipient addresses, exam, report type,
 * an optional task and the Template list.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SendEmailCustomReportTempleParam extends RequestParam {

    private List<String> emails;
    private String examNo;
    private int reportType;
    /**
     * Boxed, so the task can be left out and read as null, unlike reportType, which reads 0.
     */
    private Long taskId;
    private List<Template> templates;

    public void setEmails(List<String> emails) {
        this.emails = emails;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
