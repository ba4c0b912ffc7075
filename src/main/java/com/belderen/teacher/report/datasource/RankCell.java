/*
 * A mutable cell for the rank tables. The builder sets type and text at construction, then the
 * score, rank, student and attention fields, and a subclass may fill status afterwards.
 */
package com.belderen.teacher.report.datasource;

/**
 * One cell of a score-rank table. type: 1 left-top header, 2 column header, 3 student (row
 * header), 4 score or rank value, 5 plain text. rankValue is -1 where the student has no score.
 */
public class RankCell {
    private int type;
    /**
     * The text shown in the cell. It is null for the top-left corner.
     */
    private String text;
    /**
     * Starts at -1, so a cell whose rank is never set reads as having no score.
     */
    private int rankValue = -1;
    private double score;
    /**
     * Defaults to 0. RankDataSource copies type into it.
     */
    private int status;
    /**
     * studentId, studentName and groupId are only written together, through setStudent.
     */
    private long studentId;
    private String studentName;
    private long groupId;
    /**
     * Set only on student name cells, from the student's attention flag.
     */
    private boolean attended;

    public RankCell(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public int getRankValue() {
        return rankValue;
    }

    public void setRankValue(int rankValue) {
        this.rankValue = rankValue;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * The builder calls this on every cell of a student row, so any cell can identify its student.
     */
    public void setStudent(long studentId, String studentName, long groupId) {
        this.studentId = studentId;
        this.studentName = studentName;
        this.groupId = groupId;
    }

    public boolean isAttended() {
        return attended;
    }

    public void setAttended(boolean attended) {
        this.attended = attended;
    }
}
