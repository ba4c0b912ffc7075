/*
 * Holds the exam, school, student name and group list for a student-role search, on top of the
 * state inherited from PageRequestParam. Setters store values unchecked and keep the list
 * reference.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

/**
 * des:查找学生职务参数包装器
 */
public class SearchStudentRoleParam extends PageRequestParam {

    private String examNo;
    private long schoolId;
    private String studentName;
    private List<Long> groupIdList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }
}
