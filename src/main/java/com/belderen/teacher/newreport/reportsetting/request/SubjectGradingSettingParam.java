/*
 * Request for one subject's grading setting in an exam and school, holding grading type and score
 * type as int codes. It keys the subject by subjectId, where several sibling requests use
 * subjectCode.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class SubjectGradingSettingParam extends RequestParam {

    private int gradingType;

    private long schoolId;

    private int scoreType;

    private int subjectId;

    /**
     * Unlike the int fields, the exam number stays null until setExamNo is called.
     */
    private String examNo;

    public void setGradingType(int gradingType) {
        this.gradingType = gradingType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
