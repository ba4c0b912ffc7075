/*
 * Request parameters for downloading an exam report from a task sheet: download and report type,
 * exam, group, student and task.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 任务单下载考试报告的请求参数
 */
public class DownloadReportParam extends RequestParam {
    /**
     * downloadType and reportType have no access modifier, so they are package-private and visible
     * to other classes in this package, unlike the private fields.
     */
    int downloadType;
    private String examNo;
    private long groupId;
    int reportType;
    /**
     * studentId and taskId are boxed and may be null; groupId is primitive and defaults to 0.
     */
    private Long studentId;
    private Long taskId;

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
