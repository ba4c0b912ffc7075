/*
 * Links a report template ID to an exam, school and teacher in one request. No getter is declared
 * here; the long IDs default to 0 and examNo to null.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class ReportTemplateConfigParam extends RequestParam{
    /**
     * 考试编号
     */
    private String examNo;

    /**
     * 学校ID
     */
    private long schoolId;

    /**
     * 教师ID
     */
    private long teacherId;

    /**
     * 报告模板ID
     */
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
