/*
 * The same class is both the response envelope and each template in it: its data is a list of
 * ExportCustomReportEntity. Each element carries a template id, a name, sample picture addresses
 * and a check flag.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 可导出的报告模板：data为模板列表，每项有模板id、名称和示例图片
 */
public class ExportCustomReportEntity extends ResponseEntity<List<ExportCustomReportEntity>> {

    private String templateId;
    private String name;
    private List<String> photos;
    /**
     * Selection state of one template, changed through setCheck.
     */
    private boolean check;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
