/*
 * Parameters for an exam report: the exam, its group and task, and lists of exams and groups to
 * compare against, each with a getter and a setter.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 描述：考试报告参数
 */

public class ExamReportParam extends RequestParam{
    /**
     * Both comparison lists are stored by reference and may be null; their lengths are not tied to
     * each other here.
     */
    private List<String> compareExamNos;
    private List<Long> compareGroupIds;
    private String examNo;
    /**
     * groupId and taskId are boxed and may be null, so the getters can return null.
     */
    private Long groupId;
    private Long taskId;

    public List<String> getCompareExamNos() {
        return compareExamNos;
    }

    public List<Long> getCompareGroupIds() {
        return compareGroupIds;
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

    public void setCompareExamNos(List<String> compareExamNos) {
        this.compareExamNos = compareExamNos;
    }

    public void setCompareGroupIds(List<Long> compareGroupIds) {
        this.compareGroupIds = compareGroupIds;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
