/*
 * Uses the same paging envelope as the role search, but its rows are in studentScoreRankInfos
 * rather than studentInfos. They must be read through getStudentScoreRankInfos.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.PageEntity;

import java.util.List;

/**
 * 定制报告中搜索学生的结果: the page's rows come as studentScoreRankInfos, not as result.
 */
public class SearchStudentRoleRankEntity extends PageEntity<SearchStudentRoleRankEntity, StudentInfo> {

    private List<StudentInfo> studentScoreRankInfos;

    public List<StudentInfo> getStudentScoreRankInfos() {
        return studentScoreRankInfos;
    }

    public void setStudentScoreRankInfos(List<StudentInfo> studentScoreRankInfos) {
        this.studentScoreRankInfos = studentScoreRankInfos;
    }
}
