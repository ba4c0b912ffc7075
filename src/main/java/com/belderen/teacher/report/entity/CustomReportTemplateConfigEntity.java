/*
 * Wraps the list of ConfigDetailInfo controls that make up a custom report configuration, each of
 * which in turn holds its options. The list reference is stored and returned as is.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * description：自定义报告配置信息
 */
public class CustomReportTemplateConfigEntity extends ResponseEntity<CustomReportTemplateConfigEntity> {

    private List<ConfigDetailInfo> controlDetails;

    public List<ConfigDetailInfo> getControlDetails() {
        return controlDetails;
    }

    public void setControlDetails(List<ConfigDetailInfo> controlDetails) {
        this.controlDetails = controlDetails;
    }
}
