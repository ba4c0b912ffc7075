/*
 * Carries a list of exercise ids and a size; the list is kept as the same instance passed in and
 * is null until setExerciseIds runs.
 */
package com.belderen.teacher.exercisebank.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 类描述：搜题结果排序参数
 */
public class FetchOrderedExerciseListParam extends RequestParam {
    private List<Long> exerciseIds;
    private int size;

    public void setExerciseIds(List<Long> exerciseIds) {
        this.exerciseIds = exerciseIds;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
