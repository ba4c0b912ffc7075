/*
 * Describes how the answers to one question spread out: an int noMarkStudentNum, a type name and a
 * list of answer terms. Each term carries a count, high-frequency and right-answer flags, and the
 * students who gave it with their answer photos. Apart from setNoMarkStudentNum, every field has
 * only a getter, so values are filled from outside normal method calls, as by deserialization.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;
import java.util.List;

public class StudentAnswerAnalysisEntity implements Serializable {
    private String questionEditIndex;
    private int noMarkStudentNum;
    private String subObjTypeName;
    private List<AnalysisTermInfosEntity> analysisTermInfos;

    public String getQuestionEditIndex() {
        return questionEditIndex;
    }

    public int getNoMarkStudentNum() {
        return noMarkStudentNum;
    }

    /**
     * The only setter in the file, so this count is the one value callers can overwrite after the
     * object is filled.
     */
    public void setNoMarkStudentNum(int noMarkStudentNum) {
        this.noMarkStudentNum = noMarkStudentNum;
    }

    public String getSubObjTypeName() {
        return subObjTypeName;
    }

    public List<AnalysisTermInfosEntity> getAnalysisTermInfos() {
        return analysisTermInfos;
    }

    public static class AnalysisTermInfosEntity implements Serializable {
        private long termId;
        private String termName;
        /**
         * Stored apart from studentAnalysisInfos, so it need not equal that list's size.
         */
        private int termCount;
        private boolean highFrequency;
        private List<StudentAnalysisInfosEntity> studentAnalysisInfos;
        private boolean rightAnswer;

        public long getTermId() {
            return termId;
        }

        public String getTermName() {
            return termName;
        }

        public int getTermCount() {
            return termCount;
        }

        public boolean isHighFrequency() {
            return highFrequency;
        }

        public boolean isRightAnswer() {
            return rightAnswer;
        }

        public List<StudentAnalysisInfosEntity> getStudentAnalysisInfos() {
            return studentAnalysisInfos;
        }

        public static class StudentAnalysisInfosEntity implements Serializable {
            private long studentId;
            private String studentName;
            private String studentHeadImg;
            private List<String> answerPhotos;

            public long getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentHeadImg() {
                return studentHeadImg;
            }

            public List<String> getAnswerPhotos() {
                return answerPhotos;
            }
        }
    }
}
