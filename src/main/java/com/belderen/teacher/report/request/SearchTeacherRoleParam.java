/*
 * Carries a teacher-role search that extends PageRequestParam and filters by exam, school, group
 * ids, subject codes and teacher name.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

public class SearchTeacherRoleParam extends PageRequestParam {

    private String examNo;
    /**
     * Both list filters are kept by reference and stay null when not set, which differs from an
     * empty list.
     */
    private List<Long> groupIdList;
    private long schoolId;
    private List<Integer> subjectList;
    private String teacherName;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubjectList(List<Integer> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
