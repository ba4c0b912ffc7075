/*
 * Shows one download detail row per entity with its content, subject and group names and a yes or
 * no marker taken from isEnable().
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.DownloadDetailEntity;

import java.util.List;

public class DownloadDetailAdapter extends BaseQuickAdapter<DownloadDetailEntity, BaseViewHolder> {

	public DownloadDetailAdapter(List<DownloadDetailEntity> entities) {
		super(R.layout.item_download_detail_layout, entities);
	}

	@Override
	protected void convert(BaseViewHolder helper, DownloadDetailEntity item) {
		String content = item.getDownloadContent();
		String subjectName = item.getSubjectName();
		String groupName = item.getGroupName();
		boolean isDownload = item.isEnable();
		helper.setText(R.id.tv_content, content)
					.setText(R.id.tv_subject_name, subjectName)
					.setText(R.id.tv_group_name, groupName);
		// Both branches set text and colour, so a reused row never keeps the previous entity's
		// marker; enabled reads yes in dark gray, otherwise not in red.
		if (isDownload) {
			helper.setText(R.id.tv_generate_or_not, R.string.text_yes);
			helper.setTextColor(R.id.tv_generate_or_not, ContextCompat.getColor(mContext, R.color.gray_dark_text));
		} else {
			helper.setText(R.id.tv_generate_or_not, R.string.text_not);
			helper.setTextColor(R.id.tv_generate_or_not, ContextCompat.getColor(mContext, R.color.red));
		}
	}
}
