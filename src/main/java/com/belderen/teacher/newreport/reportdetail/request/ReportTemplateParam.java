/*
 * Asks for the list of default templates in one category for a given school and teacher.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：默认模板列表参数
 */
public class ReportTemplateParam extends RequestParam {

    /**
     * 分类编号
     */
    private int category;
    /**
     * 学校
     */
    private long schoolId;
    /**
     * 教师
     */
    private long teacherId;

    /**
     * All three fields are primitives, so any field left unset reads as 0 rather than null.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
