/*
 * Carries a response listing exams available for comparison. Each row pairs one exam, by name and
 * number, with one class group, by id and name. The outer type extends ResponseEntity typed with
 * itself and declares a single list field. The nested rows are plain holders whose getters and
 * setters store values exactly as given.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class CompareExamEntity extends ResponseEntity<CompareExamEntity> {
    /**
     * Null until setGroupCompareExams is called, and the getter hands back this same list
     * reference.
     */
    private List<GroupCompareExamEntity> groupCompareExams;

    public List<GroupCompareExamEntity> getGroupCompareExams() {
        return groupCompareExams;
    }

    public void setGroupCompareExams(List<GroupCompareExamEntity> groupCompareExams) {
        this.groupCompareExams = groupCompareExams;
    }

    /**
     * groupId is a primitive long, so a row built without an id reads 0 rather than null.
     */
    public static class GroupCompareExamEntity {
        /**
         * 考试名称
         */
        private String examName;
        /**
         * 考试编号
         */
        private String examNo;
        /**
         * 班级ID
         */
        private long groupId;
        /**
         * 班级名称
         */
        private String groupName;

        public String getExamName() {
            return examName;
        }

        public String getExamNo() {
            return examNo;
        }

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
