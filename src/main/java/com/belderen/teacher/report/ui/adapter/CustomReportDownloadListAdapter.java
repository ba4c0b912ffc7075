/*
 * Binds one row per report download task, showing its source with an icon, the content, progress,
 * creation time and a coloured status. Detail, email, share and retry buttons are registered as
 * child clicks. The status code decides which actions are visible and enabled: code 2 enables
 * detail, email and share, code -1 swaps email and share for a retry button, and any other code
 * shows them disabled.
 */
package com.belderen.teacher.report.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CustomReportDownloadInfo;
import com.belderen.teacher.utils.ScoreUtils;

public class CustomReportDownloadListAdapter extends BaseQuickAdapter<CustomReportDownloadInfo, BaseViewHolder> {
    public CustomReportDownloadListAdapter() {
        super(R.layout.item_custom_report_download_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomReportDownloadInfo item) {
        // Listeners are registered on every bind, and the base adapter routes them to its child
        // click listener.
        helper.addOnClickListener(R.id.tv_detail).addOnClickListener(R.id.tv_email).addOnClickListener(R.id
                .tv_share).addOnClickListener(R.id.tv_retry);
        String status = item.getStatusName();
        String statusText = mContext.getString(R.string.text_download_status, status);
        int progress = item.getProgress();
        String progressText = mContext.getString(R.string.text_download_progress, progress);
        int downloadType = item.getDownloadType();
        String contentType = null;
        // Type 1 wraps the content in a formatted string; any other type shows the raw content.
        if (downloadType == 1) {
            contentType = mContext.getString(R.string.text_download_sheet, item.getDownloadContent());
        } else {
            contentType = item.getDownloadContent();
        }
        String sourceName = item.getSourceName();
        TextView tvSource = helper.getView(R.id.tv_source);
        tvSource.setText(sourceName);
        int sourceCodel = item.getSourceCode();
        // Source code 1 picks the exam icon and 2 the homework icon. Every other value, including
        // 0, falls back to the stage icon.
        if (sourceCodel == 1) {
            tvSource.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exam_report, 0, 0, 0);
        } else if (sourceCodel == 2) {
            tvSource.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_homework_report, 0, 0, 0);
        } else {
            tvSource.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_stage_report, 0, 0, 0);
        }

        String examName = item.getExamName();
        String date = item.getCreateDate();
        String downloadTime = mContext.getString(R.string.text_download_time, date);
        // The name view is hidden even though its text is still set below; only the creation date
        // is shown.
        helper.setVisible(R.id.tv_name, false).setVisible(R.id.tv_create_date, true);
        helper.setText(R.id.tv_name, examName).setText(R.id.tv_progress, progressText).setText(R.id
                .tv_create_date, downloadTime).setText(R.id.tv_content, contentType);
        int statusCode = item.getStatusCode();
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvDetail = helper.getView(R.id.tv_detail);
        TextView tvEmail = helper.getView(R.id.tv_email);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvRetry = helper.getView(R.id.tv_retry);
        // Status 2 is the only case in which detail, email and share are enabled and the status is
        // coloured green.
        if (statusCode == 2) {
            tvEmail.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.GONE);
            tvDetail.setEnabled(true);
            tvEmail.setEnabled(true);
            tvShare.setEnabled(true);
            // Colours the status text from its fourth character to the end, leaving the first
            // three characters in the default colour.
            ScoreUtils.setColorSpan(tvStatus, statusText, ContextCompat.getColor(mContext, R.color.green2), 3, statusText
                    .length());
        } else if (statusCode == -1) {
            // For -1, email and share are replaced by the retry button, and detail is disabled.
            tvEmail.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvRetry.setVisibility(View.VISIBLE);
            tvDetail.setEnabled(false);
            tvEmail.setEnabled(false);
            tvShare.setEnabled(false);
            ScoreUtils.setColorSpan(tvStatus, statusText, ContextCompat.getColor(mContext, R.color.red1), 3, statusText
                    .length());
        } else {
            tvEmail.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.GONE);
            tvDetail.setEnabled(false);
            tvEmail.setEnabled(false);
            tvShare.setEnabled(false);
            int errorColor = 0;
            // -2 gets the same red as -1 but keeps the disabled email and share buttons instead of
            // retry. All other codes use dark grey.
            if (statusCode == -2) {
                errorColor = ContextCompat.getColor(mContext, R.color.red1);
            } else {
                errorColor = ContextCompat.getColor(mContext, R.color.text_gray_dark);
            }
            ScoreUtils.setColorSpan(tvStatus, statusText, errorColor, 3, statusText.length());
        }
    }
}
