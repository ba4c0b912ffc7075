/*
 * Lists subjects for export, marking a checked subject with a visible icon and blue name and an
 * unchecked one with a hidden icon and dark gray name.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;

import java.util.List;

public class ExportSubjectAdapter extends BaseQuickAdapter<SubjectInfo, BaseViewHolder> {

	public ExportSubjectAdapter(List<SubjectInfo> entities) {
		super(R.layout.item_export_subject_layout, entities);
	}

	@Override
	protected void convert(BaseViewHolder helper, SubjectInfo item) {
		helper.setText(R.id.tv_name, item.getSubjectName());
		// Both properties are written in each branch because the holder may still carry the
		// previous subject's look.
		if (item.isCheck()) {
			helper.setVisible(R.id.icon, true);
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
		} else {
			helper.setVisible(R.id.icon, false);
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
		}
	}
}
