/*
 * Builds the overview grid: row 0 shows the corner title and the column titles, column 0 the row
 * titles, and each body cell the formatted figure of the OverviewItem at that position. Row and
 * column counts come from the title lists while cells come from cellData, so cellData needs one
 * inner list per row title. A short inner list leaves its missing cells blank. cellText chooses
 * which figure an item shows from its type code.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.OverviewItem;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class or subject overview table: a row per class (or subject), a column per figure; each
 * cell shows the figure its OverviewItem type names.
 */
public class OverviewScrollablePanelAdapter extends ScrollablePanelAdapter {
    private String cornerTitle;
    private List<String> rowTitles = new ArrayList<>();
    private List<String> columnTitles = new ArrayList<>();
    private List<List<OverviewItem>> cellData = new ArrayList<>();

    public void setCornerTitle(String cornerTitle) {
        this.cornerTitle = cornerTitle;
    }

    public void setRowTitles(List<String> rowTitles) {
        this.rowTitles = rowTitles;
    }

    public void setColumnTitles(List<String> columnTitles) {
        this.columnTitles = columnTitles;
    }

    public void setCellData(List<List<OverviewItem>> cellData) {
        this.cellData = cellData;
    }

    @Override
    public int getRowCount() {
        // One extra row for the header; the same holds for columns below.
        return rowTitles.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnTitles.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        TextView text = holder.itemView.findViewById(R.id.tv_name);
        if (row == 0) {
            text.setText(column == 0 ? cornerTitle : columnTitles.get(column - 1));
        } else if (column == 0) {
            text.setText(rowTitles.get(row - 1));
        } else if (column - 1 < cellData.get(row - 1).size()) {
            text.setText(cellText(cellData.get(row - 1).get(column - 1)));
        } else {
            // A class without subject rates has an empty row.
            text.setText("");
        }
    }

    private String cellText(OverviewItem item) {
        // Type 0 shows the grade order number as a plain integer, 1 to 4 show scores through
        // formatScore, 5 to 7 show rates as percentages, and any other code shows the teacher
        // names.
        switch (item.getType()) {
            case 0:
                return String.valueOf(item.getGradeOrderNum());
            case 1:
                return ScoreUtils.formatScore(item.getGroupAvgScore());
            case 2:
                return ScoreUtils.formatScore(item.getCompareScore());
            case 3:
                return ScoreUtils.formatScore(item.getMaxScore());
            case 4:
                return ScoreUtils.formatScore(item.getMinScore());
            case 5:
                // The rate is a fraction, so 0.9 becomes 90 before formatting, and "%" is
                // appended.
                return ScoreUtils.formatRate(item.getExcellentRate() * 100) + "%";
            case 6:
                return ScoreUtils.formatRate(item.getGoodRate() * 100) + "%";
            case 7:
                return ScoreUtils.formatRate(item.getPassRate() * 100) + "%";
            default:
                return item.getTeacherNames();
        }
    }
}
