/*
 * Request parameter with one flag saying whether all subjects are included; it is false until set.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：是否是包含全部科目
 */
public class AllSubjectParam extends RequestParam{
    private boolean allSubject;

    public void setAllSubject(boolean allSubject) {
        this.allSubject = allSubject;
    }
}
