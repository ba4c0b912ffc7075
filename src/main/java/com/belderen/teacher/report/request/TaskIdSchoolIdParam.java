/*
 * Carries a school, a task and an optional show-grade flag.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class TaskIdSchoolIdParam extends RequestParam {

    private Boolean isShowGrade;
    private long schoolId;
    private long taskId;

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Sets isShowGrade; as a Boolean, the flag stays null when not set.
     */
    public void setShowGrade(Boolean showGrade) {
        isShowGrade = showGrade;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
