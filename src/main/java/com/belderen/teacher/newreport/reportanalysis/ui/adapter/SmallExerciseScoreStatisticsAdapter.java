/*
 * Binds one question per row for small-exercise score statistics: its name, average score, full
 * score and a view button. With the analysis type "groupWhole" it also shows the score rate and
 * the count of full-score results. That count turns blue when a list of full-score students is
 * present and is made clickable. Other types hide those two columns and give the name column a
 * larger weight. Taps go to the adapter's child click listener for the host to handle.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionScoreEntity;

import java.util.List;

/**
 * 小练习分数-统计分析
 */
public class SmallExerciseScoreStatisticsAdapter extends BaseQuickAdapter<QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity, BaseViewHolder> {

    /**
     * Read with equals on every bind, so it must be set before the list shows.
     */
    private String analysisType;

    public SmallExerciseScoreStatisticsAdapter(List<QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity> data) {
        super(R.layout.item_exercise_score_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionScoreEntity.AnalysisResultEntity.QuestionResultEntity item) {
        helper.setText(R.id.tv_name, item.getQuestionName());
        Double score = item.getScore();
        // toString keeps the raw double, so 5 shows as "5.0". Null shows "--".
        helper.setText(R.id.tv_avg_score, score == null ? "--" : score.toString());
        Double allScore = item.getFullScore();
        String fullScoreText = allScore == null ? "--" : allScore.toString();
        // The full score text, or "--", is placed into the text_unit_score2 string resource.
        helper.setText(R.id.tv_full_score, mContext.getString(R.string.text_unit_score2, fullScoreText));
        helper.addOnClickListener(R.id.tv_see);

        if (analysisType.equals("groupWhole")) {
            // The name column's weight is set in both branches, so a recycled row never keeps the
            // other mode's value. It is 1.5 here, next to the rate and count columns, and 3.5 when
            // those columns are hidden.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<LinearLayout>getView(R.id.ll_name).getLayoutParams();
            layoutParams.weight = 1.5f;

            helper.setGone(R.id.tv_score_rate, true);
            helper.setGone(R.id.tv_count, true);

            helper.setText(R.id.tv_score_rate, item.getRateStr() == null ? "--" : item.getRateStr());
            Integer fullScoreNum = item.getFullScoreNum();
            helper.setText(R.id.tv_count, fullScoreNum == null ? "--" : fullScoreNum.toString());

            List<String> fullScoreStudentList = item.getFullScoreStudentList();
            // Blue marks a count backed by a non-empty student list, while a null or empty list
            // stays dark gray. The count is clickable either way.
            if (fullScoreStudentList != null && fullScoreStudentList.size() > 0) {
                helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.blue));
            } else {
                helper.setTextColor(R.id.tv_count, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            }
            helper.addOnClickListener(R.id.tv_count);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.<LinearLayout>getView(R.id.ll_name).getLayoutParams();
            layoutParams.weight = 3.5f;

            helper.setGone(R.id.tv_score_rate, false);
            helper.setGone(R.id.tv_count, false);
        }
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }
}
