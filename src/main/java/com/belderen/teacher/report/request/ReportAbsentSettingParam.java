/*
 * Carries absence warning thresholds for one exam's report. It holds the exam, grade and school, a
 * flag to override the system template, a flag named subjectDominateUnknown, and a list with one
 * threshold entry per subject. Each nested AbsentConfigParam pairs a subject code with a minimum
 * and a maximum threshold. Only setters are declared in either class. None of them checks that
 * minThreshold is at most maxThreshold, or that subject codes in the list are distinct.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 报告班级缺考预警值设置
 *
 */
public class ReportAbsentSettingParam extends RequestParam {

    /**
     * 考试编号
     */
    private String examNo;

    /**
     * 年级ID 小初已知
     */
    private int gradeId;

    /**
     * 第三方学校ID
     */
    private long schoolId;

    /**
     * 是否覆盖系统模板
     */
    private boolean overrideSysDefault;
    /**
     * 小初可用
     */
    private boolean subjectDominateUnknown;

    /**
     * 科目预警值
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
     * Static, so entries can be built without an outer ReportAbsentSettingParam instance; its
     * three int fields read 0 when their setters are not called.
     */
    public static class AbsentConfigParam {
        /**
         * 最大预警值
         */
        private int maxThreshold;
        /**
         * 最小预警值
         */
        private int minThreshold;
        /**
         * 科目
         */
        private int subjectCode;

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
