/*
 * Binds one segment record per row: its name, the actual exam participants, this period's count,
 * and a last column that depends on analysisType. When the type equals "excellent" the last column
 * shows the rate string; otherwise it shows the total count. Every missing value displays as "--".
 * setAnalysisType has to run before rows are bound, because convert reads the field on every row.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.StudentDistributionSegmentInfo;

import java.util.List;

/**
 * @desc  学生分布统计页 记录解析 人数统计 adapter
 */
public class StudentDistributionRecordStatisticsAdapter extends BaseQuickAdapter<StudentDistributionSegmentInfo.StudentDistributionSegmentRecord, BaseViewHolder> {

    /**
     * Compared only against "excellent". Any other value makes tv_value show the total count.
     */
    private String analysisType;
    public StudentDistributionRecordStatisticsAdapter(List<StudentDistributionSegmentInfo.StudentDistributionSegmentRecord> listData) {
        super(R.layout.item_student_distribution_record_statistics_layout,listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDistributionSegmentInfo.StudentDistributionSegmentRecord item) {
        String name = item.getName();
        String nameText = name != null ? name : "--";
        String rate = item.getRate();
        String rateText = rate != null ? rate : "--";
        Integer joinExamStudentCount = item.getJoinExamStudentCount();
        String joinExamText = joinExamStudentCount != null ? joinExamStudentCount.toString() : "--";
        Integer thisPeriodCount = item.getThisPeriodCount();
        String thisPeriodText = thisPeriodCount != null ? thisPeriodCount.toString() : "--";
        Integer totalCount = item.getTotalCount();
        String totalText = totalCount != null ? totalCount.toString() : "--";

        // The setters chain because BaseViewHolder.setText returns the holder. With type
        // "excellent", rate "85%" and total 40, tv_value shows 85%; with any other type it shows
        // 40.
        helper.setText(R.id.tv_name, nameText)
                .setText(R.id.tv_actual_count, joinExamText)
                .setText(R.id.tv_count, thisPeriodText)
                .setText(R.id.tv_value, analysisType.equals("excellent") ? rateText : totalText);

    }

    /**
     * Does not rebind rows, so a change reaches visible rows only after they are bound again.
     */
    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

}
