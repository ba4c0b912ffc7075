/*
 * Request for saving per-subject weighting factors for an exam, school and grade, with a flag for
 * overriding the system default. Each SubjectParam pairs a subject code with a Double factor, and
 * the outer class holds the list of them.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SubjectWeightScoreSettingParam extends RequestParam {

    private String examNo;

    private long schoolId;

    private boolean overrideSysDefault;

    private int gradeId; //年级Id

    /**
     * One entry per subject. The setter keeps the list reference as passed.
     */
    private List<SubjectParam> subjectConfigList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setOverrideSysDefault(boolean overrideSysDefault) {
        this.overrideSysDefault = overrideSysDefault;
    }

    public void setSubjectConfigList(List<SubjectParam> subjectConfigList) {
        this.subjectConfigList = subjectConfigList;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public static class SubjectParam {
        private int subjectCode;

        /**
         * Boxed Double, so a subject can be sent with no factor, while the primitive subjectCode
         * reads 0 when unset.
         */
        private Double weightedFactor;

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }

        public void setWeightedFactor(Double weightedFactor) {
            this.weightedFactor = weightedFactor;
        }
    }
}
