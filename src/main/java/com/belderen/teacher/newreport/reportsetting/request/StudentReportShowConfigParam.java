/*
 * Request naming an exam and a school for the student report show config, with a flag for whether
 * to query the system default; it has setters only.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

public class StudentReportShowConfigParam extends RequestParam {
    private String examNo;

    private boolean querySysDefault; // 是否查询系统默认

    private long schoolId;

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public void setQuerySysDefault(boolean querySysDefault) {
        this.querySysDefault = querySysDefault;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }
}
