/*
 * Carries the filters for querying report settings: exam, grade, school, subject, report type and
 * analysis level, plus a flag for whether system defaults should be returned.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Class QueryReportSettingParam
 *
 */
public class QueryReportSettingParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 查询年级ID
     */
    private Integer gradeId;

    //学校级别   0 学校; 1 教育组织; 2 省
    private Integer newAnalysisDimensionCode;

    //是否返回系统默认
    private boolean querySysDefault;
    /**
     * 报表类型 0 全量报表; 1 选择题报表; 2 客观题报表; 3 非学科
     */
    private Integer reportType;
    /**
     * 学校ID
     */
    private long schoolId;
    /**
     * 科目编码
     */
    private Integer subjectCode;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * gradeId, newAnalysisDimensionCode, reportType and subjectCode are boxed, so an unset one
     * stays null, which is distinct from the code 0; schoolId is primitive and reads 0 when unset.
     */
    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }


    public void setNewAnalysisDimensionCode(Integer newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    /**
     * Reads false when this setter is never called.
     */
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
