/*
 * Saves per-subject target settings for a report type, grade, analysis dimension and school. The
 * outer list holds one TargetConfigParam per subject, and each holds a subject code and a list of
 * GroupThresholdSettingParam entries from the same package. Like the forward and backward request,
 * it has no exam number or override flag, and it declares only setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告目标设置
 *
 */
public class ReportTargetSettingParam extends RequestParam {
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
     * 科目目标设置配置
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
     * Static nested per-subject entry; its subjectCode defaults to 0 and its group list to null
     * when not set.
     */
    public static class TargetConfigParam {
        /**
         * 分组目标配置
         */
        private List<GroupThresholdSettingParam> groupGoalConfigList;
        /**
         * 科目
         */
        private int subjectCode;

        public void setGroupGoalConfigList(List<GroupThresholdSettingParam> groupGoalConfigList) {
            this.groupGoalConfigList = groupGoalConfigList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
