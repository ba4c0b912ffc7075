/*
 * Request body holding an exam number and school id, on top of the paging fields inherited from
 * PageRequestParam; it exposes setters only.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.PageRequestParam;

public class CustomReportDownloadListParam extends PageRequestParam {
  private String examNo;
  private long schoolId;

  public void setExamNo(String examNo) {
    this.examNo = examNo;
  }

  public void setSchoolId(long schoolId) {
    this.schoolId = schoolId;
  }
}
