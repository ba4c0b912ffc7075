package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * A draft and its stage: asks which classes of the stage the draft can be handed out to.
 */
public class DraftIdGradeIdParamKt extends RequestParam {
    private long draftId;
    private int eduStageId;

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }

    public void setEduStageId(int eduStageId) {
        this.eduStageId = eduStageId;
    }
}
