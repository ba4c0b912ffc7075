/*
 * Builds the upper-line grid for the panel library's adapter of the same simple name, which is why
 * the superclass is fully qualified. Row 0 holds the title and the line names, column 0 the row
 * names. Each body cell joins text lines from its PeriodEntity: the single-line counts always,
 * then the rate, the cumulative figures and the double-line counts as the three flags allow.
 * panelData needs one inner list per row header, with one entry per column item. The flags can
 * change after construction, and the listener is read only when a cell is tapped.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity.RecordEntity.PeriodEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity;
import com.belderen.teacher.report.datasource.ColumnItem;
import com.belderen.teacher.report.datasource.RowHeaderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The upper-line table: a row per class (or subject), a column per line. A cell shows the students
 * on the line against the target; with the options on, also the finish rate (six), the cumulative
 * count and rate (five) and the double-line figures (four). A clickable cell opens its students.
 */
public class ScrollablePanelAdapter extends com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter {
    private final String title;
    private boolean showPeriodFour;
    private boolean showPeriodSix;
    private boolean showPeriodFive;
    private List<RowHeaderInfo> rowHeaders = new ArrayList<>();
    private List<ColumnItem> columnItems = new ArrayList<>();
    private List<List<PeriodEntity>> panelData = new ArrayList<>();
    private PanelListener panelListener;

    public interface PanelListener {
        void onSegmentClicked(String desc, List<StatisticsEntity.StudentScoreEntity> students);
    }

    public ScrollablePanelAdapter(String title, boolean showPeriodFour, boolean showPeriodSix, boolean showPeriodFive) {
        this.title = title;
        this.showPeriodFour = showPeriodFour;
        this.showPeriodSix = showPeriodSix;
        this.showPeriodFive = showPeriodFive;
    }

    public void setShowPeriodFour(boolean showPeriodFour) {
        this.showPeriodFour = showPeriodFour;
    }

    public void setShowPeriodSix(boolean showPeriodSix) {
        this.showPeriodSix = showPeriodSix;
    }

    public void setShowPeriodFive(boolean showPeriodFive) {
        this.showPeriodFive = showPeriodFive;
    }

    public void setRowHeaders(List<RowHeaderInfo> rowHeaders) {
        this.rowHeaders = rowHeaders;
    }

    public void setColumnItems(List<ColumnItem> columnItems) {
        this.columnItems = columnItems;
    }

    public void setPanelData(List<List<PeriodEntity>> panelData) {
        this.panelData = panelData;
    }

    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }

    @Override
    public int getRowCount() {
        return rowHeaders.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnItems.size() + 1;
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
        // Cleared first so a recycled holder never keeps the listener of an earlier clickable
        // cell; only clickable body cells set a new one below.
        holder.itemView.setOnClickListener(null);
        if (row == 0) {
            text.setText(column == 0 ? title : columnItems.get(column - 1).getName());
            return;
        }
        if (column == 0) {
            text.setText(rowHeaders.get(row - 1).getName());
            return;
        }
        final PeriodEntity period = panelData.get(row - 1).get(column - 1);
        // A null entry leaves the cell blank and not tappable.
        if (period == null) {
            text.setText("");
            return;
        }
        // counts gives "real/object", such as "32/40", or "--" when the single statistics are
        // missing, so this first line is always present.
        StringBuilder sb = new StringBuilder(counts(period.getSingleStatistics()));
        // Each single-statistics line is skipped when those statistics are null. Such a cell shows
        // "--", plus the double-line counts if they are present and enabled.
        if (showPeriodSix && period.getSingleStatistics() != null) {
            sb.append('\n').append(orBlank(period.getSingleStatistics().getRate()));
        }
        if (showPeriodFive && period.getSingleStatistics() != null) {
            // A missing figure prints as "--": with a total real count of 120 and no total rate,
            // the line reads "120/--".
            sb.append('\n').append(orBlank(period.getSingleStatistics().getTotalRealCount()))
                    .append('/').append(orBlank(period.getSingleStatistics().getTotalRate()));
        }
        if (showPeriodFour && period.getDoubleStatistics() != null) {
            sb.append('\n').append(counts(period.getDoubleStatistics()));
        }
        text.setText(sb);
        final StatisticsEntity single = period.getSingleStatistics();
        // A cell opens its students only when the period allows a click and the single statistics
        // hold at least one student; otherwise the listener cleared above stays off.
        if (period.isCanClick() && single != null && single.getStudentScoreList() != null
                && !single.getStudentScoreList().isEmpty()) {
            // Joins the row and column names with a space, so row "Class 1" and column "Line A"
            // give "Class 1 Line A".
            final String desc = rowHeaders.get(row - 1).getName() + " " + columnItems.get(column - 1).getName();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens, so a listener set after binding still receives
                    // it.
                    if (panelListener != null) {
                        panelListener.onSegmentClicked(desc, single.getStudentScoreList());
                    }
                }
            });
        }
    }

    private static String counts(StatisticsEntity statistics) {
        if (statistics == null) {
            return "--";
        }
        return orBlank(statistics.getRealCount()) + "/" + orBlank(statistics.getObjectCount());
    }

    /**
     * Any null figure prints as "--"; other values use their toString.
     */
    private static String orBlank(Object value) {
        return value == null ? "--" : value.toString();
    }
}
