/*
 * Feeds a scrollable table panel of score distribution in which row 0 and column 0 are fixed
 * headers and the body starts at index 1. The host supplies the header lists and a cell grid
 * through setters. The counts are the header sizes plus one, and every bind subtracts one to index
 * the lists, so the grid needs rowHeaders.size() rows of columnHeaders.size() cells. Each cell
 * shows a score and a rank, and taps go to the OnCellActionListener either as a tag click carrying
 * section, rate and desc or as an item click with the panel row and column. The selected row and
 * column, together with segment mode, choose the highlight colours. Setters only store values and
 * trigger no redraw.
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
import com.belderen.teacher.report.datasource.CellInfo;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试报告 - 学生成绩分布情况表头数据适配器
 *
 */
public class StudentDistributionScrollablePanelAdapter
        extends ScrollablePanelAdapter {
    /**
     * View types returned by getItemViewType, used by onCreateViewHolder and onBindViewHolder to
     * pick the holder and the binder.
     */
    private static final int TYPE_CORNER = 0;
    private static final int TYPE_COLUMN_HEADER = 1;
    private static final int TYPE_ROW_HEADER = 2;
    private static final int TYPE_CELL = 3;


    /**
     * Entries for panel columns 1 to n, read at columnIndex - 1.
     */
    private List<RowHeaderInfo> columnHeaders;
    /**
     * Entries for panel rows 1 to n, read at rowIndex - 1.
     */
    private List<RowHeaderInfo> rowHeaders;
    /**
     * cells.get(r - 1).get(c - 1) is the body cell at panel row r, column c.
     */
    private List<List<CellInfo>> cells;

    /**
     * -1 selects nothing, because panel indexes are never negative.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;

    private OnCellActionListener callback;
    private Context context;
    /**
     * Decides which half of a cell in the selected column is highlighted.
     */
    private boolean segmentMode;

    /**
     * 数据变更监听接口
     */
    public interface OnCellActionListener {
        /**
         * 点击了数据变更
         *
         * @param isCell 是否是点击了Cell，否则便是点击了Rank
         * @param row    行
         * @param column 列
         */
        void onItemClick(boolean isCell, int row, int column);

        /**
         * 点击了带说明列表的分数
         */
        void onCellTagClick(String section, String rate, List<String> desc);
    }


    /**
     * The lists start empty, so until the setters run the panel holds only the corner.
     */
    public StudentDistributionScrollablePanelAdapter(Context context) {
        this.context = context;
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cells = new ArrayList<>();
    }

    public void setCallback(OnCellActionListener callback) {
        this.callback = callback;
    }

    /**
     * Stored by reference; if its size is smaller than the header counts, bindCell throws
     * IndexOutOfBoundsException.
     */
    public void setCells(List<List<CellInfo>> cells) {
        this.cells = cells;
    }

    public void setSelectedColumn(int selectedColumn) {
        this.selectedColumn = selectedColumn;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    public void setColumnHeaders(List<RowHeaderInfo> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public void setSegmentMode(boolean segmentMode) {
        this.segmentMode = segmentMode;
    }

    public void setRowHeaders(List<RowHeaderInfo> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    @Override
    public int getRowCount() {
        // One extra row for the column header; 3 row headers give 4 panel rows.
        return rowHeaders.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnHeaders.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rowIndex, int columnIndex) {
        // The holder was created in onCreateViewHolder for the same view type, so each cast
        // matches.
        final int itemType = getItemViewType(rowIndex, columnIndex);
        switch (itemType) {
            case TYPE_CORNER:
                bindTitle((TitleViewHolder) holder);
                break;
            case TYPE_ROW_HEADER:
                bindRowHeader(rowIndex, (RowHeaderViewHolder) holder);
                break;
            case TYPE_COLUMN_HEADER:
                bindColumnHeader(columnIndex, (ColumnHeaderViewHolder) holder);
                break;
            case TYPE_CELL:
                bindCell(rowIndex, columnIndex, (CellViewHolder) holder);
                break;
        }
    }

    private void bindTitle(TitleViewHolder holder) {
        // The corner shows two fixed string resources.
        holder.groupName.setText(R.string.text_class_name);
        holder.studentName.setText(R.string.text_actual_count);
    }

    private void bindRowHeader(int rowIndex, RowHeaderViewHolder holder) {
        // Panel row 1 maps to rowHeaders.get(0).
        RowHeaderInfo rowHeaderInfo = rowHeaders.get(rowIndex - 1);
        if (rowHeaderInfo != null) {
            holder.groupName.setText(rowHeaderInfo.getSubName01());
            holder.studentName.setText(rowHeaderInfo.getSubName02());
        }
    }

    private void bindColumnHeader(int columnIndex, ColumnHeaderViewHolder holder) {
        RowHeaderInfo rowHeaderInfo = columnHeaders.get(columnIndex - 1);
        if (rowHeaderInfo != null) {
            holder.name.setText(rowHeaderInfo.getName());
            holder.subName01.setText(rowHeaderInfo.getSubName01());
            holder.subName02.setText(rowHeaderInfo.getSubName02());
        }
    }

    private void bindCell(final int row, final int column, CellViewHolder holder) {
        // Panel row 2, column 3 reads cells.get(1).get(2). A null cell leaves the recycled views
        // exactly as an earlier bind left them.
        final CellInfo cellInfo = cells.get(row - 1).get(column - 1);
        if (cellInfo != null) {
            final List<String> desc = cellInfo.getDesc();
            holder.score.setText(cellInfo.getScore());
            holder.rank.setText(cellInfo.getRank());
            // The link-style colour selector marks a score that opens a description, which
            // requires a clickable cell with a non-empty desc.
            if (cellInfo.isClickable() && desc != null && desc.size() > 0) {
                holder.score.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_color_selector));
            } else {
                holder.score.setTextColor(ContextCompat.getColor(context, R.color.gray_dark_text));
            }
            // Scores with a description report a tag click; other scores report an item click with
            // isCell true. With no callback registered, no score listener is set.
            if (cellInfo.isClickable() && desc != null && desc.size() > 0 && callback != null) {
                holder.score.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String section = cellInfo.getSection();
                        String rate = cellInfo.getRate();
                        List<String> desc = cellInfo.getDesc();
                        callback.onCellTagClick(section, rate, desc);
                    }
                });
            } else if (callback != null) {
                holder.score.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onItemClick(true, row, column);
                    }
                });
            }

            // The condition amounts to a match on either the row or the column. The selected row
            // highlights both views; in the selected column the score is highlighted in segment
            // mode and the rank otherwise. Example: with selectedRow -1, selectedColumn 2 and
            // segment mode off, column 2 cells get a blue rank and a transparent score.
            if (selectedRow == row || (selectedRow != row && selectedColumn == column)) {
                if (selectedRow == row) {
                    holder.score.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    holder.rank.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                } else if (segmentMode) {
                    holder.score.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    holder.rank.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                } else {
                    holder.score.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    holder.rank.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                }
            } else {
                // Backgrounds are reset explicitly because a recycled view may still carry a
                // highlight.
                holder.score.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.rank.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }

            // Rank taps always report isCell false. The callback is checked at click time, so a
            // listener registered after binding still receives them.
            holder.rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(false, row, column);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type inflates its own layout.
        switch (viewType) {
            case TYPE_CORNER:
                return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scrollable_title4, viewGroup, false));
            case TYPE_COLUMN_HEADER:
                return new ColumnHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_column_header2, viewGroup, false));
            case TYPE_ROW_HEADER:
                return new RowHeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_header2, viewGroup, false));
            case TYPE_CELL:
                return new CellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_layout2, viewGroup, false));
        }
        // Any other view type falls back to the cell layout.
        return new CellViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cell_layout2, viewGroup, false));
    }

    @Override
    public int getItemViewType(int rowIndex, int columnIndex) {
        // Position alone decides the type: (0,0) is the corner, the rest of column 0 holds row
        // headers, the rest of row 0 holds column headers, and everything else is a cell.
        if (columnIndex == 0 && rowIndex == 0) {
            // 应该是左上角的角落元素意义
            return TYPE_CORNER;
        } else if (columnIndex == 0) {
            // 应该是行头，固定在最左边列
            return TYPE_ROW_HEADER;
        } else if (rowIndex == 0) {
            // 应该是列头，固定在最上面行
            return TYPE_COLUMN_HEADER;
        } else {
            return TYPE_CELL;
        }
    }

    /**
     * Holds the score and rank views of a body cell.
     */
    private static class CellViewHolder extends RecyclerView.ViewHolder {
        public TextView score;
        public TextView rank;

        public CellViewHolder(View itemView) {
            super(itemView);
            score = (TextView) itemView.findViewById(R.id.tv_score);
            rank = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }

    /**
     * Shows a row entry's subName01 and subName02.
     */
    private static class RowHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView studentName;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
        }
    }

    /**
     * Shows a column entry's name, subName01 and subName02.
     */
    private static class ColumnHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView subName01;
        public TextView subName02;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            subName01 = (TextView) itemView.findViewById(R.id.tv_sub_name01);
            subName02 = (TextView) itemView.findViewById(R.id.tv_sub_name02);
        }
    }

    /**
     * Uses the same view ids as the row header but inflates the corner layout.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView studentName;

        public TitleViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            studentName = (TextView) itemView.findViewById(R.id.tv_student_name);
        }
    }
}
