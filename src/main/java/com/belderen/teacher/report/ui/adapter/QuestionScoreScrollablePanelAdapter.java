/*
 * Drives a two-way scrollable grid of question scores. Position (0,0) is a corner title, the rest
 * of column 0 shows group names as row headers, and the rest of row 0 shows the column header
 * strings. Every other position is a cell read from a two-dimensional list. Counts are header
 * sizes plus one, so data lists are read at row - 1 and column - 1. cellInfos therefore needs at
 * least as many rows as rowHeaderInfos, each as long as columnHeaderInfos. The setters only store
 * values and do not refresh the panel. Binding reads the heat-map preference, the selected row and
 * column, and the click listener on each pass.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionScoreScrollablePanelAdapter extends ScrollablePanelAdapter {

    /**
     * View types returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COLUMN_HEADER = 1;
    private static final int TYPE_ROW_HEADER = 2;
    private static final int TYPE_CELL = 3;
    private Context context;
    private List<RowHeaderInfo> rowHeaderInfos;
    private List<String> columnHeaderInfos;
    private List<List<RowHeaderInfo>> cellInfos;
    /**
     * -1 means nothing is selected, because grid indexes never go below 0.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;

    private OnCellClickListener listener;

    public QuestionScoreScrollablePanelAdapter(Context context) {
        this.context = context;
        rowHeaderInfos = new ArrayList<>();
        columnHeaderInfos = new ArrayList<>();
        cellInfos = new ArrayList<>();
    }

    /**
     * Corner first, then the header column, then the header row: (0,0) is the title, (3,0) a row
     * header, (0,3) a column header, and (3,3) a cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return TYPE_TITLE;
        } else if (column == 0) {
            return TYPE_ROW_HEADER;
        } else if (row == 0) {
            return TYPE_COLUMN_HEADER;
        } else {
            return TYPE_CELL;
        }
    }

    @Override
    public int getColumnCount() {
        // Adds the header column: 5 column headers give 6 grid columns.
        return columnHeaderInfos.size() + 1;
    }

    @Override
    public int getRowCount() {
        // Adds the header row: 30 row headers give 31 grid rows.
        return rowHeaderInfos.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {

        int type = getItemViewType(row, column);
        switch (type) {
            case TYPE_ROW_HEADER:
                bindRowHeader(row, (RowHeaderViewHolder) holder);
                break;
            case TYPE_COLUMN_HEADER:
                bindColumnHeader(column, (ColumnHeaderViewHolder) holder);
                break;
            case TYPE_CELL:
                bindCell(row, column, (CellViewHolder) holder);
                break;
            // The corner title keeps the views as inflated.
            case TYPE_TITLE:
                break;
        }
    }

    private void bindCell(final int row, final int column, CellViewHolder holder) {

        // Grid (1,1) reads cellInfos[0][0].
        RowHeaderInfo cellInfo = cellInfos.get(row - 1).get(column - 1);
        if (cellInfo != null) {
            holder.textView.setText(cellInfo.getContent());
            if (AppConfigPrefs.getInstance().isHotOpen()) {
                holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.red_dark));
                Double scoreRate = cellInfo.getScoreRate();
                // Opacity falls as the score rate rises: a rate of 0.25 gives (int)(0.75 * 255) =
                // 191, a rate of 1 makes the background fully clear, and a null rate counts as 0,
                // giving fully opaque 255.
                int alpha = (int) ((1 - (scoreRate == null ? 0 : scoreRate)) * 255);
                holder.textView.getBackground().setAlpha(alpha);
            } else {
                holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // Highlights the whole selected row and the whole selected column, so the selection
            // appears as a cross.
            if (selectedRow == row || selectedColumn == column) {
                holder.overlayView.setVisibility(View.VISIBLE);
            } else {
                holder.overlayView.setVisibility(View.INVISIBLE);
            }
            // Reports grid coordinates, which include the header offset, not indexes into
            // cellInfos.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCellClick(row, column);
                    }
                }
            });
        } else {
            // A null cell resets the text, tint, overlay and click handler, so a reused holder
            // shows nothing from its earlier position.
            holder.textView.setText("");
            holder.textView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            holder.overlayView.setVisibility(View.INVISIBLE);
            holder.textView.setOnClickListener(null);
        }
    }

    private void bindColumnHeader(int column, ColumnHeaderViewHolder holder) {

        // A null header entry leaves the view's previous text in place.
        String headerInfo = columnHeaderInfos.get(column - 1);
        if (headerInfo != null) {
            holder.textView.setText(headerInfo);
        }
    }

    private void bindRowHeader(int row, RowHeaderViewHolder holder) {

        // Row headers show only the group name.
        RowHeaderInfo headerInfo = rowHeaderInfos.get(row - 1);
        if (headerInfo != null) {
            holder.textView.setText(headerInfo.getGroupName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Any unknown type falls through to the cell layout.
        switch (viewType) {
            case TYPE_TITLE:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scrollable_title, parent, false));
                break;
            case TYPE_ROW_HEADER:
                holder = new RowHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_header, parent, false));
                break;
            case TYPE_COLUMN_HEADER:
                holder = new ColumnHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_column_header, parent, false));
                break;
            case TYPE_CELL:
            default:
                holder = new CellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_layout, parent, false));
                break;
        }
        return holder;
    }

    public void setOnCellClickListener(OnCellClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given list itself and does not notify the panel.
     */
    public void setCellInfos(List<List<RowHeaderInfo>> cellInfos) {
        this.cellInfos = cellInfos;
    }

    public void setSelectedColumn(int selectedColumn) {
        this.selectedColumn = selectedColumn;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    public void setColumnHeaderInfos(List<String> columnHeaderInfos) {
        this.columnHeaderInfos = columnHeaderInfos;
    }

    public void setRowHeaderInfos(List<RowHeaderInfo> rowHeaderInfos) {
        this.rowHeaderInfos = rowHeaderInfos;
    }

    /**
     * onBindViewHolder never writes to this holder.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private static class RowHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private static class ColumnHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * overlayView carries the selection highlight. It is kept INVISIBLE rather than GONE, so it
     * stays in the layout.
     */
    private static class CellViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public View overlayView;

        public CellViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_content);
            overlayView = itemView.findViewById(R.id.selected_overlay);
        }
    }

    /**
     * Called with grid indexes of a tapped non-null cell, so both values are at least 1.
     */
    public interface OnCellClickListener {
        void onCellClick(int row, int column);
    }
}
