/*
 * Holds one class as the class-list answer gives it, read through getters only, with no setters.
 * ClassListPresenter copies each one into a ClassEntity and a ClassInfoDao row, turning a null
 * group id or type into 0 for the ClassEntity.
 */
package com.belderen.teacher.classes.entity;

/**
 * A class (group) of the teacher as the class-list calls return it; groupType 1 is an
 * administrative class, 2 a teaching class, 3 a virtual class. Id and type may be absent, so they
 * are boxed.
 */
public class ClassEntityKt {

    private Long groupId;
    private Integer groupType;
    private String groupName;
    private String groupTypeDes;
    private String code;
    /**
     * These are primitives, so a year, major or count that the answer leaves out reads as 0.
     */
    private int enterYear;
    private int majorId;
    private int studentCnt;

    public Long getGroupId() {
        return groupId;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupTypeDes() {
        return groupTypeDes;
    }

    public String getCode() {
        return code;
    }

    public int getEnterYear() {
        return enterYear;
    }

    public int getMajorId() {
        return majorId;
    }

    public int getStudentCnt() {
        return studentCnt;
    }
}
