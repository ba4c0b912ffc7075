/*
 * Holds one question's score-interval setup: task and question ids, three configuration codes, and
 * two lists of ranges, scoreSections and scoreNumSections. Each range is a ScoreSectionInfoEntity
 * with Float start and end bounds, an index and an isAdd flag. The class has only accessors and
 * does not check that ranges are ordered or non-overlapping.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.belderen.teacher.api.ResponseEntity;

import java.util.List;

/**
 * @desc ScoreIntervalGroupEntity
 */
public class ScoreIntervalGroupEntity extends ResponseEntity<ScoreIntervalGroupEntity> {


    /**
     * configType : 1
     * modelType : 2
     * questionId : 54
     * scoreConfig : 1
     * scoreNumSections
     * scoreSections
     * taskId : 3
     */

    private int configType;
    /**
     * Boxed Integer, unlike configType and scoreConfig, so it can be null when no model type is
     * set, and unboxing it then throws.
     */
    private Integer modelType;
    private long questionId;
    private int scoreConfig;
    /**
     * Both section lists use the same element type, so a range does not record which of the two
     * lists holds it.
     */
    private List<ScoreSectionInfoEntity> scoreNumSections;
    private List<ScoreSectionInfoEntity> scoreSections;
    private long taskId;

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
     * One score range. Its bounds are boxed Float so that an unfilled bound can stay null; with
     * start 0 and end 1, as in the sample above, end minus start is 1.
     */
    public static class ScoreSectionInfoEntity {
        /**
         * end : 1
         * index : 0
         * isAdd : false
         * start : 0
         */

        private Float end;
        /**
         * A stored position that is not recomputed when ranges are inserted or removed, so callers
         * keep it in step with the list order.
         */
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

        public boolean isAdd() {
            return isAdd;
        }

        /**
         * Writes the isAdd field; the accessor pair isAdd/setAdd is the bean form for a boolean
         * named isAdd.
         */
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
