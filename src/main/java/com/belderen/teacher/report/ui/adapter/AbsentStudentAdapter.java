/*
 * Binds a sectioned list of absent students, where header rows show a section title and ordinary
 * rows show one student's name.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.AbsentStudentSection;

import java.util.List;

public class AbsentStudentAdapter extends BaseSectionQuickAdapter<AbsentStudentSection, BaseViewHolder> {

    public AbsentStudentAdapter(int layoutResId, int sectionHeadResId, List<AbsentStudentSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsentStudentSection item) {
        // Ordinary rows carry the wrapped student entity in t. Header rows go to convertHead
        // instead, so t is not read for them.
        helper.setText(R.id.tv_name, item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final AbsentStudentSection item) {
        helper.setText(R.id.header, item.header);
    }
}
