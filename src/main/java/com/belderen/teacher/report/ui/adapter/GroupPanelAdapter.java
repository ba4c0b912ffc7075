package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The group table: a row per group, a column per subject, each cell the group's rate in it.
 */
public class GroupPanelAdapter extends ScrollablePanelAdapter {
    private List<String> rowTitles = new ArrayList<>();
    private List<String> columnTitles = new ArrayList<>();
    private int columnCount;
    private List<List<GroupSubjectListEntity.SubjectRatesEntity>> cellData = new ArrayList<>();

    public void setRowTitles(List<String> rowTitles) {
        this.rowTitles = rowTitles;
    }

    public void setColumnTitles(List<String> columnTitles) {
        this.columnTitles = columnTitles;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setCellData(List<List<GroupSubjectListEntity.SubjectRatesEntity>> cellData) {
        this.cellData = cellData;
    }

    @Override
    public int getRowCount() {
        return rowTitles.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnCount + 1;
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
            text.setText(column == 0 ? "" : columnTitles.get(column - 1));
        } else if (column == 0) {
            text.setText(rowTitles.get(row - 1));
        } else {
            text.setText(ScoreUtils.formatRate(cellData.get(row - 1).get(column - 1).getGroupRate() * 100) + "%");
        }
    }
}
