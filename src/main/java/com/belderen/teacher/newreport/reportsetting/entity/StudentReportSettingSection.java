/*
 * Models one row of a sectioned list for student report settings: a header row built from a title,
 * or an item row wrapping one StudentReportSettingInfo, with extra fields for an id, the count of
 * items in a section and where those items start.
 */
package com.belderen.teacher.newreport.reportsetting.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Class StudentReportSettingSection
 *
 */
public class StudentReportSettingSection extends SectionEntity<StudentReportSettingInfo> {

    private int id;
    /**
     * 分类下item个数
     */
    private int itemCount;
    /**
     * item起始位置，exceptHeader对应的分类下item
     */
    private int itemStartPosition;

    /**
     * Header rows hand isHeader and the title to SectionEntity; id, itemCount and
     * itemStartPosition keep their default 0 until a setter is called.
     */
    public StudentReportSettingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public int getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemStartPosition() {
        return itemStartPosition;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemStartPosition(int itemStartPosition) {
        this.itemStartPosition = itemStartPosition;
    }

    /**
     * Item rows wrap one StudentReportSettingInfo and leave the three extra int fields at 0 unless
     * they are set.
     */
    public StudentReportSettingSection(StudentReportSettingInfo t) {
        super(t);
    }
}
