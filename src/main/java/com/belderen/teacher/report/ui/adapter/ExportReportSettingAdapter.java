/*
 * Renders export configuration options in sections, each header showing its title and each item a
 * checkbox and name driven by the option's enabled flag.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.mine.entity.ExamExportConfigEntity;
import com.belderen.teacher.report.entity.ExportReportSettingSection;

import java.util.List;

public class ExportReportSettingAdapter
		extends BaseSectionQuickAdapter<ExportReportSettingSection, BaseViewHolder> {

	public ExportReportSettingAdapter(int layoutResId, int sectionHeadResId,
			List<ExportReportSettingSection> data) {
		super(layoutResId, sectionHeadResId, data);
	}

	@Override
	protected void convertHead(BaseViewHolder helper, final ExportReportSettingSection item) {
		helper.setText(R.id.header, item.header);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExportReportSettingSection item) {
		ExamExportConfigEntity.ConfigInfo configInfo = item.t;
		String name = configInfo.getName();
		boolean isCheck = configInfo.isEnabled();
		// Checkbox and name colour both follow isEnabled(), blue when on and dark gray when off,
		// and both are reset on every bind so reused rows match their own option.
		helper.setChecked(R.id.cb_check, isCheck);
		helper.setText(R.id.tv_name, name);
		if (isCheck) {
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
		} else {
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
		}
	}
}
