/*
 * Request parameter that adds one allSubject flag to the RequestParam base; the flag is false
 * until setAllSubject is called.
 */
package com.belderen.teacher.newreport.report.request;

import com.belderen.teacher.api.RequestParam;

public class AllSubjectParam extends RequestParam {
    private boolean allSubject;

    public void setAllSubject(boolean allSubject) {
        this.allSubject = allSubject;
    }
}
