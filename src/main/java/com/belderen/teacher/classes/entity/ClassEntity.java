/*
 * Holds one class record as plain mutable fields: a code, enter year, numeric group id and name,
 * an integer group type with a text description, major id and student count. Each setter stores
 * its argument unchanged with no checks, so a null or negative value reads back the same way.
 * Fields never set keep Java defaults of null or zero, since objects start empty and are filled
 * field by field.
 */
package com.belderen.teacher.classes.entity;

public class ClassEntity {

    private String code;
    private int enterYear;
    private long groupId;
    private String groupName;
    private int groupType;
    private String groupTypeDes;
    private int majorId;
    private int studentCnt;

    public String getCode() {
        return code;
    }

    public int getEnterYear() {
        return enterYear;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getGroupTypeDes() {
        return groupTypeDes;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getStudentCnt() {
        return studentCnt;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnterYear(int enterYear) {
        this.enterYear = enterYear;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setGroupTypeDes(String groupTypeDes) {
        this.groupTypeDes = groupTypeDes;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setStudentCnt(int studentCnt) {
        this.studentCnt = studentCnt;
    }
}
