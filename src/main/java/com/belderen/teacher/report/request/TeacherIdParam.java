/*
 * Carries a single teacher id, which reads 0 when never set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class TeacherIdParam extends RequestParam {

    private long teacherId;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
