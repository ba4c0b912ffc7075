/*
 * Binds each OverviewModuleInfo in a draggable list into a card whose border, height, description
 * lines, title, icon and switch depend on the item's integer type and on four adapter-wide flags.
 * The flags editing, globalConfig, groupMode and homework are set through plain setters and read
 * only inside convert, so a change shows only on rows bound afterwards and callers must trigger a
 * rebind after changing them. Taps on the title row go through the library's item-child click
 * mechanism, while the switch only mirrors the item's checked state and takes no touches itself.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.OverviewModuleInfo;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.List;

public class ReportOverviewAdapter extends BaseItemDraggableAdapter<OverviewModuleInfo, BaseViewHolder> {
    /**
     * When true, every card gets the gray border, a 120dp height and a visible rl_opera area; when
     * false, cards are 90dp high and rl_opera is gone.
     */
    private boolean editing;//编辑模式或者选中模式-->可定制
    /**
     * Only affects the non-editing border: when set, types 1 and 2 join type 3 in getting the blue
     * border.
     */
    private boolean globalConfig;//全局配置还是个性化定制
    /**
     * When true, both description lines are shown for every type instead of only for types 1 to 4.
     */
    private boolean groupMode;//是否班群模式
    /**
     * Picks between the two submit-count titles, and only for type 3.
     */
    private boolean homework;

    /**
     * All rows inflate the same layout, so the per-type look comes entirely from convert.
     */
    public ReportOverviewAdapter(List<OverviewModuleInfo> data) {
        super(R.layout.item_report_overview_module_layout, data);
    }

    /**
     * Called by the base adapter for each row being bound; because row views are recycled, each
     * branch sets the views it touches explicitly, and types 1 to 14 each set iv_tips, title and
     * icon so a reused row does not keep another type's values.
     */
    @Override
    protected void convert(BaseViewHolder helper, OverviewModuleInfo item) {
        int type = item.getType();

        if (editing) {
            helper.itemView.setBackgroundResource(R.drawable.bg_white_shape_gray_stroke_rectangle_normal);
            // The height is converted from dp to pixels so the card keeps the same physical size
            // on screens of different density.
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 120f));
            helper.itemView.setLayoutParams(itemParams);
        } else {
            // Example: type 3 is always blue, type 1 or 2 is blue only with globalConfig set, so
            // type 2 with globalConfig false falls to the gray border.
            if (type == 3 ||
                    (globalConfig && (type == 1
                            || type == 2))) {
                helper.itemView.setBackgroundResource(R.drawable.bg_white_shape_blue_stroke_rectangle_normal);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.bg_white_shape_gray_stroke_rectangle_normal);
            }

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(mContext, 90f));
            helper.itemView.setLayoutParams(itemParams);
        }

        // Types 1 to 4, or any type in group mode, show desc01 and desc02 on two lines; other
        // types hide tv_desc02 and move desc02 into tv_desc01, so type 7 outside group mode shows
        // only desc02, in the first text view.
        if (groupMode || type == 1
                || type == 2
                || type == 3
                || type == 4) {
            helper.setVisible(R.id.tv_desc02, true);
            helper.setText(R.id.tv_desc01, item.getDesc01());
            helper.setText(R.id.tv_desc02, item.getDesc02());
        } else {
            helper.setVisible(R.id.tv_desc02, false);
            helper.setText(R.id.tv_desc01, item.getDesc02());
        }

        if (type == 1) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_group_rank_des);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_class_rank);
        } else if (type == 2) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_judging_rate);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_correction_rate);
        } else if (type == 3) {
            helper.setVisible(R.id.iv_tips, false);

            // Same module type, two titles: the homework flag decides whether the homework or exam
            // submit-count text is used.
            if (homework) {
                helper.setText(R.id.tv_title, R.string.text_submit_num_des);
            } else {
                helper.setText(R.id.tv_title, R.string.text_exam_submit_num_des);
            }

            helper.setImageResource(R.id.iv_icon, R.drawable.ic_student_num);
        } else if (type == 4) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_homework_full_score);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_full_score);
        } else if (type == 5) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_highest_score);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_highest_score);
        } else if (type == 6) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_lowest_score);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_lowest_score);
        } else if (type == 7) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_avg_score);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_avg_score);
        } else if (type == 8) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_mid_score);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_mid_score);
        } else if (type == 9) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_best_rate);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_excellence_rate);
        } else if (type == 10) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_good_rate);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_good_rate);
        } else if (type == 11) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_pass_rate);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_pass_rate);
        } else if (type == 12) {
            helper.setVisible(R.id.iv_tips, false);
            helper.setText(R.id.tv_title, R.string.text_failure_rate);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_failure_rate);
        } else if (type == 13) {
            // Only types 13 and 14 show the iv_tips view; every other type in 1 to 14 hides it.
            helper.setVisible(R.id.iv_tips, true);
            helper.setText(R.id.tv_title, R.string.text_distinction);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_distinction);
        } else if (type == 14) {
            helper.setVisible(R.id.iv_tips, true);
            helper.setText(R.id.tv_title, R.string.text_reliability);
            helper.setImageResource(R.id.iv_icon, R.drawable.ic_reliability);
        }

        // Makes ll_title a child click target, so taps reach the adapter's item-child click
        // listener together with the row position.
        helper.addOnClickListener(R.id.ll_title);
        boolean checked = item.isChecked();
        SwitchCompat switchOpen = helper.getView(R.id.switch_open);
        switchOpen.setChecked(checked);
        // The switch is not clickable, so a tap cannot flip it on its own; its state comes from
        // item.isChecked() on each bind, so toggling means updating the item and rebinding the
        // row.
        switchOpen.setClickable(false);
        helper.getView(R.id.rl_opera).setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    /**
     * Only rows bound after this call see the new value; nothing is refreshed here.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setGlobalConfig(boolean globalConfig) {
        this.globalConfig = globalConfig;
    }

    public void setGroupMode(boolean groupMode) {
        this.groupMode = groupMode;
    }

    public void setHomework(boolean homework) {
        this.homework = homework;
    }
}
