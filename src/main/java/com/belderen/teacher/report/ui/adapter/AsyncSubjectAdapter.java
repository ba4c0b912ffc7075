/*
 * Lists task names as selectable chips, each on a fixed light background. The entity's check flag
 * decides whether a row looks selected, with the icon shown and blue text, or unselected, with the
 * icon hidden and gray text.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;

import java.util.List;

public class AsyncSubjectAdapter extends BaseQuickAdapter<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity, BaseViewHolder> {
    public AsyncSubjectAdapter(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> data) {
        super(R.layout.item_async_subject_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity item) {

        helper.setText(R.id.tv_name, item.getTaskName());
        helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue7));
        // Both branches set the icon's visibility and the text color, because a recycled row keeps
        // whatever the previous item left there.
        if (item.isCheck()) {
            helper.setVisible(R.id.icon, true);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            helper.setVisible(R.id.icon, false);
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
    }
}
