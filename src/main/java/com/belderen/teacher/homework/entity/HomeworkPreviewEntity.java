/*
 * Describes a task for preview: its name and id, assignment and due dates held as plain strings,
 * an int marking online or offline work, a completion flag, and its exercises grouped by question
 * type. Each ExerciseTypeInfo names one type, carries its index and holds the ExerciseInfo objects
 * of that type, so the data nests task, type group, exercise, then sub-questions.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

public class HomeworkPreviewEntity {

    /**
     * Dates are stored as given with no parsing or format check, so any text, including empty or
     * null, is accepted.
     */
    private String dueSubmitDate;//提交截止日期
    private List<ExerciseTypeInfo> exerciseTypeViews;//试题信息
    private boolean isExerciseComplete;
    /**
     * A raw int with no constants tied to it in this class; any value is stored unchanged.
     */
    private int onlineOrOffline;//线上或线下
    private String pushDate;//布置日期
    private long taskInfoId;//任务Id
    private String taskName;//任务名称

    public String getDueSubmitDate() {
        return dueSubmitDate;
    }

    public List<ExerciseTypeInfo> getExerciseTypeViews() {
        return exerciseTypeViews;
    }

    public int getOnlineOrOffline() {
        return onlineOrOffline;
    }

    public String getPushDate() {
        return pushDate;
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

    public void setDueSubmitDate(String dueSubmitDate) {
        this.dueSubmitDate = dueSubmitDate;
    }

    public void setExerciseComplete(boolean exerciseComplete) {
        isExerciseComplete = exerciseComplete;
    }

    public void setExerciseTypeViews(List<ExerciseTypeInfo> exerciseTypeViews) {
        this.exerciseTypeViews = exerciseTypeViews;
    }

    public void setOnlineOrOffline(int onlineOrOffline) {
        this.onlineOrOffline = onlineOrOffline;
    }

    public void setPushDate(String pushDate) {
        this.pushDate = pushDate;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * One question-type group; exerciseTypeIndex is an int set by the caller and is not checked
     * for uniqueness or order within the parent list.
     */
    public static class ExerciseTypeInfo {
        private List<ExerciseInfo> exerciseInfoViews;//试题信息列表
        private String exerciseStructName;//题型名称
        private int exerciseTypeIndex;//题型索引

        public List<ExerciseInfo> getExerciseInfoViews() {
            return exerciseInfoViews;
        }

        public String getExerciseStructName() {
            return exerciseStructName;
        }

        public int getExerciseTypeIndex() {
            return exerciseTypeIndex;
        }

        public void setExerciseInfoViews(List<ExerciseInfo> exerciseInfoViews) {
            this.exerciseInfoViews = exerciseInfoViews;
        }

        public void setExerciseStructName(String exerciseStructName) {
            this.exerciseStructName = exerciseStructName;
        }

        public void setExerciseTypeIndex(int exerciseTypeIndex) {
            this.exerciseTypeIndex = exerciseTypeIndex;
        }
    }
}
