/*
 * Feeds a two-way scrollable table of statistics by question type. The first row holds column
 * headers, the first column holds row headers, and the other cells show a score and a score rate.
 * Rows and columns are panel coordinates, so the header lists and the cell matrix are indexed with
 * one subtracted. The caller supplies data, analysis type, selection and score mode through
 * setters that only store values, so refreshing the panel is left to the caller. Taps on either
 * half of a cell go back through CellClickListener, and the current selection drives cell
 * highlighting.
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
import com.belderen.teacher.report.datasource.CellInfo2;
import com.belderen.teacher.report.datasource.RowHeaderInfo;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionTypeStatScrollablePanelAdapter extends ScrollablePanelAdapter {

    /**
     * View types map each panel position to one of four layouts; the corner cell at (0,0) is the
     * title.
     */
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_COLUMN_HEADER = 1;
    private static final int VIEW_TYPE_ROW_HEADER = 2;
    private static final int VIEW_TYPE_CELL = 3;

    /**
     * These are the values for analysisType; only the student-detail value changes the column
     * header labels.
     */
    public static final String ANALYSIS_TYPE_GROUP_WHOLE = "groupWhole";
    public static final String ANALYSIS_TYPE_STUDENT_DETAIL = "studentDetail";

    /**
     * -1 means no row or column is selected, which matches no panel position since positions start
     * at 0.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;

    private Context context;
    private List<RowHeaderInfo> rowHeaderInfos;
    private List<String> columnHeaderInfos;
    private List<List<CellInfo2>> cellInfos;

    private String analysisType;
    private boolean scoreMode;

    private CellClickListener cellClickListener;

    /**
     * All lists start empty, so before data is set the panel is a single title cell of one row and
     * one column.
     */
    public QuestionTypeStatScrollablePanelAdapter(Context context) {
        this.context = context;
        this.rowHeaderInfos = new ArrayList<>();
        this.columnHeaderInfos = new ArrayList<>();
        this.cellInfos = new ArrayList<>();
    }

    @Override
    public int getRowCount() {
        // One extra row holds the column headers, so 5 row headers give a panel of 6 rows.
        return rowHeaderInfos.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnHeaderInfos.size() + 1;
    }

    /**
     * The corner (0,0) is the title. Other cells in column 0 are row headers, other cells in row 0
     * are column headers, and everything else is a data cell.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            return VIEW_TYPE_TITLE;
        } else if (column == 0) {
            return VIEW_TYPE_ROW_HEADER;
        } else if (row == 0) {
            return VIEW_TYPE_COLUMN_HEADER;
        }
        return VIEW_TYPE_CELL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The view type is recomputed from the position, so each holder is cast to the class that
        // onCreateViewHolder built for that type.
        int viewType = getItemViewType(row, column);
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                bindTitle((TitleViewHolder) holder);
                break;
            case VIEW_TYPE_COLUMN_HEADER:
                bindColumnHeader(column, (ColumnHeaderViewHolder) holder);
                break;
            case VIEW_TYPE_ROW_HEADER:
                bindRowHeader(row, (RowHeaderViewHolder) holder);
                break;
            default:
                bindCell(row, column, (CellViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_scrollable_title7, parent,
                        false));
            case VIEW_TYPE_COLUMN_HEADER:
                return new ColumnHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_column_header2, parent, false));
            case VIEW_TYPE_ROW_HEADER:
                return new RowHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_row_header7, parent, false));
            default:
                return new CellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_layout2,
                        parent, false));
        }
    }

    private void bindTitle(TitleViewHolder holder) {
        holder.firstNameView.setText(R.string.text_question_type);
        holder.secondNameView.setText("分值/占比");
    }

    /**
     * Column 1 maps to columnHeaderInfos index 0. analysisType must be set before the first header
     * is bound, because equals is called on it.
     */
    private void bindColumnHeader(final int column, ColumnHeaderViewHolder holder) {
        String columnHeaderInfo = columnHeaderInfos.get(column - 1);
        if (columnHeaderInfo != null) {
            holder.nameView.setText(columnHeaderInfo);
        }
        // In student-detail mode, every column after the first data column labels its value as a
        // score. The first data column, and every column in other modes, labels it as an average.
        if (analysisType.equals(ANALYSIS_TYPE_STUDENT_DETAIL) && column > 1) {
            holder.subName01View.setText(R.string.text_score);
        } else {
            holder.subName01View.setText(R.string.text_average_score);
        }

        holder.subName02View.setText(R.string.text_score_rate);
    }

    private void bindRowHeader(final int row, RowHeaderViewHolder holder) {
        // Row 1 maps to rowHeaderInfos index 0, and the second label shows that row's score ratio.
        RowHeaderInfo rowHeaderInfo = rowHeaderInfos.get(row - 1);
        if (rowHeaderInfo != null) {
            holder.firstNameView.setText(rowHeaderInfo.getName());
            holder.secondNameView.setText(rowHeaderInfo.getScoreRatio());
        }
    }

    /**
     * cellInfos must hold one list per row header, and each list must hold one entry per column
     * header, since both axes are shifted by 1. For example, panel cell (2,3) reads
     * cellInfos.get(1).get(2).
     */
    private void bindCell(final int row, final int column, CellViewHolder holder) {
        CellInfo2 cellInfo = cellInfos.get(row - 1).get(column - 1);
        if (cellInfo != null) {
            String avg;
            // A null score is shown as "--", while the score rate text is shown as given.
            if (cellInfo.getScore() == null) {
                avg = "--";
            } else {
                avg = ScoreUtils.formatScore( cellInfo.getScore());
            }
            holder.scoreView.setText(avg);
            holder.rankView.setText(cellInfo.getScoreRate());

            // Cells outside both the selected row and the selected column are transparent. A cell
            // in the selected row highlights both halves, even where it crosses the selected
            // column. A cell only in the selected column highlights one half: the score half in
            // score mode, otherwise the rate half. For example, with row 2, column 3 and score
            // mode on, (2,5) is blue on both halves, (4,3) only on its score half, and (4,5) on
            // neither.
            if (selectedRow != row && selectedColumn != column) {
                int transparentColor = ContextCompat.getColor(context, R.color.transparent);
                holder.scoreView.setBackgroundColor(transparentColor);
                holder.rankView.setBackgroundColor(transparentColor);
            } else {
                if (selectedRow == row) {
                    int mainColor = ContextCompat.getColor(context, R.color.blue8);
                    holder.scoreView.setBackgroundColor(mainColor);
                    holder.rankView.setBackgroundColor(mainColor);
                } else {
                    if (scoreMode) {
                        int mainColor = ContextCompat.getColor(context, R.color.blue8);
                        int transparentColor = ContextCompat.getColor(context, R.color.transparent);
                        holder.scoreView.setBackgroundColor(mainColor);
                        holder.rankView.setBackgroundColor(transparentColor);
                    } else {
                        int mainColor = ContextCompat.getColor(context, R.color.blue8);
                        int transparentColor = ContextCompat.getColor(context, R.color.transparent);
                        holder.scoreView.setBackgroundColor(transparentColor);
                        holder.rankView.setBackgroundColor(mainColor);
                    }
                }
            }

            // Listeners are set on every bind so that a recycled holder reports the position it
            // now shows. true marks the score half and false the rate half.
            holder.scoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(true, row, column);
                    }
                }
            });
            holder.rankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cellClickListener != null) {
                        cellClickListener.onCellClick(false, row, column);
                    }
                }
            });
        }
    }


    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

    /**
     * The listener may be null, in which case clicks are ignored.
     */
    public void setCellClickListener(CellClickListener callback) {
        this.cellClickListener = callback;
    }

    public void setCellInfos(List<List<CellInfo2>> cellInfos) {
        this.cellInfos = cellInfos;
    }

    public void setSelectedColumn(int column) {
        this.selectedColumn = column;
    }

    public void setSelectedRow(int row) {
        this.selectedRow = row;
    }

    public void setColumnHeaderInfos(List<String> columnHeaderInfos) {
        this.columnHeaderInfos = columnHeaderInfos;
    }

    public void setScoreMode(boolean scoreMode) {
        this.scoreMode = scoreMode;
    }

    public void setRowHeaderInfos(List<RowHeaderInfo> rowHeaderInfos) {
        this.rowHeaderInfos = rowHeaderInfos;
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView firstNameView;
        public TextView secondNameView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            firstNameView = itemView.findViewById(R.id.tv_name1);
            secondNameView = itemView.findViewById(R.id.tv_name2);
        }
    }

    private static class ColumnHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView subName01View;
        public TextView subName02View;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            subName01View = itemView.findViewById(R.id.tv_sub_name01);
            subName02View = itemView.findViewById(R.id.tv_sub_name02);
        }
    }

    private static class RowHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView firstNameView;
        public TextView secondNameView;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);

            firstNameView = itemView.findViewById(R.id.tv_name1);
            secondNameView = itemView.findViewById(R.id.tv_name2);
        }
    }

    private static class CellViewHolder extends RecyclerView.ViewHolder {
        public TextView scoreView;
        public TextView rankView;

        public CellViewHolder(View itemView) {
            super(itemView);

            scoreView = itemView.findViewById(R.id.tv_score);
            rankView = itemView.findViewById(R.id.tv_rank);
        }
    }

    /**
     * Receives the panel position, header offset included, and which half of the cell was tapped.
     */
    public interface CellClickListener {

        void onCellClick(boolean isScore, int row, int column);
    }
}
