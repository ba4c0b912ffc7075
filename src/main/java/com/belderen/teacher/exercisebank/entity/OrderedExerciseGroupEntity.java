/*
 * Keeps an ordered list of exercises under one exercise type, along with the type's id, its name
 * and a struct name. clear() sets the list to null, so getExerciseList may then return null. The
 * add methods and newExerciseList create a new list, while the count, remove and swap methods
 * treat a null list as empty. Two groups are equal when their type ids match.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class OrderedExerciseGroupEntity {
    private long exerciseTypeId;
    private String exerciseTypeName;
    private String exerciseStructName;
    private List<ExerciseEntity> exerciseInfoList = new ArrayList<>();

    /**
     * When the list is null, copies the given items into a new list; otherwise appends them. A
     * null argument throws NullPointerException in either case.
     */
    public void addAllExerciseList(List<ExerciseEntity> exerciseList) {
        if (exerciseInfoList == null) {
            exerciseInfoList = new ArrayList<>(exerciseList);
        } else {
            exerciseInfoList.addAll(exerciseList);
        }
    }

    public void addExercise(ExerciseEntity exerciseEntity) {
        if (exerciseInfoList == null) {
            exerciseInfoList = new ArrayList<>();
        }
        exerciseInfoList.add(exerciseEntity);
    }

    /**
     * Empties the old list before dropping it, so anyone still holding that list from
     * getExerciseList sees it empty. The type id is reset to 0, but the names are kept.
     */
    public void clear() {
        if (exerciseInfoList != null) {
            exerciseInfoList.clear();
        }
        exerciseInfoList = null;
        exerciseTypeId = 0;
    }

    // 题型 id 相同即视为同一分组
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OrderedExerciseGroupEntity) {
            OrderedExerciseGroupEntity group = (OrderedExerciseGroupEntity) obj;
            return exerciseTypeId == group.exerciseTypeId;
        }
        return false;
    }

    public int getExerciseCount() {
        return exerciseInfoList == null ? 0 : exerciseInfoList.size();
    }

    public List<ExerciseEntity> getExerciseList() {
        return exerciseInfoList;
    }

    public String getExerciseStructName() {
        return exerciseStructName;
    }

    public String getExerciseType() {
        return exerciseTypeName;
    }

    public long getExerciseTypeId() {
        return exerciseTypeId;
    }

    /**
     * Replaces the list with a copy, so later changes to the argument do not reach this group.
     */
    public void newExerciseList(List<ExerciseEntity> exerciseList) {
        exerciseInfoList = new ArrayList<>(exerciseList);
    }

    /**
     * Removes only the first item for which the given exercise's equals returns true. Returns
     * false for null input, a null list or no match.
     */
    public boolean removeExercise(ExerciseEntity exercise) {
        if (exercise != null && exerciseInfoList != null) {
            for (Iterator<ExerciseEntity> iterator = exerciseInfoList.iterator(); iterator.hasNext(); ) {
                ExerciseEntity exerciseEntity = iterator.next();
                if (exercise.equals(exerciseEntity)) {
                    iterator.remove();
                    return true;
                }
            }
        }

        return false;
    }

    public void setExerciseStructName(String exerciseStructName) {
        this.exerciseStructName = exerciseStructName;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseTypeName = exerciseType;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        this.exerciseTypeId = exerciseTypeId;
    }

    /**
     * Swaps only when both indexes are inside the list; otherwise nothing happens. With three
     * items, (0, 2) swaps the first and last, while (0, 3) is ignored.
     */
    public void swapTwoExercises(int startIndex, int endIndex) {
        if (exerciseInfoList != null && endIndex >= 0 && endIndex < exerciseInfoList.size()
                && startIndex >= 0 && startIndex < exerciseInfoList.size()) {
            Collections.swap(exerciseInfoList, startIndex, endIndex);
        }
    }
}
