/*
 * Request body for a report submission: target emails, class group ids, exam and comparison exam
 * numbers, school id, report type code, subject ids, and the chosen Excel and PDF task ids, with a
 * flag for the newer Excel format.
 */
package com.belderen.teacher.newreport.reportexport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SubmitCommonReportParam extends RequestParam {
  List<String> emails;
  List<Long> groupIds;  // [班级id]
  String examNo;
  /**
   * Only schoolId is private; the other fields have package access, so code in this package can
   * read them without getters.
   */
  private long schoolId;
  boolean isNewReport; // 是否选择了新版本的Excel报告
  List<Integer> excelReports; // excel选中的任务列表
  List<Integer> pdfReports;  // pdf选中的任务列表
  int reportTypeCode; // 报告类型
  String compareExamNo;
  List<Integer> subjects; // 学科id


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
   * Bean-style setter for the isNewReport flag; the property name drops the is prefix.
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
