/*
 * Lists custom reports as checkboxes whose label and checked state come from each entity.
 */
package com.belderen.teacher.report.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.ExportCustomReportEntity;

import java.util.List;

/**
 * <p>
 * 自定义报告列表
 * </p>
 */
public class ExportCustomReportAdapter extends BaseQuickAdapter<ExportCustomReportEntity, BaseViewHolder> {

	public ExportCustomReportAdapter(List<ExportCustomReportEntity> entities) {
		super(R.layout.item_export_custom_report_layout, entities);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExportCustomReportEntity item) {
		CheckBox checkBox = helper.getView(R.id.checkbox);
		// Disabled so the box cannot be toggled on its own; its tick changes only when isCheck()
		// changes and the row is bound again.
		checkBox.setEnabled(false);
		checkBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
		checkBox.setText(item.getName());
		checkBox.setChecked(item.isCheck());
	}
}
