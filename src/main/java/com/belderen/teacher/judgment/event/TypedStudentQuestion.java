/*
 * Tags a student id and a question id with an int type, and all three are fixed at construction.
 */
package com.belderen.teacher.judgment.event;

/**
 * 带类别的学生-问题事件
 */

public class TypedStudentQuestion {

    /**
     * The constants are 1 and 2, but the constructor does not check its type argument, so any int
     * is stored.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    private int type;
    private long studentId;
    private long questionId;

    public TypedStudentQuestion(int type, long studentId, long questionId) {
        this.type = type;
        this.studentId = studentId;
        this.questionId = questionId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getStudentId() {
        return studentId;
    }

    public int getType() {
        return type;
    }
}
