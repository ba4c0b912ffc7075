/*
 * Fills the three-rate grid: row 0 holds the corner title and the column headers, column 0 the row
 * names, and each body cell the name of the RowHeaderInfo at that position in cells. The selection
 * is held as a row index and a column index in panel positions, header included, and every body
 * cell in the selected row or column is tinted. Taps on body cells report their row and column,
 * but the adapter never changes the selection itself. The caller must set it and rebind for the
 * tint to move.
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
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The three-rate table: a row per subject (or class), a column per figure. A tap on a cell reports
 * its row and column; the selected row and column are highlighted.
 */
public class ThreeRateScorePanelAdapter extends ScrollablePanelAdapter {
    private final Context context;
    private final String cornerTitle;
    private List<RowHeaderInfo> rowHeaders = new ArrayList<>();
    private List<String> columnHeaders = new ArrayList<>();
    private List<List<RowHeaderInfo>> cells = new ArrayList<>();
    /**
     * -1 matches no bound position, so nothing is tinted. Indexes count the header, so the first
     * data row is 1.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;
    private OnCellClickListener onCellClickListener;

    public interface OnCellClickListener {
        void onCellClick(int row, int column);
    }

    public ThreeRateScorePanelAdapter(Context context, String cornerTitle) {
        this.context = context;
        this.cornerTitle = cornerTitle;
    }

    public void setRowHeaders(List<RowHeaderInfo> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    public void setColumnHeaders(List<String> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public void setCells(List<List<RowHeaderInfo>> cells) {
        this.cells = cells;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    public void setSelectedColumn(int selectedColumn) {
        this.selectedColumn = selectedColumn;
    }

    public void setOnCellClickListener(OnCellClickListener onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_header, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int row, final int column) {
        TextView text = holder.itemView.findViewById(R.id.tv_name);
        holder.itemView.setOnClickListener(null);
        // Reset to transparent on every bind, so a recycled holder does not keep the tint of a
        // previously selected cell.
        text.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        if (row == 0) {
            text.setText(column == 0 ? cornerTitle : columnHeaders.get(column - 1));
        } else if (column == 0) {
            text.setText(rowHeaders.get(row - 1).getName());
        } else {
            text.setText(cells.get(row - 1).get(column - 1).getName());
            // With selectedRow 2 and selectedColumn 3, every body cell in row 2 and every body
            // cell in column 3 is tinted, cell (2, 3) included; header cells never are.
            if (row == selectedRow || column == selectedColumn) {
                text.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
            }
            // Every body cell is tappable, while header cells keep the click cleared above. The
            // reported row and column are the panel positions of this bind, header included, so
            // the matching cells entry is at row - 1 and column - 1.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // works.
                    if (onCellClickListener != null) {
                        onCellClickListener.onCellClick(row, column);
                    }
                }
            });
        }
    }
}
