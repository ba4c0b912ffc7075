/*
 * Carries a request to save a batch of comparison exams for one exam number, subject, school and
 * teacher. Every field is set only through its setter, and the class defines no getters.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveBatchCompareExamParam extends RequestParam {

    private String examNo;

    private int subjectCode;

    private long schoolId;

    private long teacherId;

    /**
     * One entry per group. The setter stores the given list reference as is, including null.
     */
    private List<GroupCompareExamInfo> groupCompareExams;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setGroupCompareExams(List<GroupCompareExamInfo> groupCompareExams) {
        this.groupCompareExams = groupCompareExams;
    }

    /**
     * Pairs a group id with an exam number and an exam name. Like the outer class, it has setters
     * only.
     */
    public static class GroupCompareExamInfo {
        private String examNo;
        private long groupId;
        private String examName;

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }
    }
}
