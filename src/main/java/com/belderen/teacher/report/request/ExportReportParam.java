/*
 * Nests the export request three deep: the outer object holds user, org, exam and target email,
 * each GroupInfo names a group and its subjects, and each SubjectInfo lists the part codes to
 * export. The outer object takes everything through its constructor, while the nested ones are
 * built empty and filled by setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 导出考试报告的请求参数: per class, the subjects and the parts (1 overview, 2 comments,
 * 3 rankings) to export, sent to email.
 */
public class ExportReportParam extends RequestParam {
    private long userId;
    private long orgId;
    private String examNo;
    private String email;
    private List<GroupInfo> groupInfos;

    public ExportReportParam(long userId, long orgId, String examNo, String email, List<GroupInfo> groupInfos) {
        this.userId = userId;
        this.orgId = orgId;
        this.examNo = examNo;
        this.email = email;
        this.groupInfos = groupInfos;
    }

    /**
     * Its subjectInfos stays null unless setSubjectInfos is called.
     */
    public static class GroupInfo {
        private long groupId;
        private List<SubjectInfo> subjectInfos;

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setSubjectInfos(List<SubjectInfo> subjectInfos) {
            this.subjectInfos = subjectInfos;
        }

        /**
         * One subject inside a group, with the export part codes to include for it.
         */
        public static class SubjectInfo {
            private int subject;
            /**
             * Boxed so that a subject can be sent with no task id.
             */
            private Long taskId;
            /**
             * Kept as the list passed in, not copied.
             */
            private List<Integer> exportInfos;

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setTaskId(Long taskId) {
                this.taskId = taskId;
            }

            public void setExportInfos(List<Integer> exportInfos) {
                this.exportInfos = exportInfos;
            }
        }
    }
}
