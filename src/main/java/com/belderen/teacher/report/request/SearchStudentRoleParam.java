/*
 * Carries the filters for a student-role search (exam, school, a list of group ids and a student
 * name) and extends PageRequestParam instead of RequestParam.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class SearchStudentRoleParam extends PageRequestParam {

    private String examNo;
    private long schoolId;
    /**
     * Stored by reference; null when never set.
     */
    private List<Long> groupIdList;
    private String studentName;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
