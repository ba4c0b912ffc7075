/*
 * Groups export report data by class. The response holds a list of groups, each with an id, a name
 * and a list of per-subject report entries. Each entry names a subject and a task id and holds
 * three int values called rankings, comments and overview. Every member is a plain field with a
 * getter and setter; lists are returned by reference and are null until set.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * Passes itself as the type argument to ResponseEntity, like the other response types in this
 * package.
 */
public class ExportReportContentEntity extends ResponseEntity<ExportReportContentEntity> {

    private List<ExportGroup> exportGroupList;

    public List<ExportGroup> getExportGroupList() {
        return exportGroupList;
    }

    public void setExportGroupList(List<ExportGroup> exportGroupList) {
        this.exportGroupList = exportGroupList;
    }

    public static class ExportGroup {

        private long groupId;
        private String groupName;
        private List<SubjectReportEntity> subjectReports;

        public long getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<SubjectReportEntity> getSubjectReports() {
            return subjectReports;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setSubjectReports(List<SubjectReportEntity> subjectReports) {
            this.subjectReports = subjectReports;
        }

        public static class SubjectReportEntity {
            /**
             * subject is an int code and subjectName its text; they are stored independently, so
             * setting one does not update the other.
             */
            private int subject;
            private String subjectName;
            private long taskId;
            /**
             * rankings, comments and overview are primitive ints, so each reads as 0 until set;
             * nothing here gives them meaning beyond the value stored.
             */
            private int rankings;
            private int comments;
            private int overview;

            public int getComments() {
                return comments;
            }

            public int getOverview() {
                return overview;
            }

            public int getRankings() {
                return rankings;
            }

            public int getSubject() {
                return subject;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public long getTaskId() {
                return taskId;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public void setOverview(int overview) {
                this.overview = overview;
            }

            public void setRankings(int rankings) {
                this.rankings = rankings;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setTaskId(long taskId) {
                this.taskId = taskId;
            }
        }
    }
}
