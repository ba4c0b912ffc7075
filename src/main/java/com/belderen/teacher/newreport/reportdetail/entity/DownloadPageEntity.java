/*
 * Response body with one field, the URL of the exported file, which stays null until set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

/**
 * 实时导出的文件地址
 */
public class DownloadPageEntity extends ResponseEntity<DownloadPageEntity> {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
