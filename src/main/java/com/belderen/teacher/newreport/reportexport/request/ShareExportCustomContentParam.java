/*
 * Request body combining an exam number, a single email string and a list of Template entries;
 * unlike the list-based email requests, it holds one address.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class ShareExportCustomContentParam extends RequestParam{

  private String examNo;
  private String email;
  private List<Template> templates;


  public void setEmail(String email) {
    this.email = email;
  }

  public void setExamNo(String examNo) {
    this.examNo = examNo;
  }


  public void setTemplates(List<Template> templates) {
    this.templates = templates;
  }
}
