/*
 * Saves an exam's score-interval setting for one subject. The nested ScoreSection has the same id,
 * taskId, taskName and interval list as ScoreGroupEntity.ScoreSectionEntity, but ScoreSectionInfo
 * carries only the two bounds and has no field for the entity's index or add flag. The outer
 * values are fixed through the constructor, while the nested objects are built empty and filled by
 * setters.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 保存分数段设置的请求参数. configType 0 splits each task evenly, 1 takes the custom sections.
 */
public class SaveScoreGroupParam extends RequestParam {
    private long teacherId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    private int configType;
    private int subject;
    private List<ScoreSection> scoreSections;

    public SaveScoreGroupParam(long teacherId, long schoolId, String examNo, int configPlatform, int configType, int subject, List<ScoreSection> scoreSections) {
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.examNo = examNo;
        this.configPlatform = configPlatform;
        this.configType = configType;
        this.subject = subject;
        this.scoreSections = scoreSections;
    }

    /**
     * One task's intervals; id stays null unless setId is called.
     */
    public static class ScoreSection {
        /**
         * Boxed so that a section can be sent with no id.
         */
        private Long id;
        private long taskId;
        private String taskName;
        private List<ScoreSectionInfo> scoreSectionInfos;

        public void setId(Long id) {
            this.id = id;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setScoreSectionInfos(List<ScoreSectionInfo> scoreSectionInfos) {
            this.scoreSectionInfos = scoreSectionInfos;
        }

        public static class ScoreSectionInfo {
            /**
             * Boxed, so either bound can be null, the same as in ScoreGroupEntity's intervals.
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
}
