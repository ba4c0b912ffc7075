package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectKnowledgePointEntity.KnowledgePointEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The score rate of each knowledge point per group: one row per point, one column per group. With
 * related questions shown, a point lists them and a tap on it hands their ids on.
 */
public class KnowledgeScorePanelAdapter extends ScrollablePanelAdapter {
    private final boolean showRelates;
    private List<KnowledgePointEntity> knowledgePoints = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    private int columnCount;
    private List<List<KnowledgePointEntity.GroupRateEntity>> rows = new ArrayList<>();
    private OnRelateClickListener onRelateClickListener;

    public interface OnRelateClickListener {
        void onRelateClick(List<Long> relates);
    }

    public KnowledgeScorePanelAdapter(boolean showRelates) {
        this.showRelates = showRelates;
    }

    public void setKnowledgePoints(List<KnowledgePointEntity> knowledgePoints) {
        this.knowledgePoints = knowledgePoints;
    }

    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRows(List<List<KnowledgePointEntity.GroupRateEntity>> rows) {
        this.rows = rows;
    }

    public void setOnRelateClickListener(OnRelateClickListener onRelateClickListener) {
        this.onRelateClickListener = onRelateClickListener;
    }

    @Override
    public int getRowCount() {
        return knowledgePoints.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return columnCount + 1;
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
        holder.itemView.setOnClickListener(null);
        if (row == 0) {
            text.setText(column == 0 ? "" : groupNames.get(column - 1));
        } else if (column == 0) {
            final KnowledgePointEntity point = knowledgePoints.get(row - 1);
            if (showRelates && point.getRelateNames() != null) {
                text.setText(point.getName() + "\n" + TextUtils.join(",", point.getRelateNames()));
            } else {
                text.setText(point.getName());
            }
            if (showRelates && onRelateClickListener != null && point.getRelateIds() != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRelateClickListener.onRelateClick(point.getRelateIds());
                    }
                });
            }
        } else {
            text.setText(ScoreUtils.formatRate(rows.get(row - 1).get(column - 1).getGroupRate() * 100) + "%");
        }
    }
}
