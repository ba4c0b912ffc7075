/*
 * Sends the exercise ids already chosen plus a list size; the setter keeps the caller's list
 * object itself, so later edits to that list show through.
 */
package com.belderen.teacher.homework.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class FetchOrderedExerciseListParam extends RequestParam {
    /**
     * 已选择了的试题id集合
     */
    private List<Long> exerciseIds;
    /**
     * 试题列表大小
     */
    private int size;

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
