/*
 * Carries an education stage id and a teacher id; both are primitives, so either one left unset
 * reads as 0.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

public class EduStageIdTeacherIdRequestParam extends RequestParam {
    /**
     * 教学阶段
     */
    private int educationStageId;
    private long teacherId;

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setEducationStageId(int educationStageId) {
        this.educationStageId = educationStageId;
    }
}
