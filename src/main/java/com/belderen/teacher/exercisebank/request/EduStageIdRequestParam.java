/*
 * Holds a single education stage id.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：学段参数
 */
public class EduStageIdRequestParam extends RequestParam {

    private int eduStageId;

    /**
     * Leaves eduStageId at 0 until setEduStageId is called; subclasses without a constructor of
     * their own, such as ExerciseTypeRequestParam, are built through this one.
     */
    public EduStageIdRequestParam() {
        super();
    }

    public void setEduStageId(int eduStageId) {
        this.eduStageId = eduStageId;
    }

    public EduStageIdRequestParam(int eduStageId) {
        super();
        this.eduStageId = eduStageId;
    }
}
