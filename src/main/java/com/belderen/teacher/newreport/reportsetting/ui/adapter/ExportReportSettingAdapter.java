/*
 * Shows export report options grouped under section headers. Each option row shows its name and a
 * checkbox that reflects the option's enabled flag, and the name colour follows that same flag.
 */
package com.belderen.teacher.newreport.reportsetting.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportsetting.entity.ExamExportConfigEntity;
import com.belderen.teacher.newreport.reportsetting.entity.ExportReportSettingSection;

import java.util.List;

/**
 * 描述：导出考试分析报告设置
 */

public class ExportReportSettingAdapter extends BaseSectionQuickAdapter<ExportReportSettingSection,
        BaseViewHolder> {


    public ExportReportSettingAdapter(int layoutResId, int sectionHeadResId, List<ExportReportSettingSection> data) {

        super(layoutResId, sectionHeadResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, ExportReportSettingSection item) {


        // Option rows carry their config in the section's t field. Header rows are bound in
        // convertHead instead.
        ExamExportConfigEntity.ConfigInfo reportSetting = item.t;


        String name = reportSetting.getName();

        boolean enabled = reportSetting.isEnabled();

        helper.setChecked(R.id.cb_check, enabled);

        helper.setText(R.id.tv_name, name);

        // Enabled options are shown in blue and disabled ones in dark grey, matching the checkbox
        // state.
        if (enabled) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color
                    .gray_dark_text));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final ExportReportSettingSection item) {
        // Header rows show only the section's header text.
        helper.setText(R.id.header, item.header);
    }


}
