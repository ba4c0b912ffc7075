/*
 * A response typed on itself whose student results arrive as a plain list with no paging fields.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 定制报告中搜索学生的结果
 */
public class SearchStudentInfoEntity extends ResponseEntity<SearchStudentInfoEntity> {

    private List<StudentInfo> studentInfos;

    public List<StudentInfo> getStudentInfos() {
        return studentInfos;
    }

    public void setStudentInfos(List<StudentInfo> studentInfos) {
        this.studentInfos = studentInfos;
    }
}
