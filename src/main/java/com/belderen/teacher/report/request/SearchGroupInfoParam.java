/*
 * Carries the exam number, school and subject for a group-info search, each set through its own
 * setter; the two primitive fields read 0 when unset.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class SearchGroupInfoParam extends RequestParam {

    private String examNo;
    private long schoolId;
    private int subject;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }
}
