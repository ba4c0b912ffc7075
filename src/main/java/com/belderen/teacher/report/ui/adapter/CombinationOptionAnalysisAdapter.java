/*
 * Fills one row per combination of objective-answer options. Each row shows the answer string, how
 * many students chose it and what share they make up, and it is colored green when that
 * combination is the right answer.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 * 客观题组合选项作答分析
 */
public class CombinationOptionAnalysisAdapter extends BaseQuickAdapter<CombinationOptionAnalysisEntity.AnswerAnalysis, BaseViewHolder> {


    public CombinationOptionAnalysisAdapter(List<CombinationOptionAnalysisEntity.AnswerAnalysis> data) {
        super(R.layout.item_combination_option_analysis_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinationOptionAnalysisEntity.AnswerAnalysis item) {
        helper.setText(R.id.tv_combination, item.getStudentAnswer());
        helper.setText(R.id.tv_person_count, String.valueOf(item.getStudentNum()));

        // The rate arrives as a fraction and is scaled to a percentage before formatting, so 0.25
        // is passed as 25.0 and then inserted into the rate format string.
        String strCountRate = ScoreUtils.formatDecimal(item.getRate() * 100);
        helper.setText(R.id.tv_count_rate, mContext.getString(R.string.text_rate_str_format, strCountRate));

        // One color is picked per row and applied to all three texts, so a recycled row never
        // mixes the green and gray styles.
        int textColor = ContextCompat.getColor(mContext, item.getRightAnswer() ? R.color.text_green : R.color.gray_dark_text);
        helper.setTextColor(R.id.tv_combination, textColor);
        helper.setTextColor(R.id.tv_person_count, textColor);
        helper.setTextColor(R.id.tv_count_rate, textColor);
    }
}
