/*
 * Pairs the task id with a list of question ids, so one request can cover several questions. A
 * single question is sent as a one-element list.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * Asks for the teachers' average scores of the given questions of a task.
 */
public class ExamAvgScoreParam extends RequestParam {

    private long taskInfoId;
    private List<Long> questionIds;

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }
}
