/*
 * Response to a request to start a report calculation: a permission flag and the task key for the
 * new task.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

public class ReportCalKeyEntity extends ResponseEntity<ReportCalKeyEntity>{


    /**
     * hasPermission : true
     * taskKey : string
     */

    private boolean hasPermission;
    /**
     * Can be null, for example when hasPermission is false and no task is created.
     */
    private String taskKey;

    public String getTaskKey() {
        return taskKey;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
