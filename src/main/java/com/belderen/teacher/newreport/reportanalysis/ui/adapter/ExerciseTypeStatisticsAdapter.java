/*
 * Shows one row per score rate entry with its name, score and rate. The tv_see view is registered
 * as a child click, so the adapter's item-child click listener handles it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.QuestionTypeStatEntity;
import com.belderen.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 题型统计-得分率
 */
public class ExerciseTypeStatisticsAdapter extends BaseQuickAdapter<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity, BaseViewHolder> {

    public ExerciseTypeStatisticsAdapter(List<QuestionTypeStatEntity.RecordEntity.ScoreRateEntity> data) {
        super(R.layout.item_exercise_type_statistics_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, QuestionTypeStatEntity.RecordEntity.ScoreRateEntity item) {
        viewHolder.setText(R.id.tv_name, item.getName());
        Double score = item.getScore();
        // A null score is shown as "--"; the name and rate are set as returned.
        viewHolder.setText(R.id.tv_score, score == null ? "--" : CommonUtils.formatOneDecimal(score));
        viewHolder.setText(R.id.tv_score_rate, item.getRate());
        viewHolder.addOnClickListener(R.id.tv_see);
    }
}
