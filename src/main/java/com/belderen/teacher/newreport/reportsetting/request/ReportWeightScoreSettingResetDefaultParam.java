/*
 * Carries a request to reset a subject's weighting factor to its default for one school, grade and
 * report type, with the factor itself passed along.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Class ReportWeightScoreSettingResetDefaultParam
 * 科目设置类
 *
 */
public class ReportWeightScoreSettingResetDefaultParam extends RequestParam {

    //*学校ID
    private long schoolId;
    private int gradeId;
    private int reportType;
    private int subjectCode;
    /**
     * The only boxed field here, so it stays null when unset while the int and long fields read 0.
     */
    private Double weightedFactor;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setWeightedFactor(Double weightedFactor) {
        this.weightedFactor = weightedFactor;
    }
}
