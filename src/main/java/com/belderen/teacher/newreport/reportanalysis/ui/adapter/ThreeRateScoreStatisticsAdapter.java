/*
 * Turns one three-rate statistics record into a table row of display strings. Every nullable field
 * except the view name is replaced by "--". Scores and sigma are formatted through
 * CommonUtils.formatOneDecimal, and counts and scores are joined into slash-separated cells. The
 * adapter keeps no state of its own, so each row depends only on its item.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.ThreeRateScoreInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * @desc  三率与成绩页 三率与成绩统计 adapter
 */
public class ThreeRateScoreStatisticsAdapter extends BaseQuickAdapter<ThreeRateScoreInfo, BaseViewHolder> {

    public ThreeRateScoreStatisticsAdapter(List<ThreeRateScoreInfo> listData) {
        super(R.layout.item_three_rate_score_statistics_layout,listData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThreeRateScoreInfo item) {
        String viewName = item.getViewName();
        String teacherName = item.getTeacherName();
        Double sigma = item.getSigma();
        Integer totalStudent = item.getTotalStudent();
        Integer actualStudent = item.getActualStudent();
        Double maxScore = item.getMaxScore();
        Double minScore = item.getMinScore();
        Double avgScore = item.getAvgScore();
        // The four rates arrive as ready-made strings and are shown as they are, with only null
        // becoming "--".
        String excellentRate = item.getExcellentRate() == null ? "--" : item.getExcellentRate();
        String goodRate = item.getGoodRate() == null ? "--" : item.getGoodRate();
        String passRate = item.getPassRate() == null ? "--" : item.getPassRate();
        String failedRate = item.getFailedRate() == null ? "--" : item.getFailedRate();

        // Each Double is checked before formatting, so null never reaches formatOneDecimal.
        String sigmaText = sigma == null ? "--" : CommonUtils.formatOneDecimal(sigma);
        String totalStudentText = totalStudent == null ? "--" : String.valueOf(totalStudent);
        String actualStudentText = actualStudent == null ? "--" : String.valueOf(actualStudent);
        String maxScoreText = maxScore == null ? "--" : CommonUtils.formatOneDecimal(maxScore);
        String minScoreText = minScore == null ? "--" : CommonUtils.formatOneDecimal(minScore);
        String avgScoreText = avgScore == null ? "--" : CommonUtils.formatOneDecimal(avgScore);
        // Joins the total and actual head counts in that order. For example, total 45 and actual
        // 43 give "45 / 43", and a null total gives "-- / 43".
        String countText = totalStudentText + " / " + actualStudentText;
        // Max, min and average share one cell in that order, and each part falls back to "--" on
        // its own. A missing minimum gives "<max> / -- / <avg>".
        String scoreText = maxScoreText + " / " + minScoreText + " / " + avgScoreText;
        // The view name is set without a placeholder, unlike the other fields.
        helper.setText(R.id.tv_name, viewName);
        // The teacher name always goes through the text_teacher_value resource, with "--" as the
        // argument when it is missing.
        helper.setText(R.id.tv_teacher_name, teacherName == null ? mContext.getString(R.string.text_teacher_value, "--") : mContext.getString(R.string.text_teacher_value, teacherName));
        helper.setText(R.id.tv_sigma, sigmaText);
        helper.setText(R.id.tv_count, countText);
        helper.setText(R.id.tv_score, scoreText);
        helper.setText(R.id.tv_excellent_rate, excellentRate);
        helper.setText(R.id.tv_good_rate, goodRate);
        helper.setText(R.id.tv_pass_rate, passRate);
        helper.setText(R.id.tv_failed_rate, failedRate);
    }

}
