/*
 * Wraps class rows for the adapter library's SectionEntity, so one list can mix major-group
 * headers and class rows.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row in a sectioned list: a header with its title, or an item wrapping a
 * GroupListEntity.
 */
public class PaperGroupsSection extends SectionEntity<PaperGroupsEntity.MajorGroupListEntity.GroupListEntity> {

    /**
     * Only the header constructor sets this; rows built around a GroupListEntity always report
     * false.
     */
    private boolean isMore;

    public PaperGroupsSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public PaperGroupsSection(PaperGroupsEntity.MajorGroupListEntity.GroupListEntity entity) {
        super(entity);
    }

    public boolean isMore() {
        return isMore;
    }
}
