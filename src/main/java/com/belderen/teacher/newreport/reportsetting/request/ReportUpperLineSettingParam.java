/*
 * Carries a request to save upper-line settings for an exam at one school and grade under one
 * analysis dimension, with a flag for whether they replace system defaults. The per-subject data
 * sits in one UpperLineConfigParam, which holds three lists of SubjectThresholdSettingParam
 * entries: one for science, one for art and one for none.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class ReportUpperLineSettingParam 需要自己设置、参与人数
 *
 */
public class ReportUpperLineSettingParam extends RequestParam {

    //*考试编号
    private String examNo;

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int gradeId;

    //标识分析维度<br>
    //见枚举类：com.belderen.client.newstatreport.enums.StatCodeCategoryEnum中的UpperLineSettingEnum子类
    private int newAnalysisDimensionCode;

    //*学校ID
    private long schoolId;

    //是否覆盖系统默认配置
    private boolean overrideSysDefault;

    /**
     * A single object rather than a list, and null unless setSubjectAdmissionMobileConfig is
     * called.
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

    public void setSubjectAdmissionMobileConfig(UpperLineConfigParam subjectAdmissionMobileConfig) {
        this.subjectAdmissionMobileConfig = subjectAdmissionMobileConfig;
    }

    /**
     * Groups the three lists. Each is set on its own and any of them may stay null, so code
     * reading the object cannot assume all three are present.
     */
    public static class UpperLineConfigParam {

        private List<SubjectThresholdSettingParam> scienceAdmissionGearMobileConfigList;
        private List<SubjectThresholdSettingParam> artAdmissionGearMobileConfigList;
        private List<SubjectThresholdSettingParam> noneAdmissionGearMobileConfigList;

        /**
         * Each setter stores the caller's list reference as given, without a copy.
         */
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
