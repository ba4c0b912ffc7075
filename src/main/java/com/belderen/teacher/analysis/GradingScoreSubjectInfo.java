package com.belderen.teacher.analysis;

import java.util.List;

public class GradingScoreSubjectInfo {
    private String subjectName;
    private List<GradingScoreSubjectRecord> records;

    public List<GradingScoreSubjectRecord> getRecords() {
        return records;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Keeps the list reference passed in, so changes made through the caller's reference or
     * through getRecords affect the same list.
     */
    public void setRecords(List<GradingScoreSubjectRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public static class GradingScoreSubjectRecord {
        private String studentName;
        private String groupName;
        private String schoolNo;
        private String htSchoolNo;
        /**
         * score, groupRank and gradeRank are boxed, so a student without a value can be held as
         * null. The matching getters then return null, and unboxing that value throws
         * NullPointerException.
         */
        private Double score;
        private Integer groupRank;
        private Integer gradeRank;
        private String gradingName;

        /**
         * The three assign getters read fields declared just below them. Those fields hold values
         * separate from score, groupRank and gradeRank, and nothing here keeps the two sets in
         * step.
         */
        public Double getAssignScore() {
            return assignScore;
        }

        public Integer getAssignGradeRank() {
            return assignGradeRank;
        }

        public Integer getAssignGroupRank() {
            return assignGroupRank;
        }

        private Double assignScore;
        private Integer assignGroupRank;
        private Integer assignGradeRank;

        /**
         * Each assign setter changes only its own field, so setting assignScore does not recompute
         * assignGroupRank or assignGradeRank.
         */
        public void setAssignGradeRank(Integer assignGradeRank) {
            this.assignGradeRank = assignGradeRank;
        }

        public void setAssignGroupRank(Integer assignGroupRank) {
            this.assignGroupRank = assignGroupRank;
        }

        public void setAssignScore(Double assignScore) {
            this.assignScore = assignScore;
        }

        public Integer getGradeRank() {
            return gradeRank;
        }

        public String getGradingName() {
            return gradingName;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getGroupRank() {
            return groupRank;
        }

        public String getHtSchoolNo() {
            return htSchoolNo;
        }

        public String getSchoolNo() {
            return schoolNo;
        }

        public Double getScore() {
            return score;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setGradeRank(Integer gradeRank) {
            this.gradeRank = gradeRank;
        }

        public void setGradingName(String gradingName) {
            this.gradingName = gradingName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupRank(Integer groupRank) {
            this.groupRank = groupRank;
        }

        public void setHtSchoolNo(String htSchoolNo) {
            this.htSchoolNo = htSchoolNo;
        }

        public void setSchoolNo(String schoolNo) {
            this.schoolNo = schoolNo;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }
    }
}
