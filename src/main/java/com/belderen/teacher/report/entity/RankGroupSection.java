/*
 * Wraps rank-interval rows for the adapter library's SectionEntity, so one list can show each
 * group's header followed by its intervals.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row in the rank-group list: a header carrying the group's name and id, or an item wrapping a
 * rank interval.
 */
public class RankGroupSection extends SectionEntity<RankGroupEntity.RankingInfosEntity.RankSectionsEntity> {

    /**
     * An int, set only by the header constructor; item rows keep 0 here and false in isMore.
     */
    private int id;
    private boolean isMore;

    public RankGroupSection(boolean isHeader, String header, int id, boolean isMore) {
        super(isHeader, header);
        this.id = id;
        this.isMore = isMore;
    }

    public RankGroupSection(RankGroupEntity.RankingInfosEntity.RankSectionsEntity rankSectionsEntity) {
        super(rankSectionsEntity);
    }

    public int getId() {
        return id;
    }

    public boolean isMore() {
        return isMore;
    }
}
