/*
 * Requests a student's score rate by task, class group, student and subject.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：学生得分率
 */
public class StudentQuestionRateParam extends RequestParam {

    /**
     * 任务
     */
    private long taskId;
    /**
     * 班级
     */
    private long groupId;
    /**
     * 学生
     */
    private long studentId;
    /**
     * 科目
     */
    private int subject;

    /**
     * subject has a setter but no getter in this class, and the three ID getters each return 0 for
     * any ID that was never set.
     */
    public long getGroupId() {
        return groupId;
    }

    public long getStudentId() {
        return studentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
