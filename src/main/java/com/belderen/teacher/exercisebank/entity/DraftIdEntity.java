/*
 * Holds the long id of a newly created draft box; it reads 0 until setDraftId is called.
 */
package com.belderen.teacher.exercisebank.entity;

/**
 * Description：创建草稿箱时返回的草稿箱Id
 */
public class DraftIdEntity {

    private long draftId;

    public long getDraftId() {
        return draftId;
    }

    public void setDraftId(long draftId) {
        this.draftId = draftId;
    }
}
