/*
 * Holds a per-question answer breakdown in three nested levels: the outer object has a list of
 * answer terms, and each term has a list of the students who chose it. All three types implement
 * Serializable, so the whole tree can pass through Java serialization as long as the lists hold
 * these types. Apart from setNoMarkStudentNum, the types offer only getters, so within this code
 * their values can only be read.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;
import java.util.List;

public class StudentAnswerAnalysisEntity implements Serializable {

    private List<AnalysisTermInfosEntity> analysisTermInfos;
    /**
     * noMarkStudentNum : 1
     * questionEditIndex : 1
     * subObjTypeName : 单选题
     */

    private int noMarkStudentNum;
    private String questionEditIndex;
    private String subObjTypeName;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; it is
     * null if the field was never filled, because it has no initializer.
     */
    public List<AnalysisTermInfosEntity> getAnalysisTermInfos() {
        return analysisTermInfos;
    }

    public int getNoMarkStudentNum() {
        return noMarkStudentNum;
    }

    public String getQuestionEditIndex() {
        return questionEditIndex;
    }

    public String getSubObjTypeName() {
        return subObjTypeName;
    }

    /**
     * The only setter across the three types, so the unmarked-student count is the one value that
     * can change here after the object is built.
     */
    public void setNoMarkStudentNum(int noMarkStudentNum) {
        this.noMarkStudentNum = noMarkStudentNum;
    }

    /**
     * One answer term of the question; termCount and termId are primitives, so they read 0 when no
     * value was filled in.
     */
    public static class AnalysisTermInfosEntity implements Serializable {
        private List<StudentAnalysisInfosEntity> studentAnalysisInfos;
        /**
         * highFrequency : true
         * rightAnswer : true
         * termCount : 1
         * termId : 1
         * termName : A
         */

        private boolean highFrequency;
        private boolean rightAnswer;
        private int termCount;
        private long termId;
        private String termName;

        public List<StudentAnalysisInfosEntity> getStudentAnalysisInfos() {
            return studentAnalysisInfos;
        }

        public int getTermCount() {
            return termCount;
        }

        public long getTermId() {
            return termId;
        }

        public String getTermName() {
            return termName;
        }

        public boolean isHighFrequency() {
            return highFrequency;
        }

        public boolean isRightAnswer() {
            return rightAnswer;
        }

        /**
         * One student entry under a term; answerPhotos can hold several strings for one student,
         * or be null if never filled.
         */
        public static class StudentAnalysisInfosEntity implements Serializable {
            private List<String> answerPhotos;

            private String studentHeadImg;
            private long studentId;
            private String studentName;

            public List<String> getAnswerPhotos() {
                return answerPhotos;
            }

            public String getStudentHeadImg() {
                return studentHeadImg;
            }

            public long getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }
        }
    }
}
