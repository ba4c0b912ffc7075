/*
 * Section-list adapter for absent students. Header rows show the section's header text. Item rows
 * show the name of the student object held in the section's t field. The data list and both layout
 * ids pass unchanged to the base adapter.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.AbsentStudentSection;

import java.util.List;

public class AbsentStudentAdapter extends BaseSectionQuickAdapter<AbsentStudentSection, BaseViewHolder> {


    public AbsentStudentAdapter(int layoutResId,
                                int sectionHeadResId, List<AbsentStudentSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbsentStudentSection item) {
        helper.setText(R.id.tv_name, item.t.getName());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final AbsentStudentSection item) {
        helper.setText(R.id.header, item.header);
    }
}
