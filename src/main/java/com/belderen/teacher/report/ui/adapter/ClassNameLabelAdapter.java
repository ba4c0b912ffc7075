/*
 * Binds one row per student group: the group name plus a square label that shows the group's own
 * color with a tick when the group is checked, or plain white with no image when it is not.
 */
package com.belderen.teacher.report.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GradeExamReportEntity;

import java.util.List;

/**
 * 班级名称-标签标记适配器.
 *
 * @name com.belderen.teacher.report.ui.adapter.ClassNameLabelAdapter
 */

public class ClassNameLabelAdapter extends BaseQuickAdapter<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity, BaseViewHolder> {

    public ClassNameLabelAdapter(List<GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity> list) {
        super(R.layout.item_class_name_label, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeExamReportEntity.SubjectGroupStudentLevelListEntity.GroupStudentLevelListEntity item) {
        ImageView ivLabel = helper.getView(R.id.iv_label);
        // Resetting the background on every bind gives a recycled row a fresh drawable before it
        // is recolored. The casts below only work if this resource inflates to a GradientDrawable.
        ivLabel.setBackgroundResource(R.drawable.bg_ic_gray_stroke_rectangle);
        helper.setText(R.id.tv_name, item.getGroupName());
        if (item.isCheck()) {
            //为选中的item
            GradientDrawable drawable = (GradientDrawable) ivLabel.getBackground();
            // getColor() holds a color resource id, so it is resolved through the context before
            // it is used as the fill.
            drawable.setColor(ContextCompat.getColor(mContext, item.getColor()));
            ivLabel.setImageResource(R.drawable.ic_yes);
            ivLabel.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            GradientDrawable drawable = (GradientDrawable) ivLabel.getBackground();
            drawable.setColor(ContextCompat.getColor(mContext, R.color.white));
            // Resource id 0 clears the tick, so a recycled row that was checked before does not
            // keep it.
            ivLabel.setImageResource(0);
        }
    }
}
