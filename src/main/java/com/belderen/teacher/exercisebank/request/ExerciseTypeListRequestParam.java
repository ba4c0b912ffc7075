/*
 * Holds an education stage id and a teacher id with the same names and types as
 * EduStageIdTeacherIdRequestParam, but as a separate RequestParam subclass.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：基本题型参数
 */
public class ExerciseTypeListRequestParam extends RequestParam {

   private int educationStageId;
   private long teacherId;

    public void setEducationStageId(int educationStageId) {
        this.educationStageId = educationStageId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }
}
