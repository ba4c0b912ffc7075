/*
 * Parameters for an exam score ranking: exam, comparison exam, group, task and a student name.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：考试排名的请求参数
 */
public class ExamScoreRankParam extends RequestParam{
    /**
     * compareExamNo is a single String here, not a list; it may be null.
     */
    private String compareExamNo;
    private String examNo;
    /**
     * groupId and taskId are boxed and may be null, so their getters can return null.
     */
    private Long groupId;
    private String studentName;
    private Long taskId;

    public String getCompareExamNo() {
        return compareExamNo;
    }

    public String getExamNo() {
        return examNo;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
