/*
 * Carries a task's new deadline and new send time as nullable Longs; neither one is compared with
 * the other here.
 */
package com.belderen.teacher.homework.request;

/***
 * 保存截止时间的接口
 */
public class SaveHandOutTimeRequestParam extends TaskIdRequestParam {

    /**
     * 新的截止时间
     */
    private Long newDueSubmitDate;
    /**
     * 发送任务时的选择的时间
     */
    private Long newTimedTaskDate;

    public void setNewDueSubmitDate(Long newDueSubmitDate) {
        this.newDueSubmitDate = newDueSubmitDate;
    }

    public void setNewTimedTaskDate(Long newTimedTaskDate) {
        this.newTimedTaskDate = newTimedTaskDate;
    }
}
