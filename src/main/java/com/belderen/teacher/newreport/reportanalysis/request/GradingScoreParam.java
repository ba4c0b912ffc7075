/*
 * Carries an exam number and a school id plus two nested comparison shapes. One compares many
 * groups within a single subject, and the other compares many subjects within a single group. A
 * caller builds the nested object first and hands it to the matching setter; either field stays
 * null if its setter never runs.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class GradingScoreParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 学校id
     */
    private long schoolId;
    /**
     * 智能组对比参数
     */
    private CompareGroupParams compareGroups;
    /**
     * 科目对比参数
     */
    private CompareSubjectParams compareSubjects;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setCompareGroups(CompareGroupParams compareGroups) {
        this.compareGroups = compareGroups;
    }

    public void setCompareSubjects(CompareSubjectParams compareSubjects) {
        this.compareSubjects = compareSubjects;
    }

    /**
     * Static, so it can be created on its own without an outer instance; its list is stored by
     * reference and subjectCode stays 0 until set.
     */
    public static class CompareGroupParams {
        /**
         * 智能组id
         */
        private List<Long> groupIdList;
        /**
         * 科目OrganCode
         */
        private int subjectCode;

        public void setGroupIdList(List<Long> groupIdList) {
            this.groupIdList = groupIdList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }

    /**
     * Mirrors CompareGroupParams with the roles swapped: one group id set against a list of
     * subject codes.
     */
    public static class CompareSubjectParams {
        /**
         * 智能组id
         */
        private long groupId;
        /**
         * 科目OrganCodeList
         */
        private List<Integer> subjectCodeList;

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setSubjectCodeList(List<Integer> subjectCodeList) {
            this.subjectCodeList = subjectCodeList;
        }
    }
}
