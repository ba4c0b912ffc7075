package com.belderen.teacher.newreport.reportdetail.request;

/**
 * 学生精简报告参数: the same task, class and student as the answer sheet's.
 */
public class StudentSimpleReportRequestParam extends StudentSheetParam {
}
