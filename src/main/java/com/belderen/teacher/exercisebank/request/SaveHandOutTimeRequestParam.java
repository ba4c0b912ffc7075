/*
 * Adds new due-submit and timed-task dates to the inherited taskId; both are Long, so either one
 * can be left null.
 */
package com.belderen.teacher.exercisebank.request;

/**
 * 类描述：修改作业截止时间和定时发布时间参数
 */
public class SaveHandOutTimeRequestParam extends TaskIdRequestParam {


    /**
     * newDueSubmitDate : 0
     * newTimedTaskDate : 0
     * taskId : 0
     */
    private Long newDueSubmitDate;
    private Long newTimedTaskDate;

    public void setNewDueSubmitDate(Long newDueSubmitDate) {
        this.newDueSubmitDate = newDueSubmitDate;
    }

    public void setNewTimedTaskDate(Long newTimedTaskDate) {
        this.newTimedTaskDate = newTimedTaskDate;
    }
}
