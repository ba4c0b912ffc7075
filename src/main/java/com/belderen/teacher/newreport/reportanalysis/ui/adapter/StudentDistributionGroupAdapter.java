/*
 * Binds a group's name and its count of exam participants, followed by 人, into a row of the
 * group-name list. Styling is chosen from the row's distance to selectedPosition, using the same
 * four-way scheme as the student rank list. The selected row is white with a blue name, the rows
 * just above and below get their own drawables, and the rest are color_eeeeee. The host updates
 * the selection through setSelectedPosition.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;

import java.util.List;

/**
 * @desc  学生分布统计页组名列表adapter
 */
public class StudentDistributionGroupAdapter extends BaseQuickAdapter<StudentDistributionStatEntity.GroupEntity, BaseViewHolder> {

    /**
     * Index of the selected group row. The int default of 0 highlights the first row until
     * setSelectedPosition is called.
     */
    private int selectedPosition;
    public StudentDistributionGroupAdapter(List<StudentDistributionStatEntity.GroupEntity> listData) {
        super(R.layout.item_group_count_layout,listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDistributionStatEntity.GroupEntity item) {
        Integer joinExamStudentCount = item.getJoinExamStudentCount();
        String countText;
        // A missing count shows as 0 rather than "--", so a null from the entity renders as "0人".
        if (joinExamStudentCount == null) {
            countText = "0";
        } else {
            countText = joinExamStudentCount.toString();
        }
        // The name is passed through unchanged, with no placeholder substitution here.
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, countText + "人");
        // With selectedPosition 0, no row matches selectedPosition - 1, row 0 is white with a blue
        // name, and row 1 takes the right_top drawable. Each branch sets both background and name
        // color so recycled holders lose their old styling.
        int layoutPosition = helper.getLayoutPosition();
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
     * Stores the index only. Visible rows restyle only when they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
