/*
 * Binds a flat list of exercises. Each row shows a difficulty rating, a rich-text preview and a
 * container of answer rows built from the exercise's question logs. bindExercise chooses the stem,
 * or the first question's content when the stem is empty, and sizes it through setRichTextLayout.
 * It then rebuilds the answer container, with createAnswerView inflating one row per log and
 * setScoreText rendering any score. Taps on ll_container go to the adapter's item-child click
 * listener, and tapping an answer image opens a preview popup.
 */
package com.belderen.teacher.homework.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.link.PhotoPreviewPopup;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.homework.entity.QuestionInfoLog;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.view.MultiImageView;

import java.util.List;

public class HomeworkPreviewWithAnswerAdapter extends BaseQuickAdapter<ExerciseInfo, BaseViewHolder> {

    public HomeworkPreviewWithAnswerAdapter(List data) {
        super(R.layout.item_homework_exercise_of_std_layout, data);
    }

    private void bindExercise(BaseViewHolder helper, ExerciseInfo item) {
        LinearLayout llAnswerContainer = helper.getView(R.id.ll_answer_container);
        RatingBar ratingBar = helper.getView(R.id.rb_difficult_degree);
        TextView tvExerciseContent = helper.getView(R.id.tv_exercise_content);
        TextView tvMore = helper.getView(R.id.tv_more);
        ratingBar.setRating(item.getDifficult());

        //题干不为空时显示题干, 否则显示第一个小题的内容
        if (!TextUtils.isEmpty(item.getExerciseContent())) {
            String exerciseContent = TextMeasureUtils.trimTrailingNewlines(item.getExerciseContent());
            RichTextFormatter.setRichText(tvExerciseContent, exerciseContent);
            setRichTextLayout(tvExerciseContent, tvMore);
        } else if (item.getQuestionInfoViews() != null && item.getQuestionInfoViews().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            QuestionInfo questionInfo = item.getQuestionInfoViews().get(0);
            if (questionInfo != null) {
                RichTextFormatter.setRichText(tvExerciseContent, stringBuilder
                        .append(TextMeasureUtils.trimTrailingNewlines(questionInfo.getQuestionContent())).toString());
                setRichTextLayout(tvExerciseContent, tvMore);
            }
        }

        // The container is cleared first because a recycled row still holds the previous
        // exercise's answer views, which would otherwise pile up.
        llAnswerContainer.removeAllViews();
        List<QuestionInfoLog> questionInfoLogs = item.getQuestionInfoLogs();
        if (questionInfoLogs != null && questionInfoLogs.size() > 0) {
            for (QuestionInfoLog questionInfoLog : questionInfoLogs) {
                llAnswerContainer.addView(createAnswerView(questionInfoLog));
            }
        }
    }

