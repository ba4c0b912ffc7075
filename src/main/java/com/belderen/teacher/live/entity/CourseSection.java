/*
 * One row of a sectioned course list: either a header row with a date label or an item row with
 * one CourseInfo.
 */
package com.belderen.teacher.live.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the course list: a day's header or one course of that day.
 */
public class CourseSection extends SectionEntity<CourseInfo> {

    /**
     * Set only by the header constructor; item rows keep false.
     */
    public boolean isMore;

    public CourseSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public CourseSection(CourseInfo courseInfo) {
        super(courseInfo);
    }
}
