/*
 * Carries an exam number and a task key, both Strings that stay null when not set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class TaskKeyParam extends RequestParam {

    private String examNo;
    private String taskKey;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
