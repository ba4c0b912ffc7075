/*
 * Identifies a single problem paper by three keys together: the task, the question within it and
 * the student. All three are long ids that stay 0 when unset, and this class does not check them.
 */
package com.belderen.teacher.examination.request;

import com.belderen.teacher.api.RequestParam;

/**
 * Fetches one student's problem paper for a question.
 */
public class ProblemExamQuestionRecordParam extends RequestParam {

    private long taskInfoId;
    private long questionId;
    private long studentId;

    public long getTaskInfoId() {
        return taskInfoId;
    }

    public void setTaskInfoId(long taskInfoId) {
        this.taskInfoId = taskInfoId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }
}
