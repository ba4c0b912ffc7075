/*
 * Builds the plain text of each exercise in a paper analysis and shows it in a
 * FlexibleRichTextView. The text runs from the exercise stem to each question's index and content,
 * its options, and any nested sub-questions with their own options. convert drives the build, and
 * the two helpers append into the same StringBuilder. Each adds newlines only between entries, so
 * nothing trails the last one.
 */
package com.belderen.teacher.report.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.ExamPaperAnalysisEntity;

import java.util.List;

/**
 *  描述: 题目内容信息列表适配器
 */
public class QuestionInfoAdapter extends BaseQuickAdapter<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity, BaseViewHolder> {

    public QuestionInfoAdapter(List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity> entities) {
        super(R.layout.item_question_info_layout, entities);
    }

    /**
     * Adds only one level of nesting: the options of each sub-question are appended, but its own
     * sub-questions are never read. The leading newline separates this list from the parent's text
     * or options.
     */
    private void appendQuestions(StringBuilder stringBuilder, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qItemsEntity) {
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> questions = qItemsEntity.getQuestions();
        if (questions != null && questions.size() > 0) {
            stringBuilder.append("\n");
            int size = questions.size();
            int temp = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity questionsEntity : questions) {
                temp++;
                String qIndex = questionsEntity.getQIndex();
                String qContent = questionsEntity.getQContent();
                stringBuilder.append(qIndex).append(qContent);
                appendOptions(stringBuilder, questionsEntity.getOptions());
                if (size != temp) {
                    stringBuilder.append("\n");
                }
            }

        }
    }

    /**
     * Writes each option as its name, four spaces, then its content, one per line. For example,
     * options A "1" and B "2" give a newline, "A    1", a newline, "B    2". A null or empty list
     * adds nothing.
     */
    private void appendOptions(StringBuilder stringBuilder, List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity> optionsEntities) {
        if (optionsEntities != null && optionsEntities.size() > 0) {
            stringBuilder.append("\n");
            int size = optionsEntities.size();
            for (int i = 0; i < size; i++) {
                ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity.OptionsEntity optionsEntity = optionsEntities.get(i);
                String name = optionsEntity.getName();
                String content = optionsEntity.getContent();
                stringBuilder.append(name).append("    ").append(content);
                if (i != size - 1) {
                    stringBuilder.append("\n");
                }
            }

        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperAnalysisEntity.ExerciseInfoViewsEntity item) {
        FlexibleRichTextView tvContent = helper.getView(R.id.tv_content);
        StringBuilder stringBuilder = new StringBuilder();
        String exerciseContent = item.getExerciseContent();
        // A non-empty stem is followed by a newline, so with no question items the shown text ends
        // in that newline.
        if (!TextUtils.isEmpty(exerciseContent)) {
            stringBuilder.append(exerciseContent).append("\n");
        }
        List<ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity> qItems = item.getQItems();
        if (qItems != null && qItems.size() > 0) {
            int size = qItems.size();
            int temp = 0;
            for (ExamPaperAnalysisEntity.ExerciseInfoViewsEntity.QItemsEntity qItemsEntity : qItems) {
                temp++;
                String qIndex = qItemsEntity.getQIndex();
                String qContent = qItemsEntity.getQContent();
                stringBuilder.append(qIndex).append(qContent);
                appendOptions(stringBuilder, qItemsEntity.getOptions());
                appendQuestions(stringBuilder, qItemsEntity);
                if (size != temp) {
                    stringBuilder.append("\n");
                }
            }
        } else {
            // With neither questions nor a stem, the placeholder string is shown and convert
            // returns before the empty builder is set.
            if (TextUtils.isEmpty(exerciseContent)) {
                tvContent.setText(mContext.getString(R.string.text_excise_un_complete));
                return;
            }
        }
        tvContent.setText(stringBuilder.toString());
    }

}
