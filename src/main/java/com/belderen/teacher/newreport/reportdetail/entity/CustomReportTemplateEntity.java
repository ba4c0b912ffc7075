/*
 * Response payload carrying the list of report template entries to show, with a plain getter and
 * setter; the list is null until set.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.customreport.entity.ReportTemplateInfoEntity;

import java.util.List;

/**
 * 文件描述：新的报告详情- 自定义报告查看列表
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
