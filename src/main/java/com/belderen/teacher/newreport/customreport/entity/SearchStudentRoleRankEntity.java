package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 定制报告中搜索学生的结果
 */
public class SearchStudentRoleRankEntity extends ResponseEntity<SearchStudentRoleRankEntity> {

    private int pageNum;
    private int pageSize;
    private int pages;
    private int total;
    private List<StudentInfo> studentScoreRankInfos;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StudentInfo> getStudentScoreRankInfos() {
        return studentScoreRankInfos;
    }

    public void setStudentScoreRankInfos(List<StudentInfo> studentScoreRankInfos) {
        this.studentScoreRankInfos = studentScoreRankInfos;
    }
}
