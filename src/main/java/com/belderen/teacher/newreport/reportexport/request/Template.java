/*
 * Request item that holds only the chosen template's id, set through its one setter.
 */
package com.belderen.teacher.newreport.reportexport.request;

/**
 * 导出、发送邮件时选中的一个报告模板
 */
public class Template {

    private String templateId;

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
