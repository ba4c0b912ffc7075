/*
 * Holds the custom report template tree as a list of ReportTemplateInfoEntity nodes named
 * treeNodes. The list is stored and returned by reference.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * description：自定义报告模板
 */
public class CustomReportTemplateEntity extends ResponseEntity<CustomReportTemplateEntity> {

    private List<ReportTemplateInfoEntity> treeNodes;

    public List<ReportTemplateInfoEntity> getTreeNodes() {
        return treeNodes;
    }

    public void setTreeNodes(List<ReportTemplateInfoEntity> treeNodes) {
        this.treeNodes = treeNodes;
    }
}
