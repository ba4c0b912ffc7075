/*
 * Carries a list of answer photo keys as a ResponseEntity typed with itself; the getter returns
 * null until the setter stores a list.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class StudentAnswerPhotoEntity extends ResponseEntity<StudentAnswerPhotoEntity> {
    List<String> answerPhotoKeys;

    public List<String> getAnswerPhotoKeys() {
        return answerPhotoKeys;
    }

    public void setAnswerPhotoKeys(List<String> answerPhotoKeys) {
        this.answerPhotoKeys = answerPhotoKeys;
    }
}
