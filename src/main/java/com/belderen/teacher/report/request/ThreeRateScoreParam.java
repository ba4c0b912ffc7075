/*
 * Holds the request parameters for the chart that compares excellent, good and pass rates across
 * groups. It carries an exam number, a school id and two nested parameter sets. One set compares
 * several groups on a single subject code. The other compares several subject codes within a
 * single group. Values are only written through setters here.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 优良率、优生率和及格率各组分数对比图接口请求参数
 *
 */

public class ThreeRateScoreParam extends RequestParam {

    private String examNo;
    private long schoolId;
    private CompareGroupParams compareGroup;
    private CompareSubjectParams compareSubject;

    public void setCompareGroup(CompareGroupParams compareGroup) {
        this.compareGroup = compareGroup;
    }

    public void setCompareSubject(CompareSubjectParams compareSubject) {
        this.compareSubject = compareSubject;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Compares the listed groups on one subject; subjectCode stays 0 if it is never set.
     */
    public static class CompareGroupParams {
        private List<Long> groupIdList;
        private int subjectCode;

        public void setGroupIdList(List<Long> groupIdList) {
            this.groupIdList = groupIdList;
        }

        public void setSubjectCode(int subjectCode) {
            this.subjectCode = subjectCode;
        }
    }

    /**
     * Compares the listed subject codes within one group; groupId stays 0 if it is never set.
     */
    public static class CompareSubjectParams {
        private long groupId;
        private List<Integer> subjectCodeList;

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setSubjectCodeList(List<Integer> subjectCodeList) {
            this.subjectCodeList = subjectCodeList;
        }
    }
}
