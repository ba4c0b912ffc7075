/*
 * Shows a read-only preview of one exercise passed as a Serializable extra: the main text, each
 * question's content, answers and analysis, then difficulty, knowledge point and source. Questions
 * can nest, and the three build methods recurse through getQuestions. createQuestionBlock wraps
 * each level in an inflated block with an index label and a column of child views. Rich text goes
 * through RichTextFormatter, where tapping a tagged image opens PhotoPagerActivity with that
 * single url. A level is numbered when the exercise asks for question indexes or when it has more
 * than one sibling.
 */
package com.belderen.teacher.exercisebank.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.exercisebank.entity.ExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.exercisebank.entity.QuestionAnswerEntity;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;

/**
 * 描    述：试题预览
 */
public class ExercisePreviewActivity extends LoginBaseActivity {


    /**
     * Key under which callers put the ExerciseEntity; without it the screen closes at once.
     */
    public static final String EXTRA_EXERCISE = "arg_exercise";

    @BindView(R.id.rt_exercise_main_content)
    TextView     mRtExerciseMainContent;
    @BindView(R.id.ll_exercise_question_content_container)
    LinearLayout mLlExerciseQuestionContentContainer;
    @BindView(R.id.ll_exercise_question_answer_container)
    LinearLayout mLlExerciseQuestionAnswerContainer;
    @BindView(R.id.ll_exercise_question_analysis_container)
    LinearLayout mLlExerciseQuestionAnalysisContainer;
    @BindView(R.id.tv_difficult_rate)
    TextView     mTvDifficultRate;
    @BindView(R.id.rb_difficult_degree)
    RatingBar    mRbDifficultDegree;
    @BindView(R.id.tv_knowledge_point)
    TextView     mTvKnowledgePoint;
    @BindView(R.id.ll_source_container)
    LinearLayout mLlSourceContainer;
    @BindView(R.id.tv_source)
    TextView     mTvSource;

