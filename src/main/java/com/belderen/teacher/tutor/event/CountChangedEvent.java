package com.belderen.teacher.tutor.event;

/**
 * The number of unread tutoring requests changed.
 */
public class CountChangedEvent {

    private final int count;

    public CountChangedEvent(int count) {
        this.count = count;
    }
}
