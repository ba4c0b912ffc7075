/*
 * Shows one row per group with its name, and styles the rows around a selected index so the chosen
 * group stands out from a gray list. The host stores the index with setSelectedPosition, and the
 * library calls convert for each row as it binds, so a new index only shows on rows bound after it
 * is set.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;

import java.util.List;

public class ScoreRankGroupAdapter extends BaseQuickAdapter<ScoreRankEntity.AnalysisResultEntity, BaseViewHolder> {

    /**
     * Layout position of the chosen row. It starts at 0, so the first row shows as selected until
     * the host sets another value.
     */
    private int selectedPosition;

    public ScoreRankGroupAdapter(List<ScoreRankEntity.AnalysisResultEntity> data) {
        super(R.layout.item_group_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankEntity.AnalysisResultEntity item) {

        helper.setText(R.id.tv_name, item.getGroupName());

        // The neighbours of the selected row get rounded drawables. With selectedPosition 2, row 1
        // takes the right-bottom shape, row 2 is white with blue text, row 3 takes the right-top
        // shape, and every other row gets the flat eeeeee color.
        if (helper.getLayoutPosition() == selectedPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else if (helper.getLayoutPosition() == selectedPosition) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else if (helper.getLayoutPosition() == selectedPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
