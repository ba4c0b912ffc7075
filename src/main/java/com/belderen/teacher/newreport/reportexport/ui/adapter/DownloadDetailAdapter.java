/*
 * Binds each download detail row: the content, subject and group names, plus a yes/no marker
 * driven by the entity's enable flag.
 */
package com.belderen.teacher.newreport.reportexport.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportexport.entity.DownloadDetailEntity;

import java.util.List;

public class DownloadDetailAdapter extends BaseQuickAdapter<DownloadDetailEntity, BaseViewHolder> {

    /**
     * The list may be null; the detail dialog passes null and supplies the data later through
     * setNewData.
     */
    public DownloadDetailAdapter(List<DownloadDetailEntity> data) {
        super(R.layout.item_download_detail_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadDetailEntity item) {
        String downloadContent=item.getDownloadContent();
        String subjectName = item.getSubjectName();
        String GroupName = item.getGroupName();
        boolean isHasRemindInfo = item.isEnable();
        helper.setText(R.id.tv_content,  downloadContent)
                .setText(R.id.tv_subject_name, subjectName)
                .setText(R.id.tv_group_name, GroupName);

        // Both branches set the text and the color, so a recycled row never keeps the previous
        // item's red or gray marker.
        if (isHasRemindInfo) {
            helper.setText(R.id.tv_generate_or_not, R.string.text_yes);
            helper.setTextColor(R.id.tv_generate_or_not, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        } else {
            helper.setText(R.id.tv_generate_or_not,  R.string.text_not);
            helper.setTextColor(R.id.tv_generate_or_not, ContextCompat.getColor(mContext, R.color.red));

        }

    }
}
