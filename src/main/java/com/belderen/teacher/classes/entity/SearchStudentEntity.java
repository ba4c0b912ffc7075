/*
 * Student search result, flagged when the student already belongs to the requested virtual class.
 */
package com.belderen.teacher.classes.entity;

public class SearchStudentEntity extends BaseStudentEntity {
    // 是否是本虚拟班级学生
    public boolean inReqGroup;
}
