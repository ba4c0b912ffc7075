/*
 * Holds an exam's rank groups, each with a list of editable rank intervals. A group's number and
 * its interval list have setters, so a screen can renumber groups and swap in new lists; names and
 * the outer id stay as loaded.
 */
package com.belderen.teacher.report.entity;

import java.util.List;

/**
 * Rank groups of an exam: each RankingInfosEntity is one named group of rank intervals.
 */
public class RankGroupEntity {
    /**
     * Boxed Long, null when absent.
     */
    private Long id;
    private List<RankingInfosEntity> rankingInfos;

    public Long getId() {
        return id;
    }

    public List<RankingInfosEntity> getRankingInfos() {
        return rankingInfos;
    }

    public static class RankingInfosEntity {
        /**
         * Primitive int, so a group whose number was never set reads as 0.
         */
        private int rankGroup;
        private String rankGroupName;
        private List<RankSectionsEntity> rankSections;

        public int getRankGroup() {
            return rankGroup;
        }

        public void setRankGroup(int rankGroup) {
            this.rankGroup = rankGroup;
        }

        public String getRankGroupName() {
            return rankGroupName;
        }

        public List<RankSectionsEntity> getRankSections() {
            return rankSections;
        }

        /**
         * Stores the given list itself, so later edits through the caller's reference show here.
         */
        public void setRankSections(List<RankSectionsEntity> rankSections) {
            this.rankSections = rankSections;
        }

        /**
         * A rank interval; a null bound is not yet entered. add marks the placeholder row behind
         * the add button.
         */
        public static class RankSectionsEntity {
            /**
             * Boxed bounds; unboxing a null throws NullPointerException. Nothing checks that
             * startRank is no greater than endRank or that the intervals of one group do not
             * overlap.
             */
            private Integer startRank;
            private Integer endRank;
            private boolean add;

            public Integer getStartRank() {
                return startRank;
            }

            public void setStartRank(Integer startRank) {
                this.startRank = startRank;
            }

            public Integer getEndRank() {
                return endRank;
            }

            public void setEndRank(Integer endRank) {
                this.endRank = endRank;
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
