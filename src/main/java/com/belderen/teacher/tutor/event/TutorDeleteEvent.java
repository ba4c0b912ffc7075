/*
 * Carries the list type fixed at construction; the event cannot change afterwards.
 */
package com.belderen.teacher.tutor.event;

/**
 * A tutoring was deleted from the list of the given type; that list reloads.
 */
public class TutorDeleteEvent {

    private final int type;

    public TutorDeleteEvent(int type) {
        this.type = type;
    }
}
