/*
 * Carries a list of exercise-type entries, each pairing a type id and name with an int count;
 * unlike the neighbouring beans, neither class here implements Serializable.
 */
package com.belderen.teacher.homework.entity;

import java.util.List;

public class NewExerciseTypeEntity {


    private List<ExerciseTypeCountInfosEntity> exerciseTypeCountInfos;

    public List<ExerciseTypeCountInfosEntity> getExerciseTypeCountInfos() {
        return exerciseTypeCountInfos;
    }

    public void setExerciseTypeCountInfos(List<ExerciseTypeCountInfosEntity> exerciseTypeCountInfos) {
        this.exerciseTypeCountInfos = exerciseTypeCountInfos;
    }

    /**
     * The count is a plain int defaulting to 0, so an entry whose setCount never ran reads as zero
     * rather than missing.
     */
    public static class ExerciseTypeCountInfosEntity {
        private long exeTypeId;
        private String exeTypeName;
        private int count;

        public long getExeTypeId() {
            return exeTypeId;
        }

        public void setExeTypeId(long exeTypeId) {
            this.exeTypeId = exeTypeId;
        }

        public String getExeTypeName() {
            return exeTypeName;
        }

        public void setExeTypeName(String exeTypeName) {
            this.exeTypeName = exeTypeName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

}
