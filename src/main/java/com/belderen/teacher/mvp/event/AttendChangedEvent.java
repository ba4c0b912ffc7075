/*
 * Immutable event holding one int, the type; the constructor accepts any value, and receivers
 * branch on it.
 */
package com.belderen.teacher.mvp.event;

/**
 * The followed students changed: type 1 from the followed list (the report turns to that tab),
 * type 2 from the score rank (the overview reloads the group analysis).
 */
public class AttendChangedEvent {
    private final int type;

    public AttendChangedEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
