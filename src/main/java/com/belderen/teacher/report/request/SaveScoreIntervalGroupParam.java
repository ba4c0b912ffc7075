/*
 * Carries the score-interval settings to save for a task: configuration and model choices, an
 * optional question, and two lists of start/end sections. Each ScoreSectionInfo holds a pair of
 * Float bounds, and nothing here checks that start does not exceed end.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveScoreIntervalGroupParam extends RequestParam {

    private int configType;
    private Integer modelType;
    private Long questionId;
    private Integer scoreConfig;
    private List<ScoreSectionInfo> scoreNumSections;
    private List<ScoreSectionInfo> scoreSections;
    private int setType;
    private long taskId;

    public int getConfigType() {
        return configType;
    }

    public Integer getModelType() {
        return modelType;
    }

    public Long getQuestionId() {
        return questionId;
    }

    /**
     * Maps an unset scoreConfig to 0 so callers get a plain int; without the null check, unboxing
     * a null Integer would throw a NullPointerException. An explicit 0 and a missing value
     * therefore look the same to readers.
     */
    public int getScoreConfig() {
        return scoreConfig == null ? 0 : scoreConfig;
    }

    public List<ScoreSectionInfo> getScoreNumSections() {
        return scoreNumSections;
    }

    public List<ScoreSectionInfo> getScoreSections() {
        return scoreSections;
    }

    public int getSetType() {
        return setType;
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

    public void setScoreNumSections(List<ScoreSectionInfo> scoreNumSections) {
        this.scoreNumSections = scoreNumSections;
    }

    public void setScoreSections(List<ScoreSectionInfo> scoreSections) {
        this.scoreSections = scoreSections;
    }

    public void setSetType(int setType) {
        this.setType = setType;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * Overloads the long setter. A call with a long picks the other overload, while a call with a
     * Long, including null, picks this one, which can store null.
     */
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * Forms the same overload pair as setQuestionId; this form can store null, which
     * getScoreConfig then reports as 0.
     */
    public void setScoreConfig(Integer scoreConfig) {
        this.scoreConfig = scoreConfig;
    }


    public static class ScoreSectionInfo {

        private Float end;
        private Float start;

        public Float getEnd() {
            return end;
        }

        public Float getStart() {
            return start;
        }

        public void setEnd(Float end) {
            this.end = end;
        }

        public void setStart(Float start) {
            this.start = start;
        }
    }
}
