/*
 * Response body listing what can be exported for one subject of a grade: the grade id, the current
 * subject's code and name, the selectable groups and the subjects, each with a check flag. Groups
 * are MajorGroupInfo objects that may nest children, and subjects are SubjectInfo. Both lists are
 * handed out and replaced as given, so changing a returned element's check flag changes it for
 * every holder of that list.
 */
package com.belderen.teacher.newreport.reportexport.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * 自定义导出信息
 */

public class CustomReportSubjectGroupEntity extends ResponseEntity<CustomReportSubjectGroupEntity> {

    /**
     * gradeId : 26
     * groupInfos : [{"children":[],"check":true,"groupId":31,"groupName":"以上（含）","majorId":0},{"children":[],"check":true,"groupId":32,"groupName":"以下（含）","majorId":0},{"children":[],"check":true,"groupId":36,"groupName":"男班","majorId":0},{"children":[],"check":true,"groupId":37,"groupName":"女班","majorId":0},{"children":[],"check":true,"groupId":56,"groupName":"红班","majorId":1},{"children":[],"check":true,"groupId":64,"groupName":"蓝班","majorId":0},{"children":[],"check":true,"groupId":66,"groupName":"绿班","majorId":0},{"children":[],"check":true,"groupId":68,"groupName":"黑班","majorId":0},{"children":[],"check":true,"groupId":70,"groupName":"白班","majorId":0}]
     * subjectCode : 1
     * subjectList : [{"check":true,"subjectId":9,"subjectName":"化学"},{"check":false,"subjectId":3,"subjectName":"数学"}]
     * subjectName : 物理
     */

    private int gradeId;
    /**
     * The current subject is given by subjectCode and subjectName. In the sample it is not one of
     * the subjectList entries.
     */
    private int subjectCode;
    private String subjectName;
    /**
     * check : true
     * groupId : 31
     * groupName : 以上（含）
     * majorId : 0
     */

    private List<MajorGroupInfo> groupInfos;
    /**
     * check : true
     * subjectId : 9
     * subjectName : 化学
     */

    private List<SubjectInfo> subjectList;

    public int getGradeId() {
        return gradeId;
    }

    /**
     * Null until set. Groups compare equal by groupId alone, so contains or indexOf on this list
     * match by id.
     */
    public List<MajorGroupInfo> getGroupInfos() {
        return groupInfos;
    }

    public int getSubjectCode() {
        return subjectCode;
    }

    public List<SubjectInfo> getSubjectList() {
        return subjectList;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setGroupInfos(List<MajorGroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectList(List<SubjectInfo> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

}
