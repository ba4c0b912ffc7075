/*
 * Saves one exam report's border-student settings for a grade, an analysis dimension and a school,
 * with a flag to override the system template. The sibling setting requests take a flat
 * per-subject list; here the subject settings sit in a single BorderConfigParam instead. That
 * object splits them into three lists, one for each critical tier. Each list holds
 * SubjectCriticalSettingParam entries, a type from the same package. All fields are written
 * through setters only.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告边缘生大题分设置
 *
 */
public class ReportBorderSettingParam extends RequestParam {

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
     * 科目临界生大题分配置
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

    /**
     * Takes one BorderConfigParam rather than a list; passing null leaves all three tier lists
     * absent from the request.
     */
    public void setSubjectCriticalMobileConfig(BorderConfigParam subjectCriticalMobileConfig) {
        this.subjectCriticalMobileConfig = subjectCriticalMobileConfig;
    }

    /**
     * Static nested holder for the first, second and third tier lists. Any of the lists may be
     * null or empty, since its setter stores whatever it is given.
     */
    public static class BorderConfigParam {

        /**
         * 科目第一临界生大题分阈值
         */
        private List<SubjectCriticalSettingParam> firstCriticalGearMobileConfigList;
        /**
         * 科目第二临界生大题分阈值
         */
        private List<SubjectCriticalSettingParam> secondCriticalGearMobileConfigList;

        /**
         * 科目第三临界生大题分阈值
         */
        private List<SubjectCriticalSettingParam> thirdCriticalGearMobileConfigList;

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
