/*
 * Response carrying the list of subjects to choose from for a custom report, reusing the report
 * SubjectEntity type.
 */
package com.belderen.teacher.newreport.customreport.entity;

import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.newreport.report.entity.SubjectEntity;

import java.util.List;

public class FetchSubjectEntity extends ResponseEntity<FetchSubjectEntity>{

    /**
     * Returned by reference and null when the response has no subject list.
     */
    private List<SubjectEntity> subjectInfos;

    public List<SubjectEntity> getSubjectInfos() {
        return subjectInfos;
    }

    public void setSubjectInfos(List<SubjectEntity> subjectInfos) {
        this.subjectInfos = subjectInfos;
    }
}
