/*
 * Shows one row per grading result: the grading number, the grader name, the assigned score, the
 * student count and the student share as a percentage. Each nullable field is turned into text
 * separately, with "--" used whenever it is null, and the texts are then set in one chained call.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 阅卷给分记录统计
 */
public class GradingScoreRecordStatisticsAdapter extends BaseQuickAdapter<GradingScoreInfo.GradingInfoResult, BaseViewHolder> {

    public GradingScoreRecordStatisticsAdapter(List<GradingScoreInfo.GradingInfoResult> data) {
        super(R.layout.item_grading_score_record_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GradingScoreInfo.GradingInfoResult item) {
        // The number and the count are boxed Integer values, so they are checked for null before
        // being turned into text.
        Integer gradingNo = item.getGradingNo();
        String gradingNoText = gradingNo != null ? String.valueOf(gradingNo) : "--";
        String gradingName = item.getGradingName();
        String gradingNameText = gradingName == null ? "--" : gradingName;
        String assignScoreValue = item.getAssignScoreValue();
        String assignScoreText = assignScoreValue == null ? "--" : assignScoreValue;
        Integer studentCount = item.getStudentCount();
        String studentCountText = studentCount != null ? studentCount.toString() : "--";
        Double studentRate = item.getStudentRate();
        // studentRate is treated as a fraction and multiplied by 100 before formatting. For
        // example, 0.256 becomes 25.6, which is then passed through formatOneDecimal and followed
        // by "%".
        String studentRateText = studentRate != null ? CommonUtils.formatOneDecimal(studentRate * 100) + "%" : "--";
        viewHolder.setText(R.id.tv_name, gradingNoText)
                .setText(R.id.tv_grading_name, gradingNameText)
                .setText(R.id.tv_assign_score, assignScoreText)
                .setText(R.id.tv_count, studentCountText)
                .setText(R.id.tv_rate, studentRateText);
    }
}
