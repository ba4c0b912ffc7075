/*
 * Search parameters for finding examinees in a custom report by name or student number within an
 * exam, group and task, with a report type and sort type.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：定制化报表搜索考生参数
 */
public class CustomReportSearchStudentsParam extends RequestParam{
    private String examNo;
    private long groupId;
    private int reportType;
    /**
     * Both search strings may be null; sortType and reportType are plain ints whose codes are not
     * defined in this class.
     */
    private String searchName;
    private String searchStudentNo;
    private int sortType;
    /**
     * Primitive, so groupId and taskId read as 0 when not set.
     */
    private long taskId;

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
