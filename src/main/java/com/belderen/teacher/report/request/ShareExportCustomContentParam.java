/*
 * Carries a custom export share: a single email address, the exam number and the Template list to
 * export, with the list kept by reference.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class ShareExportCustomContentParam extends RequestParam {

    private String email;
    private String examNo;
    private List<Template> templates;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }
}
