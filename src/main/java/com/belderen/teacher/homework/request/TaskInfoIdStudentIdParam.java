/*
 * Pairs a homework task id with a student id, both primitive longs that stay 0 until their setters
 * run.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业ID与学生ID参数.
 */
public class TaskInfoIdStudentIdParam extends RequestParam {
    private long studentId;
    private long taskInfoId;

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
