/*
 * Wraps one row of a sectioned score list: a header row carries a title, an id, a task id and a
 * more flag, while an item row carries a ScoreSectionInfoEntity.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScoreGroupSection extends SectionEntity<ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity> {

    private Long id;
    private long taskId;

    public void setId(Long id) {
        this.id = id;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public Long getId() {
        return id;
    }

    public long getTaskId() {
        return taskId;
    }

    public boolean isMore() {
        return isMore;
    }

    private boolean isMore;

    /**
     * Header form: isHeader and header go to SectionEntity, and id, taskId and isMore are stored
     * here.
     */
    public ScoreGroupSection(boolean isHeader, Long id, String header,long taskId,boolean isMore) {
        super(isHeader, header);
        this.id = id;
        this.taskId = taskId;
        this.isMore = isMore;
    }

    /**
     * Item form: only the entity reaches SectionEntity, so id stays null, taskId 0 and isMore
     * false; unboxing getId() then throws NullPointerException.
     */
    public ScoreGroupSection(ScoreGroupEntity.ScoreSectionEntity.ScoreSectionInfoEntity scoreSectionInfoEntity) {
        super(scoreSectionInfoEntity);
    }
}
