/*
 * A mutable holder for a range's start and end millis and an int type code, filled through the
 * constructor or the setters.
 */
package com.belderen.teacher.component.ui.calendar;

public class DateRange {
    private int type;
    private long startTime;
    private long endTime;

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DateRange(int type, long startTime, long endTime) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Leaves type and both times at 0.
     */
    public DateRange() {
    }
}
