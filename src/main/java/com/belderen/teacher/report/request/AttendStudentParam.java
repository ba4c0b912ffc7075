/*
 * Carries the teacher and student ids of one follow or unfollow request; the fields are set only
 * through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 关注 / 取消关注学生。
 */
public class AttendStudentParam extends RequestParam {
    private long teacherId;
    private long studentId;

    public AttendStudentParam(long teacherId, long studentId) {
        this.teacherId = teacherId;
        this.studentId = studentId;
    }
}
