/*
 * Models a paged list of exams for custom reports in three nested levels. The outer entity holds
 * paging numbers and a list of ExamEntity. Each exam holds its name, number, timestamp, model and
 * type codes, a group flag and a list of SubjectInfoEntity, and each subject holds an int code, a
 * name and a completion flag. All members are plain fields with direct getters and setters, so
 * lists are shared by reference and unset fields keep Java defaults (0, false or null).
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * The class passes itself as the type argument to ResponseEntity, as several other entities here
 * do.
 */
public class CustomReportExamListEntity extends ResponseEntity<CustomReportExamListEntity> {

    private List<ExamEntity> examDetailInfos;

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
     * The class is static nested, so exams can be built on their own and attached through
     * setExamDetailInfos.
     */
    public static class ExamEntity {
        private int examModel;
        private String examName;
        private String examNo;
        /**
         * examTime is a long that is stored and returned unchanged; this class neither converts
         * nor formats it.
         */
        private long examTime;
        /**
         * examType and examTypeName are set separately, so the code and its display name can
         * disagree if only one of them is updated.
         */
        private int examType;
        private String examTypeName;
        /**
         * The boolean hasGroupOk gets the accessor isHasGroupOk, so its JavaBeans property name is
         * hasGroupOk.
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

        /**
         * Holds one subject entry inside an exam. Its isExerciseComplete field is exposed through
         * isExerciseComplete and setExerciseComplete, which makes the bean property
         * exerciseComplete.
         */
        public static class SubjectInfoEntity {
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
