/*
 * Wraps QuestionInfo rows for a sectioned adapter: the three-argument constructor makes a header
 * row with an isMore flag, and the one-argument constructor makes an item row with isMore false.
 */
package com.belderen.teacher.homework.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list: a header with its title, or an item wrapping one QuestionInfo.
 */
public class QuestionInfoSection extends SectionEntity<QuestionInfo> {

    private boolean isMore;

    public QuestionInfoSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public QuestionInfoSection(QuestionInfo info) {
        super(info);
    }

    public boolean isMore() {
        return isMore;
    }
}
