/*
 * Binds a sectioned homework preview. Header rows show a section name, and item rows show one
 * exercise with its difficulty rating and a rich-text snippet. The snippet comes from the exercise
 * stem, or from the first question when the stem is empty. setRichTextLayout then measures the
 * text, fixes the text view's height and margins, and shows the more label. When an exercise has
 * no stem and no questions, only the rating is set.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.HomeworkPreviewSection;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.List;

public class HomeworkPreviewAdapter extends BaseSectionQuickAdapter<HomeworkPreviewSection, BaseViewHolder> {

    public HomeworkPreviewAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    private void bindExercise(BaseViewHolder helper, final ExerciseInfo item) {
        RatingBar ratingBar = helper.getView(R.id.rb_difficult_degree);
        TextView tvExerciseContent = helper.getView(R.id.tv_exercise_content);
        TextView tvMore = helper.getView(R.id.tv_more);
        ratingBar.setRating(item.getDifficult());

        // A non-empty stem takes priority; the exercise index label is put in front of it, and
        // trailing newlines are trimmed before the text is set and measured.
        if (!TextUtils.isEmpty(item.getExerciseContent())) {
            String exerciseContent = item.getExerciseContent();
            exerciseContent = TextMeasureUtils.trimTrailingNewlines(exerciseContent);
            String exerciseContentWithIndex =
                    mContext.getString(R.string.text_exercise_edit_index, item.getExerciseNo()) + exerciseContent;
            //设置文本显示的部分
            RichTextFormatter.setRichText(tvExerciseContent, exerciseContentWithIndex);
            setRichTextLayout(tvExerciseContent, tvMore);
        } else if (item.getQuestionInfoViews() != null && item.getQuestionInfoViews().size() > 1) { //题干为空, 复合题
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mContext.getString(R.string.text_exercise_edit_index, item.getExerciseNo()))
                    .append("\n");
            QuestionInfo questionInfo = item.getQuestionInfoViews().get(0);
            // A null first question leaves the text view and the more label untouched for this
            // row.
            if (questionInfo != null) {
                String questionIndexNo = mContext.getString(R.string.text_question_edit_index, questionInfo.getQuestionNo());
                String questionContent = TextMeasureUtils.trimTrailingNewlines(questionInfo.getQuestionContent());
                RichTextFormatter.setRichText(tvExerciseContent, stringBuilder.append(questionIndexNo)
                        .append(questionContent).toString());
                setRichTextLayout(tvExerciseContent, tvMore);
            }
        } else if (item.getQuestionInfoViews() != null && item.getQuestionInfoViews().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mContext.getString(R.string.text_exercise_edit_index, item.getExerciseNo()));
            QuestionInfo questionInfo = item.getQuestionInfoViews().get(0);
            if (questionInfo != null) {
                RichTextFormatter.setRichText(tvExerciseContent, stringBuilder.append(TextMeasureUtils.trimTrailingNewlines(questionInfo.getQuestionContent()))
                        .toString());
                setRichTextLayout(tvExerciseContent, tvMore);
            }
        }
    }

    //设置多余内容的富文本布局大小
    private void setRichTextLayout(TextView richTextView, TextView tvMore) {
        // The measuring width is the screen width minus 16dp on each side, the same amount applied
        // below as left and right margins; index 1 of the returned array becomes the fixed height.
        int margin = ScreenUtils.dp2px(mContext, 16.0F);
        int[] result = TextMeasureUtils.measureTextLines(richTextView, richTextView.getText().toString(),
                ScreenUtils.getScreenWidth(mContext) - margin * 2);
        int height = result[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                MATCH_PARENT, height);
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        richTextView.setLayoutParams(layoutParams);
        // The more label is made visible on every call, whatever height was measured.
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkPreviewSection item) {
        bindExercise(helper, item.t);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final HomeworkPreviewSection item) {
        helper.setText(R.id.tv_name, item.header);
    }
}
