/*
 * Shows groups with their name and rank, and highlights one selected group. The selected row is
 * white with blue text, the rows directly above and below get rounded gray shapes, and the rest
 * are flat gray. The host sets the index through setSelectedPosition, and rows only restyle when
 * they are next bound.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;

import java.util.List;

public class SmallExerciseScoreGroupAdapter extends BaseQuickAdapter<QuestionScoreEntity.AnalysisResultEntity, BaseViewHolder> {

    /**
     * Compared with each row's layout position in convert. It is 0 until set.
     */
    private int selectedPosition;

    public SmallExerciseScoreGroupAdapter(List<QuestionScoreEntity.AnalysisResultEntity> data) {
        super(R.layout.item_group_rank_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionScoreEntity.AnalysisResultEntity item) {

        helper.setText(R.id.tv_name, item.getGroupName());
        Integer groupRank = item.getGroupRank();
        // A missing rank shows "--". Otherwise the number fills the text_rank string resource.
        helper.setText(R.id.tv_rank, groupRank == null ? "--" : mContext.getString(R.string.text_rank, String.valueOf(groupRank)));

        // With selectedPosition 0 no row sits at -1, so row 0 is selected, row 1 takes the
        // right-top shape and the rest are gray.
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
