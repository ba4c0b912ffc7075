/*
 * Holds an exam number, a school id and two nested comparison objects. One compares several groups
 * within a single subject, and the other compares several subjects within a single group. The
 * nested classes have the same fields as those in GradingScoreParam but are separate types, so an
 * instance of one cannot be passed to the other's setter.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class ThreeRateScoreParam extends RequestParam {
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
    private CompareGroupParams compareGroup;
    /**
     * 科目对比参数
     */
    private CompareSubjectParams compareSubject;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Stores the given object by reference, so later changes made through its own setters still
     * show up here.
     */
    public void setCompareGroup(CompareGroupParams compareGroup) {
        this.compareGroup = compareGroup;
    }

    public void setCompareSubject(CompareSubjectParams compareSubject) {
        this.compareSubject = compareSubject;
    }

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
     * One group id set against a list of subject codes; groupId reads 0 until set.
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
