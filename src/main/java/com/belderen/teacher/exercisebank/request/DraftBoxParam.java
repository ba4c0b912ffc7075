/*
 * Adds education stage and subject codes to the paging base class; both are ints with setters
 * only, so a code that is never set reads 0.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.PageRequestParam;

public class DraftBoxParam extends PageRequestParam {

    /**
     * educationStageCode : 4
     * pageNum : 4
     * pageSize : 4
     * subjectCode : 4
     */

    private int educationStageCode;
    private int subjectCode;

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
