/*
 * Carries a request to save target thresholds for one school and grade, first by subject and then
 * by group. Each TargetConfigParam names a subject and lists GroupThresholdSettingParam entries
 * holding that group's thresholds.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 *
 * Class ReportTargetSettingParam
 */
public class ReportTargetSettingParam extends RequestParam {

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int gradeId;

    //标识分析维度<br>
    // *1	班组
    private int newAnalysisDimensionCode;
    //0:非学科;1：考生;2:学校; 3:班组
    private int reportType;
    //*学校ID
    private long schoolId;

    /**
     * Nested two levels, subject entries and then group entries; either list is null if its setter
     * is never called.
     */
    private List<TargetConfigParam> subjectGoalMobileConfigDetailList;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectGoalMobileConfigDetailList(List<TargetConfigParam> subjectGoalMobileConfigDetailList) {
        this.subjectGoalMobileConfigDetailList = subjectGoalMobileConfigDetailList;
    }


    /**
     * Ties one subject code to the threshold entries of every group listed under it.
     */
    public static class TargetConfigParam {

        // 科目代码(该字段为科目Id，加了FrontendSubject.取的时候请注意区别)
        private int subjectCode;
        //保存班组成员设置
        private List<GroupThresholdSettingParam> groupGoalConfigList;

        public void setGroupGoalConfigList(List<GroupThresholdSettingParam> groupGoalConfigList) {
            this.groupGoalConfigList = groupGoalConfigList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
