/*
 * Draws the score-rank table from an ExamScoreRankDataSource. Every bind path, headers included,
 * goes through bind, with the header callbacks using row 0 or column 0, so the data source's own
 * row 0 and column 0 supply the header cells. Counts come from the data source unchanged. Text and
 * colour are taken from the cell's type code, its attended flag and its rank value.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ExamScoreRankDataSource;
import com.belderen.teacher.report.datasource.RankCell;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;

/**
 * The exam score-rank table; followed students are shown in blue, values without a score grey.
 */
public class ExamScoreRankTableAdapter extends FixedCellTableAdapter {
    private final ExamScoreRankDataSource data;

    public ExamScoreRankTableAdapter(Context context, ExamScoreRankDataSource data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getRowCount() {
        return data.getRowCount();
    }

    @Override
    public int getColumnCount() {
        return data.getColumnCount();
    }

    private void bind(ViewHolderImpl holder, int row, int column) {
        RankCell cell = data.getCell(row, column);
        TextView text = holder.getItemView().findViewById(R.id.tv_name);
        // A type 1 cell always shows the fixed student-name string, never its own text.
        text.setText(cell.getType() == 1 ? context.getString(R.string.text_student_name) : cell.getText());
        // Type 3 turns blue only when attended, and type 4 turns grey only when its rankValue is
        // below 0; any other cell, such as type 4 with rank 0, takes gray_dark_text. The colour is
        // set on every bind, so a reused view does not keep an earlier cell's colour.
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
}
