/*
 * Pairs a student id with a question id, both set once in the constructor and exposed only through
 * getters.
 */
package com.belderen.teacher.judgment.event;

/**
 * StudentId+问题关联实体
 */

public class StudentQuestionLink {

    private long studentId;
    private long questionId;

    public StudentQuestionLink(long studentId, long questionId) {
        this.studentId = studentId;
        this.questionId = questionId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getStudentId() {
        return studentId;
    }
}
