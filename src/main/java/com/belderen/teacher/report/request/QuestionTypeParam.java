/*
 * Holds the filters for a question-type analysis request. It adds a sort type and a sort direction
 * to the exam, school, subject, class-list and student-name filters. ascOrder is a boxed Boolean,
 * so it can stay null when no direction is given, while the int queryType defaults to 0. Only
 * setters are declared.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Description: 题型分析参数
 *
 */
public class QuestionTypeParam extends RequestParam {

    /**
     * 是否升序
     */
    private Boolean ascOrder;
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
     * 排序类型
     */
    private int queryType;
    /**
     * 学生姓名
     */
    private String studentName;
    /**
     * 科目
     */
    private int subjectCode;

    public void setAscOrder(Boolean ascOrder) {
        this.ascOrder = ascOrder;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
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
