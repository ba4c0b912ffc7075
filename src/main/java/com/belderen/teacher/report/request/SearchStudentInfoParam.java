/*
 * Carries the filters for a student-info search: lists of exam numbers, group ids and subjects,
 * plus a school and an optional student name and number.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SearchStudentInfoParam extends RequestParam {

    /**
     * The three list filters are stored by reference and stay null when not set, which differs
     * from an empty list.
     */
    private List<String> examNos;
    private List<Long> groupIds;
    private long schoolId;
    private String studentName;
    private String studentNo;
    private List<Integer> subjects;

    public void setExamNos(List<String> examNos) {
        this.examNos = examNos;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }
}
