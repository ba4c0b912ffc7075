/*
 * Collects exercises of one type under a type name and type id, and keeps them in the order they
 * were added. addExercise appends an exercise, and removeExercise drops one by that exercise's own
 * equals, which compares exercise ids. clear resets the list and both type fields so the group can
 * be reused. Two groups are equal when their type ids match, whatever their names or contents.
 */
package com.belderen.teacher.homework.entity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 带有标准答案的作业组，将同类作业归类。
 */

public class ExerciseWithStdAnswerGroupEntity {

    private String mExerciseType;

    private long mExerciseTypeId;

    private ArrayList<ExerciseWithStdAnswerEntity> mExerciseList = new ArrayList<>();

    public String getExerciseType() {
        return mExerciseType;
    }

    public void setExerciseType(String exerciseType) {
        mExerciseType = exerciseType;
    }

    public long getExerciseTypeId() {
        return mExerciseTypeId;
    }

    public void setExerciseTypeId(long exerciseTypeId) {
        mExerciseTypeId = exerciseTypeId;
    }

    public ArrayList<ExerciseWithStdAnswerEntity> getExerciseList() {
        return mExerciseList;
    }

    public int getExerciseCount() {
        // A null list counts as empty, so the count is 0 rather than an exception.
        return mExerciseList == null ? 0 : mExerciseList.size();
    }

    /**
     * The list is rebuilt if it has become null, so the add always has a target. Duplicates are
     * not checked.
     */
    public void addExercise(ExerciseWithStdAnswerEntity exercise) {
        if (mExerciseList == null) {
            mExerciseList = new ArrayList<>();
        }
        mExerciseList.add(exercise);
    }

    public boolean removeExercise(ExerciseWithStdAnswerEntity exercise) {

        boolean removed = false;
        if (exercise == null || mExerciseList == null) {
            return removed;
        }
        // Only the first match is removed. For example, if the same exercise id was added twice,
        // one copy stays and true is returned.
        for (Iterator<ExerciseWithStdAnswerEntity> iterator = mExerciseList.iterator();
             iterator.hasNext(); ) {
            ExerciseWithStdAnswerEntity temp = iterator.next();
            if (exercise.equals(temp)) {
                iterator.remove();
                removed = true;
                break;
            }
        }
        return removed;
    }

    public void clear() {
        mExerciseList.clear();
        mExerciseType = null;
        mExerciseTypeId = 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (!(o instanceof ExerciseWithStdAnswerGroupEntity)) {
            return result;
        }
        ExerciseWithStdAnswerGroupEntity group = (ExerciseWithStdAnswerGroupEntity) o;
        if (mExerciseTypeId == group.mExerciseTypeId) {
            result = true;
        }
        return result;
    }
}
