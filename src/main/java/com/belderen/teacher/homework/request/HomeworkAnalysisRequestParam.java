/*
 * Asks for an analysis of a task's exercises, limited to size results; groupId is a primitive, so
 * leaving it unset gives 0, which the field comment reads as all classes.
 */
package com.belderen.teacher.homework.request;

import java.util.List;

public class HomeworkAnalysisRequestParam extends TaskIdRequestParam {
    /**
     * 试题id数组
     */
    private List<Long> exerciseIds;
    /**
     * 班级id，0代表全部班级
     */
    private long groupId;

    /**
     * 返回条数
     */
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
