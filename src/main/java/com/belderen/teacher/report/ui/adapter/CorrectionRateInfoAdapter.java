/*
 * Fills one row per group with its rank, submit rate and judging rate. A missing rank shows a
 * placeholder, and any rate below 100 percent is shown in red.
 */
package com.belderen.teacher.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.report.entity.CorrectionRateEntity;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.List;

/**
 * 小题批改情况适配器.
 *
 * @name com.belderen.teacher.report.ui.adapter.CorrectionRateInfoAdapter
 */

public class CorrectionRateInfoAdapter extends BaseQuickAdapter<CorrectionRateEntity, BaseViewHolder> {

    public CorrectionRateInfoAdapter(List<CorrectionRateEntity> list) {
        super(R.layout.item_correction_rate_info_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectionRateEntity item) {
        helper.setText(R.id.tv_group_name, item.getGroupName());
        int rankIndex = item.getRank();
        // A rank of zero or below shows the blank-score string instead of a number.
        helper.setText(R.id.tv_rank_name, rankIndex <= 0 ? mContext.getString(R.string.text_score_blank) : String.valueOf(rankIndex));

        double commitRate = item.getCommitRate();
        double judgeRate = item.getJudgeRate();

        // Both rates are fractions scaled to percentages before formatting, so 0.98 is formatted
        // as 98.0.
        String strCommitRate = ScoreUtils.formatDecimal(commitRate * 100);
        String strJudgeRate = ScoreUtils.formatDecimal(judgeRate * 100);

        helper.setText(R.id.tv_submit_rate, mContext.getString(R.string.text_rate_str_format, strCommitRate));
        helper.setText(R.id.tv_judging_rate, mContext.getString(R.string.text_rate_str_format, strJudgeRate));

        // Only a full rate of 1.0 stays gray, so 0.98 turns red. Both branches set a color so a
        // recycled row does not keep the red.
        if (commitRate < 1) {
            helper.setTextColor(R.id.tv_submit_rate, ContextCompat.getColor(mContext, R.color.red));
        } else
            helper.setTextColor(R.id.tv_submit_rate, ContextCompat.getColor(mContext, R.color.gray_dark_text));

        if (judgeRate < 1) {
            helper.setTextColor(R.id.tv_judging_rate, ContextCompat.getColor(mContext, R.color.red));
        } else
            helper.setTextColor(R.id.tv_judging_rate, ContextCompat.getColor(mContext, R.color.gray_dark_text));
    }
}
