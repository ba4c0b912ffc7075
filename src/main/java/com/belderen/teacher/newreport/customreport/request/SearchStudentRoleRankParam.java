/*
 * Holds the exam, school, subject, type, a start and end value and a group list for a student-role
 * rank search, on top of the state inherited from PageRequestParam.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

/**
 * des:查找学生职务排名参数
 */
public class SearchStudentRoleRankParam extends PageRequestParam {

    private String examNo;
    private long schoolId;
    private int subject;
    private int type;
    /**
     * start and end are stored as given, and nothing here orders them or limits their range.
     */
    private double start;
    private double end;
    private List<Long> groupIdList;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public void setEnd(double end) {
        this.end = end;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }
}
