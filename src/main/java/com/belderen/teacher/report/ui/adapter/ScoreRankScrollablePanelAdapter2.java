/*
 * Renders a student score table in a scrollable panel with headers in row 0 and column 0, where
 * column 0 shows each row's group and student names. Column 1 holds a two-field cell with the two
 * school numbers from CellInfo3 under a blank header, and columns 2 onward show a score, a group
 * rank and a grade rank. Every data cell, column 1 included, reads cellInfos[r-1][c-1]. An integer
 * code names each sub-field: 0 and 1 for the column-1 fields, and 2, 3 and 4 for score, group rank
 * and grade rank. Taps report this code, and setHighlightIndex uses it to pick the part of a
 * highlighted column to colour; setters only replace state, so the panel must be refreshed
 * afterwards.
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

public class ScoreRankScrollablePanelAdapter2 extends ScrollablePanelAdapter {
    /**
     * View types; 4 and 5 are the blank header and the two-field cell, and both appear only in
     * column 1.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COLUMN_HEADER = 1;
    private static final int TYPE_ROW_HEADER = 2;
    private static final int TYPE_CELL = 3;
    private static final int TYPE_BLANK_HEADER = 4;
    private static final int TYPE_DOUBLE_CELL = 5;

    private Context context;
    private OnCellClickListener cellClickListener;
    private List<RowHeaderInfo> rowHeaderInfos;
    private List<String> columnHeaderInfos;
    private List<List<CellInfo3>> cellInfos;
    private int highlightRow = -1;
    private int highlightColumn = -1;
    /**
     * Sub-field code coloured within the highlighted column; its default of 0 points at the first
     * school-number field.
     */
    private int highlightIndex;

    /**
     * Empty lists give a 1-by-1 grid with only the title cell.
     */
    public ScoreRankScrollablePanelAdapter2(Context context) {
        this.context = context;
        rowHeaderInfos = new ArrayList<>();
        columnHeaderInfos = new ArrayList<>();
        cellInfos = new ArrayList<>();
    }

    @Override
    public int getColumnCount() {
        // Column 1 is counted through columnHeaderInfos, so that list needs an entry for column 1
        // even though its blank header cell never reads it.
        return columnHeaderInfos.size() + 1;
    }

    @Override
    public int getRowCount() {
        return rowHeaderInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // Examples: (0,0) title, (0,1) blank header, (0,3) column header, (2,0) row header, (2,1)
        // two-field cell, (2,3) score cell.
        if (column == 0) {
            if (row == 0) {
                return TYPE_TITLE;
            } else {
                return TYPE_ROW_HEADER;
            }
        } else if (row == 0) {
            if (column == 1) {
                return TYPE_BLANK_HEADER;
            } else {
                return TYPE_COLUMN_HEADER;
            }
        } else if (column == 1) {
            return TYPE_DOUBLE_CELL;
        }
        return TYPE_CELL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int row, int column) {
        // The casts match the holder that onCreateViewHolder made for the same type.
        int type = getItemViewType(row, column);
        switch (type) {
            // The title and the blank header receive no data here.
            case TYPE_TITLE:
                break;
            case TYPE_ROW_HEADER:
                bindRowHeader(row, (RowHeaderHolder) viewHolder);
                break;
            case TYPE_COLUMN_HEADER:
                bindColumnHeader(column, (ColumnHeaderHolder) viewHolder);
                break;
            case TYPE_BLANK_HEADER:
                break;
            case TYPE_DOUBLE_CELL:
                bindRankCell(row, column, (SchoolNoHolder) viewHolder);
                break;
            case TYPE_CELL:
            // The default case shares the score-cell path, mirroring the default in
            // onCreateViewHolder.
            default:
                bindScoreCell(row, column, (ScoreRankHolder) viewHolder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                View titleView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scrollable_title4, parent, false);
                return new GroupTitleHolder(titleView);
            case TYPE_ROW_HEADER:
                View rowHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_header2, parent, false);
                return new RowHeaderHolder(rowHeaderView);
            case TYPE_BLANK_HEADER:
                View blankHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_column_header4, parent, false);
                return new BlankHolder(blankHeaderView);
            case TYPE_COLUMN_HEADER:
                View columnHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_column_header3, parent, false);
                return new ColumnHeaderHolder(columnHeaderView);
            case TYPE_DOUBLE_CELL:
                View doubleCellView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_layout4, parent, false);
                return new SchoolNoHolder(doubleCellView);
            case TYPE_CELL:
            default:
                View cellView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_layout3, parent, false);
                return new ScoreRankHolder(cellView);
        }
    }

    private void bindColumnHeader(int column, ColumnHeaderHolder holder) {
        // Column c reads entry c-1; column 1 never reaches this method, because its header is the
        // blank type.
        String text = columnHeaderInfos.get(column - 1);
        if (text != null) {
            holder.nameText.setText(text);
        }
    }

    private void bindRowHeader(int row, RowHeaderHolder holder) {
        // Row r fills both the group name and the student name from entry r-1.
        RowHeaderInfo headerInfo = rowHeaderInfos.get(row - 1);
        if (headerInfo != null) {
            holder.groupNameText.setText(headerInfo.getGroupName());
            holder.studentNameText.setText(headerInfo.getStudentName());
        }
    }

    private void bindScoreCell(final int row, final int column, ScoreRankHolder holder) {
        // Uses the same indexing as the two-field cell, so column 2 reads inner index 1.
        CellInfo3 cellInfo = cellInfos.get(row - 1).get(column - 1);
        if (cellInfo != null) {
            holder.scoreText.setText(cellInfo.getScore());
            String groupRankRate = cellInfo.getGroupRank();
            Integer groupRank = cellInfo.getGroupRankDist();
            // Each rank uses the ReportUtils distance variant when its distance is non-null, and
            // the text-only variant otherwise.
            if (groupRank != null) {
                ReportUtils.setRankStrDistText(holder.groupRankText, groupRankRate, groupRank);
            } else {
                ReportUtils.setRankStrEmptyText(holder.groupRankText, groupRankRate);
            }
            String gradeRankRate = cellInfo.getGradeRank();
            Integer gradeRank = cellInfo.getGradeRankDist();
            if (gradeRank != null) {
                ReportUtils.setRankStrDistText(holder.gradeRankText, gradeRankRate, gradeRank);
            } else {
                ReportUtils.setRankStrEmptyText(holder.gradeRankText, gradeRankRate);
            }
            // A row highlight wins and colours all three texts. In a highlighted column only,
            // highlightIndex picks one text: 2 the score, 3 the group rank, 4 the grade rank. For
            // example, highlightColumn 4 with highlightIndex 3 colours only the group rank of cell
            // (2,4).
            if (highlightRow == row || highlightColumn == column) {
                if (highlightRow == row) {
                    holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color
                            .blue8));
                    holder.groupRankText.setBackgroundColor(ContextCompat.getColor(context, R
                            .color.blue8));
                    holder.gradeRankText.setBackgroundColor(ContextCompat.getColor(context, R
                            .color.blue8));
                } else {
                    // Codes 0 and 1 belong to column 1, so these branches handle only 2 to 4.
                    if (highlightIndex == 2) {
                        holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.blue8));
                        holder.groupRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                        holder.gradeRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                    } else if (highlightIndex == 3) {
                        holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                        holder.groupRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.blue8));
                        holder.gradeRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                    } else if (highlightIndex == 4) {
                        holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                        holder.groupRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.transparent));
                        holder.gradeRankText.setBackgroundColor(ContextCompat.getColor(context, R
                                .color.blue8));
                    }
                }
            } else {
                // Every background is reset, since holders are recycled across cells.
                holder.scoreText.setBackgroundColor(ContextCompat.getColor(context, R.color
                        .transparent));
                holder.groupRankText.setBackgroundColor(ContextCompat.getColor(context, R.color
                        .transparent));
                holder.gradeRankText.setBackgroundColor(ContextCompat.getColor(context, R.color
                        .transparent));
            }
            // Click codes 2, 3 and 4 equal the highlightIndex values tested above, so a reported
            // code can be used directly as the highlight index.
            holder.scoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(2, row, column);
                    }
                }
            });
            holder.groupRankText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(3, row, column);
                    }
                }
            });
            holder.gradeRankText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(4, row, column);
                    }
                }
            });
        }
    }

    private void bindRankCell(final int row, final int column, SchoolNoHolder holder) {
        // Column 1 reads inner index 0, so the first CellInfo3 of every row supplies the school
        // numbers.
        CellInfo3 cellInfo = cellInfos.get(row - 1).get(column - 1);
        if (cellInfo != null) {
            holder.schoolNoText.setText(cellInfo.getSchoolNo());
            holder.htSchoolNoText.setText(cellInfo.getHtSchoolNo());

            // Same precedence as in score cells: a highlighted row colours both fields. Otherwise,
            // in the highlighted column, highlightIndex 0 colours the first field and 1 the
            // second.
            if (highlightRow == row) {
                holder.schoolNoText.setBackgroundColor(ContextCompat.getColor(context, R.color
                        .blue8));
                holder.htSchoolNoText.setBackgroundColor(ContextCompat.getColor(context, R.color
                        .blue8));
            } else if (highlightColumn == column) {
                if (highlightIndex == 0) {
                    holder.schoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.blue8));
                    holder.htSchoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.transparent));
                } else if (highlightIndex == 1) {
                    holder.schoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.transparent));
                    holder.htSchoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                            R.color.blue8));
                }
            } else {
                holder.schoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.transparent));
                holder.htSchoolNoText.setBackgroundColor(ContextCompat.getColor(context,
                        R.color.transparent));
            }

            // Code 0 reports a tap on schoolNoText and code 1 a tap on htSchoolNoText.
            holder.schoolNoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(0, row, column);
                    }
                }
            });
            holder.htSchoolNoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(1, row, column);
                    }
                }
            });
        }
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    /**
     * One outer list per row header; each inner list is aligned with grid columns from 1, so index
     * 0 is the school-number cell.
     */
    public void setCellInfos(List<List<CellInfo3>> cellInfos) {
        this.cellInfos = cellInfos;
    }

    /**
     * Grid column index; 1 is the school-number column and 2 onward are score columns.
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
     * Its size fixes the column count, and entry 0 belongs to the blank column-1 header.
     */
    public void setColumnHeaderInfos(List<String> columnHeaderInfos) {
        this.columnHeaderInfos = columnHeaderInfos;
    }

    /**
     * Use 0 or 1 for column 1 and 2 to 4 for score columns, as read by bindRankCell and
     * bindScoreCell.
     */
    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    /**
     * Its size fixes the row count, and entry i labels grid row i+1.
     */
    public void setRowHeaderInfos(List<RowHeaderInfo> rowHeaderInfos) {
        this.rowHeaderInfos = rowHeaderInfos;
    }

    /**
     * type is the sub-field code from 0 to 4; row and column are grid indexes.
     */
    public interface OnCellClickListener {
        void onCellClick(int type, int row, int column);
    }

    /**
     * Its three texts correspond to click and highlight codes 2, 3 and 4.
     */
    private static class ScoreRankHolder extends RecyclerView.ViewHolder {
        public TextView scoreText;
        public TextView groupRankText;
        public TextView gradeRankText;

        public ScoreRankHolder(View itemView) {
            super(itemView);
            scoreText = itemView.findViewById(R.id.tv_score);
            groupRankText = itemView.findViewById(R.id.tv_group_rank);
            gradeRankText = itemView.findViewById(R.id.tv_grade_rank);
        }
    }

    private static class ColumnHeaderHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ColumnHeaderHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holder for the header above column 1, which is bound to nothing.
     */
    private static class BlankHolder extends RecyclerView.ViewHolder {
        public BlankHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for column 1's two texts, matching codes 0 and 1.
     */
    private static class SchoolNoHolder extends RecyclerView.ViewHolder {
        public TextView schoolNoText;
        public TextView htSchoolNoText;

        public SchoolNoHolder(View itemView) {
            super(itemView);
            schoolNoText = itemView.findViewById(R.id.tv_school_no);
            htSchoolNoText = itemView.findViewById(R.id.tv_ht_school_no);
        }
    }

    private static class RowHeaderHolder extends RecyclerView.ViewHolder {
        public TextView groupNameText;
        public TextView studentNameText;

        public RowHeaderHolder(View itemView) {
            super(itemView);
            groupNameText = itemView.findViewById(R.id.tv_group_name);
            studentNameText = itemView.findViewById(R.id.tv_student_name);
        }
    }

    /**
     * Holder for the top-left cell; its views are looked up but never filled by this adapter.
     */
    private static class GroupTitleHolder extends RecyclerView.ViewHolder {
        public TextView groupNameText;
        public TextView studentNameText;

        public GroupTitleHolder(View itemView) {
            super(itemView);
            groupNameText = itemView.findViewById(R.id.tv_group_name);
            studentNameText = itemView.findViewById(R.id.tv_student_name);
        }
    }
}
