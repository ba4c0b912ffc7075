/*
 * Drives a scrollable grid of knowledge-point statistics. The top row holds column headers, the
 * left column holds indented, expandable knowledge-point names, and each body cell shows a score
 * and a rate. Grid coordinates are one ahead of the backing lists, so row r and column c read
 * rowHeaders[r-1], columnHeaders[c-1] and cellValues[r-1][c-1]. The caller fills the lists, the
 * analysis type and the selection through the setters and then redraws. Taps on the title, a row
 * name or a cell are not acted on here; they are passed to the registered listener, which decides
 * what changes.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.KnowledgePointRow;
import com.belderen.teacher.newreport.reportanalysis.entity.KnowledgePointStatEntity;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointStatScrollablePanelAdapter extends ScrollablePanelAdapter {

    /**
     * Used only to resolve highlight colors in bindCell.
     */
    private Context context;
    private List<KnowledgePointRow> rowHeaders;
    private List<String> columnHeaders;
    /**
     * The outer list is indexed by data row and the inner list by data column; its shape must
     * match rowHeaders and columnHeaders or bindCell indexes past the end.
     */
    private List<List<KnowledgePointStatEntity.RecordEntity.ValueEntity>> cellValues;
    private KnowledgePointStatListener listener;
    /**
     * Flipped by the title's expand/collapse button, and only when a listener is set, so the
     * button label and the callback that was sent stay in step.
     */
    private boolean allExpanded;
    /**
     * Grid coordinates that include the header offset; -1 matches no row or column, so nothing is
     * highlighted until the caller sets one.
     */
    private int selectedRow = -1;
    private int selectedColumn = -1;
    /**
     * Decides which half of a cell in the selected column gets tinted: true for the score view,
     * false for the rate view.
     */
    private boolean highlightScoreCell;

    /**
     * Must be set before column headers bind, since bindColumnHeader compares it against
     * STUDENT_DETAIL.
     */
    private String analysisType;
    public static final String STUDENT_DETAIL = "studentDetail";

    /**
     * Cell view types: the top-left title, column headers, row headers and data cells.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COLUMN_HEADER = 1;
    private static final int TYPE_ROW_HEADER = 2;
    private static final int TYPE_CELL = 3;

    public KnowledgePointStatScrollablePanelAdapter(Context context) {
        this.context = context;
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cellValues = new ArrayList<>();
    }

    @Override
    public int getRowCount() {
        // One extra row for the header line; with no row headers the grid still has the title row,
        // and 3 knowledge points give 4 rows.
        return rowHeaders.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // One extra column for the row-name column; 4 column headers give 5 columns.
        return columnHeaders.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        // The corner is tested first because it lies in both row 0 and column 0.
        if (column == 0 && row == 0) {
            return TYPE_TITLE;
        } else if (column == 0) {
            return TYPE_ROW_HEADER;
        } else if (row == 0) {
            return TYPE_COLUMN_HEADER;
        }
        return TYPE_CELL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        // The type is recomputed from the position so each cast matches the holder that
        // onCreateViewHolder built for that type.
        int type = getItemViewType(row, column);
        switch (type) {
            case TYPE_TITLE:
                bindTitle((TitleViewHolder) holder);
                break;
            case TYPE_COLUMN_HEADER:
                bindColumnHeader(column, (ColumnHeaderViewHolder) holder);
                break;
            case TYPE_ROW_HEADER:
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
            case TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_scrollable_title5, parent, false));
            case TYPE_COLUMN_HEADER:
                return new ColumnHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_column_header2, parent, false));
            case TYPE_ROW_HEADER:
                return new RowHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_header3, parent, false));
            // Covers TYPE_CELL and any other value.
            default:
                return new CellViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cell_layout2, parent, false));
        }
    }

    /**
     * The button label reflects allExpanded at bind time, so the title has to be rebound after a
     * toggle before its text changes.
     */
    private void bindTitle(TitleViewHolder holder) {
        holder.titleView.setText(R.string.text_question_knowledge);
        holder.operationView.setText(allExpanded ? R.string.text_all_collapse : R.string.text_all_expand);
        // The flag is flipped before the callback so the listener sees the new state; with no
        // listener the tap does nothing at all.
        holder.operationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (!allExpanded) {
                        allExpanded = true;
                        listener.onExpandAll();
                    } else {
                        allExpanded = false;
                        listener.onCollapseAll();
                    }
                }
            }
        });
    }

    private void bindColumnHeader(int position, ColumnHeaderViewHolder holder) {
        // position is a grid column, so column 1 reads the first header.
        String columnHeader = columnHeaders.get(position - 1);
        if (columnHeader != null) {
            holder.nameView.setText(columnHeader);
        }

        // In student-detail mode column 1 keeps the average label and every later column is
        // labelled as a plain score; in any other mode all columns are labelled as averages.
        if (analysisType.equals(STUDENT_DETAIL) && position > 1) {
            // 学生详情的得分列
            holder.subName01View.setText(R.string.text_score);
        } else {
            holder.subName01View.setText(R.string.text_average_score);
        }
        holder.subName02View.setText(R.string.text_score_rate);
    }

    private void bindRowHeader(final int position, RowHeaderViewHolder holder) {
        // Shifted by one for the header row; a null entry leaves the recycled holder showing
        // whatever it bound before.
        KnowledgePointRow headerInfo = rowHeaders.get(position - 1);
        if (headerInfo != null) {
            final long rowId = headerInfo.getId();
            String name = headerInfo.getName();
            final int level = headerInfo.getLevel();
            final boolean expandable = headerInfo.isExpandable();
            final boolean expanded = headerInfo.isExpanded();
            // Indent grows with depth: 10dp at level 0, 20dp at level 1 and 30dp for deeper
            // levels, which never get a click handler.
            if (level == 0) {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nameView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(holder.nameView.getContext(), 10.0F);
                holder.nameView.setLayoutParams(layoutParams);

                if (expandable) {
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Reports the row as an index into rowHeaders and asks for the
                                // opposite of the expanded state captured at bind time; the
                                // listener must update the list and refresh.
                                listener.onRowClick(level, position - 1, !expanded, rowId);
                            }
                        }
                    });
                } else {
                    // Cleared so a recycled holder does not keep the handler of an expandable row
                    // bound earlier.
                    holder.nameView.setOnClickListener(null);
                }
            } else if (level == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nameView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(holder.nameView.getContext(), 20.0F);
                holder.nameView.setLayoutParams(layoutParams);

                if (expandable) {
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onRowClick(level, position - 1, !expanded, rowId);
                            }
                        }
                    });
                } else {
                    holder.nameView.setOnClickListener(null);
                }
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nameView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils.dp2px(holder.nameView.getContext(), 30.0F);
                holder.nameView.setLayoutParams(layoutParams);

                holder.nameView.setOnClickListener(null);
            }
            // A down arrow marks an expanded row, a right arrow a collapsed one, and a row that
            // cannot expand gets no icon; the reset matters because holders are reused.
            if (expandable) {
                if (expanded) {
                    holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
                } else {
                    holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_right, 0, 0, 0);
                }
            } else {
                holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.nameView.setText(name);
        }
    }

    private void bindCell(final int row, final int column, CellViewHolder holder) {

        // Subtracting one on both axes gives the value, so grid cell (2,3) reads cellValues[1][2].
        KnowledgePointStatEntity.RecordEntity.ValueEntity valueEntity = cellValues.get(row - 1).get(column - 1);

        if (valueEntity != null) {
            holder.scoreView.setText(ScoreUtils.formatDecimal(valueEntity.getScore()));
            holder.rankView.setText(valueEntity.getRate());

            // A selected row takes precedence, and every cell in it has both views tinted.
            // Otherwise only one view is tinted in each cell of the selected column: with
            // selectedRow -1, selectedColumn 3 and highlightScoreCell true, only the score view of
            // each cell in column 3 is tinted.
            if (selectedRow == row || selectedColumn == column) {
                if (selectedRow == row) {
                    holder.scoreView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                } else {
                    if (highlightScoreCell) {
                        holder.scoreView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                        holder.rankView.setBackgroundColor(ContextCompat.getColor(context,
                                R.color.transparent));
                    } else {
                        holder.scoreView.setBackgroundColor(ContextCompat.getColor(context,
                                R.color.transparent));
                        holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue8));
                    }
                }
            } else {
                // Both views are reset to transparent so a recycled holder drops an earlier
                // highlight.
                holder.scoreView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                holder.rankView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            holder.scoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The first argument tells the listener which half was tapped: true for
                        // the score view, false for the rate view; row and column are grid
                        // coordinates with the header offset.
                        listener.onScoreCellClick(true, row, column);
                    }
                }
            });

            holder.rankView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onScoreCellClick(false, row, column);
                    }
                }
            });
        }
    }

    public void setAnalysisType(String analyaisType) {
        this.analysisType = analyaisType;
    }

    public void setListener(KnowledgePointStatListener listener) {
        this.listener = listener;
    }

    /**
     * None of the setters rebinds anything; the caller has to refresh the panel after changing
     * data or selection.
     */
    public void setCellValues(List<List<KnowledgePointStatEntity.RecordEntity.ValueEntity>> cellValues) {
        this.cellValues = cellValues;
    }

    public void setSelectedColumn(int selectedColumn) {
        this.selectedColumn = selectedColumn;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;
    }

    public void setColumnHeaders(List<String> columnHeaders) {
        this.columnHeaders = columnHeaders;
    }

    public void setHighlightScoreCell(boolean highlightScoreCell) {
        this.highlightScoreCell = highlightScoreCell;
    }

    public void setRowHeaders(List<KnowledgePointRow> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView operationView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            operationView = (TextView) itemView.findViewById(R.id.tv_operation);
        }
    }

    private static class ColumnHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView subName01View;
        public TextView subName02View;

        public ColumnHeaderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            subName01View = (TextView) itemView.findViewById(R.id.tv_sub_name01);
            subName02View = (TextView) itemView.findViewById(R.id.tv_sub_name02);
        }
    }

    private static class RowHeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public RowHeaderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    private static class CellViewHolder extends RecyclerView.ViewHolder {

        public TextView scoreView;
        public TextView rankView;

        public CellViewHolder(View itemView) {
            super(itemView);
            scoreView = (TextView) itemView.findViewById(R.id.tv_score);
            rankView = (TextView) itemView.findViewById(R.id.tv_rank);
        }
    }

    /**
     * Callbacks for user actions; apart from the allExpanded flag, the adapter changes no state
     * itself.
     */
    public interface KnowledgePointStatListener {

        void onExpandAll();

        void onCollapseAll();

        /**
         * level is the tapped row's depth, row is its index in rowHeaders, selected is the
         * requested expanded state, and rowId is the row's id.
         */
        void onRowClick(int level, int row, boolean selected, long rowId);

        /**
         * rowSelected is true when the score view was tapped and false for the rate view.
         */
        void onScoreCellClick(boolean rowSelected, int row, int column);
    }
}
