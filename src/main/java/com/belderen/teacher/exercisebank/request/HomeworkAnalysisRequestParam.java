/*
 * Adds exercise ids, a group id and a size to the task id and show-grade flag inherited from
 * TaskIdRequestParam; groupId and size are primitives that default to 0.
 */
package com.belderen.teacher.exercisebank.request;

import java.util.List;

public class HomeworkAnalysisRequestParam extends TaskIdRequestParam {
    private List<Long> exerciseIds;
    private long groupId;
    private int size;

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
