/*
 * Shows group names as selectable tags, and the entity's check flag sets each row's look.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.GroupSubjectListEntity;

import java.util.List;

public class ClassNameAdapter extends BaseQuickAdapter<GroupSubjectListEntity, BaseViewHolder> {

    public ClassNameAdapter(List<GroupSubjectListEntity> data) {
        super(R.layout.item_class_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSubjectListEntity item) {
        helper.setText(R.id.tv_name, item.getGroupName());

        // Checked rows get the filled blue shape with white text, and others get the gray outline
        // with dark gray text. Both branches set the background and the color, so a recycled row
        // never keeps the previous item's selection look.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_blue1_rectangle_normal);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.bg_shape_gray_stroke_rectangle);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }
}
