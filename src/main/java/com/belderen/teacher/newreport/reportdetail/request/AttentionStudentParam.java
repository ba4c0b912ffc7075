/*
 * Names the teacher and the student for following or unfollowing a student, as two primitive long
 * IDs with getters and setters.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：关注或取消关注学生
 */
public class AttentionStudentParam extends RequestParam {

    /**
     * 教师ID
     */
    private long teacherId;
    /**
     * 学生ID
     */
    private long studentId;

    /**
     * Both IDs read as 0 if their setters were never called.
     */
    public long getStudentId() {
        return studentId;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
