/*
 * Gives a table view a grid over a list of rate entries. Each entry is one row, and the column
 * count and column names come from the first entry's group rates or student rates, depending on
 * isGroup.
 */
package com.belderen.teacher.report.datasource;

import com.belderen.teacher.report.entity.GradeExamReportEntity.ChartEntity.RateInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The heat chart's figures: one row per knowledge point, question type or question, one column per
 * group (or per student), each cell the score rate in it. Columns follow the first row.
 */
public class ExerciseStatData {
    private final boolean isGroup;
    private List<RateInfoEntity> rateInfos;

    public ExerciseStatData(boolean isGroup, List<RateInfoEntity> rateInfos) {
        this.isGroup = isGroup;
        // The list is copied, so a later change to the caller's list does not change the row
        // count. A null argument throws here.
        this.rateInfos = new ArrayList<>(rateInfos);
    }

    public int getRowCount() {
        return rateInfos.size();
    }

    public int getColumnCount() {
        if (rateInfos.isEmpty()) {
            return 0;
        }
        RateInfoEntity first = rateInfos.get(0);
        // Only the first row is checked. getRate expects every other row to have at least this
        // many rates.
        List<?> rates = isGroup ? first.getGroupRates() : first.getStudentRates();
        return rates == null ? 0 : rates.size();
    }

    public String getRowName(int row) {
        return rateInfos.get(row).getName();
    }

    public String getColumnName(int column) {
        RateInfoEntity first = rateInfos.get(0);
        // Column names are read from the first row, so this must not be called on an empty grid.
        return isGroup ? first.getGroupRates().get(column).getGroupName()
                : first.getStudentRates().get(column).getStudentName();
    }

    public float getRate(int row, int column) {
        RateInfoEntity info = rateInfos.get(row);
        // isGroup chooses, for every cell, between the group's rate and the student's rate.
        return isGroup ? info.getGroupRates().get(column).getGroupRate()
                : info.getStudentRates().get(column).getStudentRate();
    }

    public void release() {
        rateInfos.clear();
    }
}
