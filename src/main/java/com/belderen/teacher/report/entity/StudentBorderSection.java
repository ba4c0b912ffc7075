/*
 * Adapts rank-group borders to the BaseRecyclerViewAdapterHelper SectionEntity model for sectioned
 * lists. Header rows carry a title plus the task's id, taskId and an isMore flag, while item rows
 * each wrap one RankGroupBorderEntity.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudentBorderSection extends SectionEntity<StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity> {
    private Long id;
    private long taskId;
    private boolean isMore;

    public StudentBorderSection(boolean isHeader, Long id, String header, long taskId, boolean isMore) {
        super(isHeader, header);
        this.id = id;
        this.taskId = taskId;
        this.isMore = isMore;
    }

    /**
     * Item rows leave id null, taskId 0 and isMore false, because only the header constructor sets
     * those fields.
     */
    public StudentBorderSection(StudentBorderEntity.SubjectTaskBorderEntity.RankGroupBorderEntity t) {
        super(t);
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }
}
