/*
 * Request parameters that pair a courseId with the teacherSubAccountId to assign to it. Both are
 * longs that default to 0 until their setters are called.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 修改课程老师信息
 */

public class UpdateCourseTeacherParams extends RequestParam {
    /**
     * courseId : 1
     * teacherSubAccountId : 1
     */

    private long courseId;
    private long teacherSubAccountId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setTeacherSubAccountId(long teacherSubAccountId) {
        this.teacherSubAccountId = teacherSubAccountId;
    }
}
