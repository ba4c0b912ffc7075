/*
 * Wraps score-interval rows for the adapter library's SectionEntity, so one list can mix header
 * rows and interval rows.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row in the homework score-group list: a header with the task name, or an item wrapping a
 * ScoreSectionInfoEntity.
 */
public class HomeworkScoreGroupSection extends SectionEntity<HomeworkScoreGroupEntity.ScoreSectionInfoEntity> {

    /**
     * Only the header constructor sets this; rows built around a ScoreSectionInfoEntity always
     * report false.
     */
    private boolean isMore;

    public HomeworkScoreGroupSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public HomeworkScoreGroupSection(HomeworkScoreGroupEntity.ScoreSectionInfoEntity scoreSectionInfoEntity) {
        super(scoreSectionInfoEntity);
    }

    public boolean isMore() {
        return isMore;
    }
}
