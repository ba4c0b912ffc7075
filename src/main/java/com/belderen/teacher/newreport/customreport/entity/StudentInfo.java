/*
 * Holds one student's result: the score, the rank in the grade and in the group, the group id and
 * name, and the student id and name. It is Serializable, so whole instances can be written with
 * Java serialization.
 */
package com.belderen.teacher.newreport.customreport.entity;

import java.io.Serializable;

public class StudentInfo implements Serializable{

    /**
     * gradeRank : 0
     * groupId : 0
     * groupName : string
     * groupRank : 0
     * score : 0
     * studentId : 0
     * studentName : string
     */

    private int gradeRank;
    /**
     * Group and student ids are long, while the two ranks are int.
     */
    private long groupId;
    private String groupName;
    private int groupRank;
    /**
     * A float, so scores with fractions are kept.
     */
    private float score;
    private long studentId;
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

    @Override
    public String toString() {
        return studentName;
    }
}
