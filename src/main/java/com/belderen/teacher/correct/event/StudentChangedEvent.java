/*
 * Carries only the position of the student page now shown, fixed when the event is built.
 */
package com.belderen.teacher.correct.event;

/**
 * Posted when the marking screen turns to another student's answer page.
 */
public class StudentChangedEvent {
    private final int stdPos;

    public StudentChangedEvent(int stdPos) {
        this.stdPos = stdPos;
    }

    public int getStdPos() {
        return stdPos;
    }
}
