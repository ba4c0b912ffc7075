/*
 * Binds the marking keypad, where each key's action string chooses between a text key and an icon
 * key. Five reserved actions (half, zero, delete, right, wrong) get fixed labels or icons with
 * their own background selectors. Any other action is shown as its own text, and the panel style
 * value from AppConfigPrefs decides whether such keys reflect their checked flag.
 */
package com.belderen.teacher.examination.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.judge.cache.JudgeOptionEntity;

import java.util.List;

public class KeyboardAdapter extends BaseQuickAdapter<JudgeOptionEntity, BaseViewHolder> {

    public KeyboardAdapter(List<JudgeOptionEntity> keyboardEntities) {
        super(R.layout.item_keyboard_layout, keyboardEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, JudgeOptionEntity item) {
        String action = item.getAction();
        // Comparing against the literal first means a null action raises no error and falls
        // through to the plain-key branch.
        if ("half".equals(action)) {//半分
            // Every branch sets the visibility of both iv_action and tv_name, because a recycled
            // key may previously have been the other kind.
            helper.setVisible(R.id.iv_action, false);
            helper.setVisible(R.id.tv_name, true);
            String half = "0.5";
            helper.setText(R.id.tv_name, half);
        } else if ("zero".equals(action)) {//零分
            helper.setVisible(R.id.iv_action, false);
            helper.setVisible(R.id.tv_name, true);
            String zero = "0";
            helper.setText(R.id.tv_name, zero);
        } else if ("delete".equals(action)) {//删除键
            helper.setVisible(R.id.iv_action, true);
            helper.setVisible(R.id.tv_name, false);
            helper.setImageResource(R.id.iv_action, R.drawable.ic_white_delete);
            helper.setBackgroundRes(R.id.iv_action, R.drawable.bg_key_blue_selector);
        } else if ("right".equals(action)) {//全对
            helper.setVisible(R.id.iv_action, true);
            helper.setVisible(R.id.tv_name, false);
            helper.setImageResource(R.id.iv_action, R.drawable.ic_right_keyboard);
            helper.setBackgroundRes(R.id.iv_action, R.drawable.bg_key_green_selector);
        } else if ("wrong".equals(action)) {//全错
            helper.setVisible(R.id.iv_action, true);
            helper.setVisible(R.id.tv_name, false);
            helper.setImageResource(R.id.iv_action, R.drawable.ic_wrong_keyboard);
            helper.setBackgroundRes(R.id.iv_action, R.drawable.bg_key_red_selector);
        } else {
            // The style is read from prefs on every bind, so a changed setting takes effect when
            // the keypad is refreshed.
            int panelStyleConfig = AppConfigPrefs.getInstance().getPanelStyleConfig();
            // Only style 3 shows a checked key in white on blue. Any other style draws every plain
            // key in the unchecked look, whatever isChecked returns.
            if (panelStyleConfig == 3) {
                helper.setVisible(R.id.iv_action, false);
                helper.setVisible(R.id.tv_name, true);
                helper.setText(R.id.tv_name, item.getAction());
                if (item.isChecked()) {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
                    helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_blue_selector);
                } else {
                    helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                    helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_blue_light_selector);
                }
            } else {
                //未选中状态
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
                helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_key_blue_light_selector);
                helper.setVisible(R.id.iv_action, false);
                helper.setVisible(R.id.tv_name, true);
                helper.setText(R.id.tv_name, item.getAction());
            }
        }
    }

}
