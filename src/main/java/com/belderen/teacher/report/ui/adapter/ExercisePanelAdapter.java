/*
 * Shows the score rate of each question per group by filling the generic GroupRatePanelAdapter
 * with exercises as rows and names as group columns. This subclass only supplies the data and the
 * two hooks that read a row's name and one cell's rate.
 */
package com.belderen.teacher.report.ui.adapter;

import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity;

import java.util.List;

/**
 * The score rate of each question per group: one row per question, one column per group.
 */
public class ExercisePanelAdapter extends GroupRatePanelAdapter<ExerciseAnalysisEntity, ExerciseAnalysisEntity.GroupRateEntity> {

    public ExercisePanelAdapter() {
        super(false);
    }

    public void setExercises(List<ExerciseAnalysisEntity> exercises) {
        // Assigned straight to the inherited items field, replacing any earlier list.
        this.items = exercises;
    }

    public void setNames(List<String> names) {
        setGroupNames(names);
    }

    @Override
    protected String getName(ExerciseAnalysisEntity exercise) {
        return exercise.getName();
    }

    @Override
    protected double getGroupRate(ExerciseAnalysisEntity.GroupRateEntity rate) {
        // Returns the rate as stored in the entity; no scaling is done here.
        return rate.getGroupRate();
    }
}
