/*
 * Pairs a draft id with an education stage id on RequestParam; both are primitives, so unset
 * values are 0, and both are write-only here.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

public class EduStageIdDraftIdParam extends RequestParam{

    /**
     * draftId : 2
     * eduStageId : 4
     */

    private long draftId;
    private int eduStageId;

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public void setEduStageId(int eduStageId) {
        this.eduStageId = eduStageId;
    }
}
