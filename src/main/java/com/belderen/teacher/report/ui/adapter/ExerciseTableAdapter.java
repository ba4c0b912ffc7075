/*
 * Draws the heat chart table from ExerciseStatData with one header row and one header column
 * added. The data is therefore read one index lower in each direction. Each body cell shows its
 * rate as a percentage over a red background whose opacity rises as the rate falls.
 */
package com.belderen.teacher.report.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ExerciseStatData;
import com.belderen.teacher.utils.ScoreUtils;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;

/**
 * The heat chart table: names of the rows and columns around the score rates; a lower rate gives
 * a deeper red.
 */
public class ExerciseTableAdapter extends FixedCellTableAdapter {
    private final ExerciseStatData data;

    public ExerciseTableAdapter(Context context, ExerciseStatData data) {
        super(context);
        this.data = data;
    }

    @Override
    public int getRowCount() {
        // The added row is the header row, which ExerciseStatData does not count.
        return data.getRowCount() + 1;
    }

    @Override
    public int getColumnCount() {
        return data.getColumnCount() + 1;
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl viewHolder, int row, int column) {
        TextView text = viewHolder.getItemView().findViewById(R.id.tv_name);
        // Table index 1 is the data's index 0, on both axes.
        float rate = data.getRate(row - 1, column - 1);
        // The text uses the raw rate, so a rate above 1 still prints above 100 percent.
        text.setText(ScoreUtils.formatRate(rate * 100) + "%");
        text.setBackgroundColor(ContextCompat.getColor(context, R.color.red_dark));
        // The rate is clamped to 0..1 only for the opacity. A rate of 0.25 gives (int) (0.75 *
        // 255) = 191, a rate of 1 or more gives 0, so the cell is clear, and a negative rate gives
        // 255, so the cell is fully red.
        text.getBackground().setAlpha((int) ((1 - Math.min(Math.max(rate, 0), 1)) * 255));
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl viewHolder, int column) {
        ((TextView) viewHolder.getItemView().findViewById(R.id.tv_name)).setText(data.getColumnName(column - 1));
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl viewHolder, int row) {
        ((TextView) viewHolder.getItemView().findViewById(R.id.tv_name)).setText(data.getRowName(row - 1));
    }

    /**
     * The top-left corner is left as inflated, with no text set.
     */
    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl viewHolder) {
    }
}
