/*
 * Renders numeric step values as selectable keys, formatting each one to one decimal place and
 * styling it by its checked flag. There are two colour schemes, and the mode is fixed when the
 * adapter is built: award mode uses gray only, and the default uses blue.
 */
package com.belderen.teacher.examination.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.judge.cache.SettingValueEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 每一步
 *
 */

public class SettingValueAdapter extends BaseQuickAdapter<SettingValueEntity, BaseViewHolder> {
    /**
     * Stays false unless the two-argument constructor sets it, so the one-argument constructor
     * always gives the blue scheme.
     */
    private boolean awardMode;

    public SettingValueAdapter(List<SettingValueEntity> keyboardEntities) {
        super(R.layout.item_judge_step_layout, keyboardEntities);
    }

    public SettingValueAdapter(List<SettingValueEntity> keyboardEntities, boolean awardMode) {
        super(R.layout.item_judge_step_layout, keyboardEntities);
        this.awardMode = awardMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingValueEntity item) {
        float value = item.getValue();
        boolean check = item.isCheck();
        // Every branch below sets both background and text colour, so a reused key never keeps
        // another key's checked styling.
        helper.setText(R.id.tv_name, CommonUtils.formatOneDecimal(value));
        if (awardMode) {
            //奖励试卷的的颜色设置,只有灰色
            if (check) {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_gray_rectangle_stroke_pressed);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_gray_rectangle_stroke_normal);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_light_text));
            }
        } else {
            // Checked keys get the filled blue background with white text; unchecked keys get the
            // light blue background with blue text.
            if (check) {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_blue_selector);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_blue_light_selector);
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
            }
        }
    }
}
