/*
 * Scopes a paper data analysis to a task and a class group, optionally narrowed by school or, for
 * exam reports that are queried by exam, by exam number.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：试卷数据分析
 */
public class TaskPaperAnalysisParam extends RequestParam {

    /**
     * 任务
     */
    private long taskId;
    /**
     * 班级
     */
    private long groupId;
    /**
     * 学校
     */
    private Long schoolId;

    /**
     * 考试编号(考试报告按考试查询时)
     */
    private String examNo;

    public long getGroupId() {
        return groupId;
    }

    /**
     * Returns null when no school was set, because schoolId is a Long.
     */
    public Long getSchoolId() {
        return schoolId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * examNo has a setter but no getter in this class.
     */
    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
