/*
 * Shows a read-only preview of one exercise passed in the launching Intent: its main text, then
 * three parallel trees for question content, answers and analysis, followed by difficulty,
 * knowledge point and source. onCreate reads the exercise into a field and calls each show method
 * once, and every later step reads that field. Each of the three tree methods clears its container
 * and walks the exercise's question list, and the matching build method recurses into
 * sub-questions. Every node becomes a layout from createQuestionLayout, an index label beside a
 * column of children, and each text node is a rich text view whose image taps open
 * PhotoPagerActivity with that one image.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.AppUtils;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.homework.entity.ExerciseEntity;
import com.belderen.teacher.homework.entity.ExerciseQuestionEntity;
import com.belderen.teacher.homework.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.entity.QuestionAnswerEntity;
import com.belderen.teacher.photo.PhotoPagerActivity;

import java.util.ArrayList;

/**
 * 类描述：试题预览
 */
public class ExercisePreviewActivity extends BaseActivity2 {
    /**
     * Intent extra key under which the caller puts a Serializable ExerciseEntity; onCreate reads
     * it back with getSerializableExtra.
     */
    public static final String ARG_EXERCISE = "arg_exercise";
    /**
     * These view fields are assigned by ExercisePreviewActivity_ViewBinding, which looks each one
     * up by the id given here.
     */
    @BindView(R.id.rt_exercise_main_content)
    FlexibleRichTextView mRtExerciseMainContent;
    @BindView(R.id.ll_exercise_question_content_container)
    LinearLayout mLlExerciseQuestionContentContainer;
    @BindView(R.id.ll_exercise_question_answer_container)
    LinearLayout mLlExerciseQuestionAnswerContainer;
    @BindView(R.id.ll_exercise_question_analysis_container)
    LinearLayout mLlExerciseQuestionAnalysisContainer;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.tv_knowledge_point)
    TextView mTvKnowledgePoint;
    @BindView(R.id.tv_source)
    TextView mTvSource;

    /**
     * Set once in onCreate and read by every show and build method; those methods assume it is
     * non-null.
     */
    private ExerciseEntity exercise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the extra is checked, so even an activity that finishes
        // at once has inflated its layout.
        setContentView(R.layout.activity_exercise_preview);
        exercise = (ExerciseEntity) getIntent().getSerializableExtra(ARG_EXERCISE);
        // Without an exercise there is nothing to preview, and every show method below would
        // dereference this field, so the activity closes and skips them.
        if (exercise == null) {
            finish();
            return;
        }
        setupMainContent();
        showQuestionContent();
        showQuestionAnswers();
        showQuestionAnalysis();
        showDifficulty();
        showKnowledgePoint();
        showSource();
    }

    @Override
    public View getTargetView() {
        return null;
    }

    /**
     * Shows the exercise's own text, or hides the view entirely when that text is null or empty.
     */
    public void setupMainContent() {
        String mainContent = exercise.getExerciseContent();
        if (!TextUtils.isEmpty(mainContent)) {
            mRtExerciseMainContent.setVisibility(View.VISIBLE);
            String text;
            if (exercise.isShowExerciseIndex()) {
                // When the exercise index is enabled, the formatted index string is placed
                // directly in front of the main text with no separator added here.
                text = getResources().getString(R.string.question_edit_index, exercise.getExerciseEditIndex());
                text = text + mainContent;
            } else {
                text = mainContent;
            }
            mRtExerciseMainContent.setText(text);
        } else {
            mRtExerciseMainContent.setVisibility(View.GONE);
        }
        // The listener is attached even when the view is hidden; only image taps act, and
        // attachment and quote taps are ignored.
        mRtExerciseMainContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onImgClick(ImageView imageView, String s) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(s);
                Intent intent = new Intent(ExercisePreviewActivity.this, PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                // PhotoPagerActivity receives a one-element list under the "photos" key, so the
                // pager shows only the tapped image.
                bundle.putStringArrayList("photos", photoList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment attachment) {

            }

            @Override
            public void onQuoteButtonClick(View view, boolean b) {

            }
        });
    }

    public void showQuestionContent() {
        // Clearing first means a second call rebuilds the tree instead of appending a duplicate
        // copy; an empty question list leaves the container empty.
        mLlExerciseQuestionContentContainer.removeAllViews();
        // Top-level questions count as multi only when there are at least two; a lone question may
        // then lose its index label in buildQuestionView.
        boolean isMulti = exercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity child : exercise.getExerciseQuestionList()) {
            View childView = buildQuestionView(child, 0, isMulti);
            mLlExerciseQuestionContentContainer.addView(childView);
        }
    }

    public void showQuestionAnswers() {
        mLlExerciseQuestionAnswerContainer.removeAllViews();
        boolean isMulti = exercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity child : exercise.getExerciseQuestionList()) {
            View childView = buildAnswerView(child, 0, isMulti);
            mLlExerciseQuestionAnswerContainer.addView(childView);
        }
    }

    public void showQuestionAnalysis() {
        mLlExerciseQuestionAnalysisContainer.removeAllViews();
        boolean isMulti = exercise.getExerciseQuestionList().size() > 1;
        for (ExerciseQuestionEntity child : exercise.getExerciseQuestionList()) {
            View childView = buildAnalysisView(child, 0, isMulti);
            mLlExerciseQuestionAnalysisContainer.addView(childView);
        }
    }

    public void showDifficulty() {
        mRbDifficultDegree.setRating(exercise.getDifficultyDegree());
    }

    public void showSource() {
        mTvSource.setText(exercise.getSource());
    }

    public void showKnowledgePoint() {
        mTvKnowledgePoint.setText(exercise.getKnowledge());
    }

    /**
     * order is the nesting depth and is used only for the log line; isMulti says whether this
     * question has siblings.
     */
    private LinearLayout buildQuestionView(ExerciseQuestionEntity question, int order, boolean isMulti) {

        // Note text is appended straight after the question text, so both render in one rich text
        // view.
        StringBuilder builder = new StringBuilder(question.getQuestionContent());
        if (!TextUtils.isEmpty(question.getNoteContent())) {
            builder.append(question.getNoteContent());
        }
        FlexibleRichTextView tvContent = createRichTextView(builder.toString());
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        // The index is blanked only when the exercise hides question indexes and the question is
        // alone at its level; siblings always keep their index.
        if (!exercise.isShowQuestionIndex() && !isMulti) {
            questionIndex = "";
        }
        if (question.isObjective()) {
            // Slot 0 holds the question text and each later slot one option row, so four options
            // give an array of five views.
            View[] childView = new View[question.getOption().size() + 1];
            childView[0] = tvContent;
            for (int i = 1; i < childView.length; i++) {
                ObjectiveAnswerOption subQuestion = question.getOption().get(i - 1);
                // The option label followed by four spaces acts as the index column of its own
                // nested row.
                String optionIndex = subQuestion.getOption() + "    ";
                FlexibleRichTextView tvOptionContent = createRichTextView(AppUtils.formatContent(subQuestion.getContent()));
                LinearLayout linearLayout = createQuestionLayout(optionIndex, tvOptionContent);
                childView[i] = linearLayout;
            }

            return createQuestionLayout(questionIndex, childView);
        } else if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            Logger.log(TAG, "question level: " + order);
            // Sub-question siblings are counted afresh at each level, so a single sub-question may
            // lose its index even if its parent kept one.
            boolean isSubMulti = question.getQuestions().size() > 1;
            View[] childView = new View[question.getQuestions().size() + 1];
            childView[0] = tvContent;

            for (int i = 1; i < childView.length; i++) {
                View view = buildQuestionView(question.getQuestions().get(i - 1), order + 1, isSubMulti);
                childView[i] = view;
            }
            return createQuestionLayout(questionIndex, childView);
        } else {
            return createQuestionLayout(questionIndex, tvContent);
        }

    }

    /**
     * Mirrors buildQuestionView, but a leaf shows its answers and objective options are not drawn.
     */
    private LinearLayout buildAnswerView(ExerciseQuestionEntity question, int order, boolean isMulti) {
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if (!exercise.isShowQuestionIndex() && !isMulti) {
            questionIndex = "";
        }
        StringBuilder answerBuilder = new StringBuilder();
        for (QuestionAnswerEntity answer : question.getAnswers()) {
            // Every answer is followed by four spaces, so answers "A" and "C" give "A    C    ".
            answerBuilder.append(answer.getContent()).append("    ");
        }
        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            boolean isSubMulti = question.getQuestions().size() > 1;
            // Unlike the content tree there is no leading slot for the parent's own text: the
            // array holds only the sub-question views.
            View[] childView = new View[question.getQuestions().size()];
            for (int i = 0; i < childView.length; i++) {
                View view = buildAnswerView(question.getQuestions().get(i), order + 1, isSubMulti);
                childView[i] = view;
            }
            return createQuestionLayout(questionIndex, childView);
        } else {
            return createQuestionLayout(questionIndex, createRichTextView(answerBuilder.toString()));
        }
    }

    /**
     * Same recursion and index rule as buildAnswerView; a leaf shows its explanation text.
     */
    private LinearLayout buildAnalysisView(ExerciseQuestionEntity question, int order, boolean isMulti) {
        String questionIndex = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if (!exercise.isShowQuestionIndex() && !isMulti) {
            questionIndex = "";
        }
        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            boolean isSubMulti = question.getQuestions().size() > 1;
            View[] childView = new View[question.getQuestions().size()];
            for (int i = 0; i < childView.length; i++) {
                View view = buildAnalysisView(question.getQuestions().get(i), order + 1, isSubMulti);
                childView[i] = view;
            }
            return createQuestionLayout(questionIndex, childView);
        } else {
            return createQuestionLayout(questionIndex, createRichTextView(question.getQuestionExplain()));
        }
    }

    // Returns null for blank text; createQuestionLayout skips null views.
    private FlexibleRichTextView createRichTextView(String text) {
        // Only the test uses the trimmed text; a non-blank string is displayed untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return null;
        }
        FlexibleRichTextView tvQuestionContent = new FlexibleRichTextView(ExercisePreviewActivity.this);
        // Full width and wrapped height suit the vertical LinearLayout column this view is added
        // to.
        tvQuestionContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvQuestionContent.setText(text);
        // Same image-tap behaviour as the main content view: the tapped image opens alone in
        // PhotoPagerActivity.
        tvQuestionContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onImgClick(ImageView imageView, String s) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(s);
                Intent intent = new Intent(ExercisePreviewActivity.this, PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", photoList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment attachment) {

            }

            @Override
            public void onQuoteButtonClick(View view, boolean b) {

            }
        });
        return tvQuestionContent;

    }

    /**
     * The varargs form lets callers pass one view or a whole array; an empty index string still
     * sets the index view's text, to nothing.
     */
    private LinearLayout createQuestionLayout(String questionIndex, View... childViews) {
        // Inflated without a parent, so each call yields a fresh detached layout that the caller
        // adds into a container or a parent node.
        LinearLayout questionLayout = (LinearLayout) LayoutInflater.from(ExercisePreviewActivity.this).inflate(R.layout.exercise_question_content, null);
        FlexibleRichTextView tvQuestionIndex = (FlexibleRichTextView) questionLayout.findViewById(R.id.tv_question_index);

        tvQuestionIndex.setText(questionIndex);
        LinearLayout llQuestionContent = (LinearLayout) questionLayout.findViewById(R.id.ll_question_content);
        for (View childView : childViews) {
            if (childView != null) {
                llQuestionContent.addView(childView);
            }
        }
        return questionLayout;
    }

}
