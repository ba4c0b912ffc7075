/*
 * Renders exportable groups in which a checked group shows its icon and blue name, and an
 * unchecked one hides the icon and uses dark gray.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.datasource.GroupInfo;

import java.util.List;

public class ExportGroupAdapter extends BaseQuickAdapter<GroupInfo, BaseViewHolder> {

	public ExportGroupAdapter(List<GroupInfo> entities) {
		super(R.layout.item_export_group_layout, entities);
	}

	@Override
	protected void convert(BaseViewHolder helper, GroupInfo item) {
		helper.setText(R.id.tv_name, item.getGroupName());
		// Icon and colour are both written on every bind because row views are reused between
		// groups.
		if (item.isCheck()) {
			helper.setVisible(R.id.icon, true);
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
		} else {
			helper.setVisible(R.id.icon, false);
			helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
		}
	}
}
