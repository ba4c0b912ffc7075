/*
 * Carries an education stage id and a teacher id, the latter as a long; both are write-only and
 * default to 0. ExerciseTypeListRequestParam declares the same two fields with the same types.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：学段id和老师id通用请求参数
 */
public class EduStageIdTeacherIdRequestParam extends RequestParam {

    /**
     * educationStageId : 0
     * teacherId : 0
     */

    private int educationStageId;
    private long teacherId;

    public void setEducationStageId(int educationStageId) {
        this.educationStageId = educationStageId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
