/*
 * Read-only student summary of image id, name and id; studentId is a boxed Long, so it can be null
 * and unboxing it then throws NullPointerException.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;

public class StudentBaseEntity implements Serializable {
    private String headImgId;
    private String studentName;
    private Long studentId;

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
