/*
 * Binds a sectioned list in which header rows show a text label and item rows show one group's
 * name, with a check icon and blue text marking the groups whose check flag is set. The flag lives
 * on the entity, so selection survives rebinding.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.PaperGroupsEntity;
import com.belderen.teacher.report.entity.PaperGroupsSection;

import java.util.List;

/**
 *  描述：选择班级适配器
 */

public class PaperGroupsAdapter extends BaseSectionQuickAdapter<PaperGroupsSection, BaseViewHolder> {

    public PaperGroupsAdapter(int layoutResId, int sectionHeadResId, List<PaperGroupsSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, PaperGroupsSection item) {
        // Item rows carry their group entity in the section's t field, while header rows carry
        // only the header string that convertHead reads.
        PaperGroupsEntity.MajorGroupListEntity.GroupListEntity t = item.t;
        holder.setText(R.id.tv_name, t.getGroupName());
        holder.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue7));
        // Both branches set the icon and text colour because holders are reused; skipping either
        // would leave the previous row's state showing.
        if (t.isCheck()) {
            holder.setVisible(R.id.icon, true);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            holder.setVisible(R.id.icon, false);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PaperGroupsSection item) {
        String header = item.header;
        helper.setText(R.id.header, header);
    }
}
