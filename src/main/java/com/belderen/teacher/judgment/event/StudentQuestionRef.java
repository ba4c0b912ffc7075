/*
 * Carries a student id and a question id, both assigned in the constructor and readable only
 * through the two getters.
 */
package com.belderen.teacher.judgment.event;

/**
 * StudentId+问题关联实体
 */

public class StudentQuestionRef {

    private long studentId;
    private long questionId;

    public StudentQuestionRef(long studentId, long questionId) {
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
