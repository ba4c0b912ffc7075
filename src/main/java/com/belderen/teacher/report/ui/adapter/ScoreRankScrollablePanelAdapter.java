/*
 * Renders a score-and-rank table in a scrollable panel whose row 0 and column 0 hold headers, so n
 * row headers and m column headers give n+1 rows and m+1 columns. Data cell (r, c) reads
 * cellInfos[r-1][c-1] and shows a score text and a rank text. One row and one column can be
 * highlighted, and a tap on either text reports which one was tapped along with the grid position.
 * The setters only swap the backing lists and the highlight state, so whatever owns the panel must
 * refresh it for changes to appear.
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
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.report.datasource.CellInfo3;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankScrollablePanelAdapter extends ScrollablePanelAdapter {
    /**
     * View types returned by getItemViewType; onCreateViewHolder uses them to choose a layout and
     * a holder.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COLUMN_HEADER = 1;
    private static final int TYPE_ROW_HEADER = 2;
    private static final int TYPE_CELL = 3;

    private Context context;
    private OnCellClickListener cellClickListener;
    private List<RowHeaderInfo> rowHeaderInfos;
    private List<String> columnHeaderInfos;
    private List<List<CellInfo3>> cellInfos;
    /**
     * -1 matches no grid index, so nothing is highlighted until a setter is called.
     */
    private int highlightRow = -1;
    private int highlightColumn = -1;
    /**
     * Chooses which half of a cell in the highlighted column is coloured: true for the score text,
     * false for the rank text.
     */
    private boolean scoreMode;

    /**
     * Starts with empty lists, which gives a 1-by-1 grid holding only the title cell.
     */
    public ScoreRankScrollablePanelAdapter(Context context) {
        this.context = context;
        rowHeaderInfos = new ArrayList<>();
        columnHeaderInfos = new ArrayList<>();
        cellInfos = new ArrayList<>();
    }

    @Override
    public int getColumnCount() {
        // The extra column is the row-header column at index 0.
        return columnHeaderInfos.size() + 1;
    }

    @Override
    public int getRowCount() {
        return rowHeaderInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Examples: (0,0) is the title, (3,0) a row header, (0,2) a column header and (2,2) a data
        // cell.
        if (column == 0) {
            if (row == 0) {
                return TYPE_TITLE;
            } else {
                return TYPE_ROW_HEADER;
            }
        } else if (row == 0) {
            return TYPE_COLUMN_HEADER;
        }
        return TYPE_CELL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // The casts hold because onCreateViewHolder built the holder for this same type.
        int type = getItemViewType(row, column);
        switch (type) {
            case TYPE_TITLE:
                // The title holder receives no data from this adapter.
                break;
            case TYPE_ROW_HEADER:
                bindRowHeader(row, (RowHeaderHolder) viewHolder);
                break;
            case TYPE_COLUMN_HEADER:
                bindColumnHeader(column, (ColumnHeaderHolder) viewHolder);
                break;
            case TYPE_CELL:
                bindCell(row, column, (ScoreRankHolder) viewHolder);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scrollable_title3, parent, false);
                return new TitleHolder(titleView);
            case TYPE_ROW_HEADER:
                View rowHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_header, parent, false);
                return new RowHeaderHolder(rowHeaderView);
            case TYPE_COLUMN_HEADER:
                View columnHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_column_header2, parent, false);
                return new ColumnHeaderHolder(columnHeaderView);
            case TYPE_CELL:
            default:
                View cellView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_layout2, parent, false);
                return new ScoreRankHolder(cellView);
        }
    }

    private void bindColumnHeader(int column, ColumnHeaderHolder holder) {
        // Column 1 maps to index 0 because column 0 holds the row headers.
        String text = columnHeaderInfos.get(column - 1);
        if (text != null) {
            holder.nameText.setText(text);
        }
    }

    private void bindRowHeader(int row, RowHeaderHolder holder) {
        RowHeaderInfo headerInfo = rowHeaderInfos.get(row - 1);
        if (headerInfo != null) {
            holder.nameText.setText(headerInfo.getGroupName());
        }
    }

    private void bindCell(final int row, final int column, ScoreRankHolder holder) {
        // cellInfos needs one inner list per row header, each at least as long as the
        // column-header list, otherwise get throws.
        CellInfo3 cellInfo = cellInfos.get(row - 1).get(column - 1);
        // A null cell is shown empty, without highlight or click listeners.
        if (cellInfo != null) {
            holder.scoreText.setText(cellInfo.getScore());
            String rankRate = cellInfo.getGradeRank();
            Integer rank = cellInfo.getGradeRankDist();
            // A null distance selects the ReportUtils variant that takes only the rank text.
            if (rank != null) {
                ReportUtils.setRankStrDistText(holder.rankText, rankRate, rank);
            } else {
                ReportUtils.setRankStrEmptyText(holder.rankText, rankRate);
            }
            // A row highlight wins over a column highlight. With highlightRow 2 and
            // highlightColumn 3, cell (2,3) colours both texts. Cell (4,3) colours only the score
            // when scoreMode is true, and only the rank otherwise.
            if (highlightRow == row || highlightColumn == column) {
                if (highlightRow == row) {
                    holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    holder.rankText.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                } else if (scoreMode) {
                    holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    holder.rankText.setBackgroundColor(ContextCompat.getColor(context, R
                            .color.transparent));
                } else {
                    holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    holder.rankText.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                }
            } else {
                // Backgrounds are reset explicitly because recycled holders may still carry a
                // highlight from another cell.
                holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.rankText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            // row and column are captured as finals, so each listener reports the cell it was
            // bound to; true marks a tap on the score text.
            holder.scoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(true, row, column);
                    }
                }
            });
            // false marks a tap on the rank text.
            holder.rankText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(false, row, column);
                    }
                }
            });
        } else {
            // Clears the texts, colours and click handlers, so a recycled holder shows no leftover
            // content and ignores taps.
            holder.scoreText.setText("");
            holder.rankText.setText("");
            holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            holder.rankText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            holder.scoreText.setOnClickListener(null);
            holder.rankText.setOnClickListener(null);
        }
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * The outer index is row minus 1 and the inner index is column minus 1. The list reference is
     * stored as given.
     */
    public void setCellInfos(List<List<CellInfo3>> cellInfos) {
        this.cellInfos = cellInfos;
    }

    /**
     * Grid column index that counts the header column, so data columns start at 1.
     */
    public void setHighlightColumn(int highlightColumn) {
        this.highlightColumn = highlightColumn;
    }

    /**
     * Grid row index; data rows start at 1.
     */
    public void setHighlightRow(int highlightRow) {
        this.highlightRow = highlightRow;
    }

    /**
     * Its size sets the column count, and entry i labels grid column i+1.
     */
    public void setColumnHeaderInfos(List<String> columnHeaderInfos) {
        this.columnHeaderInfos = columnHeaderInfos;
    }

    public void setScoreMode(boolean scoreMode) {
        this.scoreMode = scoreMode;
    }

    /**
     * Its size sets the row count, and entry i labels grid row i+1.
     */
    public void setRowHeaderInfos(List<RowHeaderInfo> rowHeaderInfos) {
        this.rowHeaderInfos = rowHeaderInfos;
    }

    /**
     * scoreMode is true for a score tap and false for a rank tap; row and column are grid indexes.
     */
    public interface OnCellClickListener {
        void onCellClick(boolean scoreMode, int row, int column);
    }

    private static class ScoreRankHolder extends RecyclerView.ViewHolder {
        public TextView scoreText;
        public TextView rankText;

        public ScoreRankHolder(View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.tv_score);
            rankText = itemView.findViewById(R.id.tv_rank);
        }
    }

    private static class ColumnHeaderHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ColumnHeaderHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    private static class RowHeaderHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public RowHeaderHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }
    }
}
