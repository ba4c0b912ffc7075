/*
 * Shows the rank mode options as a list, binding each RankModeConfigEntity to
 * item_rank_mode_layout with its name and a radio-style icon. The adapter only reads each entity's
 * selected flag and never changes it, so a changed flag appears only after that row is bound
 * again.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.RankModeEntity;

import java.util.List;

/**
 * <p>Description:成绩等级设置适配器 </p>
 */

public class RankModeAdapter extends BaseQuickAdapter<RankModeEntity.RankModeConfigEntity, BaseViewHolder> {


    public RankModeAdapter(List<RankModeEntity.RankModeConfigEntity> data) {
        super(R.layout.item_rank_mode_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankModeEntity.RankModeConfigEntity item) {


        String name = item.getRankModeName();
        boolean selected = item.isSelect();
        TextView nameView = helper.getView(R.id.tv_name);
        nameView.setText(name);
        // Both branches set the color and the icon because rows are reused. If one branch skipped
        // either, a recycled row would keep the previous item's styling.
        if (selected) {
            nameView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            // Drawables go in left, top, right, bottom order, and 0 means none, so only the left
            // icon is set.
            nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
        } else {
            nameView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_normal_text));
            nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }
}
