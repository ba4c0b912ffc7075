/*
 * These fields are write-only here: the setters store the name and the two codes without checks,
 * and a code left unset stays 0.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Saves the teacher's current draft of a stage and subject under a name.
 */
public class SaveTaskRequestParam extends RequestParam {
    private String name;
    private int educationStageCode;
    private int subjectCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setEducationStageCode(int educationStageCode) {
        this.educationStageCode = educationStageCode;
    }

    public void setSubjectCode(int subjectCode) {
        this.subjectCode = subjectCode;
    }
}
