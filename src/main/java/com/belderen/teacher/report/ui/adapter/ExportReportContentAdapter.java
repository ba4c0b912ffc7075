/*
 * Shows one card per export group and fills it with a row per subject report. Three icons in each
 * row mark the overview, comments and rankings status of that subject. Each bind clears the card's
 * container and inflates fresh subject views. setStatusIcon maps each status code to a background,
 * image and scale type.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ExportReportContentEntity;
import com.belderen.teacher.utils.DensityUtils;

import java.util.List;

public class ExportReportContentAdapter
		extends BaseQuickAdapter<ExportReportContentEntity.ExportGroup, BaseViewHolder> {

	/**
	 * Status codes matched against each subject's overview, comments and rankings values.
	 */
	private static final int STATUS_NONE = 0;

	private static final int STATUS_PENDING = 1;

	private static final int STATUS_DONE = 2;

	public ExportReportContentAdapter(List<ExportReportContentEntity.ExportGroup> entities) {
		super(R.layout.item_export_report_content_layout, entities);
	}

	/**
	 * Codes other than 0, 1 or 2 match no branch and leave the view as inflated; passing 0 to a
	 * setter clears the previous background or image so two looks never mix.
	 */
	private void setStatusIcon(ImageView view, int status) {
		if (status == STATUS_NONE) {
			view.setBackgroundResource(0);
			view.setImageResource(R.drawable.bg_ic_gray_line);
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else if (status == STATUS_PENDING) {
			view.setBackgroundResource(R.drawable.bg_ic_gray_stroke_rectangle);
			view.setImageResource(0);
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else if (status == STATUS_DONE) {
			view.setBackgroundResource(R.drawable.bg_ic_blue_rectangle);
			view.setImageResource(R.drawable.ic_yes);
			view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}

	@Override
	protected void convert(BaseViewHolder helper, ExportReportContentEntity.ExportGroup item) {
		helper.setText(R.id.tv_group_name, item.getGroupName());
		LinearLayout container = helper.getView(R.id.container);
		// Clearing old children first keeps a reused card from stacking subject rows of an earlier
		// group.
		container.removeAllViews();
		for (ExportReportContentEntity.ExportGroup.SubjectReportEntity entity : item.getSubjectReports()) {
			// Inflated with no parent, so its layout parameters are set by hand below.
			View view = LayoutInflater.from(mContext).inflate(R.layout.item_export_report_content_subject_layout, null);

			// Fixed height of 189 dp converted to pixels for the screen density; weight 1 gives
			// every subject view an equal share of spare space.
			int maxHeight = DensityUtils.dp2px(mContext, 189.0f);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, maxHeight);
			params.weight = 1.0f;
			view.setLayoutParams(params);

			TextView name = view.findViewById(R.id.tv_name);
			ImageView overview = view.findViewById(R.id.iv_overview);
			ImageView review = view.findViewById(R.id.iv_review);
			ImageView rank = view.findViewById(R.id.iv_rank);
			name.setText(entity.getSubjectName());
			int overviewValue = entity.getOverview();
			int reviewValue = entity.getComments();
			int rankValue = entity.getRankings();
			setStatusIcon(overview, overviewValue);
			setStatusIcon(review, reviewValue);
			setStatusIcon(rank, rankValue);
			container.addView(view);
		}
	}
}
