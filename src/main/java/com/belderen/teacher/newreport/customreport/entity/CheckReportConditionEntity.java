/*
 * Result of the precondition check for a report: whether the check passed, a message, and an
 * openWindow flag.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 前置条件判断是否通过结果
 *
 */
public class CheckReportConditionEntity extends ResponseEntity<CheckReportConditionEntity> {


    /**
     * message : string
     * openWindow : true
     * result : true
     */

    private String message;
    private boolean openWindow;
    /**
     * Defaults to false when the payload leaves it out, so a missing value reads as not passed.
     */
    private boolean result;

    public String getMessage() {
        return message;
    }

    public boolean isOpenWindow() {
        return openWindow;
    }

    public boolean isResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenWindow(boolean openWindow) {
        this.openWindow = openWindow;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
