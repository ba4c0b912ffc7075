/*
 * Saves per-subject rate thresholds for one exam report's grade, analysis dimension and school,
 * with a flag to override the system template. The list holds one ExcellentConfigParam per
 * subject, each with three int thresholds for the excellent, good and pass rates. Only setters are
 * declared. The code puts no order on the three thresholds, so a good threshold above the
 * excellent one is stored as given.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告优率生大题分设置
 *
 */
public class ReportExcellentSettingParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;

    /**
     * 年级ID  小初已知
     */
    private int gradeId;

    /**
     * 报告年级分析维度
     */
    private int newAnalysisDimensionCode;

    /**
     * 第三方学校ID
     */
    private long schoolId;

    /**
     * 是否覆盖系统模板
     */
    private boolean overrideSysDefault;

    /**
     * 科目优秀生大题分配置
     */
    private List<ExcellentConfigParam> subjectExcellentRateConfigList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setNewAnalysisDimensionCode(int newAnalysisDimensionCode) {
        this.newAnalysisDimensionCode = newAnalysisDimensionCode;
    }

    public void setOverrideSysDefault(boolean overrideSysDefault) {
        this.overrideSysDefault = overrideSysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Stores the list reference itself, so entries added later to the caller's list also appear
     * here.
     */
    public void setSubjectExcellentRateConfigList(List<ExcellentConfigParam> subjectExcellentRateConfigList) {
        this.subjectExcellentRateConfigList = subjectExcellentRateConfigList;
    }

    /**
     * Static nested entry type; each instance holds one subject's three thresholds, which stay 0
     * when their setters are not called.
     */
    public static class ExcellentConfigParam {
        /**
         * 优秀率大于等于
         */
        private int excellentRateThreshold;
        /**
         * 良好率大于等于
         */
        private int goodRateThreshold;
        /**
         * 及格率大于等于
         */
        private int passRateThreshold;
        /**
         * 科目
         */
        private int subjectCode;

        public void setExcellentRateThreshold(int excellentRateThreshold) {
            this.excellentRateThreshold = excellentRateThreshold;
        }

        public void setGoodRateThreshold(int goodRateThreshold) {
            this.goodRateThreshold = goodRateThreshold;
        }

        public void setPassRateThreshold(int passRateThreshold) {
            this.passRateThreshold = passRateThreshold;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
