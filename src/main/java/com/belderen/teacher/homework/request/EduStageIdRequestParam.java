/*
 * Holds one education stage id for a request, set either through the one-argument constructor or
 * through the setter.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

public class EduStageIdRequestParam extends RequestParam {
    private int eduStageId;

    /**
     * Leaves eduStageId at its default of 0 until setEduStageId is called.
     */
    public EduStageIdRequestParam() {
    }

    public EduStageIdRequestParam(int eduStageId) {
        this.eduStageId = eduStageId;
    }

    public void setEduStageId(int eduStageId) {
        this.eduStageId = eduStageId;
    }
}
