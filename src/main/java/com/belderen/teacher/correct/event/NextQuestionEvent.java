/*
 * Carries two positions, fixed at construction: stdPos picks the student page and questionPos the
 * question just scored.
 */
package com.belderen.teacher.correct.event;

/**
 * Posted when a question is scored: the answer page of that student moves to the next question.
 */
public class NextQuestionEvent {
    private final int stdPos;
    private final int questionPos;

    public NextQuestionEvent(int stdPos, int questionPos) {
        this.stdPos = stdPos;
        this.questionPos = questionPos;
    }

    public int getStdPos() {
        return stdPos;
    }

    public int getQuestionPos() {
        return questionPos;
    }
}
