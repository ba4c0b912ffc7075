/*
 * Groups the draft's exercises by type: it holds the draft id and, for each exercise type, the
 * type's id and name and the ids of the draft's exercises of that type.
 */
package com.belderen.teacher.exercisebank.entity;

import java.util.List;

/**
 * What the current draft holds, by exercise type.
 */
public class DraftStatEntity {
    private long draftId;
    private List<DraftStatisticsDetailsEntity> draftStatisticsDetails;

    public long getDraftId() {
        return draftId;
    }

    public List<DraftStatisticsDetailsEntity> getDraftStatisticsDetails() {
        return draftStatisticsDetails;
    }

    public static class DraftStatisticsDetailsEntity {
        private long exerciseTypeId;
        private String exerciseTypeName;
        /**
         * The list's size is the number of this type's exercises in the draft; it stays null if
         * never filled, since nothing here assigns it.
         */
        private List<Long> exerciseIds;

        public long getExerciseTypeId() {
            return exerciseTypeId;
        }

        public String getExerciseTypeName() {
            return exerciseTypeName;
        }

        public List<Long> getExerciseIds() {
            return exerciseIds;
        }
    }
}
