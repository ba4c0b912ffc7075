/*
 * Holds the filters of one request: an exam number, the school id, lists of group ids and subject
 * codes, and a name. Setters store each value as given, so an unset schoolId reads 0 and unset
 * lists or strings stay null.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 学生成绩列表
 */
public class StudentGradingScoreParam extends RequestParam {
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 学校id
     */
    private long schoolId;
    /**
     * 智能组id
     */
    private List<Long> groupIdList;
    /**
     * 科目Code
     */
    private List<Integer> subjectCodeList;
    /**
     * 姓名
     */
    private String studentName;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSubjectCodeList(List<Integer> subjectCodeList) {
        this.subjectCodeList = subjectCodeList;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
