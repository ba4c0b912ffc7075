/*
 * Groups a task's exercises under its task id and name, with a completion flag; the exercises are
 * ExerciseInfo objects, each holding its own sub-question lists.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

public class HomeworkExerciseEntity {

    private List<ExerciseInfo> exerciseInfoViews;//练习信息
    /**
     * Exposed as isExerciseComplete and setExerciseComplete, so the bean property is
     * exerciseComplete; it is false until set.
     */
    private boolean isExerciseComplete;
    private long taskInfoId;//taskInfo主键id
    private String taskName; //任务名称


    public List<ExerciseInfo> getExerciseInfoViews() {
        return exerciseInfoViews;
    }

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isExerciseComplete() {
        return isExerciseComplete;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        isExerciseComplete = exerciseComplete;
    }

    public void setExerciseInfoViews(List<ExerciseInfo> exerciseInfoViews) {
        this.exerciseInfoViews = exerciseInfoViews;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

}
