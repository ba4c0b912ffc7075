/*
 * Carries a request to save critical-line settings for an exam at one school and grade under one
 * analysis dimension, with a flag for whether they replace system defaults. The per-subject data
 * sits in one BorderConfigParam, which holds three gear lists (first, second and third), each a
 * list of SubjectCriticalSettingParam entries.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class ReportBorderSettingParam 需要自己设置、参与人数
 *
 */
public class ReportBorderSettingParam extends RequestParam {

    //*考试编号
    private String examNo;

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int gradeId;

    //标识分析维度<br>
    //见枚举类：com.belderen.client.newstatreport.enums.StatCodeCategoryEnum中的BorderSettingEnum子类
    private int newAnalysisDimensionCode;

    //*学校ID
    private long schoolId;

    //是否覆盖系统默认配置
    private boolean overrideSysDefault;

    /**
     * A single object rather than a list, and null unless setSubjectCriticalMobileConfig is
     * called.
     */
    private BorderConfigParam subjectCriticalMobileConfig;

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

    public void setSubjectCriticalMobileConfig(BorderConfigParam subjectCriticalMobileConfig) {
        this.subjectCriticalMobileConfig = subjectCriticalMobileConfig;
    }


    /**
     * Groups the three gear lists. Each list is set on its own and any of them may stay null, so
     * code reading the object cannot assume all three are present.
     */
    public static class BorderConfigParam {

        private List<SubjectCriticalSettingParam> firstCriticalGearMobileConfigList;
        private List<SubjectCriticalSettingParam> secondCriticalGearMobileConfigList;
        private List<SubjectCriticalSettingParam> thirdCriticalGearMobileConfigList;

        /**
         * Each gear setter stores the caller's list reference as given, without a copy.
         */
        public void setFirstCriticalGearMobileConfigList(List<SubjectCriticalSettingParam> firstCriticalGearMobileConfigList) {
            this.firstCriticalGearMobileConfigList = firstCriticalGearMobileConfigList;
        }

        public void setSecondCriticalGearMobileConfigList(List<SubjectCriticalSettingParam> secondCriticalGearMobileConfigList) {
            this.secondCriticalGearMobileConfigList = secondCriticalGearMobileConfigList;
        }

        public void setThirdCriticalGearMobileConfigList(List<SubjectCriticalSettingParam> thirdCriticalGearMobileConfigList) {
            this.thirdCriticalGearMobileConfigList = thirdCriticalGearMobileConfigList;
        }

    }
}
