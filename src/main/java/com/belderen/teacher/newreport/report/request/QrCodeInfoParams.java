/*
 * Request parameters whose only field is the id of a scanned QR code, set with setCodeId before
 * sending.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 二维码内容
 */
public class QrCodeInfoParams extends RequestParam {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
