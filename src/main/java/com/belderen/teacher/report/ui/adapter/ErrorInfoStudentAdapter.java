/*
 * Binds a sectioned student list in which headers show their title and each item row shows the
 * name of its student entity.
 */
package com.belderen.teacher.report.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ErrorInfoStudentSection;

import java.util.List;

public class ErrorInfoStudentAdapter extends BaseSectionQuickAdapter<ErrorInfoStudentSection, BaseViewHolder> {

	public ErrorInfoStudentAdapter(int layoutResId, int sectionHeadResId, List<ErrorInfoStudentSection> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, final ErrorInfoStudentSection item) {
		helper.setText(R.id.header, item.header);
	}

	@Override
	protected void convert(BaseViewHolder holder, ErrorInfoStudentSection item) {
		// item.t holds the row's entity; header sections go to convertHead, so this runs only for
		// item rows.
		holder.setText(R.id.tv_name, item.t.getName());
	}
}
