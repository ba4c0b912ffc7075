/*
 * Shows one row per period with its name, an explanation, and the up and down float counts with
 * their explanations; any null string is shown as "--". A count turns blue when the matching
 * student list has entries, and black otherwise. The up and down count areas and the tv_see view
 * are registered as child clicks, so the adapter's item-child click listener can respond to them.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.CriticalStatEntity;

import java.util.List;

/**
 * 临界生统计详情
 */
public class CriticalStatisticsAdapter extends BaseQuickAdapter<CriticalStatEntity.RecordEntity.PeriodEntity, BaseViewHolder> {

    public CriticalStatisticsAdapter(List<CriticalStatEntity.RecordEntity.PeriodEntity> data) {
        super(R.layout.item_critical_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CriticalStatEntity.RecordEntity.PeriodEntity item) {
        String name = item.getName();
        String nameExplain = item.getNameExplain();
        String upFloatExplain = item.getUpFloatExplain();
        String downFloatExplain = item.getDownFloatExplain();
        // A null student list counts as 0. These sizes only choose the color, while the numbers
        // shown come from getUpFloatCount and getDownFloatCount.
        int upStudentCount = item.getUpFloatStudentList() == null ? 0 : item.getUpFloatStudentList().size();
        int downStudentCount = item.getDownFloatStudentList() == null ? 0 : item.getDownFloatStudentList().size();
        // Both colors are set explicitly, because a recycled view holder would otherwise keep the
        // blue from an earlier row.
        if (upStudentCount > 0) {
            viewHolder.setTextColor(R.id.tv_up_count, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            viewHolder.setTextColor(R.id.tv_up_count, ContextCompat.getColor(mContext, R.color.black));
        }
        if (downStudentCount > 0) {
            viewHolder.setTextColor(R.id.tv_down_count, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            viewHolder.setTextColor(R.id.tv_down_count, ContextCompat.getColor(mContext, R.color.black));
        }
        int upCount = item.getUpFloatCount();
        int downCount = item.getDownFloatCount();
        viewHolder.addOnClickListener(R.id.ll_up_count);
        viewHolder.addOnClickListener(R.id.ll_down_count);
        viewHolder.addOnClickListener(R.id.tv_see);
        viewHolder.setText(R.id.tv_name, name == null ? "--" : name)
                .setText(R.id.tv_name_explain, nameExplain == null ? "--" : nameExplain)
                .setText(R.id.tv_up_count, String.valueOf(upCount))
                .setText(R.id.tv_up_explain, upFloatExplain == null ? "--" : upFloatExplain)
                .setText(R.id.tv_down_count, String.valueOf(downCount))
                .setText(R.id.tv_down_explain, downFloatExplain == null ? "--" : downFloatExplain);
    }
}
