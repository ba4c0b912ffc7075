/*
 * Wraps a teacher's subject list as one payload; the superclass is parameterized with this class
 * itself.
 */
package com.belderen.teacher.newreport.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * <p>描述：老师科目实体类</p>
 */
public class TeacherSubjectEntity extends ResponseEntity<TeacherSubjectEntity> {

    /**
     * The field is package-private, so code in the same package can bypass the accessors.
     */
    List<SubjectEntity> subjectInfos;

    public List<SubjectEntity> getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(List<SubjectEntity> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }
}
