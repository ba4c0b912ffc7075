/*
 * An immutable pair of positions: studentPos names the answer page and questionPos the question
 * that page now shows.
 */
package com.belderen.teacher.correct.event;

/**
 * Posted when an answer page shows another question of its student.
 */
public class QuestionPosChangedEvent {
    private final int studentPos;
    private final int questionPos;

    public QuestionPosChangedEvent(int studentPos, int questionPos) {
        this.studentPos = studentPos;
        this.questionPos = questionPos;
    }

    public int getStudentPos() {
        return studentPos;
    }

    public int getQuestionPos() {
        return questionPos;
    }
}
