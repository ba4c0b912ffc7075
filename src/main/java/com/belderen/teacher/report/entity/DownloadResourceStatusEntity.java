/*
 * Carries a status for a download resource: an int status code, a message and a change flag, each
 * set and read directly.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

public class DownloadResourceStatusEntity extends ResponseEntity<DownloadResourceStatusEntity> {
    /**
     * The accessors isChange and setChange name the bean property change, not isChange.
     */
    private boolean isChange;
    private String responseMsg;
    private int responseStatus;

    public String getResponseMsg() {
        return responseMsg;
    }

    public int getResponseStatus() {
        return responseStatus;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setResponseStatus(int responseStatus) {
        this.responseStatus = responseStatus;
    }
}
