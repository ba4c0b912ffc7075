/*
 * Holds score interval settings for one task and question: identifiers and configuration codes,
 * plus two separate lists of ScoreSectionInfoEntity ranges. The class extends ResponseEntity
 * parameterized by itself, and every member is a plain getter or setter with no validation or
 * derived values.
 */
package com.belderen.teacher.report.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

public class ScoreIntervalGroupEntity extends ResponseEntity<ScoreIntervalGroupEntity> {

    private long taskId;
    private long questionId;
    /**
     * modelType is a boxed Integer, so it stays null until set, while configType and scoreConfig
     * are primitives that read as 0 when never assigned.
     */
    private Integer modelType;
    private int configType;
    private int scoreConfig;
    /**
     * Both list getters return the stored reference itself, so a caller's edits to the returned
     * list show up in this object. Either list is null until its setter runs.
     */
    private List<ScoreSectionInfoEntity> scoreSections;
    private List<ScoreSectionInfoEntity> scoreNumSections;

    public int getConfigType() {
        return configType;
    }

    public Integer getModelType() {
        return modelType;
    }

    public long getQuestionId() {
        return questionId;
    }

    public int getScoreConfig() {
        return scoreConfig;
    }

    public List<ScoreSectionInfoEntity> getScoreNumSections() {
        return scoreNumSections;
    }

    public List<ScoreSectionInfoEntity> getScoreSections() {
        return scoreSections;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setScoreConfig(int scoreConfig) {
        this.scoreConfig = scoreConfig;
    }

    public void setScoreNumSections(List<ScoreSectionInfoEntity> scoreNumSections) {
        this.scoreNumSections = scoreNumSections;
    }

    public void setScoreSections(List<ScoreSectionInfoEntity> scoreSections) {
        this.scoreSections = scoreSections;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * Each range entry has start and end as boxed Float values that may be null, so check them
     * before unboxing. index defaults to 0.
     */
    public static class ScoreSectionInfoEntity {
        private Float end;
        private int index;
        private boolean isAdd;
        private Float start;

        public Float getEnd() {
            return end;
        }

        public int getIndex() {
            return index;
        }

        public Float getStart() {
            return start;
        }

        /**
         * The isAdd and setAdd pair follows the bean pattern for a boolean property named add,
         * although the field is called isAdd.
         */
        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setEnd(Float end) {
            this.end = end;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setStart(Float start) {
            this.start = start;
        }
    }
}
