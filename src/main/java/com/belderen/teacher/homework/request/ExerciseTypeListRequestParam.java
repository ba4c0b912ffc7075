/*
 * Carries an education stage id and a teacher id for listing exercise types; both are primitives,
 * so unset values read as 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

public class ExerciseTypeListRequestParam extends RequestParam {
    /**
     * 教学阶段
     */
    private int educationStageId;
    /**
     * 教师id
     */
    private long teacherId;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setEducationStageId(int educationStageId) {
        this.educationStageId = educationStageId;
    }
}
