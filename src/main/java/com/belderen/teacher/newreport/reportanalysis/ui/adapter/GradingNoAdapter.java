/*
 * Lists grading numbers as plain strings in a side column, with the highlight keyed to
 * selectedPosition. The selected row is white with blue text. The row above it has a rounded
 * bottom-right corner and the row below it a rounded top-right corner. All other rows stay gray.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;

import java.util.List;

/**
 * 阅卷编号列表
 */
public class GradingNoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first number is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public GradingNoAdapter(List<String> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        viewHolder.setText(R.id.tv_name, item);
        int position = viewHolder.getLayoutPosition();
        // Example: with selectedPosition 3, row 2 gets the bottom-rounded background, row 3 is
        // white and blue, row 4 gets the top-rounded background, and every other row is gray with
        // dark text.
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
     * Only stores the index; convert reads it the next time rows are bound, so the caller must
     * refresh the adapter to see the change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
