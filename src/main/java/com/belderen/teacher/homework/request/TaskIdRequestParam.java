/*
 * Wraps a single homework task id.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 作业ID的请求参数
 *
 */

public class TaskIdRequestParam extends RequestParam {
    private long taskId;

    /**
     * Accepts a boxed Long and unboxes it into the primitive taskId field.
     */
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
