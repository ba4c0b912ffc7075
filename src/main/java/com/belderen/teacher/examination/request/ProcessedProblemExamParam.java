/*
 * Set-only request parameters carrying a task-info id and an int isHandle value, both 0 until set.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class ProcessedProblemExamParam extends RequestParam {

    private long taskInfoId;

    private int isHandle;

    public void setIsHandle(int isHandle) {
        this.isHandle = isHandle;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
