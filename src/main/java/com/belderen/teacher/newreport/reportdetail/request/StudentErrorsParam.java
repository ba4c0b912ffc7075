/*
 * Specifies which wrong answers to gather: the class group, the student, the task and a subject
 * code.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：错题参数
 */
public class StudentErrorsParam extends RequestParam {

    /**
     * 班级
     */
    private Long groupId;
    /**
     * 学生
     */
    private long studentId;
    /**
     * 任务
     */
    private long taskId;
    /**
     * 科目
     */
    private int subject;

    /**
     * This class has getters only for studentId and taskId, so groupId and subject can be set here
     * but are not read back through it.
     */
    public long getStudentId() {
        return studentId;
    }

    public long getTaskId() {
        return taskId;
    }

    /**
     * groupId is a Long and may be null, unlike the other three fields, which are primitives.
     */
    public void setGroupId(Long groupId) {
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
