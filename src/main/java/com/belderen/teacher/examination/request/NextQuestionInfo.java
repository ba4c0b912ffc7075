/*
 * Request parameters for a paper id, an optional student id and a list of question ids.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class NextQuestionInfo extends RequestParam {

    private long paperId;

    private Long preJudgedStudentId;

    private List<Long> questionIds;

    public long getPaperId() {
        return paperId;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    /**
     * Exposed as studentId through getStudentId/setStudentId even though the field is
     * preJudgedStudentId. The boxed Long lets it stay null when no student is given.
     */
    public Long getStudentId() {
        return preJudgedStudentId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setQuestionIds(List<Long> questionId) {
        this.questionIds = questionId;
    }

    public void setStudentId(Long studentId) {
        this.preJudgedStudentId = studentId;
    }
}
