/*
 * Response carrying the list of control settings for a custom report template, each one a
 * ConfigDetailInfo.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 自定义报告模版配置信息
 *
 */
public class CustomReportTemplateConfigEntity extends ResponseEntity<CustomReportTemplateConfigEntity> {


    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ConfigDetailInfo> controlDetails;

    public List<ConfigDetailInfo> getControlDetails() {
        return controlDetails;
    }

    public void setControlDetails(List<ConfigDetailInfo> controlDetails) {
        this.controlDetails = controlDetails;
    }
}