    private ExerciseEntity mExercise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_preview);
        mExercise = (ExerciseEntity) getIntent().getSerializableExtra(EXTRA_EXERCISE);
        if (mExercise == null) {
            finish();
            return;
        }

        showMainContent();
        // For the listed type codes only the per-question content section is skipped; answers,
        // analysis and the rest are still shown.
        int typeCode = mExercise.getExerciseTypeCode();
        // 以下题型不展示小题内容
        if (typeCode != 323
                && typeCode != 301
                && typeCode != 302
                && typeCode != 322
                && typeCode != 306
                && typeCode != 308
                ) {
            showContentList();
        }
        showAnswerList();
        showAnalysisList();
        showDifficulty();
        showKnowledge();
        showSource();
    }

    /**
     * When the exercise asks for its index, the formatted question_edit_index string is put before
     * the text so both render as one rich-text run. Empty main text hides the view.
     */
    public void showMainContent() {
        String mainContent = mExercise.getExerciseContent();
        if(!TextUtils.isEmpty(mainContent)){
            mRtExerciseMainContent.setVisibility(View.VISIBLE);
            if(mExercise.isShowExerciseIndex()) {
                String title = getResources().getString(R.string.question_edit_index, mExercise.getExerciseEditIndex());
                mainContent = title + mainContent;
            }

            RichTextFormatter.setRichTextWithListener(mRtExerciseMainContent,
                    mainContent, new OnTagClickListener() {
                        @Override
                        public void onTagClick(String url) {
                            // The pager receives a one-item list under the "photos" key holding
                            // only the tapped url.
                            ArrayList<String> photos = new ArrayList<String>();
                            photos.add(url);
                            Intent intent = new Intent(ExercisePreviewActivity.this, PhotoPagerActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("photos", photos);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
        } else {
            mRtExerciseMainContent.setVisibility(View.GONE);
        }
    }

    /**
     * Top-level numbering depends only on the question count. With a single question the label is
     * blank unless the exercise asks for question indexes. Recursion starts at level 0.
     */
    public void showContentList() {
        mLlExerciseQuestionContentContainer.removeAllViews();
        int childCount = mExercise.getExerciseQuestionList().size();
        boolean needShowQuestionIndex = childCount > 1;
        for (ExerciseQuestionEntity questionEntity : mExercise.getExerciseQuestionList()) {
            LinearLayout questionContentView = buildContentView(questionEntity, 0, needShowQuestionIndex);
            mLlExerciseQuestionContentContainer.addView(questionContentView);
        }
    }

    /**
     * Uses the same top-level numbering rule as showContentList, with buildAnswerView building
     * each block.
     */
    public void showAnswerList() {
        mLlExerciseQuestionAnswerContainer.removeAllViews();
        int childCount = mExercise.getExerciseQuestionList().size();
        boolean needShowQuestionIndex = childCount > 1;
        for (ExerciseQuestionEntity questionEntity : mExercise.getExerciseQuestionList()) {
            LinearLayout questionContentView = buildAnswerView(questionEntity, 0, needShowQuestionIndex);
            mLlExerciseQuestionAnswerContainer.addView(questionContentView);
        }
    }

    /**
     * Uses the same top-level numbering rule, with buildAnalysisView building each block.
     */
    public void showAnalysisList() {
        mLlExerciseQuestionAnalysisContainer.removeAllViews();
        int childCount = mExercise.getExerciseQuestionList().size();
        boolean needShowQuestionIndex = childCount > 1;
        for (ExerciseQuestionEntity questionEntity : mExercise.getExerciseQuestionList()) {
            LinearLayout questionContentView = buildAnalysisView(questionEntity, 0, needShowQuestionIndex);
            mLlExerciseQuestionAnalysisContainer.addView(questionContentView);
        }
    }

    /**
     * A null or empty source hides the whole source row; otherwise only the text is set and the
     * row keeps its layout visibility.
     */
    public void showSource(){
        String source = mExercise.getSource();
        if (source == null || source.isEmpty()) {
            mLlSourceContainer.setVisibility(View.GONE);
        } else {
            mTvSource.setText(mExercise.getSource());
        }
    }

    /**
     * A nonzero degree is drawn as a star rating behind a fixed label; for example, degree 3 sets
     * rating 3. Zero hides the bar and shows getDifficultyDegreeName in the label instead.
     */
    public void showDifficulty(){
        int difficult = mExercise.getDifficultyDegree();
        if (difficult != 0){
            mRbDifficultDegree.setVisibility(View.VISIBLE);
            mRbDifficultDegree.setRating(difficult);
            mTvDifficultRate.setText("难度：");
        } else {
            mRbDifficultDegree.setVisibility(View.GONE);
            mTvDifficultRate.setText( mExercise.getDifficultyDegreeName());
        }
    }

    public void showKnowledge(){
        String knowledge = mExercise.getKnowledge();
        // A null knowledge value leaves the layout's own text in place.
        if (knowledge != null){
            mTvKnowledgePoint.setText(knowledge);
        }
    }


    /**
     * 构建问题展示区域
     */
    private LinearLayout buildContentView(ExerciseQuestionEntity question,
                                          int currentQuestionLevel,
                                          boolean needShowQuestionIndex) {

        // Empty question text yields an empty string, for which createContentView returns null.
        // The block then holds only options or sub-questions.
        StringBuilder contentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(question.getQuestionContent())) {
            contentBuilder.append(question.getQuestionContent());
        }
        TextView content = createContentView(contentBuilder.toString());

        String title = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        // The title is blanked only when neither the exercise nor the sibling count calls for
        // numbering.
        if(!mExercise.isShowQuestionIndex() && !needShowQuestionIndex) {
            title = "";
        }
        // For an objective question, slot 0 holds the stem and each option becomes a nested block
        // labelled with its getOption value plus four spaces. Three options give a four-slot
        // array. Sub-questions are not visited on this branch.
        if (question.isObjective()) {
            View[] views = new View[question.getOption().size() + 1];
            views[0] = content;
            for (int i = 1; i < views.length; i++) {
                ObjectiveAnswerOption answerOption = question.getOption().get(i - 1);
                String o = answerOption.getOption() + "    ";
                TextView option = createContentView(CommonUtils.trimTrailingNewline(answerOption.getContent()));
                views[i] = createQuestionBlock(o, option);
            }

            return createQuestionBlock(title, views);
        } else {
            // A non-objective question with children gets its stem, then one recursively built
            // block per child. Children are numbered only when there are at least two. The level
            // is passed down and used only for logging.
            if (question.getQuestions() != null && question.getQuestions().size() > 0) {
                Logger.logNoOp(className, "question level: " + currentQuestionLevel);
                View[] views = new View[question.getQuestions().size() + 1];
                views[0] = content;
                boolean needShowIndex = question.getQuestions().size() > 1;
                for (int i = 1; i < views.length; i++) {
                    views[i] = buildContentView(question.getQuestions().get(i - 1), currentQuestionLevel + 1, needShowIndex);
                }
                return createQuestionBlock(title, views);
            } else {
                return createQuestionBlock(title, content);
            }
        }
    }

    /**
     * Answers are joined with four spaces each, so "A" and "C" give "A    C    ". That text is
     * shown only on a leaf; a question with children shows their answers instead, with no stem
     * slot. getAnswers is iterated without a null check, so it must be non-null.
     */
    private LinearLayout buildAnswerView(ExerciseQuestionEntity question, int currentQuestionLevel, boolean needShowQuestionIndex) {
        String title = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if(!mExercise.isShowQuestionIndex() && !needShowQuestionIndex) {
            title = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (QuestionAnswerEntity answer : question.getAnswers()) {
            stringBuilder.append(answer.getContent());
            stringBuilder.append("    ");
        }
        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            View[] views = new View[question.getQuestions().size()];
            boolean needShowIndex = question.getQuestions().size() > 1;
            for (int i = 0; i < views.length; i++) {
                views[i] = buildAnswerView(question.getQuestions().get(i), currentQuestionLevel + 1, needShowIndex);
            }

            return createQuestionBlock(title, views);
        } else {
            TextView answer = createContentView(stringBuilder.toString());
            return createQuestionBlock(title, answer);
        }
    }

    /**
     * Same recursion as buildAnswerView. A leaf with no explanation shows a fixed placeholder, so
     * every leaf gets a visible row.
     */
    private LinearLayout buildAnalysisView(ExerciseQuestionEntity question, int currentQuestionLevel, boolean needShowQuestionIndex) {
        String title = getResources().getString(R.string.question_edit_index, question.getQuestionEditIndex());
        if(!mExercise.isShowQuestionIndex() && !needShowQuestionIndex) {
            title = "";
        }

        if (question.getQuestions() != null && question.getQuestions().size() > 0) {
            View[] views = new View[question.getQuestions().size()];
            boolean needShowIndex = question.getQuestions().size() > 1;
            for (int i = 0; i < views.length; i++) {
                views[i] = buildAnalysisView(question.getQuestions().get(i), currentQuestionLevel + 1, needShowIndex);
            }

            return createQuestionBlock(title, views);
        } else {
            String questionAnalysis = question.getQuestionExplain();
            if (TextUtils.isEmpty(questionAnalysis)) {
                questionAnalysis = "无";
            }
            TextView analysis = createContentView(questionAnalysis);
            return createQuestionBlock(title, analysis);
        }
    }

    /**
     * 创建区间内容显示，内容为空时返回 null
     */
    private TextView createContentView(String content) {
        // Whitespace-only text counts as empty. Returning null lets createQuestionBlock skip the
        // row instead of adding a blank TextView. Tagged images inside open the photo pager, as in
        // the main content.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            return null;
        }
        TextView contentView = new TextView(this);
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentParams);
        ScreenUtils.dp2px(this, 32.0F);
        RichTextFormatter.setRichTextWithListener(contentView, content, new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                ArrayList<String> photos = new ArrayList<String>();
                photos.add(url);
                Intent intent = new Intent(ExercisePreviewActivity.this, PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", photos);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return contentView;
    }

    /**
     * 创建一块区间，包含一个题目编号和若干内容行
     */
    private LinearLayout createQuestionBlock(String questionIndex, View... content) {
        // Inflated without a parent so the caller can add it. Null entries in content are skipped,
        // so a block may hold only its index label, which is set even when empty.
        LinearLayout questionContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.exercise_question_content, null, false);
        TextView questionIndexView = questionContainer.findViewById(R.id.tv_question_index);
        questionIndexView.setText(questionIndex);
        LinearLayout questionContentContainer = questionContainer.findViewById(R.id.ll_question_content);
        for (View v : content) {
            if (v == null) {
                continue;
            }
            questionContentContainer.addView(v);
        }
        return questionContainer;
    }
    @Override
    public View getStatusTargetView() {
        return null;
    }
}
