/*
 * Pairs a student id with a question id, both fixed at construction. Equality comes from Object,
 * so two instances with equal ids are not equal.
 */
package com.belderen.teacher.judgment.event;

/**
 * 学生Id-问题Id关联事件
 */

public class StudentQuestionKey {

    private long studentId;
    private long questionId;

    public StudentQuestionKey(long studentId, long questionId) {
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
