/*
 * Requests report templates by teacher, school and exam category. All three primitive fields are
 * set through setters only and read 0 when unset.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class ReportTemplateParam extends RequestParam {
    private long teacherId;
    /**
     * 考试类别
     */
    private int category;
    /**
     * 学校ID
     */
    private long schoolId;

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
