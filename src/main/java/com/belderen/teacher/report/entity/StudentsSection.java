/*
 * Wraps StudentsEntityX items from GradeExamReportEntity in the adapter library's SectionEntity,
 * so a list can interleave header rows with student rows. Header rows get explicit selected and
 * more flags. Item rows come from the one-argument constructor, which leaves both flags false, and
 * the setters let callers change either flag afterwards.
 */
package com.belderen.teacher.report.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class StudentsSection extends
        SectionEntity<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.
                LevelsEntity.StudentsEntityX> {

    private boolean isMore;
    private boolean isSelected;

    public StudentsSection(boolean isHeader, String header, boolean isSelected, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
        this.isSelected = isSelected;
    }

    public boolean isMore() {
        return isMore;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public StudentsSection(GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity.
                                   LevelsEntity.StudentsEntityX studentsEntityX) {
        super(studentsEntityX);
    }
}
