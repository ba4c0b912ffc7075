/*
 * Pairs an exam number with a school ID for lookups at the exam level.
 */
package com.belderen.teacher.newreport.reportdetail.request;

import com.belderen.teacher.api.RequestParam;

/**
 * description：考试编号与学校ID参数
 */
public class ExamNoSchoolIdParam extends RequestParam {


    /**
     * 学校ID
     */
    private long schoolId;
    /**
     * 考试编号
     */
    private String examNo;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * schoolId defaults to 0 if it is never set, while examNo stays null.
     */
    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
