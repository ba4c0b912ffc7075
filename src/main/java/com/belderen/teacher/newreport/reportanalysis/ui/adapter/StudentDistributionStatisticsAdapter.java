/*
 * Binds one score segment per row of the distribution statistics table, in two layouts chosen by
 * analysisType. For "excellent" the row shows the segment name, this period's count and the rate.
 * For any other type it shows a range label built from start and end, this period's count and the
 * total count. The count turns blue when the segment has a student list, and taps on the count or
 * on tv_see are registered as child clicks for the host to handle. setAnalysisType has to run
 * before binding, since convert reads it on every row.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.StudentDistributionStatEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * @desc  学生分布统计页 人数统计 adapter
 */
public class StudentDistributionStatisticsAdapter extends BaseQuickAdapter<StudentDistributionStatEntity.GroupEntity.PeriodEntity, BaseViewHolder> {

    /**
     * Only the value "excellent" is checked; anything else takes the score-range branch.
     */
    private String analysisType;
    public StudentDistributionStatisticsAdapter(List<StudentDistributionStatEntity.GroupEntity.PeriodEntity> listData) {
        super(R.layout.item_student_distribution_statistics_layout,listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDistributionStatEntity.GroupEntity.PeriodEntity item) {
        if (analysisType.equals("excellent")) {
            String name = item.getName();
            String nameText = name != null ? name : "--";
            Integer thisPeriodCount = item.getThisPeriodCount();
            String thisPeriodText = thisPeriodCount != null ? thisPeriodCount.toString() : "--";
            String rate = item.getRate();
            String rateText = rate != null ? rate : "--";
            // In this branch tv_total_count holds the rate string, not a count.
            helper.setText(R.id.tv_name, nameText)
                    .setText(R.id.tv_segment_count, thisPeriodText)
                    .setText(R.id.tv_total_count, rateText);
        } else {
            double start = item.getStart();
            double end = item.getEnd();
            // Each bound goes through CommonUtils.formatOneDecimal, and the label opens with a
            // square bracket and closes with a round one.
            String nameText = "[" + CommonUtils.formatOneDecimal(start) + " - " + CommonUtils.formatOneDecimal(end) + ")";
            Integer thisPeriodCount = item.getThisPeriodCount();
            String thisPeriodText = thisPeriodCount != null ? thisPeriodCount.toString() : "--";
            Integer totalCount = item.getTotalCount();
            String totalText = totalCount != null ? totalCount.toString() : "--";

            helper.setText(R.id.tv_name, nameText)
                    .setText(R.id.tv_segment_count, thisPeriodText)
                    .setText(R.id.tv_total_count, totalText);
        }
        List<String> studentSubAccountNameList = item.getStudentSubAccountNameList();
        // Blue marks counts that have students listed behind them, while null or empty lists give
        // black. Both cases set the color, so recycled rows never keep the previous one.
        if (studentSubAccountNameList == null || studentSubAccountNameList.size() <= 0) {
            helper.setTextColor(R.id.tv_segment_count, ContextCompat.getColor(mContext, R.color.black));
        } else {
            helper.setTextColor(R.id.tv_segment_count, ContextCompat.getColor(mContext, R.color.blue));
        }

        // Registered on every row whatever the list holds, so the child-click callback also fires
        // for a black count with no students.
        helper.addOnClickListener(R.id.tv_segment_count);
        helper.addOnClickListener(R.id.tv_see);

    }

    /**
     * Only stores the type. Rows already bound keep their layout until they are rebound.
     */
    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

}
