/*
 * Collects the exam number, school, student and the group and subject lists used to check whether
 * a student score report can be generated.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 描述：检测学生成绩报告生成的条件是否满足的条件参数
 */
public class CheckReportConditionParam extends RequestParam{
    private String examNo;
    /**
     * The lists are stored by reference and may be null; changes the caller makes afterwards show
     * in this object.
     */
    private List<Long> groupIds;
    private long schoolId;
    /**
     * Boxed Long, so studentId can stay null, unlike the primitive schoolId which defaults to 0.
     */
    private Long studentId;
    private List<Integer> subjects;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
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
}
