/*
 * Shows one row per question type with its full score, difficulty, rate, distinction, score and
 * score rate. Each nullable number is shown as "--" when it is null, and as formatted text
 * otherwise.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.ExerciseTypeRecordInfo;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 题型分析-题型
 */
public class ExerciseTypeRecordAnalysisAdapter extends BaseQuickAdapter<ExerciseTypeRecordInfo.ExerciseTypeRecord, BaseViewHolder> {

    public ExerciseTypeRecordAnalysisAdapter(List<ExerciseTypeRecordInfo.ExerciseTypeRecord> data) {
        super(R.layout.item_exercise_type_record_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ExerciseTypeRecordInfo.ExerciseTypeRecord item) {
        viewHolder.setText(R.id.tv_name, item.getExerciseTypeName());
        // The numbers are boxed Double values, so each one is checked for null before formatting;
        // calling formatOneDecimal directly would unbox the value.
        Double fullScore = item.getFullScore();
        String fullScoreText = fullScore == null ? "--" : CommonUtils.formatOneDecimal(fullScore);
        viewHolder.setText(R.id.tv_full_score, mContext.getString(R.string.text_unit_score, fullScoreText));
        Double difficult = item.getDifficult();
        // Difficulty keeps two decimal places, while full score, distinction and score go through
        // formatOneDecimal.
        viewHolder.setText(R.id.tv_difficult, difficult == null ? "--" : CommonUtils.formatDouble(difficult, 2));
        // The rate is shown exactly as returned, without the "--" substitution used for the other
        // fields.
        viewHolder.setText(R.id.tv_rate, item.getRate());
        Double distinction = item.getDistinction();
        viewHolder.setText(R.id.tv_distinction, distinction == null ? "--" : CommonUtils.formatOneDecimal(distinction));
        Double score = item.getScore();
        viewHolder.setText(R.id.tv_score, score == null ? "--" : CommonUtils.formatOneDecimal(score));
        String scoreRateText = item.getScoreRate();
        viewHolder.setText(R.id.tv_score_rate, scoreRateText == null ? "--" : scoreRateText);
    }
}
