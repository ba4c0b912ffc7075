/*
 * Shows a subjective exercise read-only, taking the main text and a tree of questions from the
 * serialized detail in the intent. renderQuestions turns each top-level question into a view
 * through buildQuestionView. That method recurses into child questions and lays out options and
 * correct answers. Blank text or an empty answer list produces a null view, and
 * createQuestionLayout skips nulls, so missing parts do not appear. Tapping an image in any rich
 * text opens PhotoPagerActivity with that single image.
 */
package com.belderen.teacher.tutor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.tutor.entity.QuestionEntity;
import com.belderen.teacher.tutor.entity.TutorDetailEntity;
import com.belderen.teacher.utils.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看主观题辅导详情
 */
public class TutorSubjectiveDetailActivity extends LoginBaseActivity {

    public static final String EXTRA_TUTOR_DETAIL = "arg_tutor_detail";
    @BindView(R.id.tv_subjective_main_content)
    FlexibleRichTextView mTvSubjectiveMainContent;
    @BindView(R.id.ll_subjective_detail_question_container)
    LinearLayout mLlSubjectiveDetailQuestionContainer;
    @BindView(R.id.nsv_subjective_detail)
    NestedScrollView mNsvSubjectiveDetail;
    private TutorDetailEntity detailEntity;
    /**
     * Ordinal labels from R.array.ordinal, used for second-level indexes; they are loaded in
     * onCreate before renderQuestions reads them.
     */
    private String[] ordinalNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor_subjective_detail);
        detailEntity = (TutorDetailEntity) getIntent().getSerializableExtra(EXTRA_TUTOR_DETAIL);
        // Without the extra, nothing is rendered.
        if (detailEntity != null) {
            ordinalNames = getResources().getStringArray(R.array.ordinal);
            String exerciseContent = detailEntity.getExerciseContent();
            // Empty main text hides the view instead of leaving a blank area.
            if (!TextUtils.isEmpty(exerciseContent)) {
                mTvSubjectiveMainContent.setText(exerciseContent);
                mTvSubjectiveMainContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
                    @Override
                    public void onImgClick(ImageView imageView, String src) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(src);
                        Intent intent = new Intent(TutorSubjectiveDetailActivity.this, PhotoPagerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("photos", images);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    // Attachment and quote clicks are ignored.
                    @Override
                    public void onAttClick(Attachment attachment) {

                    }

                    @Override
                    public void onQuoteButtonClick(View widget, boolean isDefault) {

                    }

                });
            } else {
                mTvSubjectiveMainContent.setVisibility(View.GONE);
            }

            renderQuestions();
        }
    }

    public void renderQuestions() {
        // Clears the container first so a repeated call does not stack duplicate views.
        mLlSubjectiveDetailQuestionContainer.removeAllViews();
        // Indexes appear only when there is more than one top-level question; a single question
        // shows none.
        boolean needShowIndex = detailEntity.getQuestion().size() > 1;
        for (QuestionEntity question : detailEntity.getQuestion()) {
            mLlSubjectiveDetailQuestionContainer.addView(buildQuestionView(question, 0, needShowIndex));
        }
    }

    private LinearLayout buildQuestionView(QuestionEntity question, int level, boolean needShowIndex) {
        FlexibleRichTextView content = createRichTextView(question.getContent());
        FlexibleRichTextView rightAnswerView = createRightAnswerView(question.getRightAnswer());

        String questionIndex = "";
        // Level 0 shows the number plus 、, so index 2 gives "2、". Level 1 uses ordinalNames only
        // for indexes from 1 to length minus 1 and otherwise shows no label. Deeper levels never
        // get one.
        if (needShowIndex) {
            if (level == 0) {
                questionIndex = String.valueOf(question.getQuestionIndex()) + "、";
            } else if (level == 1 && question.getQuestionIndex() > 0 && question.getQuestionIndex() < ordinalNames.length) {
                questionIndex = ordinalNames[question.getQuestionIndex()] + " ";
            }
        }
        View[] subViews = null;
        // An objective question with options gets its content, one row per option, then the
        // answer. Example: 4 options make an array of 6, with slot 0 for the content, slots 1 to 4
        // for the options and slot 5 for the answer.
        if (question.isQuestionIsObjective() && question.getOption() != null && question.getOption().size() > 0) {
            subViews = new View[question.getOption().size() + 2];
            subViews[0] = content;
            for (int i = 1; i < subViews.length - 1; i++) {
                QuestionEntity.OptionEntity subQuestion = question.getOption().get(i - 1);
                // Each option row uses the option name plus four spaces as its index column,
                // beside the option text.
                LinearLayout subQuestionLayout = createQuestionLayout(subQuestion.getName() + "    ",
                        createRichTextView(subQuestion.getContent()));
                subViews[i] = subQuestionLayout;
            }
            subViews[subViews.length - 1] = createRightAnswerView(question.getRightAnswer());
            return createQuestionLayout(questionIndex, subViews);
        } else if (question.getQuestion() != null && question.getQuestion().size() > 0) {
            DebugLogger.debug(TAG, "question level: " + level);
            boolean needShowIndexChild = question.getQuestion().size() > 1;
            subViews = new View[question.getQuestion().size() + 2];
            subViews[0] = content;
            for (int i = 1; i < subViews.length - 1; i++) {
                subViews[i] = buildQuestionView(question.getQuestion().get(i - 1), level + 1, needShowIndexChild);
            }
            subViews[subViews.length - 1] = createRightAnswerView(question.getRightAnswer());
            return createQuestionLayout(questionIndex, subViews);
        } else {
            // A leaf question holds just its text and answer; either may be null and is then
            // skipped.
            return createQuestionLayout(questionIndex, content, rightAnswerView);
        }
    }

    private FlexibleRichTextView createRightAnswerView(List<String> rightAnswer) {
        // No answers means no view, and createQuestionLayout skips the null.
        if (rightAnswer == null || rightAnswer.size() == 0) {
            return null;
        }
        // Example: answers [A, C] give the label, two spaces, then "A    C    ".
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.tutor_detail_right_answer));
        sb.append("  ");
        for (String answer : rightAnswer) {
            sb.append(answer);
            sb.append("    ");
        }
        return createRichTextView(sb.toString());
    }

    private LinearLayout createQuestionLayout(String questionIndex, View... contentView) {
        LinearLayout container = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.exercise_question_content, null);
        TextView tvQuestionIndex = (TextView) container.findViewById(R.id.tv_question_index);
        tvQuestionIndex.setText(questionIndex);
        LinearLayout llQuestionContent = (LinearLayout) container.findViewById(R.id.ll_question_content);
        for (View view : contentView) {
            if (view != null) {
                llQuestionContent.addView(view);
            }
        }
        return container;
    }

    private FlexibleRichTextView createRichTextView(String text) {
        // Null, empty or whitespace-only text yields null rather than an empty view.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return null;
        }
        FlexibleRichTextView richTextView = new FlexibleRichTextView(this);
        richTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        richTextView.setText(text);
        richTextView.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {

            @Override
            public void onImgClick(ImageView imageView, String src) {
                // Passes only the tapped image source, as a one-item list under "photos".
                ArrayList<String> images = new ArrayList<>();
                images.add(src);
                Intent intent = new Intent(TutorSubjectiveDetailActivity.this, PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", images);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment attachment) {

            }

            @Override
            public void onQuoteButtonClick(View widget, boolean isDefault) {

            }

        });
        return richTextView;
    }

    @Override
    public View getContentView() {
        return mNsvSubjectiveDetail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
