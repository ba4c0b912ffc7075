/*
 * Immutable event carrying a subject id and a list of other subject ids; it holds the list as
 * given, without copying it.
 */
package com.belderen.teacher.mvp.event;

import java.util.List;

/**
 * The subjects chosen to take the same target numbers as subjectId changed.
 */
public class AsyncSubjectStatusEvent {
    private final int subjectId;
    private final List<Integer> subjectIds;

    public AsyncSubjectStatusEvent(int subjectId, List<Integer> subjectIds) {
        this.subjectId = subjectId;
        this.subjectIds = subjectIds;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public List<Integer> getSubjectIds() {
        return subjectIds;
    }
}
