/*
 * Holds one page of a teacher search result: paging counters plus a list of TeacherEntity records.
 * Each record carries the teacher's id and name and lists of SubjectInfo and GroupInfo. All types
 * are value holders whose getters and setters store and return fields directly, with no checks.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class SearchTeacherRoleEntity extends ResponseEntity<SearchTeacherRoleEntity> {

    /**
     * pageNum, pageSize, pages and total are independent primitives that default to 0. Nothing
     * here computes pages from total and pageSize, so the four stay consistent only if whoever
     * fills them sets all four together.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    /**
     * The teacher list is null until set and is returned by reference, so a caller who appends to
     * it alters this result.
     */
    private List<TeacherEntity> teacherSubjectGroupInfos;
    private int total;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<TeacherEntity> getTeacherSubjectGroupInfos() {
        return teacherSubjectGroupInfos;
    }

    public int getTotal() {
        return total;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTeacherSubjectGroupInfos(List<TeacherEntity> teacherSubjectGroupInfos) {
        this.teacherSubjectGroupInfos = teacherSubjectGroupInfos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A teacher can carry several subjects and several groups. Both lists may be null or empty and
     * keep the order they were supplied in.
     */
    public static class TeacherEntity {
        private List<GroupInfo> groupInfos;
        private List<SubjectInfo> subjectInfos;
        private long teacherId;
        private String teacherName;

        public List<GroupInfo> getGroupInfos() {
            return groupInfos;
        }

        public List<SubjectInfo> getSubjectInfos() {
            return subjectInfos;
        }

        public long getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setGroupInfos(List<GroupInfo> groupInfos) {
            this.groupInfos = groupInfos;
        }

        public void setSubjectInfos(List<SubjectInfo> subjectInfos) {
            this.subjectInfos = subjectInfos;
        }

        public void setTeacherId(long teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * subject is a primitive int code kept beside its display name, and an unset code reads as
         * 0.
         */
        public static class SubjectInfo {
            private int subject;
            private String subjectName;

            public int getSubject() {
                return subject;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }

        /**
         * groupId is a primitive long, so a group built without calling setGroupId reports 0.
         */
        public static class GroupInfo {
            private long groupId;
            private String groupName;

            public long getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }

    }
}
