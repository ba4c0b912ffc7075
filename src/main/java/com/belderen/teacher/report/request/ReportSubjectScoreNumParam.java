/*
 * Request carrying only an exam number; its getter returns null until the number is set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

public class ReportSubjectScoreNumParam extends RequestParam {
    private String examNo;

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
