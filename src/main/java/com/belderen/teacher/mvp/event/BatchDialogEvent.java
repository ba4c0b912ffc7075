/*
 * Immutable event holding only the id of the subject whose settings page should react.
 */
package com.belderen.teacher.mvp.event;

/**
 * Asks the settings page of one subject to open its batch dialog.
 */
public class BatchDialogEvent {
    private final int subjectId;

    public BatchDialogEvent(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
