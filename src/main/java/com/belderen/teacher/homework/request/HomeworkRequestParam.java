/*
 * Carries the filters for a paged homework list query, extending PageRequestParam with a date
 * range, a sort type and task class and type codes. startDate and endDate are boxed, so they may
 * remain null. The int fields default to 0 when they are not set.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.PageRequestParam;

/**
 * 作业的分页请求参数
 */

public class HomeworkRequestParam extends PageRequestParam {
    private Long endDate;
    private int sortType;
    private Long startDate;
    private int taskClass;
    private int taskType;
    private int taskType1;

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setTaskClass(int taskClass) {
        this.taskClass = taskClass;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskType1(int taskType1) {
        this.taskType1 = taskType1;
    }
}
