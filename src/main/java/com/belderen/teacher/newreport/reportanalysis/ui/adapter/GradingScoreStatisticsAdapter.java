/*
 * Binds one row per grading band of a grade-score statistics list. Each text field falls back to
 * "--" when absent, and the student rate is scaled to a percentage. The count cell is coloured by
 * whether any student names exist. Taps on the count and "see" cells go to the adapter's
 * item-child click listener, so the hosting screen decides what they open.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.GradingScoreInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class GradingScoreStatisticsAdapter extends BaseQuickAdapter<GradingScoreInfo.GradingInfoResult, BaseViewHolder> {

    public GradingScoreStatisticsAdapter(List<GradingScoreInfo.GradingInfoResult> data) {
        super(R.layout.item_grading_score_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradingScoreInfo.GradingInfoResult item) {
        String name = item.getName();
        if (null == name) {
            name = "--";
        }

        String gradingName = item.getGradingName();
        if (null == gradingName) {
            gradingName = "--";
        }

        String assignScoreValue = item.getAssignScoreValue();
        if (null == assignScoreValue) {
            assignScoreValue = "--";
        }

        // Student count and rate are boxed, so a missing value can be told apart from zero and
        // shown as "--".
        String count = "--";
        Integer studentCount = item.getStudentCount();
        if (null != studentCount) {
            count = studentCount.toString();
        }

        String rate = "--";
        Double studentRate = item.getStudentRate();
        if (null != studentRate) {
            // The rate is a fraction, so 0.256 becomes 25.6 before the one-decimal formatting and
            // the percent sign.
            rate = CommonUtils.formatOneDecimal(studentRate * 100) + "%";
        }

        List<String> list = item.getStudentNameList();
        // Blue marks a count that has names behind it. Both branches set a colour because a
        // recycled row would otherwise keep the colour of the row it last showed.
        if (null != list && list.size() > 0) {
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.blue));
        } else {
            helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.black));
        }

        helper.addOnClickListener(R.id.tv_count);
        helper.addOnClickListener(R.id.tv_see);

        helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_grading_name, gradingName)
                .setText(R.id.tv_assign_score, assignScoreValue)
                .setText(R.id.tv_count, count)
                .setText(R.id.tv_rate, rate);
    }
}
