/*
 * Wraps the list of answer photo key strings returned for a student.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentAnswerPhotoEntity extends ResponseEntity<StudentAnswerPhotoEntity>{

    /**
     * The field has package access, so code in this package can read or replace it without going
     * through the accessors.
     */
    List<String> answerPhotoKeys;

    public List<String> getAnswerPhotoKeys() {
        return answerPhotoKeys;
    }

    public void setAnswerPhotoKeys(List<String> answerPhotoKeys) {
        this.answerPhotoKeys = answerPhotoKeys;
    }
}
