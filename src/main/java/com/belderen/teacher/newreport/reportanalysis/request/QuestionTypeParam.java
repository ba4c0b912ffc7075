/*
 * Holds the filters of one request: sort direction, exam number, group ids, query type, school id,
 * a name filter and one subject code. Each is written by a setter that stores the value as given.
 */
package com.belderen.teacher.newreport.reportanalysis.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class QuestionTypeParam extends RequestParam {
    /**
     * 是否升序
     */
    private Boolean ascOrder;
    /**
     * 考试No
     */
    private String examNo;
    /**
     * 班级id
     */
    private List<Long> groupIdList;
    /**
     * 查询类型
     */
    private int queryType;
    /**
     * 学校id
     */
    private long schoolId;
    /**
     * 学生姓名（模糊）
     */
    private String studentName;
    /**
     * 科目id
     */
    private int subjectCode;

    /**
     * ascOrder is a boxed Boolean, so besides true and false it stays null when never set.
     */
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
