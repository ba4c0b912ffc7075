/*
 * Holds a grade, school, subject, report type and a single weighted factor. This is a one-subject
 * form, unlike the per-question list in ReportWeightScoreSettingParam. The factor is a boxed
 * Double that stays null unless set, while the int and long fields default to 0.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 报告加权分设置恢复默认
 *
 */
public class ReportWeightScoreSettingResetDefaultParam extends RequestParam {

    /**
     * 年级ID  小初已知
     */
    private int gradeId;

    /**
     * 学校ID
     */
    private long schoolId;

    /**
     * 科目CODE
     */
    private int subjectCode;
    /**
     * 加权因子
     */
    private Double weightedFactor;
    /**
     * 报告类型
     */
    private int reportType;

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
