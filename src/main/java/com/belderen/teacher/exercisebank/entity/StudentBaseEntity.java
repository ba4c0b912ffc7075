/*
 * Serializable holder of a student's id, name and head image id, readable only through getters;
 * studentId is a Long, so it can be null.
 */
package com.belderen.teacher.exercisebank.entity;

import java.io.Serializable;

/**
 * 类描述：学生基本信息
 */
public class StudentBaseEntity implements Serializable{

    private String headImgId;
    private Long studentId;
    private String studentName;

    public String getHeadImgId() {
        return headImgId;
    }

    public Long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }
}
