/*
 * Builds the homework rank grid through ExamScoreRankDataSource and then marks each cell's status
 * with its type. It adds title readers for the first column and the header row.
 */
package com.belderen.teacher.report.datasource;

import com.belderen.teacher.report.entity.ExamScoreRankEntity;

/**
 * A homework rank table: rank type 2 (all groups) adds the class column, 4 (one group) does not.
 * A cell's status is its type, so score cells (4) open the student's report.
 */
public class RankDataSource extends ExamScoreRankDataSource {

    public RankDataSource(boolean showAll, int rankType, ExamScoreRankEntity entity) {
        // rankType is passed on as the query mode, so 2 adds the class column and 4 does not.
        super(rankType, entity);
        for (int row = 0; row < getRowCount(); row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                // This copies type into status for every cell, including the header.
                getCell(row, column).setStatus(getCell(row, column).getType());
            }
        }
    }

    public String getRowTitle(int row) {
        // Column 0 holds the student name, or null in row 0.
        return getCell(row, 0).getText();
    }

    public String getColumnTitle(int column) {
        // Row 0 holds the column headers. Column 0 gives null.
        return getCell(0, column).getText();
    }

    public void clear() {
        // Empties the grid, so both counts read 0 afterwards.
        release();
    }
}
