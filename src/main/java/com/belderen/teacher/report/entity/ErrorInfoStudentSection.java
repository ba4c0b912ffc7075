/*
 * Wraps student rows for the adapter library's SectionEntity, so one list can mix header rows and
 * student rows.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row in a sectioned list: a header with its title, or an item wrapping a
 * StudentEntity.
 */
public class ErrorInfoStudentSection extends SectionEntity<ErrorInfoStudentEntity.StudentEntity> {

    /**
     * Only the header constructor sets this; rows built around a StudentEntity always report
     * false.
     */
    private boolean isMore;

    public ErrorInfoStudentSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public ErrorInfoStudentSection(ErrorInfoStudentEntity.StudentEntity entity) {
        super(entity);
    }

    public boolean isMore() {
        return isMore;
    }
}
