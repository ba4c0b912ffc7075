/*
 * Carries a draft id, stage and subject codes and a save flag.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 描述：收藏夹列表请求参数
 */
public class DraftRequestParam extends RequestParam {

    /**
     * draftId : 7
     * educationStageCode : 5
     * isSave : true
     * subjectCode : 1
     */

    private long draftId;
    private int educationStageCode;
    /**
     * Boxed, so it stays null until setSave is called; setSave takes a primitive boolean, so once
     * called the field can no longer be null.
     */
    private Boolean isSave;
    private int subjectCode;

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
