package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectExerciseTypeEntity.TypeEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The score rate of each question type per group: one row per type, one column per group. With
 * question ids shown, a type's name lists its questions and a tap on it hands their ids on.
 */
public class QuestionTypeScoreAdapter extends ScrollablePanelAdapter {
    private final boolean showQuestionIds;
    private List<TypeEntity> types = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    private int groupCount;
    private List<List<TypeEntity.GroupRateEntity>> rates = new ArrayList<>();
    private OnRelateClickListener onRelateClickListener;

    public interface OnRelateClickListener {
        void onRelateClick(List<Long> subQuestionIds);
    }

    public QuestionTypeScoreAdapter(boolean showQuestionIds) {
        this.showQuestionIds = showQuestionIds;
    }

    public void setTypes(List<TypeEntity> types) {
        this.types = types;
    }

    public void setGroupNames(List<String> groupNames) {
        this.groupNames = groupNames;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public void setRates(List<List<TypeEntity.GroupRateEntity>> rates) {
        this.rates = rates;
    }

    public void setOnRelateClickListener(OnRelateClickListener onRelateClickListener) {
        this.onRelateClickListener = onRelateClickListener;
    }

    @Override
    public int getRowCount() {
        return types.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return groupCount + 1;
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
            final TypeEntity type = types.get(row - 1);
            if (showQuestionIds && type.getRelateNames() != null) {
                text.setText(type.getName() + "\n" + TextUtils.join(",", type.getRelateNames()));
            } else {
                text.setText(type.getName());
            }
            if (showQuestionIds && onRelateClickListener != null && type.getRelateIds() != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRelateClickListener.onRelateClick(type.getRelateIds());
                    }
                });
            }
        } else {
            text.setText(ScoreUtils.formatRate(rates.get(row - 1).get(column - 1).getGroupRate() * 100) + "%");
        }
    }
}
