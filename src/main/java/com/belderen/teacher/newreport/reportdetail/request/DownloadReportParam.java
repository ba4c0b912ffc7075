/*
 * Specifies a student's personal report download: the exam number, class group, student, task,
 * report type, download type and the chosen subjects.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * description：学生个人报告下载参数
 */
public class DownloadReportParam extends RequestParam {
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 班级
     */
    private long groupId;
    /**
     * 学生
     */
    private Long studentId;
    /**
     * 任务
     */
    private Long taskId;
    /**
     * 报告类型
     */
    int reportType;
    /**
     * 下载类型
     */
    int downloadType;
    /**
     * 选择的科目
     */
    private List<Integer> subjects;

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    /**
     * reportType and downloadType have no private modifier, so other classes in this package can
     * read or write them directly without going through these setters.
     */
    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    /**
     * studentId and taskId are Longs and may be null, unlike the primitive groupId, which defaults
     * to 0.
     */
    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
