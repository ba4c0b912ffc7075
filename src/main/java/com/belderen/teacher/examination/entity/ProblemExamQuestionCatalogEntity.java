/*
 * Pairs a question's numeric id, which requests use, with its display number questionNo. The
 * ResponseEntity data type is a List of this class, so the catalog response yields a list of such
 * pairs.
 */
package com.belderen.teacher.examination.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * A question of an exam that has problem papers; the catalog response carries a list of them.
 */
public class ProblemExamQuestionCatalogEntity extends ResponseEntity<List<ProblemExamQuestionCatalogEntity>> {

    private long questionId;
    private String questionNo;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }
}
