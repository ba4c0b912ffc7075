/*
 * Lists question types with a count for each. Each entry holds a type id, a type name and an int
 * count, and the outer class only wraps the list.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

public class NewExerciseTypeEntity {
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ExerciseTypeCountInfosEntity> exerciseTypeCountInfos;

    public List<ExerciseTypeCountInfosEntity> getExerciseTypeCountInfos() {
        return exerciseTypeCountInfos;
    }

    public void setExerciseTypeCountInfos(List<ExerciseTypeCountInfosEntity> exerciseTypeCountInfos) {
        this.exerciseTypeCountInfos = exerciseTypeCountInfos;
    }

    /**
     * One type's tally; count and exeTypeId default to 0 and the name to null until they are set.
     */
    public static class ExerciseTypeCountInfosEntity {
        private int count;
        private long exeTypeId;
        private String exeTypeName;

        public int getCount() {
            return count;
        }

        public long getExeTypeId() {
            return exeTypeId;
        }

        public String getExeTypeName() {
            return exeTypeName;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setExeTypeId(long exeTypeId) {
            this.exeTypeId = exeTypeId;
        }

        public void setExeTypeName(String exeTypeName) {
            this.exeTypeName = exeTypeName;
        }
    }
}
