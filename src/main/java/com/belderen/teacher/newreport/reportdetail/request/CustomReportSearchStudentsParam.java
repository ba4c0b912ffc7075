/*
 * Collects the criteria for searching students in a custom report: a task, a class group, name and
 * student-number filters, a report type, a sort type and an exam number, all filled in through
 * setters.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：搜索学生参数
 */
public class CustomReportSearchStudentsParam extends RequestParam {

    /**
     * The four numeric fields are primitives, so any of them left unset reads as 0, while the
     * three String fields stay null instead.
     */
    private long taskId;
    private long groupId;
    private String searchName;
    private String searchStudentNo;
    private int reportType;
    private int sortType;
    private String examNo;


    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSearchStudentNo(String searchStudentNo) {
        this.searchStudentNo = searchStudentNo;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