    //创建答案布局
    private View createAnswerView(QuestionInfoLog questionLogsEntity) {
        // Inflated without a parent, so the root's layout attributes are not applied and the
        // container supplies default params when addView is called.
        View answerView = LayoutInflater.from(mContext).inflate(R.layout.item_student_answer_layout, null);
        TextView tvStudentAnswer = (TextView) answerView.findViewById(R.id.tv_answer);
        TextView tvAnswerScore = (TextView) answerView.findViewById(R.id.tv_score);

        // The label is the question index, with "(不做)" appended when the log is marked not done,
        // e.g. index 3 becomes "3(不做)".
        String indexText = new StringBuilder().append(questionLogsEntity.getQuestionIndexNo())
                .append(questionLogsEntity.isNotDo() ? "(不做)" : "").toString();
        boolean isObjective = questionLogsEntity.isObjective();
        String studentAnswer = questionLogsEntity.getUserAnswer();

        // The click listener captures this same list, so a tapped position indexes the key that
        // setList displayed at that place.
        final List<String> photoKeys = questionLogsEntity.getPhotoKey();
        MultiImageView multiImageView = (MultiImageView) answerView.findViewById(R.id.multi_answer);
        multiImageView.setAverageImageWand(true);
        multiImageView.setAverageImage(true);
        multiImageView.setPxMargin(ScreenUtils.dp2px(mContext, 2.0f));
        //多图片显示时的点击监听
        multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String imageKey = photoKeys.get(position);
                // The tapped key is turned into an image URL with the size tag "P19201080" before
                // the popup opens.
                String imageUrl = CommonUtils.buildImageUrlWithSize(imageKey, "P19201080");
                new PhotoPreviewPopup().show(mContext, view, imageUrl);
            }
        });

        if (isObjective) { //客观题不用显示图片

            if (!TextUtils.isEmpty(studentAnswer)) { //结果存在
                multiImageView.setVisibility(View.GONE);
                tvStudentAnswer.setText(mContext.getString(R.string.text_student_answer, indexText, studentAnswer));
            } else { //无结果
                multiImageView.setVisibility(View.GONE);
                tvStudentAnswer.setText(mContext.getString(R.string.text_no_answer, indexText));
            }
        } else { //主观题需要显示图片
            if (photoKeys != null && photoKeys.size() > 0) {
                multiImageView.setVisibility(View.VISIBLE);
                // With photos, the answer slot in text_student_answer is filled with an empty
                // string, so the text carries only the index label and the images carry the
                // answer.
                tvStudentAnswer.setText(mContext.getString(R.string.text_student_answer, indexText, ""));
                multiImageView.setList(photoKeys);
            } else {
                multiImageView.setVisibility(View.GONE);
                tvStudentAnswer.setText(mContext.getString(R.string.text_no_answer, indexText));
            }
        }

        //有判分时显示分数
        float judgeScore = questionLogsEntity.getJudgeScore();
        // A negative score hides the score view; zero counts as a judged score and is shown.
        if (judgeScore >= 0) {
            tvAnswerScore.setVisibility(View.VISIBLE);
            setScoreText(questionLogsEntity.getScoringMode(), tvAnswerScore, judgeScore);
        } else {
            tvAnswerScore.setVisibility(View.GONE);
        }
        return answerView;
    }

    //设置多余内容的富文本布局大小
    private void setRichTextLayout(TextView richTextView, TextView tvMore) {
        int margin = ScreenUtils.dp2px(mContext, 16.0F);
        int[] result = TextMeasureUtils.measureTextLines(richTextView, richTextView.getText().toString(),
                ScreenUtils.getScreenWidth(mContext) - margin * 2);
        int lines = result[0];
        int height = result[1];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                MATCH_PARENT, height);
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        richTextView.setLayoutParams(layoutParams);
        tvMore.setVisibility(View.VISIBLE);
    }

    //20为等级式, 30为对错式, 其余按分值显示
    private void setScoreText(int scoringMode, TextView tvScore, float judgeScore) {
        // Grade and right/wrong labels match by exact float equality: 30/20/10/0 give 优/良/中/差, and
        // 20/10/0 give 对/半对/错; any other value in these modes sets no text.
        if (scoringMode == 20) {
            if (judgeScore == 30f) {
                tvScore.setText("优");
            } else if (judgeScore == 20f) {
                tvScore.setText("良");
            } else if (judgeScore == 10f) {
                tvScore.setText("中");
            } else if (judgeScore == 0f) {
                tvScore.setText("差");
            }
        } else if (scoringMode == 30) {
            if (judgeScore == 20f) {
                tvScore.setText("对");
            } else if (judgeScore == 10f) {
                tvScore.setText("半对");
            } else if (judgeScore == 0f) {
                tvScore.setText("错");
            }
        } else {  //正常显示
            // Every other mode shows the number formatted by formatOneDecimal inside
            // text_score_num.
            String formattedScore = CommonUtils.formatOneDecimal(judgeScore);
            tvScore.setText(mContext.getString(R.string.text_score_num, formattedScore));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseInfo item) {
        // Only registers the tap target; the handling lives in whatever item-child click listener
        // the owner attaches to this adapter.
        helper.addOnClickListener(R.id.ll_container);
        bindExercise(helper, item);
    }
}
