/*
 * Request body pairing an exam number and a report type with a list of email addresses and a list
 * of Template entries, plus an optional task id.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SendEmailCustomReportTempleParam extends RequestParam {
  private int reportType;
  private String examNo;
  private List<String> emails;
  private List<Template> templates;
  /**
   * Boxed Long, so it stays null unless setTaskId is called.
   */
  private Long taskId;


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
