/*
 * A mutable holder of one student. MarkingStdListPresenter fills it with setters from judge-log
 * entries, leaves headImgKey unset, and keys it by studentId to drop duplicates.
 */
package com.belderen.teacher.homework.entity;

/**
 * 学生: id, name and the key of the head image.
 */
public class StudentEntity {

    private long studentId;
    private String studentName;
    private String headImgKey;

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getHeadImgKey() {
        return headImgKey;
    }

    public void setHeadImgKey(String headImgKey) {
        this.headImgKey = headImgKey;
    }
}
