/*
 * Holds one page of exams for a custom report, together with its paging counters. Each ExamEntity
 * carries its name, number, time and type, plus a list of SubjectInfoEntity, so completion is
 * tracked per subject inside an exam. The superclass is parameterized with this class itself
 * rather than a list, so the whole page is a single payload object.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 类描述：自定义报告获取考试List（分页list）
 */
public class CustomReportExamListEntity extends ResponseEntity<CustomReportExamListEntity> {

    /**
     * The list is null until set, and the getter returns the stored reference, so changes made
     * through it change this object.
     */
    private List<ExamEntity> examDetailInfos;
    /**
     * The four paging counters are stored independently. Nothing here derives pages from total and
     * pageSize or checks pageNum against pages, so any consistency comes from whoever fills them.
     */
    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;

    public List<ExamEntity> getExamDetailInfos() {
        return examDetailInfos;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }

    public void setExamDetailInfos(List<ExamEntity> examDetailInfos) {
        this.examDetailInfos = examDetailInfos;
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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * This is a static nested class, so its instances need no outer page object and can be built
     * on their own.
     */
    public static class ExamEntity {

        private int examModel;
        private String examName;
        private String examNo;
        /**
         * examTime is stored as a long. examType and examModel are plain int codes, and
         * examTypeName is separate text; nothing here keeps the name in step with the code.
         */
        private long examTime;
        private int examType;
        private String examTypeName;
        /**
         * This flag covers the whole exam and is separate from the per-subject completion flags in
         * subjectInfos.
         */
        private boolean hasGroupOk;
        private List<SubjectInfoEntity> subjectInfos;

        public int getExamModel() {
            return examModel;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamNo() {
            return examNo;
        }

        public long getExamTime() {
            return examTime;
        }

        public int getExamType() {
            return examType;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public List<SubjectInfoEntity> getSubjectInfos() {
            return subjectInfos;
        }

        public boolean isHasGroupOk() {
            return hasGroupOk;
        }

        public void setExamModel(int examModel) {
            this.examModel = examModel;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

        public void setExamTime(long examTime) {
            this.examTime = examTime;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public void setExamTypeName(String examTypeName) {
            this.examTypeName = examTypeName;
        }

        public void setHasGroupOk(boolean hasGroupOk) {
            this.hasGroupOk = hasGroupOk;
        }

        public void setSubjectInfos(List<SubjectInfoEntity> subjectInfos) {
            this.subjectInfos = subjectInfos;
        }

        public static class SubjectInfoEntity {

            /**
             * The field keeps the is prefix while the accessors drop it from the property name, as
             * in the other entities of this package.
             */
            private boolean isExerciseComplete;
            private int subject;
            private String subjectName;

            public int getSubject() {
                return subject;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public boolean isExerciseComplete() {
                return isExerciseComplete;
            }

            public void setExerciseComplete(boolean exerciseComplete) {
                isExerciseComplete = exerciseComplete;
            }

            public void setSubject(int subject) {
                this.subject = subject;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
