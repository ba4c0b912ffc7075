/*
 * Holds a homework's score intervals as a list of editable rows. taskName and configType can only
 * be read, while each row's bounds, index and add flag have setters, so a screen can insert, edit
 * and renumber rows in place.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Score groups (score intervals) of a homework. Interval bounds are whole scores; a null bound is
 * open.
 */
public class HomeworkScoreGroupEntity {
    private String taskName;
    /**
     * Primitive int, so it reads as 0 when missing.
     */
    private int configType;
    private List<ScoreSectionInfoEntity> scoreSectionInfos;

    public String getTaskName() {
        return taskName;
    }

    public int getConfigType() {
        return configType;
    }

    public List<ScoreSectionInfoEntity> getScoreSectionInfos() {
        return scoreSectionInfos;
    }

    public static class ScoreSectionInfoEntity {
        /**
         * Boxed bounds; unboxing a null throws NullPointerException, so check both bounds before
         * any arithmetic. Nothing checks that startScore is no greater than endScore.
         */
        private Integer startScore;
        private Integer endScore;
        /**
         * Stored apart from the row's position in the list, so after rows are inserted or removed
         * the caller must renumber it to keep the two in step.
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
