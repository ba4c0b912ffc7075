package com.belderen.teacher.analysis;

import java.io.Serializable;
import java.util.List;

public class ScoreRankSubjectInfo {
    /**
     * subjectCode is a primitive int, so an unset subject code reads as 0 rather than null.
     */
    private int subjectCode;
    private String subjectName;
    private List<ScoreRankSubjectRecord> records;

    public List<ScoreRankSubjectRecord> getRecords() {
        return records;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Holds the caller's list itself, and the row order is whatever the caller supplied.
     */
    public void setRecords(List<ScoreRankSubjectRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Only this nested row type implements Serializable; the enclosing class does not. No
     * serialVersionUID is declared, so the runtime computes one from the class shape.
     */
    public static class ScoreRankSubjectRecord implements Serializable {
        private String groupName;
        private String studentName;
        private String schoolNo;
        private String huikeNo;
        private Double score;
        private Integer groupRank;
        /**
         * Each rank dist field sits beside its rank but is set separately. For example, setting
         * groupRank to 3 leaves groupRankDist at its previous value or null.
         */
        private Integer groupRankDist;
        private Integer gradeRank;
        private Integer gradeRankDist;

        public Integer getGradeRank() {
            return gradeRank;
        }

        public Integer getGradeRankDist() {
            return gradeRankDist;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getGroupRank() {
            return groupRank;
        }

        public Integer getGroupRankDist() {
            return groupRankDist;
        }

        public String getHuikeNo() {
            return huikeNo;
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

        public void setGradeRankDist(Integer gradeRankDist) {
            this.gradeRankDist = gradeRankDist;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupRank(Integer groupRank) {
            this.groupRank = groupRank;
        }

        public void setGroupRankDist(Integer groupRankDist) {
            this.groupRankDist = groupRankDist;
        }

        public void setHuikeNo(String huikeNo) {
            this.huikeNo = huikeNo;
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
