/*
 * Asks for a textbook's chapters by education stage code and textbook id, with a flag about leaf
 * status.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

public class TextBookChapterRequestParam extends RequestParam {

    /**
     * educationStageCode : 0
     * needLeafStatus : true
     * textBookId : 0
     */

    private int educationStageCode;
    /**
     * A primitive boolean, so leaving it unset means false rather than absent; the two int ids
     * likewise default to 0.
     */
    private boolean needLeafStatus;
    private int textBookId;

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setNeedLeafStatus(boolean needLeafStatus) {
        this.needLeafStatus = needLeafStatus;
    }

    public void setTextBookId(int textBookId) {
        this.textBookId = textBookId;
    }
}
