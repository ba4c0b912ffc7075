/*
 * Request body naming one record by int id, together with a list of email addresses.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SendEmailDownloadDetailParam extends RequestParam {
  private int id; //ID
  private List<String> emails;

  public void setEmails(List<String> emails) {
    this.emails = emails;
  }

  public void setId(int id) {
    this.id = id;
  }
}
