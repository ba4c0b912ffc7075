/*
 * Saves the score intervals of one homework task. Unlike SaveScoreGroupParam, the task id and name
 * sit at the top level and the intervals form one flat list rather than a list per task.
 * Everything but the intervals is fixed through the constructor.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 保存作业成绩组距的请求参数
 */
public class SaveHomeworkScoreGroupParam extends RequestParam {
    private long taskId;
    private String taskName;
    private long schoolId;
    private long teacherId;
    private int configPlatform;
    private int configType;
    private int subject;
    private List<ScoreSectionInfo> scoreSectionInfos;

    public SaveHomeworkScoreGroupParam(long taskId, String taskName, long schoolId, long teacherId, int configPlatform, int configType, int subject, List<ScoreSectionInfo> scoreSectionInfos) {
        this.taskId = taskId;
        this.taskName = taskName;
        this.schoolId = schoolId;
        this.teacherId = teacherId;
        this.configPlatform = configPlatform;
        this.configType = configType;
        this.subject = subject;
        this.scoreSectionInfos = scoreSectionInfos;
    }

    /**
     * One interval, built empty and filled by setters.
     */
    public static class ScoreSectionInfo {
        /**
         * Boxed, so either bound can be sent as null; a bound that is never set is also null.
         */
        private Integer startScore;
        private Integer endScore;

        public void setStartScore(Integer startScore) {
            this.startScore = startScore;
        }

        public void setEndScore(Integer endScore) {
            this.endScore = endScore;
        }
    }
}
