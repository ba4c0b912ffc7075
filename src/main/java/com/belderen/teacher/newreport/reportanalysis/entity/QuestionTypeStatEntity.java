/*
 * Carries question-type statistics as a list of header entries, each an Integer id and a name, and
 * a list of records. Each record holds a name, an exercise type id, difficulty and distinction
 * figures, a score, a rate string and a list of per-type score and rate values. Values are only
 * stored and returned, with no computation or validation.
 */
package com.belderen.teacher.newreport.reportanalysis.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class QuestionTypeStatEntity extends ResponseEntity<QuestionTypeStatEntity> {
    private List<HeaderEntity> headerList;
    private List<RecordEntity> recordList;

    public List<HeaderEntity> getHeaderList() {
        return headerList;
    }

    public List<RecordEntity> getRecordList() {
        return recordList;
    }

    public void setHeaderList(List<HeaderEntity> headerList) {
        this.headerList = headerList;
    }

    public void setRecordList(List<RecordEntity> recordList) {
        this.recordList = recordList;
    }

    /**
     * Here id is an Integer, unlike the long id of the knowledge-point header, so it can be null
     * and must be checked before unboxing.
     */
    public static class HeaderEntity {
        /**
         * id : 0
         * name : 单选题
         */

        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One row of the table; difficulty, distinction and score are primitives that read 0.0 when
     * never set, while exerciseTypeId is an Integer that can be null.
     */
    public static class RecordEntity {
        /**
         * name : 班级1
         * exerciseTypeId : 0
         * exerciseTypeDifficulty : 50.0
         * exerciseTypeDistinction : 70
         * score : 80.0
         * rate : (40/50)80.00%
         * valueList : [{"name":"多选题","score":80.0,"rate":"(40/50)80.00%"}]
         */

        private String name;
        private Integer exerciseTypeId;
        private double exerciseTypeDifficulty;
        private double exerciseTypeDistinction;
        private double score;
        /**
         * Preformatted text: in the sample (40/50)80.00%, 40 out of 50 gives 80.00%, matching the
         * score 80.0; nothing here checks that rate and score agree.
         */
        private String rate;
        /**
         * Null until set; the getter returns the stored list itself, so edits through it change
         * this record.
         */
        private List<ScoreRateEntity> valueList;

        public double getExerciseTypeDifficulty() {
            return exerciseTypeDifficulty;
        }

        public double getExerciseTypeDistinction() {
            return exerciseTypeDistinction;
        }

        public Integer getExerciseTypeId() {
            return exerciseTypeId;
        }

        public String getName() {
            return name;
        }

        public String getRate() {
            return rate;
        }

        public double getScore() {
            return score;
        }

        public List<ScoreRateEntity> getValueList() {
            return valueList;
        }

        public void setExerciseTypeDifficulty(double exerciseTypeDifficulty) {
            this.exerciseTypeDifficulty = exerciseTypeDifficulty;
        }

        public void setExerciseTypeDistinction(double exerciseTypeDistinction) {
            this.exerciseTypeDistinction = exerciseTypeDistinction;
        }

        public void setExerciseTypeId(Integer exerciseTypeId) {
            this.exerciseTypeId = exerciseTypeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setValueList(List<ScoreRateEntity> valueList) {
            this.valueList = valueList;
        }

        /**
         * One per-type entry of a record; its score is a Double, so unlike the record's own
         * primitive score it can be null.
         */
        public static class ScoreRateEntity {
            /**
             * name : 多选题
             * score : 80.0
             * rate : (40/50)80.00%
             */

            private String name;
            private Double score;
            private String rate;

            public String getName() {
                return name;
            }

            public String getRate() {
                return rate;
            }

            public Double getScore() {
                return score;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setScore(Double score) {
                this.score = score;
            }
        }

    }
}
