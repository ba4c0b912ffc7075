/*
 * Carries a single homework task id, a primitive long that reads 0 if it is never set.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 作业发布信息ID请求参数.
 */
public class TaskinfoIdRequestParam extends RequestParam {
    private long taskInfoId;

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
