/*
 * Holds one page of an exam report list as returned by the API: paging counters plus a list of
 * exams, each carrying its own list of paper entries. All three classes are plain holders with a
 * getter and a setter per field and no logic, so nothing here checks that pages, pageNum, pageSize
 * and total agree. Fields left unset keep Java defaults: 0 for numbers, false for hasGroupOk, null
 * for strings and lists.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc 考试报表
 */

public class ExamReportListEntity extends ResponseEntity<ExamReportListEntity> {

    /**
     * The four paging counters are stored exactly as given; pages is never derived from total and
     * pageSize here, e.g. total 45 with pageSize 20 does not set pages to 3 by itself.
     */
    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * Null when unset; getResult returns the stored list itself, so a caller that modifies it
     * changes this entity.
     */
    private List<ExamEntity> result;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ExamEntity> getResult() {
        return result;
    }

    public void setResult(List<ExamEntity> result) {
        this.result = result;
    }

    /**
     * One exam in the list; examStatus, reportStatus and examModel are integer codes with no
     * meaning defined in this class.
     */
    public static class ExamEntity {

        private String examNo;
        private String examName;
        /**
         * Kept as a string; nothing here parses or formats the date.
         */
        private String examDate;
        private String examTypeName;
        private int examStatus;
        /**
         * Independent of each paper's own reportStatus; this class keeps no link between the
         * exam-level and paper-level values.
         */
        private int reportStatus;
        private int examModel;
        /**
         * An exam may hold several papers; null when unset, and the getter hands back the same
         * list object.
         */
        private List<PaperInfoEntity> paperInfos;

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

        public String getExamDate() {
            return examDate;
        }

        public void setExamDate(String examDate) {
            this.examDate = examDate;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(int examStatus) {
            this.examStatus = examStatus;
        }

        public int getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(int reportStatus) {
            this.reportStatus = reportStatus;
        }

        public int getExamModel() {
            return examModel;
        }

        public void setExamModel(int examModel) {
            this.examModel = examModel;
        }

        public List<PaperInfoEntity> getPaperInfos() {
            return paperInfos;
        }

        public void setPaperInfos(List<PaperInfoEntity> paperInfos) {
            this.paperInfos = paperInfos;
        }

        /**
         * One paper within an exam; paperId is a primitive long, so an absent id reads as 0 rather
         * than null.
         */
        public static class PaperInfoEntity {

            private long paperId;
            private String subjectMajorShortName;
            private int subjectMajorCode;
            private int paperStatus;
            private int reportStatus;
            /**
             * Its accessors are isHasGroupOk and setHasGroupOk, formed from the field name as
             * written.
             */
            private boolean hasGroupOk;

            public long getPaperId() {
                return paperId;
            }

            public void setPaperId(long paperId) {
                this.paperId = paperId;
            }

            public String getSubjectMajorShortName() {
                return subjectMajorShortName;
            }

            public void setSubjectMajorShortName(String subjectMajorShortName) {
                this.subjectMajorShortName = subjectMajorShortName;
            }

            public int getSubjectMajorCode() {
                return subjectMajorCode;
            }

            public void setSubjectMajorCode(int subjectMajorCode) {
                this.subjectMajorCode = subjectMajorCode;
            }

            public int getPaperStatus() {
                return paperStatus;
            }

            public void setPaperStatus(int paperStatus) {
                this.paperStatus = paperStatus;
            }

            public int getReportStatus() {
                return reportStatus;
            }

            public void setReportStatus(int reportStatus) {
                this.reportStatus = reportStatus;
            }

            public boolean isHasGroupOk() {
                return hasGroupOk;
            }

            public void setHasGroupOk(boolean hasGroupOk) {
                this.hasGroupOk = hasGroupOk;
            }
        }
    }
}
