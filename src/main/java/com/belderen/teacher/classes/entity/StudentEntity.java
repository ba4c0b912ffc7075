package com.belderen.teacher.classes.entity;

//  返回的学生类
public class StudentEntity extends BaseStudentEntity {
    //账号
    public String account;
}
