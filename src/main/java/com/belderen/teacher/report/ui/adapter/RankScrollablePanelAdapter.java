/*
 * Fills a rank grid: row 0 holds the column headers, column 0 holds the row headers, and each body
 * cell shows the text of the RankCell at that position. Every cell is a plain centered TextView
 * built in code at 80 by 40 dp rather than an inflated layout. Clicks are wired only on body
 * cells, and only when a listener is set at bind time; a click passes that cell's RankCell on.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.report.datasource.RankCell;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A rank table in a scrollable panel: students down the first column, titles along the top; a
 * click on a student's cell goes to the listener.
 */
public class RankScrollablePanelAdapter extends ScrollablePanelAdapter {

    public interface OnStudentClickListener {
        void onStudentClick(RankCell cell);
    }

    private List<String> rowHeaders = new ArrayList<>();
    private List<String> columnHeaders = new ArrayList<>();
    private List<List<RankCell>> cellData = new ArrayList<>();
    private OnStudentClickListener listener;

    public void setRowHeaders(List<String> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    public void setColumnHeaders(List<String> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public void setCellData(List<List<RankCell>> cellData) {
        this.cellData = cellData;
    }

    public void setOnStudentClickListener(OnStudentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getRowCount() {
        return rowHeaders.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnHeaders.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's itemView is this TextView itself, which is why binding casts itemView
        // directly.
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(parent.getContext(), 80),
                DensityUtils.dp2px(parent.getContext(), 40)));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        TextView view = (TextView) holder.itemView;
        // Header cells get null here; this skips the cellData lookup and also marks them as not
        // clickable below.
        final RankCell cell = row > 0 && column > 0 ? cellData.get(row - 1).get(column - 1) : null;
        view.setText(row == 0 ? (column == 0 ? "" : columnHeaders.get(column - 1))
                : column == 0 ? rowHeaders.get(row - 1) : cell.getText());
        // The click is always either set or cleared, so a holder recycled from a body cell into a
        // header keeps no listener. The null check on listener runs here, so a listener set later
        // reaches only cells bound after that.
        view.setOnClickListener(cell == null || listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStudentClick(cell);
            }
        });
    }
}
