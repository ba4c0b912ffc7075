/*
 * Lists record names in a side column and highlights the row at selectedPosition. The selected row
 * is white with blue text. The row just above gets a background with a rounded bottom-right
 * corner, and the row just below gets one with a rounded top-right corner, so the selected row
 * looks joined to the content beside it. All other rows are gray with dark text.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;

import java.util.List;

/**
 * 临界生统计-名称列表
 */
public class CriticalNameAdapter extends BaseQuickAdapter<CriticalStatEntity.RecordEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public CriticalNameAdapter(List<CriticalStatEntity.RecordEntity> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CriticalStatEntity.RecordEntity item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        int position = viewHolder.getLayoutPosition();
        // Example: with selectedPosition 2, row 1 gets the bottom-rounded background, row 2 is
        // white and blue, row 3 gets the top-rounded background, and row 0 and rows from 4 onward
        // are plain gray. Every branch sets both the background and the text color, so a recycled
        // row does not keep an earlier style.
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
