/*
 * The outer class holds no state. ExamInfo carries one exam's number, name, type name, time and
 * papers, and check is its only field with a setter.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Earlier exams of a grade that a report can be compared with.
 */
public class PreviousExamEntity {

    /**
     * One earlier exam with its papers; check marks the exams chosen for comparison.
     */
    public static class ExamInfo {
        /**
         * A String, not a number, so any comparison or sorting of exam numbers is textual.
         */
        private String examNo;
        private String examName;
        private String examTypeName;
        /**
         * Held as text; sorting by it follows string order, which matches time order only if the
         * text format allows it.
         */
        private String examTime;
        private List<PaperInfo> paperInfos;
        private boolean check;

        public String getExamNo() {
            return examNo;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public String getExamTime() {
            return examTime;
        }

        public List<PaperInfo> getPaperInfos() {
            return paperInfos;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Each paper carries only its subject's short name.
         */
        public static class PaperInfo {
            private String subjectMajorShortName;

            public String getSubjectMajorShortName() {
                return subjectMajorShortName;
            }
        }
    }
}
