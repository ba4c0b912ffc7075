/*
 * LitePal model for one class row: major, year of entry, the linked group's name, type, type text
 * and id, the share code and the student count. It holds no logic: callers fill it through setters
 * and read it back through getters.
 */
package com.belderen.teacher.component.dao;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

/**
 * 班级ClassInfoDao
 */
public class ClassInfoDao extends DataSupport {
    /**
     * LitePal treats a field named id as the table's primary key.
     */
    private long id;
    private int majorId;//专业id
    private int enterYear;//入学年份
    private String groupName;//所属群名称
    private int groupType;//所属群类型
    private String groupTypeDes;//所属群类型描述
    /**
     * The unique constraint means saving a second row with the same groupId clashes in the
     * database; as a Long it can also be left null.
     */
    @Column(unique = true)
    private Long groupId;//所属群Id
    private String shareCode;//邀请码
    private int studentCount;//学生人数

    public int getEnterYear() {
        return enterYear;
    }

    public Long getGroupId() {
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

    public long getId() {
        return id;
    }

    public int getMajorId() {
        return majorId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setEnterYear(int enterYear) {
        this.enterYear = enterYear;
    }

    public void setGroupId(Long groupId) {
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

    public void setId(long id) {
        this.id = id;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }
}
