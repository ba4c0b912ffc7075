/*
 * Carries the data for choosing report groups and subjects within one grade: an int grade id, a
 * list of ReportGroup and a list of SubjectInfo, with both lists passed through by reference.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.datasource.SubjectInfo;

import java.util.List;

/**
 * description：
 * 自定义报告分组实体
 */
public class CustomReportSubjectGroupEntity extends ResponseEntity<CustomReportSubjectGroupEntity> {

    /**
     * gradeId is 0 until set, since it is a primitive int.
     */
    private int gradeId;
    private List<ReportGroup> groupInfos;
    private List<SubjectInfo> subjectList;

    public int getGradeId() {
        return gradeId;
    }

    public List<ReportGroup> getGroupInfos() {
        return groupInfos;
    }

    public List<SubjectInfo> getSubjectList() {
        return subjectList;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupInfos(List<ReportGroup> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public void setSubjectList(List<SubjectInfo> subjectList) {
        this.subjectList = subjectList;
    }
}
