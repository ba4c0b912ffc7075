/*
 * Response type holding a list of subject records in subjectInfos, which is returned by reference
 * and stays null until setSubjectInfos is called.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 获取所有学科的用户数据
 */
public class FetchSubjectEntity extends ResponseEntity<FetchSubjectEntity> {

    private List<SubjectEntity> subjectInfos;

    public List<SubjectEntity> getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(List<SubjectEntity> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }
}
