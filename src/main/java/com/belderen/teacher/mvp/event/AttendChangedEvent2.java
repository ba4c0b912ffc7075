/*
 * Immutable event pairing a list position with the new follow flag, so a receiver can update the
 * row at that position.
 */
package com.belderen.teacher.mvp.event;

/**
 * A student's attend (follow) flag changed on the report page at position.
 */
public class AttendChangedEvent2 {
    private final int position;
    private final boolean attention;

    public AttendChangedEvent2(int position, boolean attention) {
        this.position = position;
        this.attention = attention;
    }

    public int getPosition() {
        return position;
    }

    public boolean isAttention() {
        return attention;
    }
}
