/*
 * Keeps an ordered, mutable list of ExerciseEntity items together with the type id, type name and
 * section label the group is shown under. The list starts empty, but clear() sets it to null, so
 * every method that touches it first checks for null, and addExercise and addAllExerciseList
 * rebuild it on demand. Equality depends solely on exerciseTypeId, so two groups with the same
 * type id compare equal whatever exercises they hold.
 */
package com.belderen.teacher.homework.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 通用存储编排一组题目
 */
public class OrderedExerciseGroupEntity {
    /**
     * 题的类型
     */
    private String exerciseTypeName;
    /**
     * 题的类型
     */
    private long exerciseTypeId;
    /**
     * 题的结构命名 "一、" "二、"
     */
    private String exerciseStructName;
    /**
     * 一组题
     */
    private List<ExerciseEntity> exerciseInfoList = new ArrayList<>();

    /**
     * Reads and writes the type name field; these two accessors leave the word Name out of their
     * names.
     */
    public String getExerciseType() {
        return exerciseTypeName;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseTypeName = exerciseType;
    }

    public long getExerciseTypeId() {
        return exerciseTypeId;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    /**
     * Returns the live list, not a copy, so caller edits change this group; after clear() it
     * returns null.
     */
    public List<ExerciseEntity> getExerciseList() {
        return this.exerciseInfoList;
    }

    public String getExerciseStructName() {
        return exerciseStructName;
    }

    public void setExerciseStructName(String exerciseStructName) {
        this.exerciseStructName = exerciseStructName;
    }

    /**
     * Yields 0 when the list is null after clear(), so callers can ask for a size without their
     * own null check.
     */
    public int getExerciseCount() {
        return exerciseInfoList == null ? 0 : exerciseInfoList.size();
    }

    /**
     * 添加一道题
     */
    public void addExercise(ExerciseEntity exercise) {
        if (exerciseInfoList == null) {
            exerciseInfoList = new ArrayList<>();
        }
        exerciseInfoList.add(exercise);
    }

    /**
     * 添加 一组题
     */
    public void addAllExerciseList(List<ExerciseEntity> exerciseList) {
        if (exerciseInfoList == null) {
            // Copies into a fresh ArrayList; a null argument throws NullPointerException here and
            // in addAll below.
            exerciseInfoList = new ArrayList<>(exerciseList);
        } else {
            exerciseInfoList.addAll(exerciseList);
        }
    }

    /**
     * 重新设置一组题
     */
    public void newExerciseList(List<ExerciseEntity> exerciseList) {
        // Stores a copy, so later changes to the passed list don't reach this group; also revives
        // the list after clear().
        exerciseInfoList = new ArrayList<>(exerciseList);
    }

    /**
     * 清除某道题
     */
    public boolean removeExercise(ExerciseEntity exercise) {
        boolean isRemove = false;
        if (exercise == null || exerciseInfoList == null) {
            return false;
        }
        // Stops at the first element equal to the argument, so with duplicates only one is
        // removed: [A, B, A] minus A leaves [B, A].
        Iterator<ExerciseEntity> iterator = this.exerciseInfoList.iterator();
        while (iterator.hasNext()) {
            if (exercise.equals(iterator.next())) {
                iterator.remove();
                isRemove = true;
                return isRemove;
            }
        }
        return isRemove;
    }

    /**
     * 交换两个题之间的顺序
     */
    public void swapTwoExercises(int position1, int position2) {
        if (exerciseInfoList == null) {
            return;
        }
        // Out-of-range indices are ignored instead of throwing: with 3 items, swapTwoExercises(0,
        // 3) changes nothing.
        if (position2 >= 0 && position2 < exerciseInfoList.size() && position1 >= 0 && position1 < exerciseInfoList.size()) {
            Collections.swap(exerciseInfoList, position1, position2);
        }
    }


    public void clear() {
        if (this.exerciseInfoList != null) {
            this.exerciseInfoList.clear();
        }
        // Leaves the list null rather than empty, which is why the add methods rebuild it; the
        // type name and section label are kept.
        this.exerciseInfoList = null;
        this.exerciseTypeId = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OrderedExerciseGroupEntity) {
            OrderedExerciseGroupEntity orderedExerciseGroup = (OrderedExerciseGroupEntity) o;
            if (this.exerciseTypeId == orderedExerciseGroup.exerciseTypeId) {
                return true;
            }
        }
        return false;
    }
}
