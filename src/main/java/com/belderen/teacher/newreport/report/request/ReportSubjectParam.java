/*
 * Request parameter for a report's subjects, keyed by examNo with allSubject and comprehensive
 * flags; it exposes getters as well as setters for all three values.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

public class ReportSubjectParam extends RequestParam {

    private String examNo;
    /**
     * Both flags are false and examNo is null until their setters are called.
     */
    private boolean allSubject;
    private boolean comprehensive;

    public String getExamNo() {
        return examNo;
    }

    public boolean isAllSubject() {
        return allSubject;
    }

    public boolean isComprehensive() {
        return comprehensive;
    }

    public void setAllSubject(boolean allSubject) {
        this.allSubject = allSubject;
    }

    public void setComprehensive(boolean comprehensive) {
        this.comprehensive = comprehensive;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }
}
