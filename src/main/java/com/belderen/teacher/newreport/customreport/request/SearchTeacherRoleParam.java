/*
 * Holds the exam, school, group and subject lists and a teacher name for a teacher-role search, on
 * top of the state inherited from PageRequestParam. Setters assign directly, so both lists are
 * shared with the caller, not copied.
 */
package com.belderen.teacher.newreport.customreport.request;

import com.belderen.teacher.api.PageRequestParam;

import java.util.List;

/**
 * des:查找老师职务参数
 */
public class SearchTeacherRoleParam extends PageRequestParam {

    private String examNo;
    private long schoolId;
    private List<Long> groupIdList;
    private List<Integer> subjectList;
    private String teacherName;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setGroupIdList(List<Long> groupIdList) {
        this.groupIdList = groupIdList;
    }

    public void setSubjectList(List<Integer> subjectList) {
        this.subjectList = subjectList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
