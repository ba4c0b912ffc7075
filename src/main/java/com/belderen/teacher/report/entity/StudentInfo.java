/*
 * Serializable holder for one student's ranking row: ids, names, score, and the student's rank
 * within the group and the grade. Fields are only stored, so ranks and score arrive already
 * computed, and toString shows just the name.
 */
package com.belderen.teacher.report.entity;

import java.io.Serializable;

public class StudentInfo  implements Serializable{
    /**
     * 学生所在的年纪排名
     */
    private int gradeRank;
    private long groupId;
    private String groupName;
    /**
     * 当前学生排名
     */
    private int groupRank;
    /**
     * 分数
     */
    private float score;
    /**
     * Primitive long, so an unset id reads as 0.
     */
    private long studentId;
    /**
     * 学生的名字
     */
    private String studentName;

    public int getGradeRank() {
        return gradeRank;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupRank() {
        return groupRank;
    }

    /**
     * Returned as float rather than double, unlike the double scores in the other report types
     * here.
     */
    public float getScore() {
        return score;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setGradeRank(int gradeRank) {
        this.gradeRank = gradeRank;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupRank(int groupRank) {
        this.groupRank = groupRank;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Returns only studentName, so a list or adapter that prints this object shows the name. It
     * returns null when no name was set.
     */
    @Override
    public String toString() {
        return studentName;
    }
}
