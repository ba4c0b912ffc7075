/*
 * Wraps StudentInfo rows for a sectioned adapter: the three-argument constructor makes a header
 * row with an isMore flag, and the one-argument constructor makes an item row with isMore false.
 */
package com.belderen.teacher.homework.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of a sectioned list: a header with its title, or an item wrapping one StudentInfo.
 */
public class StudentInfoSection extends SectionEntity<StudentInfo> {

    private boolean isMore;

    public StudentInfoSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public StudentInfoSection(StudentInfo info) {
        super(info);
    }

    public boolean isMore() {
        return isMore;
    }
}
