/*
 * Wraps either a header string or one student in the adapter's SectionEntity. isMore is set only
 * through the header constructor, so student rows always report false.
 */
package com.belderen.teacher.newreport.reportdetail.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 缺考学生列表的一行: 班级标题或一个学生
 */
public class AbsentStudentSection extends SectionEntity<AbsentStudentEntity.GroupStudentEntity.StudentEntity> {

    private boolean isMore;

    public AbsentStudentSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public AbsentStudentSection(AbsentStudentEntity.GroupStudentEntity.StudentEntity student) {
        super(student);
    }

    public boolean isMore() {
        return isMore;
    }
}
