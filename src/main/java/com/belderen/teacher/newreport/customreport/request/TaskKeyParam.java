/*
 * Pairs a task key with its exam number for a request, and both strings stay null until set.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

public class TaskKeyParam extends RequestParam {

    private String taskKey;
    private String examNo;

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
