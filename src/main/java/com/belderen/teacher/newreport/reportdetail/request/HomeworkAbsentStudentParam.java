/*
 * Names the class group and the task for listing students absent from a homework task, with a
 * getter and a setter for each.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：获取缺考学生参数
 */
public class HomeworkAbsentStudentParam extends RequestParam {

    /**
     * 班级ID
     */
    private Long groupId;
    /**
     * 任务ID
     */
    private long taskId;

    /**
     * Can return null because groupId is a Long, whereas getTaskId returns 0 when the task was
     * never set.
     */
    public Long getGroupId() {
        return groupId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
