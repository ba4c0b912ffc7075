/*
 * Adapts RankGoalNumberEntity rows to the adapter library's SectionEntity, so one list can mix
 * group header rows with target rows. The four-argument constructor builds a header with an id and
 * a more flag. The single-argument constructor wraps a target row and leaves id at 0 and isMore
 * false.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudentTargetNumberSection extends SectionEntity<StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity> {

    private long id;
    private boolean isMore;

    public StudentTargetNumberSection(boolean isHeader, String header, long id, boolean isMore) {
        super(isHeader, header);
        this.id = id;
        this.isMore = isMore;
    }

    public long getId() {
        return id;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public StudentTargetNumberSection(StudentTargetNumberEntity.GroupGoalNumberEntity.RankGoalNumberEntity
                                              rankGoalNumberEntity) {
        super(rankGoalNumberEntity);
    }
}
