package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ExamScoreRankDataSource;
import com.belderen.teacher.report.datasource.RankCell;
import com.belderen.teacher.utils.DensityUtils;
import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;

/**
 * The exam score-rank table; followed students are shown in blue, values without a score grey.
 */
public class ExamScoreRankTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final Context context;
    private final ExamScoreRankDataSource data;
    private final int cellWidth;
    private final int cellHeight;

    public ExamScoreRankTableAdapter(Context context, ExamScoreRankDataSource data) {
        this.context = context;
        this.data = data;
        cellWidth = DensityUtils.dp2px(context, 80);
        cellHeight = DensityUtils.dp2px(context, 40);
    }

    @Override
    public int getRowCount() {
        return data.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return data.getColumnCount();
    }

    private ViewHolderImpl create(ViewGroup parent) {
        return new ViewHolderImpl(LayoutInflater.from(context).inflate(R.layout.item_row_header, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateItemViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return create(parent);
    }

    private void bind(ViewHolderImpl holder, int row, int column) {
        RankCell cell = data.getCell(row, column);
        TextView text = holder.getItemView().findViewById(R.id.tv_name);
        text.setText(cell.getType() == 1 ? context.getString(R.string.text_student_name) : cell.getText());
        int color = cell.getType() == 3 && cell.isAttended() ? R.color.blue
                : cell.getType() == 4 && cell.getRankValue() < 0 ? R.color.gray : R.color.gray_dark_text;
        text.setTextColor(ContextCompat.getColor(context, color));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl viewHolder, int row, int column) {
        bind(viewHolder, row, column);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl viewHolder, int column) {
        bind(viewHolder, 0, column);
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl viewHolder, int row) {
        bind(viewHolder, row, 0);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl viewHolder) {
        bind(viewHolder, 0, 0);
    }

    @Override
    public int getColumnWidth(int column) {
        return cellWidth;
    }

    @Override
    public int getHeaderColumnHeight() {
        return cellHeight;
    }

    @Override
    public int getRowHeight(int row) {
        return cellHeight;
    }

    @Override
    public int getHeaderRowWidth() {
        return cellWidth;
    }
}
