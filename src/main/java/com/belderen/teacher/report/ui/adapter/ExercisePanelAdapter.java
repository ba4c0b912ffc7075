package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity.SubjectExerciseEntity.ExerciseAnalysisEntity;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.view.scrollablepanel.ScrollablePanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The score rate of each question per group: one row per question, one column per group.
 */
public class ExercisePanelAdapter extends ScrollablePanelAdapter {
    private List<ExerciseAnalysisEntity> exercises = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private List<List<ExerciseAnalysisEntity.GroupRateEntity>> rows = new ArrayList<>();
    private int columnCount;

    public void setExercises(List<ExerciseAnalysisEntity> exercises) {
        this.exercises = exercises;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRows(List<List<ExerciseAnalysisEntity.GroupRateEntity>> rows) {
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return exercises.size() + 1;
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
        if (row == 0) {
            text.setText(column == 0 ? "" : names.get(column - 1));
        } else if (column == 0) {
            text.setText(exercises.get(row - 1).getName());
        } else {
            text.setText(ScoreUtils.formatRate(rows.get(row - 1).get(column - 1).getGroupRate() * 100) + "%");
        }
    }
}
