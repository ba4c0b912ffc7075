/*
 * Binds the index strip of child questions for a question record. Each cell shows its index
 * number, and the cell whose question id matches the stored current id gets the darker orange
 * style. A right-mark icon shows only for judged entries. setCurrentQuestionId only stores the id,
 * so callers refresh the list after calling it.
 */
package com.belderen.teacher.examination.ui.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity;

import java.util.List;

public class ExamChildQuestionIndexAdapter extends BaseQuickAdapter<ExamQuestionRecordEntity.QuestionLogInfosEntity, BaseViewHolder> {

    private long currentQuestionId;

    public ExamChildQuestionIndexAdapter(List<ExamQuestionRecordEntity.QuestionLogInfosEntity> questionLogInfosEntities) {
        super(R.layout.item_child_question_index, questionLogInfosEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionRecordEntity.QuestionLogInfosEntity item) {
        helper.setText(R.id.tv_name, item.getQuestionIndexNo());

        // Each branch sets the text color, background and icon, since recycled cells would
        // otherwise keep the selected look. The icon picked here is then shown or hidden by the
        // judged flag below.
        if (currentQuestionId == item.getQuestionId()) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.orange_4));
            helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.orange_5));
            helper.setImageResource(R.id.iv_right, R.drawable.ic_orange_dark_right);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.orange_2));
            helper.setBackgroundColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.orange_1));
            helper.setImageResource(R.id.iv_right, R.drawable.ic_orange_light_right);
        }

        if (item.isJudged()) {
            helper.setVisible(R.id.iv_right, true);
        } else {
            helper.setVisible(R.id.iv_right, false);
        }
    }

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }
}
