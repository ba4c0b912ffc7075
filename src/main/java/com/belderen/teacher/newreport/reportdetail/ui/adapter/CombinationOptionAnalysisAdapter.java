/*
 * Fills one row per answer combination of a question: the combination text, how many students gave
 * it and its share as a percentage. The row is tinted green when the combination is marked as the
 * correct answer, and dark gray otherwise.
 */
package com.belderen.teacher.newreport.reportdetail.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class CombinationOptionAnalysisAdapter extends
        BaseQuickAdapter<CombinationOptionAnalysisEntity.AnswerAnalysis, BaseViewHolder> {

    public CombinationOptionAnalysisAdapter(List<CombinationOptionAnalysisEntity
            .AnswerAnalysis> resultEntities) {
        super(R.layout.item_combination_option_analysis_layout, resultEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinationOptionAnalysisEntity
            .AnswerAnalysis item) {
        helper.setText(R.id.tv_combination, item.getStudentAnswer());
        helper.setText(R.id.tv_person_count, String.valueOf(item.getStudentNum()));
        // The rate is a fraction and is scaled to a percent before one-decimal formatting, e.g.
        // 0.256 becomes 25.6, which is then placed into the rate string format.
        String rateStr = CommonUtils.formatOneDecimal(item.getRate() * 100);
        helper.setText(R.id.tv_count_rate, mContext.getString(R.string.text_rate_str_format, rateStr));
        int textColor;
        // All three texts take the same colour, so the whole row reads as correct or not; every
        // row sets it anew, so a recycled green row turns gray again.
        if (item.getRightAnswer()) {
            textColor = ContextCompat.getColor(mContext, R.color.text_green);
        } else {
            textColor = ContextCompat.getColor(mContext, R.color.gray_dark_text);
        }
        helper.setTextColor(R.id.tv_combination, textColor);
        helper.setTextColor(R.id.tv_person_count, textColor);
        helper.setTextColor(R.id.tv_count_rate, textColor);
    }
}
