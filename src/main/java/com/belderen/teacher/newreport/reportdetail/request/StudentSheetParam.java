/*
 * Request parameters that name a task, a class and a student, with setters only. The student
 * simple-report request reuses the same three fields by extending this class.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 学生答题卡参数
 */
public class StudentSheetParam extends RequestParam {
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
