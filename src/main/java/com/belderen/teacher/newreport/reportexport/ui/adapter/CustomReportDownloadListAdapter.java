/*
 * Binds each report download record to one list row. It fills the source label and icon, the name,
 * progress, time and content texts. The record's status code then decides which action buttons are
 * shown or enabled and what color the status text takes. The four action views are registered as
 * child click targets, so taps reach the adapter's item-child-click listener instead of being
 * handled here.
 */
package com.belderen.teacher.newreport.reportexport.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.CustomReportDownloadInfo;
import com.belderen.teacher.utils.CommonUtils;

public class CustomReportDownloadListAdapter extends BaseQuickAdapter<CustomReportDownloadInfo, BaseViewHolder> {

    public CustomReportDownloadListAdapter() {
        super(R.layout.item_custom_report_download_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomReportDownloadInfo item) {
        // Registering these ids sends taps on them to the item-child-click listener set on the
        // adapter, which tells the actions apart by view id.
        helper.addOnClickListener(R.id.tv_detail)
                .addOnClickListener(R.id.tv_email)
                .addOnClickListener(R.id.tv_share)
                .addOnClickListener(R.id.tv_retry);

        String statusText = mContext.getString(R.string.text_download_status, item.getStatusName());
        String progressText = mContext.getString(R.string.text_download_progress, item.getProgress());
        String content = item.getDownloadContent();
        String sourceName = item.getSourceName();
        String examName = item.getExamName();

        // Type 1 wraps the raw content in the sheet format string, so content "Math" shows as that
        // string with "Math" filled in; other types show the content unchanged.
        if (item.getDownloadType() == 1) {
            content = mContext.getString(R.string.text_download_sheet, item.getDownloadContent());
        }

        String date = item.getCreateDate();
        String downloadTime = mContext.getString(R.string.text_download_time, date);

        //----------设置图标
        TextView sourceView = helper.getView(R.id.tv_source);
        sourceView.setText(sourceName);
        int drawableLeftId;

        // Source code 1 picks the exam icon and 2 the homework icon; any other value, including 0
        // or a negative, falls back to the stage icon.
        if (item.getSourceCode() == 1) {
            drawableLeftId = R.drawable.ic_exam_report;
        } else if (item.getSourceCode() == 2) {
            drawableLeftId = R.drawable.ic_homework_report;
        } else {
            drawableLeftId = R.drawable.ic_stage_report;
        }
        sourceView.setCompoundDrawablesWithIntrinsicBounds(drawableLeftId, 0, 0, 0);


        // The name view is hidden on every bind, yet it still receives the exam name below.
        helper.setVisible(R.id.tv_name, false).setVisible(R.id.tv_create_date, true);

        helper.setText(R.id.tv_name, examName)
                .setText(R.id.tv_progress, progressText)
                .setText(R.id.tv_create_date, downloadTime)
                .setText(R.id.tv_content, content);

        int status = item.getStatusCode();

        TextView statusView = helper.getView(R.id.tv_status);
        TextView reviewView = helper.getView(R.id.tv_detail);
        TextView emailView = helper.getView(R.id.tv_email);
        TextView shareView = helper.getView(R.id.tv_share);
        TextView retryView = helper.getView(R.id.tv_retry);

        // Every branch sets the visibility and enabled state of all action views because rows are
        // recycled; otherwise a row reused from a successful record would keep live buttons.
        // Status 2 enables detail, email and share.
        if (status == 2) {  //生成成功
            emailView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            reviewView.setEnabled( true);
            emailView.setEnabled(true);
            shareView.setEnabled(true);
            CommonUtils.setColorSpan(statusView, statusText, ContextCompat.getColor(mContext, R.color.green2), 3, statusText.length());
        } else if (status == -1) {  //生成失败
            emailView.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
            retryView.setVisibility(View.VISIBLE);
            reviewView.setEnabled(false);
            emailView.setEnabled(false);
            shareView.setEnabled(false);
            CommonUtils.setColorSpan(statusView, statusText, ContextCompat.getColor(mContext, R.color.red1), 3, statusText.length());

        } else {
            emailView.setVisibility(View.VISIBLE);
            shareView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            reviewView.setEnabled(false);
            emailView.setEnabled(false);
            shareView.setEnabled(false);
            CommonUtils.setColorSpan(statusView, statusText, status == -2 ? ContextCompat.getColor(mContext, R.color.red1) : ContextCompat.getColor(mContext, R.color.text_gray_dark), 3, statusText.length());
        }
    }
}
