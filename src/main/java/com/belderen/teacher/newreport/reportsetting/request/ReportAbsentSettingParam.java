/*
 * Carries a request to save absence settings for an exam at one school and grade: the override
 * flag, the subject-advantage flag and a per-subject list of minimum and maximum thresholds. Each
 * AbsentConfigParam ties one subject code to its two bounds.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Class ReportAbsentSettingParam
 *
 */
public class ReportAbsentSettingParam extends RequestParam {


    //*考试编号
    private String examNo;

    //*是否覆盖系统默认配置
    private boolean overrideSysDefault;

    //*学科优势题考试缺考<br>
    //0:必须，1:不作要求
    private boolean subjectDominateUnknown;

    /**
     * Primitive, so it reads 0 when never set.
     */
    private int gradeId;

    //*学校ID
    private long schoolId;

    /**
     * Stored by reference as given and null if setSubjectAbsentConfigList is never called.
     */
    private List<AbsentConfigParam> subjectAbsentConfigList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setOverrideSysDefault(boolean overrideSysDefault) {
        this.overrideSysDefault = overrideSysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectAbsentConfigList(List<AbsentConfigParam> subjectAbsentConfigList) {
        this.subjectAbsentConfigList = subjectAbsentConfigList;
    }

    public void setSubjectDominateUnknown(boolean subjectDominateUnknown) {
        this.subjectDominateUnknown = subjectDominateUnknown;
    }

    /**
     * Both bounds are primitive ints, so an unset bound reads 0; nothing here checks that
     * minThreshold does not exceed maxThreshold.
     */
    public static class AbsentConfigParam {

        // 科目代码
        private int subjectCode;

        // 最低设置
        private int minThreshold;

        // 最高设置
        private int maxThreshold;

        public void setMaxThreshold(int maxThreshold) {
            this.maxThreshold = maxThreshold;
        }

        public void setMinThreshold(int minThreshold) {
            this.minThreshold = minThreshold;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }
}
