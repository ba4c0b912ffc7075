/*
 * Response payload for a report precondition check, carrying a boolean result, a flag named
 * openWindow and a message string; it only stores what the caller or deserializer sets.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

public class CheckReportConditionEntity extends ResponseEntity<CheckReportConditionEntity> {
    private boolean openWindow;
    private boolean result;

    private String message;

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
