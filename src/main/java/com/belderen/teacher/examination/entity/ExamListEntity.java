/*
 * Models one page of the exam list: PageEntity is given this class and ExamEntity, the type of
 * each row. Each ExamEntity carries the exam's name, type, time and creator, a set of flags on
 * what the teacher may do, a report status, and one PaperInfoEntity per subject paper. Every field
 * has a getter and a setter, except reportStatus, which has only a getter.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.PageEntity;

import java.util.List;

/**
 * One page of the exam list.
 */
public class ExamListEntity extends PageEntity<ExamListEntity, ExamListEntity.ExamEntity> {

    /**
     * One exam with the teacher's rights on it and its papers, one per subject.
     */
    public static class ExamEntity {
        private String examNo;
        private String examName;
        private String examTypeName;
        //考试模式: 1 联考
        private int examModel;
        private long examTime;
        private long creatorId;
        private boolean archived;
        /**
         * These flags default to false when the answer leaves them out.
         */
        private boolean examManageUser;
        private boolean hasSuperManageUser;
        private boolean canOperateManageUser;
        private boolean showStudentReport;
        /**
         * May be null when the answer has no papers; getPaperInfos returns the field itself.
         */
        private List<PaperInfoEntity> paperInfos;
        /**
         * Only a getter exists, so code outside the class cannot change this status once it is
         * loaded.
         */
        private int reportStatus;

        public int getReportStatus() {
            return reportStatus;
        }

        public String getExamNo() {
            return examNo;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getExamModel() {
            return examModel;
        }

        public void setExamModel(int examModel) {
            this.examModel = examModel;
        }

        public long getExamTime() {
            return examTime;
        }

        public void setExamTime(long examTime) {
            this.examTime = examTime;
        }

        public long getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(long creatorId) {
            this.creatorId = creatorId;
        }

        public boolean isArchived() {
            return archived;
        }

        public void setArchived(boolean archived) {
            this.archived = archived;
        }

        public boolean isExamManageUser() {
            return examManageUser;
        }

        public void setExamManageUser(boolean examManageUser) {
            this.examManageUser = examManageUser;
        }

        public boolean isHasSuperManageUser() {
            return hasSuperManageUser;
        }

        public void setHasSuperManageUser(boolean hasSuperManageUser) {
            this.hasSuperManageUser = hasSuperManageUser;
        }

        public boolean isCanOperateManageUser() {
            return canOperateManageUser;
        }

        public void setCanOperateManageUser(boolean canOperateManageUser) {
            this.canOperateManageUser = canOperateManageUser;
        }

        public boolean isShowStudentReport() {
            return showStudentReport;
        }

        public void setShowStudentReport(boolean showStudentReport) {
            this.showStudentReport = showStudentReport;
        }

        public List<PaperInfoEntity> getPaperInfos() {
            return paperInfos;
        }

        /**
         * Stores the given list reference as it is; later changes to that list show through
         * getPaperInfos.
         */
        public void setPaperInfos(List<PaperInfoEntity> paperInfos) {
            this.paperInfos = paperInfos;
        }

        /**
         * One subject's paper of the exam.
         */
        public static class PaperInfoEntity {
            /**
             * A list, so one paper can name more than one subject id; it may be null when absent.
             */
            private List<Integer> subjectIds;
            private String subjectMajorName;
            //试卷状态code
            private int examPaperStatusCode;

            public List<Integer> getSubjectIds() {
                return subjectIds;
            }

            public void setSubjectIds(List<Integer> subjectIds) {
                this.subjectIds = subjectIds;
            }

            public String getSubjectMajorName() {
                return subjectMajorName;
            }

            public void setSubjectMajorName(String subjectMajorName) {
                this.subjectMajorName = subjectMajorName;
            }

            public int getExamPaperStatusCode() {
                return examPaperStatusCode;
            }

            public void setExamPaperStatusCode(int examPaperStatusCode) {
                this.examPaperStatusCode = examPaperStatusCode;
            }
        }
    }
}
