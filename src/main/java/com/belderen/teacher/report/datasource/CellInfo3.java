/*
 * A plain holder for one score-rank cell. The text fields arrive ready for display, and the rank
 * changes are kept as nullable numbers.
 */
package com.belderen.teacher.report.datasource;

/**
 * A cell of the score-rank table: the score, the class and grade rank with their changes, the student numbers.
 */
public class CellInfo3 {
    private String score;
    /**
     * The class rank, as display text. gradeRank below is the same for the grade.
     */
    private String groupRank;
    /**
     * A boxed Integer, so a rank with no change can stay null instead of showing 0.
     */
    private Integer groupRankDist;
    private String gradeRank;
    /**
     * The same as groupRankDist, but for the grade rank.
     */
    private Integer gradeRankDist;
    /**
     * schoolNo and htSchoolNo are two separate student numbers. Either may be null.
     */
    private String schoolNo;
    private String htSchoolNo;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGroupRank() {
        return groupRank;
    }

    public void setGroupRank(String groupRank) {
        this.groupRank = groupRank;
    }

    public Integer getGroupRankDist() {
        return groupRankDist;
    }

    public void setGroupRankDist(Integer groupRankDist) {
        this.groupRankDist = groupRankDist;
    }

    public String getGradeRank() {
        return gradeRank;
    }

    public void setGradeRank(String gradeRank) {
        this.gradeRank = gradeRank;
    }

    public Integer getGradeRankDist() {
        return gradeRankDist;
    }

    public void setGradeRankDist(Integer gradeRankDist) {
        this.gradeRankDist = gradeRankDist;
    }

    public String getSchoolNo() {
        return schoolNo;
    }

    public void setSchoolNo(String schoolNo) {
        this.schoolNo = schoolNo;
    }

    public String getHtSchoolNo() {
        return htSchoolNo;
    }

    public void setHtSchoolNo(String htSchoolNo) {
        this.htSchoolNo = htSchoolNo;
    }
}
