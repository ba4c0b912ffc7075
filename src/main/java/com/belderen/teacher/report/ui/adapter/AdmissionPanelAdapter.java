/*
 * Feeds a ScrollablePanel. Row 0 holds rowNames as column titles, column 0 shows the labels taken
 * from headers, and every other column reads cells.get(column - 1). setHeaders flattens the
 * headers into rows, and each body row maps to a pair of header index and kind. Each list in cells
 * must line up by index with headers, and setRowCount must be given rows.size(). For example, a
 * named header with 2 segments followed by an unnamed header with 1 segment gives 6 rows,
 * {0,TARGET}, {0,VALID}, {0,RATE}, {0,0}, {0,1}, {1,0}, so rowCount should be 6 and the panel has
 * 7 rows.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity.GroupAdmissionInfosEntity.AdmissionInfosEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;


import java.util.ArrayList;
import java.util.List;

/**
 * The admission figures of several groups side by side: one column per group; per rank group a
 * target, a valid-count and a finish-rate row (when it has a name), then one row per rank segment.
 */
public class AdmissionPanelAdapter extends ScrollablePanelAdapter {
    /**
     * Negative, so they cannot clash with segment indices, which start at 0; onBindViewHolder uses
     * kind >= 0 to tell them apart.
     */
    private static final int TARGET = -3;
    private static final int VALID = -2;
    private static final int RATE = -1;

    /**
     * Set separately from rows and used only by getRowCount, so it must be kept equal to
     * rows.size() by the caller.
     */
    private int rowCount;
    private List<String> rowNames = new ArrayList<>();
    private List<List<AdmissionInfosEntity>> cells = new ArrayList<>();
    /** For each body row: the admission info it belongs to and its kind (a segment index or TARGET/VALID/RATE). */
    private final List<int[]> rows = new ArrayList<>();
    private List<AdmissionInfosEntity> headers = new ArrayList<>();

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setRowNames(List<String> rowNames) {
        this.rowNames = rowNames;
    }

    public void setHeaders(List<AdmissionInfosEntity> headers) {
        this.headers = headers;
        // The row map is rebuilt from scratch each time headers are set, so a shorter header list
        // leaves no stale rows behind.
        rows.clear();
        for (int i = 0; i < headers.size(); i++) {
            // A header without a rank group name gets no target, valid or rate rows, only its
            // segment rows.
            if (!TextUtils.isEmpty(headers.get(i).getRankGroupName())) {
                rows.add(new int[]{i, TARGET});
                rows.add(new int[]{i, VALID});
                rows.add(new int[]{i, RATE});
            }
            // A null segment list adds no rows for that header.
            if (headers.get(i).getSegments() != null) {
                for (int s = 0; s < headers.get(i).getSegments().size(); s++) {
                    rows.add(new int[]{i, s});
                }
            }
        }
    }

    public void setCells(List<List<AdmissionInfosEntity>> cells) {
        this.cells = cells;
    }

    @Override
    public int getRowCount() {
        // The extra row is the title row 0.
        return rowCount + 1;
    }

    @Override
    public int getColumnCount() {
        // One column per entry of rowNames, plus the label column 0.
        return rowNames.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell, titles included, uses the same single-text layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        TextView text = holder.itemView.findViewById(R.id.tv_name);
        if (row == 0) {
            // The top-left corner cell stays empty.
            text.setText(column == 0 ? "" : rowNames.get(column - 1));
            return;
        }
        // Row 1 is the first body row, so rows is read at row - 1.
        int[] kind = rows.get(row - 1);
        // The label column reads the header itself, while the other columns read the same index
        // from their own list, so every column list must be at least as long as headers.
        AdmissionInfosEntity info = column == 0 ? headers.get(kind[0]) : cells.get(column - 1).get(kind[0]);
        if (kind[1] >= 0) {
            AdmissionInfosEntity.SegmentsEntity segment = info.getSegments().get(kind[1]);
            // A segment from 1 to 10 is labelled "1-10名" in column 0, and each other column shows
            // its own count for that segment.
            text.setText(column == 0 ? segment.getMin() + "-" + segment.getMax() + "名" : String.valueOf(segment.getCount()));
        } else if (column == 0) {
            // All three summary rows of a rank group show the group's name in column 0; only the
            // other columns differ.
            text.setText(info.getRankGroupName());
        } else if (kind[1] == TARGET) {
            text.setText(String.valueOf(info.getGoal()));
        } else if (kind[1] == VALID) {
            text.setText(text.getContext().getString(R.string.text_match_valid, info.getAdmission(), info.getEffectiveAdmission()));
        } else {
            // The rate is scaled before formatting, so a finishRate of 0.45 is passed on as 45.0.
            text.setText(text.getContext().getString(R.string.text_rate_str_format, ScoreUtils.formatDecimal(info.getFinishRate() * 100)));
        }
    }
}
