package com.belderen.teacher.exercisebank.request;

/**
 * A draft and its stage: asks which classes of the stage the draft can be handed out to.
 */
public class DraftIdGradeIdParamKt extends EduStageIdDraftIdParam {
}
