/*
 * Holds a list of SubjectEntity entries, null until set, with plain accessors.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class TeacherSubjectEntity extends ResponseEntity<TeacherSubjectEntity> {
    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * without going through the accessors.
     */
    List<SubjectEntity> subjectInfos;

    public List<SubjectEntity> getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(List<SubjectEntity> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }
}
