/*
 * Saves per-subject forward and backward settings for a report type, grade, analysis dimension and
 * school. The data nests in two levels. The outer list holds one ForwardBackwardConfigParam per
 * subject, and each of those holds a list of GroupForwardBackwardSettingParam entries from the
 * same package. Unlike the exam-scoped setting requests, this one carries no exam number and no
 * override flag.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告进退步生大题分设置
 *
 */
public class ReportForwardBackwardSettingParam extends RequestParam {

    /**
     * 年级ID 小初已知
     */
    private int gradeId;

    /**
     * 报告年级分析维度
     */
    private int newAnalysisDimensionCode;


    /**
     * 报告类型
     */
    private int reportType;

    /**
     * 第三方学校ID
     */
    private long schoolId;

    /**
     * 科目进退步生大题分配置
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
     * Static nested per-subject entry that pairs a subject code with its list of group-level
     * settings.
     */
    public static class ForwardBackwardConfigParam {

        /**
         * 生大题分配置
         */
        private List<GroupForwardBackwardSettingParam> groupRetreatConfigList;
        /**
         * 科目code
         */
        private int subjectCode;

        public void setGroupRetreatConfigList(List<GroupForwardBackwardSettingParam> groupRetreatConfigList) {
            this.groupRetreatConfigList = groupRetreatConfigList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
