/*
 * Binds a sectioned list of questions. Header rows show the section title. Item rows show the
 * question number and an edit icon that appears only for a question that is neither objective nor
 * already judged.
 */
package com.belderen.teacher.homework.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfoSection;

import java.util.List;

public class HomeworkDetailForQuestionAdapter extends BaseSectionQuickAdapter<QuestionInfoSection, BaseViewHolder> {

    public HomeworkDetailForQuestionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionInfoSection item) {
        QuestionInfo questionInfo = item.t;
        helper.setText(R.id.tv_name, questionInfo.getQuestionNo());

        boolean isJudged = questionInfo.isJudge();

        // Every branch sets the edit icon's visibility explicitly. Rows are recycled, so a row
        // that skipped this step would keep the previous question's icon state.
        if (questionInfo.isObjective()) {
            helper.setVisible(R.id.iv_edit, false);
        } else {
            if (!isJudged) {
                helper.setImageResource(R.id.iv_edit, R.drawable.ic_homework_edit);
                helper.setVisible(R.id.iv_edit, true);
            } else {
                helper.setVisible(R.id.iv_edit, false);
            }
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, final QuestionInfoSection item) {
        helper.setText(R.id.header, item.header);
    }
}
