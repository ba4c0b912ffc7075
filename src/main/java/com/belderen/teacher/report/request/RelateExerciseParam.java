/*
 * Built empty and filled by setters, unlike the constructor-only parameters beside it. A field
 * whose setter is never called is sent with its default: 0 for the ids and null for relateIds.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * The task and group of a report and the ids of the question types or knowledge points whose questions are asked for.
 */
public class RelateExerciseParam extends RequestParam {
    private long taskId;
    private long groupId;
    private List<Long> relateIds;

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRelateIds(List<Long> relateIds) {
        this.relateIds = relateIds;
    }
}
