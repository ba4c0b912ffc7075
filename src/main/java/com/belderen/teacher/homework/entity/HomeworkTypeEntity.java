/*
 * Serializable pair of an int task type code and its display name; both are stored as given, and
 * the code is not checked against the name.
 */
package com.belderen.teacher.homework.entity;

import java.io.Serializable;

public class HomeworkTypeEntity implements Serializable {

    private int taskTypeCode;//作业类型代码
    private String taskTypeName;//作业类型名称

    public int getTaskTypeCode() {
        return taskTypeCode;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public void setTaskTypeCode(int taskTypeCode) {
        this.taskTypeCode = taskTypeCode;
    }

    public void setTaskTypeName(String taskTypeName) {
        this.taskTypeName = taskTypeName;
    }

}
