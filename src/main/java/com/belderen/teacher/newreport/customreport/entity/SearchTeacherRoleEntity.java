/*
 * Response for a paged search of teachers, listing the groups and subjects each teacher covers.
 * The outer class holds the paging values and one page of TeacherEntity entries. Each
 * TeacherEntity holds a teacher's id and name with lists of GroupInfo and SubjectInfo. All values
 * are stored as received, and nothing here derives one paging value from another.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 搜索教师负责的分组及科目实体类
 *
 */

public class SearchTeacherRoleEntity extends ResponseEntity<SearchTeacherRoleEntity>{


    /**
     * pageNum : 0
     * pageSize : 0
     * pages : 0
     * teacherSubjectGroupInfos : [{"groupInfos":[{"groupId":0,"groupName":"string"}],"subjectInfos":[{"subject":0,"subjectName":"string"}],"teacherId":0,"teacherName":"string"}]
     * total : 0
     */

    private int pageNum;
    /**
     * pageNum, pageSize, pages and total are stored as sent; for example, a total of 45 with
     * pageSize 20 would mean 3 pages, but this class does not check or compute that.
     */
    private int pageSize;
    private int pages;
    private int total;
    /**
     * Holds only the current page of teachers, not all total matches.
     */
    private List<TeacherEntity> teacherSubjectGroupInfos;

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
     * One teacher in the results, with the groups and subjects that teacher is linked to.
     */
    public static class TeacherEntity {
        /**
         * groupInfos : [{"groupId":0,"groupName":"string"}]
         * subjectInfos : [{"subject":0,"subjectName":"string"}]
         * teacherId : 0
         * teacherName : string
         */

        private long teacherId;
        /**
         * Teacher ids are long, matching the long group ids below.
         */
        private String teacherName;
        private List<GroupInfo> groupInfos;
        private List<SubjectInfo> subjectInfos;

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
         * A subject code as an int with its display name.
         */
        public static class SubjectInfo {
            /**
             * subject : 0
             * subjectName : string
             */

            private int subject;
            private String subjectName;

            /**
             * Returns the int code, not the name; getSubjectName gives the label to show.
             */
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
         * A group id as a long with its display name.
         */
        public static class GroupInfo {
            /**
             * groupId : 0
             * groupName : string
             */

            private long groupId;
            private String groupName;

            /**
             * A long, while subject codes are int, so do not mix the two in shared id collections.
             */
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
