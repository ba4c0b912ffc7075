/*
 * Requests new dates for one homework task: the push date and the due submission date. Both dates
 * are boxed Long values that may stay null, while taskInfoId is a primitive that defaults to 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 更新作业时间
 */
public class UpdateHomeworkDateTimeParam extends RequestParam {
    private Long dueSubmitDate;
    private Long pushDate;
    private long taskInfoId;

    public void setDueSubmitDate(Long dueSubmitDate) {
        this.dueSubmitDate = dueSubmitDate;
    }

    public void setPushDate(Long pushDate) {
        this.pushDate = pushDate;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
