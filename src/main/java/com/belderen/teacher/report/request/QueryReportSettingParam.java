/*
 * Collects the filters for looking up report-generation settings: exam number, grade, analysis
 * dimension, report type, school, subject, and whether to query the system default. Grade,
 * dimension, report type and subject are boxed Integers, so an unset one stays null and can be
 * told apart from zero. By contrast, schoolId and querySysDefault are primitives that default to 0
 * and false. Only setters are declared, so no getter here reads the values back.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Description: 查询报告生成相关策略
 *
 */
public class QueryReportSettingParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;

    /**
     * 年级ID
     */
    private Integer gradeId;

    /**
     * 分析维度
     */
    private Integer newAnalysisDimensionCode;

    /**
     * 报告类型
     */
    private Integer reportType;

    /**
     * 第三方学校ID
     */
    private long schoolId;

    /**
     * 科目Code
     */
    private Integer subjectCode;

    /**
     * 是否查询系统默认
     */
    private boolean querySysDefault;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public void setNewAnalysisDimensionCode(Integer newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setQuerySysDefault(boolean querySysDefault) {
        this.querySysDefault = querySysDefault;
    }

    public void setReportType(Integer reportType) {
        this.reportType = reportType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectCode(Integer subjectCode) {
        this.subjectCode = subjectCode;
    }
}
