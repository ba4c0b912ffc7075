/*
 * Student record with two flags marking membership in this virtual class and in other virtual
 * classes.
 */
package com.belderen.teacher.classes.entity;

public class AdminStudentEntity extends BaseStudentEntity {

    //是否本虚拟班级学生
    public boolean bInThisVirtual;
    //是否其他虚拟班级学生
    public boolean bInOtherVirtual;
}
