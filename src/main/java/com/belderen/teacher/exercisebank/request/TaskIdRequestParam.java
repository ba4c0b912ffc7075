/*
 * Base for several task requests here: a Long task id and a Boolean show-grade flag, both null
 * until set, and setShowGrade also accepts null.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

public class TaskIdRequestParam extends RequestParam {

    /**
     * taskId : 0
     */
    private Boolean isShowGrade;
    private Long taskId;

    public void setShowGrade(Boolean showGrade) {
        isShowGrade = showGrade;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}
