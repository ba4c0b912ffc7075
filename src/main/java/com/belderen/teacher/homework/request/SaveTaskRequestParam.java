/*
 * Saves a task's exercise id list and an optional name; a name that is never set stays null, which
 * the field comment ties to the standard name.
 */
package com.belderen.teacher.homework.request;

import java.util.List;

public class SaveTaskRequestParam extends TaskIdRequestParam {
    /**
     * 任务所包含的试题
     */
    private List<Long> exerciseIds;
    /**
     * 任务名，不传用标准名称
     */
    private String taskName;

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }
}
