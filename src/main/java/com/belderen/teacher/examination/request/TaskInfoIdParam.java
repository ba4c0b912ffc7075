/*
 * Request parameter carrying a single task-info id, readable and writable, defaulting to 0.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class TaskInfoIdParam extends RequestParam {

    private long taskInfoId;

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }
}
