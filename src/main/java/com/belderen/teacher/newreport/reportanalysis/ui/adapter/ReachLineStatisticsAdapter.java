/*
 * Binds a sectioned reach-line statistics table, where headers show a title and each item shows
 * one line. An item row shows the line's name, explanation, target and actual counts, completion
 * rate and a combined total. Absent values show "--", and the actual-count cell turns blue when a
 * student score list lies behind it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.ReachLineAnalysisSection;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;

import java.util.List;

public class ReachLineStatisticsAdapter extends BaseSectionQuickAdapter<ReachLineAnalysisSection, BaseViewHolder> {

    public ReachLineStatisticsAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReachLineAnalysisSection item) {
        // Item rows carry their data in the section's t field, while header rows use header
        // instead.
        UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity t = item.t;

        String name = t.getName();
        if (null == name) {
            name = "--";
        }

        String nameExplain = t.getNameExplain();
        if (null == nameExplain) {
            nameExplain = "--";
        }

        String targetCount = "--";
        Integer objectCount = t.getObjectCount();
        if (null != objectCount) {
            targetCount = objectCount.toString();
        }

        String actualCount = "--";
        Integer realCount = t.getRealCount();
        if (null != realCount) {
            actualCount = realCount.toString();
        }

        String rate = t.getRate();
        if (null == rate) {
            rate = "--";
        }

        String totalCount = "--";
        Integer totalRealCount = t.getTotalRealCount();
        if (null != totalRealCount) {
            totalCount = totalRealCount.toString();
        }

        String totalRate = t.getTotalRate();
        if (null == totalRate) {
            totalRate = "--";
        }

        // Total count and total rate share one cell: 12 and a rate of "80%" give "12/80%", and a
        // missing count gives "--/80%".
        totalRate = totalCount + "/" + totalRate;

        // Both colours are set explicitly, because a recycled row would otherwise keep the blue of
        // an earlier row.
        if (null != t.getStudentScoreList() && t.getStudentScoreList().size() > 0) {
            helper.setTextColor(R.id.tv_actual_count, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            helper.setTextColor(R.id.tv_actual_count, ContextCompat.getColor(mContext, R.color.black));
        }

        // Both cells report taps to the adapter's item-child click listener even when the score
        // list is empty; only the colour tells the two cases apart.
        helper.addOnClickListener(R.id.tv_actual_count);
        helper.addOnClickListener(R.id.tv_see);

        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_explain, nameExplain)
                .setText(R.id.tv_target_count, targetCount)
                .setText(R.id.tv_actual_count, actualCount)
                .setText(R.id.tv_complete_rate, rate)
                .setText(R.id.tv_total_rate, totalRate);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final ReachLineAnalysisSection item) {
        helper.setText(R.id.tv_name, item.header);
    }
}
