/*
 * Carries a request to save excellent, good and pass rate thresholds per subject for an exam at
 * one school and grade, along with how the rate is set, the analysis dimension and the override
 * flag. Each ExcellentConfigParam ties one subject code to its three thresholds.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class ReportExcellentSettingParam 需要自己设置、参与人数
 *
 */
public class ReportExcellentSettingParam extends RequestParam {

    //*考试编号
    private String examNo;

    //*优良率设置方式<br>
    //1：区间设置 2：设定具体值
    private int excellentRateTypeCode;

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
     * Null unless setSubjectExcellentRateConfigList is called; the list is stored by reference.
     */
    private List<ExcellentConfigParam> subjectExcellentRateConfigList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * An unset mode reads 0, which is neither of the two codes listed for this field.
     */
    public void setExcellentRateTypeCode(int excellentRateTypeCode) {
        this.excellentRateTypeCode = excellentRateTypeCode;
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

    public void setSubjectExcellentRateConfigList(List<ExcellentConfigParam> subjectExcellentRateConfigList) {
        this.subjectExcellentRateConfigList = subjectExcellentRateConfigList;
    }

    /**
     * All three thresholds are primitive ints defaulting to 0, and no order among excellent, good
     * and pass is enforced here.
     */
    public static class ExcellentConfigParam {

        private int subjectCode;
        private int excellentRateThreshold;
        private int goodRateThreshold;
        private int passRateThreshold;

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
