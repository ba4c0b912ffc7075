package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 学生精简报告参数
 */
public class StudentSimpleReportRequestParam extends RequestParam {
    private long taskId;
    private long groupId;
    private long studentId;

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
