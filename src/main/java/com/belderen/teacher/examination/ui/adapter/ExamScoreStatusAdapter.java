/*
 * Binds score-distribution rows for a judging-progress view. Each row shows either a score to one
 * decimal with its student count, or, for an exception row, the count alone.
 */
package com.belderen.teacher.examination.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamJudgmentProgressEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

public class ExamScoreStatusAdapter extends BaseQuickAdapter<ExamJudgmentProgressEntity.ScoreEntity, BaseViewHolder> {

    public ExamScoreStatusAdapter(List<ExamJudgmentProgressEntity.ScoreEntity> scoreEntities) {
        super(R.layout.item_score_status_layout, scoreEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamJudgmentProgressEntity.ScoreEntity item) {
        float score = item.getScore();
        int studentNum = item.getStudentNum();

        // Example: a score of 7.5 with 12 students fills the score-detail string with "7.5" and
        // 12.
        String formatScore = CommonUtils.formatOneDecimal(score);

        if (item.isException()) {
            helper.setText(R.id.tv_name, mContext.getString(R.string.text_exception_detail, studentNum));
        } else {
            helper.setText(R.id.tv_name, mContext.getString(R.string.text_score_detail, formatScore, studentNum));
        }
    }

}
