/*
 * Adds PageEntity's paging data to its own StudentInfo list. Code that pages through it has to
 * read the rows from getStudentInfos.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.PageEntity;

import java.util.List;

/**
 * 定制报告中搜索学生的结果: the page's rows come as studentInfos, not as result.
 */
public class SearchStudentRoleEntity extends PageEntity<SearchStudentRoleEntity, StudentInfo> {

    private List<StudentInfo> studentInfos;

    public List<StudentInfo> getStudentInfos() {
        return studentInfos;
    }

    public void setStudentInfos(List<StudentInfo> studentInfos) {
        this.studentInfos = studentInfos;
    }
}
