/*
 * Collects a student name and number, a school, and exam, subject and group lists for a student
 * information search. Each setter assigns its argument directly without checks.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * des:查找学生信息需要的参数包装器
 */
public class SearchStudentInfoParam extends RequestParam {

    private String studentName;
    private String studentNo;
    private long schoolId;
    /**
     * List setters keep the caller's list object, so later changes to that list show through in
     * this parameter.
     */
    private List<String> examNos;
    private List<Integer> subjects;
    private List<Long> groupIds;

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setExamNos(List<String> examNos) {
        this.examNos = examNos;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }
}
