package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Fetches content, answers and analysis of the given questions of a paper.
 */
public class ExamQuestionInfoParam extends RequestParam {

    private long paperId;
    private List<Long> questionIds;

    public long getPaperId() {
        return paperId;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }
}
