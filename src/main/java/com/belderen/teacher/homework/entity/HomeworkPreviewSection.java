/*
 * Wraps ExerciseInfo rows for a sectioned adapter: the three-argument constructor builds a header
 * row carrying an isMore flag, and the one-argument constructor builds an item row whose isMore
 * stays false.
 */
package com.belderen.teacher.homework.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list: a header with its title, or an item wrapping one ExerciseInfo.
 */
public class HomeworkPreviewSection extends SectionEntity<ExerciseInfo> {

    private boolean isMore;

    public HomeworkPreviewSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public HomeworkPreviewSection(ExerciseInfo info) {
        super(info);
    }

    public boolean isMore() {
        return isMore;
    }
}
