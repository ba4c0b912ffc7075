/*
 * Carries a request to save progress and regress thresholds for one school and grade, first by
 * subject and then by group. Each ForwardBackwardConfigParam names a subject and lists
 * GroupForwardBackwardSettingParam entries, each holding one group's two thresholds. There is no
 * exam number in this request.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 *
 * Class ReportForwardBackwardSettingParam
 */
public class ReportForwardBackwardSettingParam extends RequestParam {

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int gradeId;

    //标识分析维度<br>
    //见枚举类：com.belderen.client.newstatreport.enums.StatCodeCategoryEnum中的ForwardBackwardEnum子类
    private int newAnalysisDimensionCode;
    //0:非学科;1：考生;2:学校;3:班组
    private int reportType;
    //*学校ID
    private long schoolId;

    /**
     * Nested two levels deep, with subject entries and then group entries inside each; either
     * level may be null if its setter is never called.
     */
    private List<ForwardBackwardConfigParam> subjectRetreatMobileConfigDetailList;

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

    public void setSubjectRetreatMobileConfigDetailList(List<ForwardBackwardConfigParam> subjectRetreatMobileConfigDetailList) {
        this.subjectRetreatMobileConfigDetailList = subjectRetreatMobileConfigDetailList;
    }

    /**
     * Pairs one subject code with the threshold entries for every group listed under it.
     */
    public static class ForwardBackwardConfigParam {

        // 科目代码(该字段为科目Id，加了FrontendSubject.取的时候请注意区别)
        private int subjectCode;
        //保存班组成员设置
        private List<GroupForwardBackwardSettingParam> groupRetreatConfigList;

        public void setGroupRetreatConfigList(List<GroupForwardBackwardSettingParam> groupRetreatConfigList) {
            this.groupRetreatConfigList = groupRetreatConfigList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
