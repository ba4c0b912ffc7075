/*
 * Holds the inputs for fetching absent students: a class group ID, an exam number and a task ID,
 * each with a getter and a setter.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：获取缺考学生参数
 */
public class AbsentStudentParam extends RequestParam {

    /**
     * 班级ID
     */
    private long groupId;
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 任务ID
     */
    private Long taskId;

    public String getExamNo() {
        return examNo;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Because taskId is a Long, it stays null when never set, whereas the primitive groupId falls
     * back to 0.
     */
    public Long getTaskId() {
        return taskId;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
