/*
 * Binds each student's name, school number and grade and group ranks into a row of the ranking
 * list, with "--" for any missing value. The row's look depends on its position relative to
 * selectedPosition, which the host sets through setSelectedPosition. The selected row is white
 * with a blue name. The rows just above and below it get their own drawable backgrounds, and all
 * other rows are a flat color_eeeeee.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;

import java.util.List;

/**
 * @desc  小题得分页 学生名次列表adapter
 */
public class SmallExerciseScoreStudentAdapter extends BaseQuickAdapter<QuestionScoreEntity.AnalysisResultEntity, BaseViewHolder> {

    /**
     * Index of the highlighted row. As an int field it starts at 0, so before setSelectedPosition
     * is called the first row is highlighted and the second gets the below-neighbour background.
     */
    private int selectedPosition;
    public SmallExerciseScoreStudentAdapter(List<QuestionScoreEntity.AnalysisResultEntity> listData) {
        super(R.layout.item_student_rank_layout,listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionScoreEntity.AnalysisResultEntity item) {
        String studentName = item.getStudentName();
        helper.setText(R.id.tv_name, studentName != null ? studentName : "--");
        String htSchoolNo = item.getHtSchoolNo();
        // The resource strings receive "--" instead of null, so a missing value shows as a
        // placeholder inside the formatted label.
        helper.setText(R.id.tv_huike_no, mContext.getString(R.string.text_ht_school_no_value, htSchoolNo != null ? htSchoolNo : "--"));
        Integer gradeRank = item.getGradeRank();
        Integer groupRank = item.getGroupRank();
        String gradeRankText = gradeRank != null ? gradeRank.toString() : "--";
        String groupRankText = groupRank != null ? groupRank.toString() : "--";
        // Grade and group rank fill one resource string, and each falls back to "--" on its own.
        // For example, grade 12 with no group rank passes 12 and -- as the two arguments.
        helper.setText(R.id.tv_rank, mContext.getString(R.string.text_rank_value, gradeRankText, groupRankText));

        // The comparison uses the holder's layout position. With selectedPosition 3, row 2 takes
        // the right_bottom drawable, row 3 is white with a blue name, row 4 takes the right_top
        // drawable, and every other row is color_eeeeee.
        int layoutPosition = helper.getLayoutPosition();
        // Every branch sets both the background and the name color, so a recycled holder never
        // keeps the styling of the row it showed before.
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
     * Only stores the index. Rows already bound keep their styling until they are bound again, for
     * example after a notify call on the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
