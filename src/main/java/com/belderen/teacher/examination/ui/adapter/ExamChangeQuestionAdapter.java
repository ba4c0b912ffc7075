/*
 * Binds a question-picker list in which each row shows a question's index number. The row whose
 * question id equals the stored current id is highlighted, and a check icon shows for rows flagged
 * as judging OK. setCurrentQuestionId only stores the id, so the caller must refresh the list
 * afterwards for the highlight to move.
 */
package com.belderen.teacher.examination.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity;

import java.util.List;

public class ExamChangeQuestionAdapter extends BaseQuickAdapter<ExamQuestionCatalogEntity.QuestionStructEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so no row is highlighted before the setter is called unless a question's id
     * is 0.
     */
    private long currentQuestionId;

    public ExamChangeQuestionAdapter(List<ExamQuestionCatalogEntity.QuestionStructEntity> questionStructEntities) {
        super(R.layout.item_exam_change_question, questionStructEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamQuestionCatalogEntity.QuestionStructEntity item) {
        helper.setText(R.id.tv_name, item.getQuestionIndexNo());
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Both branches set the text color, background and icon, because recycled row views would
        // otherwise keep the highlight from an earlier question.
        if (currentQuestionId == item.getQuestionId()) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.white));
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue));
            ivIcon.setImageResource(R.drawable.ic_choose_white);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_dark_text));
            helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            ivIcon.setImageResource(R.drawable.ic_choose_blue);
        }

        if (item.isJudgingOk()) {
            ivIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the index text stays in place
            // whether or not the icon shows.
            ivIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setCurrentQuestionId(long currentQuestionId) {
        this.currentQuestionId = currentQuestionId;
    }
}
