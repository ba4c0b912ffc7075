/*
 * Collects what is needed to hand out a homework task: the deadline, exercise ids, name, send
 * time, offline flag and sync id. It builds on the HomeworkBaseRequestParam from the exercisebank
 * package, not on the class of the same name in this package.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.exercisebank.request.HomeworkBaseRequestParam;

import java.util.List;

public class HandOutHomeworkRequestParam extends HomeworkBaseRequestParam {

    /**
     * 截止时间
     */
    private Long dueSubmitDate;

    /**
     * 试题id集合
     */
    private List<Long> exerciseIds;

    /**
     * 任务名称
     */
    private String taskName;

    /***
     * 发送任务的时间 如果为空表示为保存草稿
     */
    private Long timedTaskDate;

    /**
     * 是否为线下练习 0 是线上练习 1 线下练习
     */
    private int isOffline = 0;

    /**
     * 是否为自动同步任务 1 是 0否null
     */
    private Integer synTaskMajorId;

    public void setDueSubmitDate(Long dueSubmitDate) {
        this.dueSubmitDate = dueSubmitDate;
    }

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTimedTaskDate(Long timedTaskDate) {
        this.timedTaskDate = timedTaskDate;
    }

    /**
     * isOffline starts at 0, which the field comment reads as an online exercise, until this
     * setter changes it.
     */
    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * setSyn is the setter that writes synTaskMajorId, despite its shorter name.
     */
    public void setSyn(Integer synTaskMajorId) {
        this.synTaskMajorId = synTaskMajorId;
    }
}
