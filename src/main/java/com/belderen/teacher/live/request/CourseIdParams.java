/*
 * Request parameters carrying a single courseId, written only through its setter since no getter
 * exists.
 */
package com.belderen.teacher.live.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 课程详细请求参数
 */

public class CourseIdParams extends RequestParam {

    /**
     * courseId : 1
     */
    private long courseId;

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }
}
