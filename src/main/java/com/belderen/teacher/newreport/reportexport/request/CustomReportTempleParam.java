/*
 * Request body holding a school id and an int report type; both are primitives, so unset values
 * stay 0.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

public class CustomReportTempleParam extends RequestParam{
  private long schoolId;
  private int reportType;

  public void setSchoolId(long schoolId) {
    this.schoolId = schoolId;
  }

  public void setReportType(int reportType) {
    this.reportType = reportType;
  }
}
