/*
 * Shows one row per critical record: its name, or "--" when the name is null, followed by the
 * counts of students above and below the line.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.CriticalRecordInfo;

import java.util.List;

/**
 * 临界生记录分析-上线/下线人数
 */
public class CriticalRecordAnalysisAdapter extends BaseQuickAdapter<CriticalRecordInfo.CriticalRecord, BaseViewHolder> {

    public CriticalRecordAnalysisAdapter(List<CriticalRecordInfo.CriticalRecord> data) {
        super(R.layout.item_critical_record_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CriticalRecordInfo.CriticalRecord item) {
        String name = item.getName();
        int upCount = item.getUpCount();
        int downCount = item.getDownCount();
        // The counts are int values, so they are always shown as numbers and never as a
        // placeholder.
        viewHolder.setText(R.id.tv_name, name == null ? "--" : name)
                .setText(R.id.tv_up_count, String.valueOf(upCount))
                .setText(R.id.tv_down_count, String.valueOf(downCount));
    }
}
