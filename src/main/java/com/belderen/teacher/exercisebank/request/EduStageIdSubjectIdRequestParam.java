/*
 * Carries an education stage code and a subject code as ints on RequestParam; with setters only, a
 * code never set stays 0.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * 类描述：学段学科参数
 */
public class EduStageIdSubjectIdRequestParam extends RequestParam {

    private int educationStageCode;
    private int subjectCode;

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
