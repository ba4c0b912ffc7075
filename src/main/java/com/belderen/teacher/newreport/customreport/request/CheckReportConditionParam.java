/*
 * Holds the exam, school, optional student, subject and group values for a report-condition check.
 * Setters store arguments as given, and the two lists keep the caller's references rather than
 * copies.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * des:检查报告条件需要的参数包装器
 */
public class CheckReportConditionParam extends RequestParam {

    private String examNo;
    private long schoolId;
    /**
     * Boxed Long, so it can stay null, unlike schoolId, which reads as 0 when never set.
     */
    private Long studentId;
    private List<Integer> subjects ;
    private List<Long> groupIds;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }
}
