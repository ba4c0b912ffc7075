/*
 * Carries the download status for answer sheet papers: a message, an integer status code and a
 * change flag, each behind a getter and setter.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 文件描述：获取答题卡卷面下载的状态
 */
public class DownloadResourceStatusEntity extends ResponseEntity<DownloadResourceStatusEntity> {

    private String responseMsg;
    private int responseStatus;
    /**
     * Both isChange() and setChange(boolean) use this field, and it defaults to false.
     */
    private boolean isChange;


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
