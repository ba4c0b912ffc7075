/*
 * Binds CorrectionRateEntity rows showing a group name, a rank, and percentages for the commit and
 * judge rates. Rates arrive as fractions and are scaled to percent with one decimal; any rate
 * below 1 is painted red. The rank column and the two rate columns can each be hidden through
 * flags that are read on every bind.
 */
package com.belderen.teacher.newreport.report.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.report.entity.CorrectionRateEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * <p>
 * description：改卷率信息适配器
 */

public class CorrectionRateInfoAdapter extends BaseQuickAdapter<CorrectionRateEntity, BaseViewHolder> {
    /**
     * Both flags start true, and a change shows only on rows bound after it, so the caller must
     * refresh the list to apply it to visible rows.
     */
    private boolean showRank = true;
    private boolean showRate = true;

    public CorrectionRateInfoAdapter(List<CorrectionRateEntity> data) {
        super(R.layout.item_correction_rate_info_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectionRateEntity item) {
        String groupName = item.getGroupName();

        helper.setText(R.id.tv_group_name, groupName);
        int rank = item.getRank();
        // A rank of 0 or below shows the blank placeholder, while rank 3 shows "3".
        String rankName = rank <= 0 ? mContext.getString(R.string.text_score_blank) : String.valueOf(rank);
        helper.setText(R.id.tv_rank_name, rankName);
        Double commitRate = item.getCommitRate();
        Double judgeRate = item.getJudgeRate();
        String commitRateName;
        // A null rate shows the placeholder; otherwise 0.876 becomes 87.6 before it goes through
        // formatOneDecimal and the rate format string.
        if (commitRate != null) {
            commitRateName = mContext.getString(R.string.text_rate_str_format,
                    CommonUtils.formatOneDecimal(commitRate * 100));
        } else {
            commitRateName = mContext.getString(R.string.text_score_blank);
        }
        String judgeRateName;
        if (judgeRate != null) {
            judgeRateName = mContext.getString(R.string.text_rate_str_format,
                    CommonUtils.formatOneDecimal(judgeRate * 100));
        } else {
            judgeRateName = mContext.getString(R.string.text_score_blank);
        }
        helper.setText(R.id.tv_submit_rate, commitRateName);
        helper.setText(R.id.tv_judging_rate, judgeRateName);

        // Below 1 means under 100 percent, so 0.95 turns red while 1.0 and a null rate stay dark
        // gray.
        if (commitRate != null && commitRate < 1) {
            helper.setTextColor(R.id.tv_submit_rate, ContextCompat.getColor(mContext, R.color.red));
        } else {
            helper.setTextColor(R.id.tv_submit_rate, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }
        if (judgeRate != null && judgeRate < 1) {
            helper.setTextColor(R.id.tv_judging_rate, ContextCompat.getColor(mContext, R.color.red));
        } else {
            helper.setTextColor(R.id.tv_judging_rate, ContextCompat.getColor(mContext, R.color.gray_dark_text));
        }

        // setGone shows each view when its flag is true and removes it from the layout when false;
        // both rate columns share one flag.
        helper.setGone(R.id.tv_rank_name, showRank)
                .setGone(R.id.tv_submit_rate, showRate)
                .setGone(R.id.tv_judging_rate, showRate);
    }

    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }
}
