/*
 * Lists question types in a side column. Each row shows the name, the score, the difficulty and
 * rate combined into one string, and the distinction. Rows are highlighted around selectedPosition
 * in the same way as CriticalNameAdapter: white with blue text for the selected row, rounded
 * neighbours just above and below it, and gray for all other rows.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 题型统计-题型名称
 */
public class ExerciseTypeNameAdapter extends BaseQuickAdapter<QuestionTypeStatEntity.RecordEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public ExerciseTypeNameAdapter(List<QuestionTypeStatEntity.RecordEntity> data) {
        super(R.layout.item_exercise_type_name_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuestionTypeStatEntity.RecordEntity item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        String scoreText = CommonUtils.formatOneDecimal(item.getScore());
        viewHolder.setText(R.id.tv_score, mContext.getString(R.string.text_unit_score, scoreText));
        // Difficulty is formatted to two decimal places, while score and distinction go through
        // formatOneDecimal.
        String difficultText = CommonUtils.formatDouble(item.getExerciseTypeDifficulty(), 2);
        String rate = item.getRate();
        String rateText = rate == null ? "--" : rate;
        // Difficulty and rate share one text view through a two-argument string resource; a null
        // rate becomes "--".
        String difficultRateText = mContext.getString(R.string.text_difficult_rate_value, difficultText, rateText);
        String distinctionText = CommonUtils.formatOneDecimal(item.getExerciseTypeDistinction());
        viewHolder.setText(R.id.tv_difficult_rate, difficultRateText);
        viewHolder.setText(R.id.tv_distinction, mContext.getString(R.string.text_distinction_value, distinctionText));
        int position = viewHolder.getLayoutPosition();
        // Example: with selectedPosition 0, row 0 is white and blue, row 1 gets the top-rounded
        // background, and no row gets the bottom-rounded style, because position -1 never occurs.
        if (position == selectedPosition - 1) {
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else if (position == selectedPosition) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else if (position == selectedPosition + 1) {
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }

    /**
     * Only stores the index; rows repaint only when the adapter is refreshed afterwards.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
