/*
 * Saves an exam's rank grouping for one grade. Each RankingInfo is a rank group holding its rank
 * sections, and each RankSection is a start and end rank. The outer values are fixed through the
 * constructor, while the nested objects are built empty and filled by setters. A nested field that
 * is never set goes out as its default: 0 for rankGroup and null for the lists and bounds.
 */
package com.belderen.teacher.report.request;

import com.belderen.teacher.api.RequestParam;

import java.util.List;

/**
 * 保存排名分组的请求参数. id is the saved setting's id, null for a first save.
 */
public class SaveRankGroupParam extends RequestParam {
    /**
     * Boxed so that a first save can send no id.
     */
    private Long id;
    private int grade;
    private long teacherId;
    private long schoolId;
    private String examNo;
    private int configPlatform;
    private List<RankingInfo> rankingInfos;

    public SaveRankGroupParam(Long id, int grade, long teacherId, long schoolId, String examNo, int configPlatform, List<RankingInfo> rankingInfos) {
        this.id = id;
        this.grade = grade;
        this.teacherId = teacherId;
        this.schoolId = schoolId;
        this.examNo = examNo;
        this.configPlatform = configPlatform;
        this.rankingInfos = rankingInfos;
    }

    /**
     * One rank group with its ordered rank sections.
     */
    public static class RankingInfo {
        private int rankGroup;
        private List<RankSection> rankSections;

        public void setRankGroup(int rankGroup) {
            this.rankGroup = rankGroup;
        }

        public void setRankSections(List<RankSection> rankSections) {
            this.rankSections = rankSections;
        }

        /**
         * One rank interval.
         */
        public static class RankSection {
            /**
             * Boxed, so either end can be null; an unset end is also null.
             */
            private Integer startRank;
            private Integer endRank;

            public void setStartRank(Integer startRank) {
                this.startRank = startRank;
            }

            public void setEndRank(Integer endRank) {
                this.endRank = endRank;
            }
        }
    }
}
