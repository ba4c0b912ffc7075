/*
 * Request parameter carrying one teacherId, which is 0 until setTeacherId is called.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

public class TeacherIdParam extends RequestParam {

    private long teacherId;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
