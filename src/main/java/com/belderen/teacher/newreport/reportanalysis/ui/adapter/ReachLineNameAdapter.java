package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;

import java.util.List;

/**
 * Side list of reach-line names in which one row is highlighted as selected.
 */
public class ReachLineNameAdapter extends BaseQuickAdapter<UpperLineStatEntity.RecordEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected.
     */
    private int selectedPosition;

    public ReachLineNameAdapter(List<UpperLineStatEntity.RecordEntity> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpperLineStatEntity.RecordEntity item) {
        helper.setText(R.id.tv_name, item.getName());

        int layoutPosition = helper.getLayoutPosition();
        // The rows directly above and below the selected row get rounded-corner backgrounds. Every
        // branch resets both the background and the text colour, because rows are recycled.
        if (layoutPosition == selectedPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else if (layoutPosition == selectedPosition) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else if (layoutPosition == selectedPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }

    /**
     * Only stores the index. The caller must refresh the list to redraw the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
