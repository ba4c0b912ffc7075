/*
 * Holds an exam's score-interval setting as it is read back: a config type plus one section per
 * task, each with its list of intervals in order. The outer class has only getters, so configType
 * and scoreSections are filled without going through its methods. The nested classes can also be
 * built and edited through setters. ScoreSectionEntity has the same id, taskId, taskName and
 * interval list as SaveScoreGroupParam.ScoreSection. Each interval here also carries an index and
 * the add flag, and the save request has no field for either.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Score groups (score intervals) of an exam: one ScoreSectionEntity per task, each holding its
 * intervals. Interval bounds are whole scores; a null bound is open.
 */
public class ScoreGroupEntity {
    /**
     * 0 even sections, 1 custom sections.
     */
    private int configType;
    /**
     * Has no initializer and no setter here, so it stays null until filled from outside; callers
     * that loop over it must allow for that.
     */
    private List<ScoreSectionEntity> scoreSections;

    public int getConfigType() {
        return configType;
    }

    public List<ScoreSectionEntity> getScoreSections() {
        return scoreSections;
    }

    public static class ScoreSectionEntity {
        /**
         * Boxed so it can be null, matching the boxed id of SaveScoreGroupParam.ScoreSection.
         */
        private Long id;
        private long taskId;
        private String taskName;
        private List<ScoreSectionInfoEntity> scoreSectionInfos;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public List<ScoreSectionInfoEntity> getScoreSectionInfos() {
            return scoreSectionInfos;
        }

        public void setScoreSectionInfos(List<ScoreSectionInfoEntity> scoreSectionInfos) {
            this.scoreSectionInfos = scoreSectionInfos;
        }

        public static class ScoreSectionInfoEntity {
            /**
             * Boxed so that either bound can be null; a primitive int could not show an open side.
             */
            private Integer startScore;
            private Integer endScore;
            /**
             * A primitive, so an interval whose index is never set reads as 0.
             */
            private int index;
            /**
             * True for the placeholder row behind the add button; it holds no interval.
             */
            private boolean add;

            public Integer getStartScore() {
                return startScore;
            }

            public void setStartScore(Integer startScore) {
                this.startScore = startScore;
            }

            public Integer getEndScore() {
                return endScore;
            }

            public void setEndScore(Integer endScore) {
                this.endScore = endScore;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public boolean isAdd() {
                return add;
            }

            public void setAdd(boolean add) {
                this.add = add;
            }
        }
    }
}
