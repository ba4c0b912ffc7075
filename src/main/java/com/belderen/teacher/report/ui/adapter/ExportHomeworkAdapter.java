/*
 * Lists homework items as checkboxes whose text, checked state and enabled state come from each
 * item.
 */
package com.belderen.teacher.report.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.ExportHomeworkItem;

import java.util.List;

/**
 * <p>
 * 作业列表
 * </p>
 */
public class ExportHomeworkAdapter extends BaseQuickAdapter<ExportHomeworkItem, BaseViewHolder> {

	public ExportHomeworkAdapter(List<ExportHomeworkItem> entities) {
		super(R.layout.item_export_homework_layout, entities);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExportHomeworkItem item) {
		CheckBox checkBox = helper.getView(R.id.checkbox);
		// The box is disabled here and then given the item's own flag at the end of convert, so
		// its final enabled state is always isEnabled().
		checkBox.setEnabled(false);
		checkBox.setButtonDrawable(R.drawable.ic_new_checkbox_selector);
		checkBox.setText(item.getName());
		checkBox.setChecked(item.isSelected());
		checkBox.setEnabled(item.isEnabled());
	}
}
