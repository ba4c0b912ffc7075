/*
 * Asks for the students' target numbers of an exam for one grade and subject over a list of
 * groups. Every value, including the group id list as passed, is fixed through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 查询班级学生目标人数的请求参数
 */
public class StudentTargetNumberParam extends RequestParam {
    private long teacherId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    private int gradeId;
    private int subject;
    private List<Long> groupIds;

    public StudentTargetNumberParam(long teacherId, long schoolId, String examNo, int configPlatform, int gradeId, int subject, List<Long> groupIds) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.examNo = examNo;
        this.configPlatform = configPlatform;
        this.gradeId = gradeId;
        this.subject = subject;
        this.groupIds = groupIds;
    }
}
