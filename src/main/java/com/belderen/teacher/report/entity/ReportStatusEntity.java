/*
 * Carries the calculation status of one exam report: an exam number, a task key, the last finish
 * time as text, and flags for permission, finished, running and recalculation state. Every method
 * is a plain getter or setter, so the flags only reflect what was last set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

public class ReportStatusEntity extends ResponseEntity<ReportStatusEntity> {

    /**
     * examNo : 20171019161926428323
     * hasCalculated : true
     * hasPermission : true
     * lastFinishTime : 03-18 22:17
     * taskKey : TASK_KEY_PLACEHOLDER
     * isCalculating : true // 是否正在计算
     * isNeedReCalculate: true
     */


    private String examNo;

    private boolean hasCalculated;
    private boolean hasPermission;
    /**
     * Kept as display text such as "03-18 22:17" in the sample, with no year, so it cannot be
     * sorted or compared as a time without parsing.
     */
    private String lastFinishTime;
    private String taskKey;

    private boolean isCalculating;
    /**
     * Unlike the other flags this is a boxed Boolean, so it stays null when never set; unboxing
     * isNeedReCalculate() directly in an if test would throw NullPointerException, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean isNeedReCalculate;

    public String getExamNo() {
        return examNo;
    }

    public String getLastFinishTime() {
        return lastFinishTime;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public boolean isCalculating() {
        return isCalculating;
    }

    public boolean isHasCalculated() {
        return hasCalculated;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

    public Boolean isNeedReCalculate() {
        return isNeedReCalculate;
    }

    /**
     * The field is isCalculating but the setter is setCalculating, which pairs with the
     * isCalculating() getter under the bean rule for boolean properties.
     */
    public void setCalculating(boolean calculating) {
        isCalculating = calculating;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setHasCalculated(boolean hasCalculated) {
        this.hasCalculated = hasCalculated;
    }

    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void setLastFinishTime(String lastFinishTime) {
        this.lastFinishTime = lastFinishTime;
    }

    public void setNeedReCalculate(Boolean needReCalculate) {
        isNeedReCalculate = needReCalculate;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
