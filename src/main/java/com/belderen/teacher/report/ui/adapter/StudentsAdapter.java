/*
 * Binds a sectioned student list. Header items show their header text, green when the section is
 * selected and blue otherwise, while content items show a student name. Both layouts are supplied
 * through the constructor and must contain tv_name and header.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.StudentsSection;

import java.util.List;

public class StudentsAdapter extends BaseSectionQuickAdapter<StudentsSection, BaseViewHolder> {
    public StudentsAdapter(int layoutResId, int sectionHeadResId, List<StudentsSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentsSection item) {
        // In content items, t holds the student entry.
        holder.setText(R.id.tv_name, item.t.getStudentName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final StudentsSection item) {
        // Both colours are set explicitly so that a recycled header view never keeps the previous
        // section's colour.
        if (item.isSelected()) {
            helper.setTextColor(R.id.header, ContextCompat.getColor(mContext, R.color.green2));
        } else {
            helper.setTextColor(R.id.header, ContextCompat.getColor(mContext, R.color.blue));
        }
        helper.setText(R.id.header, item.header);
    }
}
