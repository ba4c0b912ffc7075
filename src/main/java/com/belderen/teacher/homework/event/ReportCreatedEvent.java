/*
 * An immutable carrier of the three ids of the generated report: all fields are final and set once
 * in the constructor.
 */
package com.belderen.teacher.homework.event;

/**
 * Posted on the event bus when a push says that a homework report has been generated.
 */
public class ReportCreatedEvent {

    public final long taskId;
    public final long groupId;
    public final long userId;

    public ReportCreatedEvent(long taskId, long groupId, long userId) {
        this.taskId = taskId;
        this.groupId = groupId;
        this.userId = userId;
    }
}
