/*
 * Carries score-rank results: a list of per-student analysis rows, a list of exams offered for
 * comparison, and the name and number of one compare exam. Each row holds school numbers, student
 * and group names and a list of per-subject entries with a subject code and name, grade and group
 * ranks, their Dist values and a score. Fields are only stored and returned, with nothing computed
 * or checked.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ScoreRankEntity extends ResponseEntity<ScoreRankEntity> {

    private List<AnalysisResultEntity> analysisResultList;
    /**
     * compareExamInfos lists exam name and number pairs, while compareExamName and compareExamNo
     * are kept separately; nothing here requires that pair to appear in the list.
     */
    private List<CompareExamEntity> compareExamInfos;
    private String compareExamName;
    private String compareExamNo;

    public List<AnalysisResultEntity> getAnalysisResultList() {
        return analysisResultList;
    }

    public List<CompareExamEntity> getCompareExamInfos() {
        return compareExamInfos;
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

    public void setCompareExamInfos(List<CompareExamEntity> compareExamInfos) {
        this.compareExamInfos = compareExamInfos;
    }

    public void setCompareExamName(String compareExamName) {
        this.compareExamName = compareExamName;
    }

    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    /**
     * Fields are package-private, so code in this package can reach them without the accessors.
     */
    public static class CompareExamEntity {
        /**
         * compareExamName : 成都市2018年统一高考｜理科综合·物理最　  后模拟考试
         * compareExamNo : E1806041037803
         */

        String compareExamName;
        String compareExamNo;

        public String getCompareExamName() {
            return compareExamName;
        }

        public String getCompareExamNo() {
            return compareExamNo;
        }

        public void setCompareExamName(String compareExamName) {
            this.compareExamName = compareExamName;
        }

        public void setCompareExamNo(String compareExamNo) {
            this.compareExamNo = compareExamNo;
        }
    }

    /**
     * One entry of analysisResultList; the school numbers stay strings, so digit runs such as the
     * sample 500000018000002 keep every digit and any leading zeros.
     */
    public static class AnalysisResultEntity {
        /**
         * schoolNo : 2018000002
         * htSchoolNo : 500000018000002
         */

        private String schoolNo;
        private String htSchoolNo;
        private String studentName;
        private String groupName;
        /**
         * Null until set, and returned as the stored list itself.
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
         * One subject's result within a row; the sample shows groupRank and groupRankDist as null,
         * which these Integer fields can hold, so callers must check them before unboxing, while
         * subjectCode is a primitive int that reads 0 when never set.
         */
        public static class SubjectRankEntity {
            /**
             * subjectCode : 1
             * subjectName : 语文
             * gradeRank : 4
             * gradeRankDist : 6
             * groupRank : null
             * groupRankDist : null
             * score : 90.0
             */

            private int subjectCode;
            private String subjectName;
            private Integer gradeRank;
            /**
             * gradeRankDist and groupRankDist are stored as given; nothing here derives them from
             * gradeRank or groupRank.
             */
            private Integer gradeRankDist;
            private Integer groupRank;
            private Integer groupRankDist;
            /**
             * A Double, so a subject without a score reads null rather than 0.0.
             */
            private Double score;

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
