/*
 * Lists students for the grading-score screen, showing name, group and school number, and styles
 * each row by its distance from one selected row. The selected index lives in the adapter and is
 * read only while binding, so after setSelectedPosition the rows must be bound again to pick up
 * the new styling. The row styling is shared with ReachLineNameAdapter through styleRow.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentGradingScoreEntity;

import java.util.List;

public class GradingScoreStudentAdapter extends BaseQuickAdapter<StudentGradingScoreEntity.StudentResultEntity, BaseViewHolder> {

    private int selectedPosition;

    public GradingScoreStudentAdapter(List<StudentGradingScoreEntity.StudentResultEntity> data) {
        super(R.layout.item_student_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentGradingScoreEntity.StudentResultEntity item) {
        String studentName = item.getStudentName();
        String groupName = item.getGroupName();
        String htSchoolNo = item.getHtSchoolNo();

        helper.setText(R.id.tv_name, studentName);
        helper.setText(R.id.tv_group_name, groupName);

        // Only the school number gets a "--" fallback, because it is formatted into a string
        // resource where a null would be printed as text.
        if (null == htSchoolNo) {
            htSchoolNo = "--";
        }
        helper.setText(R.id.tv_huike_no, mContext.getString(R.string.text_ht_school_no_value, htSchoolNo));

        styleRow(helper, selectedPosition);
    }

    /**
     * The rows directly above and below the selected row get rounded-corner backgrounds. Every
     * branch sets both the background and the name colour, because recycled rows keep whatever
     * the previous binding left. ReachLineNameAdapter styles its rows the same way.
     */
    static void styleRow(BaseViewHolder helper, int selectedPosition) {
        Context context = helper.itemView.getContext();
        // Take selectedPosition 3 as an example. Row 2 gets the bottom-rounded drawable, row 3
        // turns white with a blue name, row 4 gets the top-rounded drawable, and every other row
        // stays light gray. With the default of 0, no row matches the first branch and row 1 gets
        // the top-rounded drawable.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == selectedPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.gray_dark_text));
        } else if (layoutPosition == selectedPosition) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.blue));
        } else if (layoutPosition == selectedPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.gray_dark_text));
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.gray_dark_text));
        }
    }

    /**
     * Stores the index only; nothing is redrawn here.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
