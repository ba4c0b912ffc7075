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

    public long getGroupId() {
        return groupId;
    }

    /**
     * This is boxed, so it is null when the request leaves it out. The task and class IDs are
     * primitives defaulting to 0.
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
}
