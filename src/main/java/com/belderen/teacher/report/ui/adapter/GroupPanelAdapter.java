/*
 * Fills the generic GroupRatePanelAdapter with row titles as items, subject titles as columns and
 * one list of SubjectRatesEntity per row as the cells. Since the items are plain strings, the name
 * hook returns each title unchanged.
 */
package com.belderen.teacher.report.ui.adapter;

import com.belderen.teacher.report.entity.GroupSubjectListEntity;

import java.util.List;

/**
 * The group table: a row per group, a column per subject, each cell the group's rate in it.
 */
public class GroupPanelAdapter extends GroupRatePanelAdapter<String, GroupSubjectListEntity.SubjectRatesEntity> {

    public GroupPanelAdapter() {
        super(false);
    }

    /**
     * Replaces the inherited items field with the given list.
     */
    public void setRowTitles(List<String> rowTitles) {
        this.items = rowTitles;
    }

    public void setColumnTitles(List<String> columnTitles) {
        setGroupNames(columnTitles);
    }

    /**
     * Handed to the base class through setRows, one inner list per row title.
     */
    public void setCellData(List<List<GroupSubjectListEntity.SubjectRatesEntity>> cellData) {
        setRows(cellData);
    }

    @Override
    protected String getName(String rowTitle) {
        return rowTitle;
    }

    @Override
    protected double getGroupRate(GroupSubjectListEntity.SubjectRatesEntity rate) {
        // Returns the rate as stored in the entity; no scaling is done here.
        return rate.getGroupRate();
    }
}
