/*
 * Holds the filters of a request that names two exams, the main one and one to compare it with. It
 * also carries group ids, subject codes, the own school id, an onlyGroup flag and a name filter.
 * Every field is only written, through setters that keep lists by reference.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 成绩排名
 */
public class ScoreRankParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 对比考试No
     */
    private String compareExamNo;
    /**
     * 智能组id
     */
    private List<Long> groupIdList;
    /**
     * 科目Code
     */
    private List<Integer> subjectCodeList;
    /**
     * 自己学校id
     */
    private long schoolId;
    /**
     * 是否查自己归属班级
     */
    private boolean onlyGroup;
    /**
     * 内容，如姓名
     */
    private String studentName;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * Left null when never set; examNo and compareExamNo are independent fields, and nothing here
     * checks that they differ.
     */
    public void setCompareExamNo(String compareExamNo) {
        this.compareExamNo = compareExamNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSubjectCodeList(List<Integer> subjectCodeList) {
        this.subjectCodeList = subjectCodeList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setOnlyGroup(boolean onlyGroup) {
        this.onlyGroup = onlyGroup;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
