/*
 * Request parameters carrying an education stage code and a subject code, both plain ints that
 * stay 0 until their setters run.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

public class DraftStatRequestParam extends RequestParam {

    private int educationStageCode;
    private int subjectCode;

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
