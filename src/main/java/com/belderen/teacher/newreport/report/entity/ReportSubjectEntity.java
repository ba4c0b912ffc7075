/*
 * Describes an exam for a custom report: its name, its grade, whether everything is published, and
 * a list of subjects, each with a tree of groups. SubjectAndMajorEntity carries mutable check,
 * select and grading flags next to its group list. GroupEntity nests further GroupEntity children
 * to any depth. A GroupEntity's identity rests on groupId alone, so list and hash lookups match
 * groups by id whatever their name, check state or children.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 类描述：自定义-科目
 */

public class ReportSubjectEntity extends ResponseEntity<ReportSubjectEntity> {

    private boolean allPublish;
    private String examName;
    private int gradeId;
    private List<SubjectAndMajorEntity> subjectAndMajorList;

    public String getExamName() {
        return examName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public List<SubjectAndMajorEntity> getSubjectAndMajorList() {
        return subjectAndMajorList;
    }

    public boolean isAllPublish() {
        return allPublish;
    }

    public void setAllPublish(boolean allPublish) {
        this.allPublish = allPublish;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setSubjectAndMajorList(List<SubjectAndMajorEntity> subjectAndMajorList) {
        this.subjectAndMajorList = subjectAndMajorList;
    }

    /**
     * The three boolean flags have separate setters and no rule links them, so any combination can
     * be stored.
     */
    public static class SubjectAndMajorEntity {

        private List<GroupEntity> groupList;
        private boolean isCheck;
        private boolean isGrading;
        private boolean isSelect;
        /**
         * paperStatus is an int code stored as given; nothing here interprets it.
         */
        private int paperStatus;
        private int subjectId;
        private String subjectName;

        public List<GroupEntity> getGroupList() {
            return groupList;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isGrading() {
            return isGrading;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setGrading(boolean grading) {
            isGrading = grading;
        }

        public void setGroupList(List<GroupEntity> groupList) {
            this.groupList = groupList;
        }

        public void setPaperStatus(int paperStatus) {
            this.paperStatus = paperStatus;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public static class GroupEntity {

            /**
             * This field is named check, without the is prefix that SubjectAndMajorEntity uses for
             * its isCheck field.
             */
            private boolean check;
            /**
             * Children are the same type, so groups form a tree. Equality and hashing ignore the
             * children, so two groups with the same id but different subtrees compare equal.
             */
            private List<GroupEntity> children;
            private long groupId;
            private String groupName;
            private int groupType;
            private int majorId;
            private long taskId;

            // Groups are equal when they share the same groupId
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // The check uses getClass rather than instanceof, so a subclass instance never
                // equals a GroupEntity, even with the same groupId.
                if (o == null || getClass() != o.getClass()) return false;
                GroupEntity groupEntity = (GroupEntity) o;
                // Name, type, majorId, taskId, check and children play no part in the comparison,
                // so updating check on an element in a list or set does not change its equality or
                // hash.
                return groupId == groupEntity.groupId;
            }

            @Override
            public int hashCode() {
                // Folds the high 32 bits of groupId into the low ones, so the hash, like equals,
                // depends on groupId alone. For groupId 5 the result is 5 ^ 0 = 5. For groupId 1L
                // << 32, the shifted 1 is xored into bit 0 and the cast keeps the low 32 bits,
                // giving 1.
                return (int) (groupId ^ (groupId >>> 32));
            }

            public List<GroupEntity> getChildren() {
                return children;
            }

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getGroupType() {
                return groupType;
            }

            public int getMajorId() {
                return majorId;
            }

            public long getTaskId() {
                return taskId;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public void setChildren(List<GroupEntity> children) {
                this.children = children;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setGroupType(int groupType) {
                this.groupType = groupType;
            }

            public void setMajorId(int majorId) {
                this.majorId = majorId;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }
        }
    }
}
