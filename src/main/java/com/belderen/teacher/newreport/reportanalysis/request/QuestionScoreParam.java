/*
 * Holds the filters of one request: an exam number, a list of group ids, one subject code, the own
 * school id, a name filter and a flag that limits the query. Setters store values as given, so an
 * unset onlyGroup reads false and an unset studentName stays null.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class QuestionScoreParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 智能组id
     */
    private List<Long> groupIdList;
    /**
     * 科目ID
     */
    private int subjectCode;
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

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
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
