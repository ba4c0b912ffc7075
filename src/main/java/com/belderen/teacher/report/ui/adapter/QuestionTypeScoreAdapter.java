/*
 * Feeds question types into GroupRatePanelAdapter's grid, with each accessor forwarding to a
 * TypeEntity getter. setGroupCount and setRates are renamed wrappers over the base class's
 * setColumnCount and setRows, so the group count must match the length of each rate row.
 */
package com.belderen.teacher.report.ui.adapter;

import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity;

import java.util.List;

/**
 * The score rate of each question type per group: one row per type, one column per group. With
 * question ids shown, a type's name lists its questions and a tap on it hands their ids on.
 */
public class QuestionTypeScoreAdapter extends GroupRatePanelAdapter<TypeEntity, TypeEntity.GroupRateEntity> {

    /**
     * The flag becomes the base class's showRelates, so it turns on both the related-question line
     * and the tap.
     */
    public QuestionTypeScoreAdapter(boolean showQuestionIds) {
        super(showQuestionIds);
    }

    public void setTypes(List<TypeEntity> types) {
        this.items = types;
    }

    public void setGroupCount(int groupCount) {
        setColumnCount(groupCount);
    }

    public void setRates(List<List<TypeEntity.GroupRateEntity>> rates) {
        setRows(rates);
    }

    @Override
    protected String getName(TypeEntity type) {
        return type.getName();
    }

    @Override
    protected List<String> getRelateNames(TypeEntity type) {
        return type.getRelateNames();
    }

    @Override
    protected List<Long> getRelateIds(TypeEntity type) {
        return type.getRelateIds();
    }

    @Override
    protected double getGroupRate(TypeEntity.GroupRateEntity rate) {
        return rate.getGroupRate();
    }
}
