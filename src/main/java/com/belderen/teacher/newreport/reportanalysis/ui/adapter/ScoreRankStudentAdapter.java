/*
 * Lists students, each with a name, a group and a school number line. A selected student is marked
 * the same way as in the group list: white with blue text, rounded shapes on the rows just above
 * and below, and gray elsewhere. The host sets the index through setSelectedPosition, and only
 * rows bound afterwards show it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.ScoreRankEntity;

import java.util.List;

public class ScoreRankStudentAdapter extends BaseQuickAdapter<ScoreRankEntity.AnalysisResultEntity, BaseViewHolder> {

    /**
     * Layout position of the chosen student, written by setSelectedPosition. It starts at 0.
     */
    private int selectStudentPosition;

    public ScoreRankStudentAdapter(List<ScoreRankEntity.AnalysisResultEntity> data) {
        super(R.layout.item_student_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreRankEntity.AnalysisResultEntity item) {
        helper.setText(R.id.tv_name, item.getStudentName());
        helper.setText(R.id.tv_group_name, item.getGroupName());
        String htSchoolNo = item.getHtSchoolNo();
        // A null number still fills the formatted string, with "--" in its place, so the label's
        // fixed text still shows.
        helper.setText(R.id.tv_huike_no, mContext.getString(R.string.text_ht_school_no_value, htSchoolNo == null ? "--" : htSchoolNo));

        // Example: with selectStudentPosition 0, no row sits at -1, row 0 is white with blue text,
        // row 1 gets the right-top shape, and rows from 2 on are gray.
        if (helper.getLayoutPosition() == selectStudentPosition - 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_bottom);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else if (helper.getLayoutPosition() == selectStudentPosition) {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else if (helper.getLayoutPosition() == selectStudentPosition + 1) {
            helper.itemView.setBackgroundResource(R.drawable.bg_gray_light_radius_right_top);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectStudentPosition = selectedPosition;
    }
}
