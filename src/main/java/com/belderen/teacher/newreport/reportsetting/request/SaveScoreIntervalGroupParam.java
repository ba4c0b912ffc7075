/*
 * Request for saving score interval sections for a task, optionally tied to one question, with two
 * lists of float start and end bounds. The boxed fields modelType, questionId and scoreConfig stay
 * null until set, while the int and long fields default to 0. getScoreConfig turns a null
 * scoreConfig into 0. setQuestionId and setScoreConfig each have a primitive overload and a boxed
 * overload, and only the boxed overloads can store null.
 */
package com.belderen.teacher.newreport.reportsetting.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

public class SaveScoreIntervalGroupParam extends RequestParam {

    private int configType;
    /**
     * Stays null unless set, and getModelType returns it as is. Unboxing that result as an int
     * would then throw a NullPointerException, unlike getScoreConfig, which maps null to 0.
     */
    private Integer modelType;
    private Long questionId;
    private Integer scoreConfig;
    /**
     * Both section lists use ScoreSectionInfo, and each setter stores the given list reference,
     * null included.
     */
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
     * Reads 0 when no scoreConfig was set.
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

    /**
     * A call with a primitive long resolves to this overload before any boxing is tried. The value
     * is autoboxed into questionId, so this path never stores null.
     */
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    /**
     * A primitive int argument resolves here, so after this call scoreConfig is boxed and
     * non-null, and getScoreConfig returns the value itself.
     */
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
     * Takes a Long, so a null question id can be passed through and later returned by
     * getQuestionId. A call such as setQuestionId(5L) still picks the long overload.
     */
    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    /**
     * This Integer overload can store null, which getScoreConfig reads as 0.
     */
    public void setScoreConfig(Integer scoreConfig) {
        this.scoreConfig = scoreConfig;
    }

    /**
     * Bounds are boxed Floats, so either end may be null, since the setters accept any Float.
     */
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
