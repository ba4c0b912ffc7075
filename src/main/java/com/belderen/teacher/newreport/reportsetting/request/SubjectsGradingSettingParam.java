/*
 * Request for the grading settings of several subjects in one exam and school, plus a flag for
 * querying the default. Each SubjectSettingInfo carries the same grading type, score type and
 * subject id fields as the single-subject grading request.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SubjectsGradingSettingParam extends RequestParam {

    private String examNo;

    private boolean querySysDefault; // 是否查询默认

    private long schoolId;

    /**
     * Package-private, like configs in the student report request, so classes in this package can
     * reach it without a getter.
     */
    List<SubjectSettingInfo> subjectInfos;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setQuerySysDefault(boolean querySysDefault) {
        this.querySysDefault = querySysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectInfos(List<SubjectSettingInfo> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }

    /**
     * All three fields are primitive ints, so any value never set reads 0.
     */
    public static class SubjectSettingInfo {
        private int gradingType;

        private int scoreType;

        private int subjectId;

        public void setGradingType(int gradingType) {
            this.gradingType = gradingType;
        }

        public void setScoreType(int scoreType) {
            this.scoreType = scoreType;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }
    }
}
