/*
 * Carries a ranking result for a comparison exam: the exam's name and number, then a list of
 * per-student AnalysisResultEntity rows. Each row holds a list of SubjectRankEntity scores and
 * ranks. Data nests downward through these lists, and every type only stores and returns values,
 * with getters and setters that pass references through unchanged.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ScoreRankEntity extends ResponseEntity<ScoreRankEntity> {

    private String compareExamName;
    private String compareExamNo;
    /**
     * This list is null until set. The getter returns the same list, not a copy, so edits made
     * through it change the entity.
     */
    private List<AnalysisResultEntity> analysisResultList;

    public List<AnalysisResultEntity> getAnalysisResultList() {
        return analysisResultList;
    }

    public String getCompareExamName() {
        return compareExamName;
    }

    public String getCompareExamNo() {
        return compareExamNo;
    }

    public void setAnalysisResultList(List<AnalysisResultEntity> analysisResultList) {
        this.analysisResultList = analysisResultList;
    }

    public void setCompareExamName(String compareExamName) {
        this.compareExamName = compareExamName;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    /**
     * One student's row. htSchoolNo and schoolNo are separate string fields, and nothing here
     * links or checks one against the other.
     */
    public static class AnalysisResultEntity {

        private String htSchoolNo;
        private String schoolNo;
        private String groupName;
        private String studentName;
        /**
         * Each entry covers one subject for this student. The list may be null or empty, and it
         * keeps whatever order the setter was given.
         */
        private List<SubjectRankEntity> subjectResultList;

        public String getGroupName() {
            return groupName;
        }

        public String getHtSchoolNo() {
            return htSchoolNo;
        }

        public String getSchoolNo() {
            return schoolNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public List<SubjectRankEntity> getSubjectResultList() {
            return subjectResultList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setHtSchoolNo(String htSchoolNo) {
            this.htSchoolNo = htSchoolNo;
        }

        public void setSchoolNo(String schoolNo) {
            this.schoolNo = schoolNo;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setSubjectResultList(List<SubjectRankEntity> subjectResultList) {
            this.subjectResultList = subjectResultList;
        }

        /**
         * Every rank figure is a boxed Integer, so an absent rank stays null instead of reading as
         * 0. Assigning one to an int without a null check throws NullPointerException.
         */
        public static class SubjectRankEntity {
            private Integer gradeRank;
            private Integer gradeRankDist;
            private Integer groupRank;
            private Integer groupRankDist;
            /**
             * score is a nullable Double. subjectCode is a primitive int that reads as 0 when
             * never set, so a code of 0 cannot be told apart from an unset one.
             */
            private Double score;
            private int subjectCode;
            private String subjectName;

            public Integer getGradeRank() {
                return gradeRank;
            }

            public Integer getGradeRankDist() {
                return gradeRankDist;
            }

            public Integer getGroupRank() {
                return groupRank;
            }

            public Integer getGroupRankDist() {
                return groupRankDist;
            }

            public Double getScore() {
                return score;
            }

            public int getSubjectCode() {
                return subjectCode;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setGradeRank(Integer gradeRank) {
                this.gradeRank = gradeRank;
            }

            public void setGradeRankDist(Integer gradeRankDist) {
                this.gradeRankDist = gradeRankDist;
            }

            public void setGroupRank(Integer groupRank) {
                this.groupRank = groupRank;
            }

            public void setGroupRankDist(Integer groupRankDist) {
                this.groupRankDist = groupRankDist;
            }

            public void setScore(Double score) {
                this.score = score;
            }

            public void setSubjectCode(int subjectCode) {
                this.subjectCode = subjectCode;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }

}
