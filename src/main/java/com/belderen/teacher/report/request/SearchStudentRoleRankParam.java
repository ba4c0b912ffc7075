/*
 * Carries a student-role rank search that extends PageRequestParam: exam, school, group ids,
 * subject, a type code, and a start/end range held as doubles.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class SearchStudentRoleRankParam extends PageRequestParam {

    /**
     * end and start are primitive doubles that read 0.0 when unset; nothing here checks that start
     * is not above end.
     */
    private double end;
    private String examNo;
    private List<Long> groupIdList;
    private long schoolId;
    private double start;
    private int subject;
    private int type;

    public void setEnd(double end) {
        this.end = end;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStart(double start) {
        this.start = start;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setType(int type) {
        this.type = type;
    }
}
