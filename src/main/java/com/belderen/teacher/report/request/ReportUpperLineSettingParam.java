/*
 * Saves one exam report's admission-line settings for a grade, an analysis dimension and a school,
 * with a flag to override the system template. As in the border settings request, the subject
 * settings come as one nested object rather than a flat list. UpperLineConfigParam holds three
 * separate lists of SubjectThresholdSettingParam entries, named art, science and none. Only
 * setters are declared, in both classes.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告上线生大题分设置
 *
 */
public class ReportUpperLineSettingParam extends RequestParam {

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
     * 科目上线大题分配置
     */
    private UpperLineConfigParam subjectAdmissionMobileConfig;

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
     * Takes a single UpperLineConfigParam; passing null leaves all three lists absent from the
     * request.
     */
    public void setSubjectAdmissionMobileConfig(UpperLineConfigParam subjectAdmissionMobileConfig) {
        this.subjectAdmissionMobileConfig = subjectAdmissionMobileConfig;
    }

    /**
     * Static nested holder whose three lists are independent. Any of them may be null or empty,
     * and a request can fill all three at once.
     */
    public static class UpperLineConfigParam {
        /**
         * 文科生大题
         */
        private List<SubjectThresholdSettingParam> artAdmissionGearMobileConfigList;
        /**
         * 无等级生大题
         */
        private List<SubjectThresholdSettingParam> noneAdmissionGearMobileConfigList;
        /**
         * 理科生大题
         */
        private List<SubjectThresholdSettingParam> scienceAdmissionGearMobileConfigList;

        public void setArtAdmissionGearMobileConfigList(List<SubjectThresholdSettingParam> artAdmissionGearMobileConfigList) {
            this.artAdmissionGearMobileConfigList = artAdmissionGearMobileConfigList;
        }

        public void setNoneAdmissionGearMobileConfigList(List<SubjectThresholdSettingParam> noneAdmissionGearMobileConfigList) {
            this.noneAdmissionGearMobileConfigList = noneAdmissionGearMobileConfigList;
        }

        public void setScienceAdmissionGearMobileConfigList(List<SubjectThresholdSettingParam> scienceAdmissionGearMobileConfigList) {
            this.scienceAdmissionGearMobileConfigList = scienceAdmissionGearMobileConfigList;
        }
    }
}
