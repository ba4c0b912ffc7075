/*
 * Describes one grade by numeric id and display name. The ResponseEntity type argument is a List
 * of this class, so the grade-list response's data is a list of these entries.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * A grade of the teacher's school; the response of the grade list carries a list of them.
 */
public class GradeEntity extends ResponseEntity<List<GradeEntity>> {

    private int gradeId;
    private String gradeName;

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }
}
