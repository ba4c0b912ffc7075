/*
 * Holds the exam, school, teacher and template ids for fetching a report template's configuration.
 * Setters assign directly, so a long left unset reads as 0 and examNo as null.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

/**
 * des:请求报告模板配置信息的参数包装器
 */
public class ReportTemplateConfigParam extends RequestParam {

    private String examNo;
    private long schoolId;
    private long teacherId;
    private long templateId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
