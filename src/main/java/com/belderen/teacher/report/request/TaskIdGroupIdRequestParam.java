/*
 * Carries an exam number, group, task and student name for a request keyed by task and group;
 * groupId and taskId read 0 when unset, and studentName reads null.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class TaskIdGroupIdRequestParam extends RequestParam {

    private String examNo;
    private long groupId;
    private String studentName;
    private long taskId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
