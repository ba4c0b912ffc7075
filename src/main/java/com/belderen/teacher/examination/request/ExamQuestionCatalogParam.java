/*
 * Set-only request parameters holding a paper id and an isArbit flag, which stay 0 and false if
 * never set.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

public class ExamQuestionCatalogParam extends RequestParam {

    private long paperId;

    private boolean isArbit;

    public void setArbit(boolean arbit) {
        isArbit = arbit;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }
}
