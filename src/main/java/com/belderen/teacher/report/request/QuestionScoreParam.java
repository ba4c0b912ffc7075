/*
 * Gathers the filters for a per-question scoring request: exam, school, subject, a list of class
 * IDs, a student name and the onlyGroup flag. Every field is set through a plain setter with no
 * checks, and no getter is declared here.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 题得分情况参数
 *
 */
public class QuestionScoreParam extends RequestParam {

    /**
     * 是否只显示组分数
     */
    private boolean onlyGroup;
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 第三方学校ID
     */
    private long schoolId;
    /**
     * 班级ID集合
     */
    private List<Long> groupIdList;
    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 科目
     */
    private int subjectCode;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * object; null is accepted.
     */
    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setOnlyGroup(boolean onlyGroup) {
        this.onlyGroup = onlyGroup;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
