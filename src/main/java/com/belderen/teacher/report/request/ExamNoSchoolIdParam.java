/*
 * Request parameters carrying an exam number and a school id.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：考试编号，学校id的参数
 */
public class ExamNoSchoolIdParam extends RequestParam{
    private String examNo;
    private long schoolId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
