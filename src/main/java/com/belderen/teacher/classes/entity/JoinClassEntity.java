/*
 * Holds the result of joining a class: a grade label and a list of class entries, each with a
 * group id, a group number and a numeric grade.
 */
package com.belderen.teacher.classes.entity;

import java.util.List;

/**
 * 加入班级反馈信息
 */

public class JoinClassEntity {

    private String grade;
    /**
     * Stays null until setClassInfoList is called, because no empty default is created.
     */
    private List<ClassInfoListEntity> classInfoList;

    public List<ClassInfoListEntity> getClassInfoList() {
        return classInfoList;
    }

    public String getGrade() {
        return grade;
    }

    public void setClassInfoList(List<ClassInfoListEntity> classInfoList) {
        this.classInfoList = classInfoList;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Holds one class in the join result. Its public int grade is a separate field from the outer
     * String grade, and the two are not linked.
     */
    public static class ClassInfoListEntity {
        private int groupId;
        private int groupNumber;
        public int grade;

        public int getGroupId() {
            return groupId;
        }

        public int getGroupNumber() {
            return groupNumber;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupNumber(int groupNumber) {
            this.groupNumber = groupNumber;
        }
    }
}
