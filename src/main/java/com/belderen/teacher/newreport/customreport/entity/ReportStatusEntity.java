/*
 * Response giving a report's calculation status: whether it is calculating or already calculated,
 * permission, last finish time, exam number, task key, and whether a recalculation is needed.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

public class ReportStatusEntity extends ResponseEntity<ReportStatusEntity> {

    /**
     * calculating : true
     * examNo : string
     * hasCalculated : true
     * hasPermission : true
     * lastFinishTime : string
     * taskKey : string
     */

    private boolean isCalculating;
    private String examNo;
    private boolean hasCalculated;
    private boolean hasPermission;
    private String lastFinishTime;
    private String taskKey;
    /**
     * Boxed Boolean, so unlike the primitive flags it stays null when the response leaves it out.
     */
    private Boolean isNeedReCalculate;

    /**
     * May return null, and unboxing a null in a condition throws NullPointerException, so check
     * for null first.
     */
    public Boolean isNeedReCalculate() {
        return isNeedReCalculate;
    }

    public void setNeedReCalculate(Boolean needReCalculate) {
        isNeedReCalculate = needReCalculate;
    }

    public String getExamNo() {
        return examNo;
    }

    public String getLastFinishTime() {
        return lastFinishTime;
    }

    public String getTaskKey() {
        return taskKey;
    }

    /**
     * The sample payload calls this key "calculating"; the field and accessors use isCalculating,
     * setCalculating and isCalculating().
     */
    public boolean isCalculating() {
        return isCalculating;
    }

    public boolean isHasCalculated() {
        return hasCalculated;
    }

    public boolean isHasPermission() {
        return hasPermission;
    }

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

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
