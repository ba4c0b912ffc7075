package com.belderen.teacher.analysis;

import java.util.List;

public class ExerciseTypeRecordInfo {
    private String name;
    private List<ExerciseTypeRecord> records;

    public List<ExerciseTypeRecord> getRecords() {
        return records;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the given list reference, not a copy, so a caller that later adds to or clears that
     * list changes what getRecords returns.
     */
    public void setRecords(List<ExerciseTypeRecord> analysisInfoList) {
        this.records = analysisInfoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class ExerciseTypeRecord {
        private String exerciseTypeName;
        /**
         * The boxed Double fields stay null until set, so readers must handle null before
         * unboxing.
         */
        private Double fullScore;
        private Double difficult;
        /**
         * rate and scoreRate are kept as ready-made strings and are never formatted from score or
         * fullScore here, so they can disagree with those numbers.
         */
        private String rate;
        private Double distinction;
        private Double score;
        private String scoreRate;

        public Double getDifficult() {
            return difficult;
        }

        public Double getDistinction() {
            return distinction;
        }

        public String getExerciseTypeName() {
            return exerciseTypeName;
        }

        public Double getFullScore() {
            return fullScore;
        }

        public String getRate() {
            return rate;
        }

        public Double getScore() {
            return score;
        }

        public String getScoreRate() {
            return scoreRate;
        }

        public void setDifficult(Double difficult) {
            this.difficult = difficult;
        }

        public void setDistinction(Double distinction) {
            this.distinction = distinction;
        }

        public void setExerciseTypeName(String exerciseTypeName) {
            this.exerciseTypeName = exerciseTypeName;
        }

        public void setFullScore(Double fullScore) {
            this.fullScore = fullScore;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public void setScoreRate(String scoreRate) {
            this.scoreRate = scoreRate;
        }
    }
}
