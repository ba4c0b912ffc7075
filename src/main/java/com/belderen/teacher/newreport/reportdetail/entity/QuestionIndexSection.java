/*
 * Section row with ExerciseInfo items. Only the header constructor sets isMore, so question rows
 * always report false.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 选题菜单的一行: 题型标题或一道题
 */
public class QuestionIndexSection extends SectionEntity<ExerciseInfo> {

    private boolean isMore;

    public QuestionIndexSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public QuestionIndexSection(ExerciseInfo exerciseInfo) {
        super(exerciseInfo);
    }

    public boolean isMore() {
        return isMore;
    }
}
