/*
 * Shows one analysis exercise read-only: its main text, questions with any options and nested
 * sub-questions, answers, explanations, difficulty rating, knowledge point and source. With
 * EXTRA_MARK_TYPE equal to MARK_TYPE_TWO, the presenter fetches the exercise by group, task and
 * exercise id, and it is drawn when showExercise is called back. Otherwise it comes from the
 * EXTRA_EXERCISE extra or, failing that, from the MarkingDataSource singleton, and the screen
 * closes if both are null. Every setup method reads the exercise field, so that field must be set
 * before they run. Tapping an image in any rich text opens PhotoPagerActivity with that one url.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.daquexian.flexiblerichtextview.Attachment;
import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.exercisebank.entity.AnalysisExerciseEntity;
import com.belderen.teacher.exercisebank.entity.ExerciseQuestionEntity;
import com.belderen.teacher.exercisebank.entity.ObjectiveAnswerOption;
import com.belderen.teacher.homework.contract.ExercisePreviewContract;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.presenter.ExercisePreviewPresenterImpl;
import com.belderen.teacher.photo.PhotoPagerActivity;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExercisePreview2Activity extends BaseActivity2 implements ExercisePreviewContract.ExercisePreviewView {

    @BindView(R.id.nsv_exercise_container)
    NestedScrollView mNestedScrollView;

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
     * The three ids are read as longs defaulting to 0 and are used only by the network load and
     * its retry.
     */
    public static final String EXTRA_EXERCISE = "arg_exercise";

    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_EXERCISE_ID = "exerciseId";
    public static final String EXTRA_MARK_TYPE = "markType";

    /**
     * Only MARK_TYPE_TWO changes behaviour; any other value, including the default 0 when the
     * extra is missing, takes the local exercise path.
     */
    public static final int MARK_TYPE_ONE = 1;
    public static final int MARK_TYPE_TWO = 2;

    private AnalysisExerciseEntity exercise;

    private ExercisePreviewContract.ExercisePreviewPresenter presenter;

    private long taskId;
    private long groupId;
    private long exerciseId;
    private int markType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_preview);

        // The view is attached before any load starts so the result can reach showExercise;
        // onDestroy detaches it.
        presenter = new ExercisePreviewPresenterImpl();
        presenter.attachView(this);

        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        markType = getIntent().getIntExtra(EXTRA_MARK_TYPE, 0);
        exerciseId = getIntent().getLongExtra(EXTRA_EXERCISE_ID, 0);

        if (markType == MARK_TYPE_TWO) {
            // This loading state is ended by hideLoading in showExercise; a failure goes to
            // showNetworkFail or showErrorMessage instead.
            showLoading();
            presenter.loadExercise(groupId, taskId, exerciseId);
        } else {
            exercise = (AnalysisExerciseEntity) getIntent().getSerializableExtra(EXTRA_EXERCISE);

            // A missing extra falls back to the exercise held by MarkingDataSource.
            if (exercise == null) {
                exercise = MarkingDataSource.getInstance().getAnalysisExercise();
                if (exercise == null) {
                    finish();
                    return;
                }
            }

            // The same seven setup calls run in showExercise for the network path.
            setupContent();
            setupQuestions();
            setupAnswers();
            setupAnalysis();
            setupDifficulty();
            setupKnowledgePoint();
            setupSource();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public View getLoadingTargetView() {
        return mNestedScrollView;
    }

    public void setupContent() {
        String exerciseContent = exercise.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            mRtExerciseMainContent.setVisibility(View.VISIBLE);
            // The edit index is prepended with no separator, so an index X and content Y become
            // the text XY.
            if (exercise.isShowExerciseIndex()) {
                exerciseContent = exercise.getExerciseEditIndex() + exerciseContent;
            }
            mRtExerciseMainContent.setText(exerciseContent);
        } else {
            // The main text view is hidden when the exercise has no main text, though its click
            // listener is still set below.
            mRtExerciseMainContent.setVisibility(View.GONE);
        }

        // Only image taps act: the url is wrapped in a one-item list under "photos" for
        // PhotoPagerActivity.
        mRtExerciseMainContent.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
            @Override
            public void onQuoteButtonClick(View widget, boolean quoteState) {
                // do nothing
            }

            @Override
            public void onImgClick(ImageView view, String url) {
                ArrayList<String> photoList = new ArrayList<>();
                photoList.add(url);
                Intent intent = new Intent(ExercisePreview2Activity.this, PhotoPagerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("photos", photoList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onAttClick(Attachment attachment) {

            }

        });
    }

    public void setupQuestions() {
        // Cleared first so a repeated call replaces the question blocks instead of appending a
        // second copy.
        mLlExerciseQuestionContentContainer.removeAllViews();
        // With more than one root question each is numbered even when isShowQuestionIndex is
        // false; a single root question is numbered only when that flag is set.
        boolean multiQuestion = this.exercise.getExerciseQuestionList().size() > 1;

        for (ExerciseQuestionEntity rootQuestion : this.exercise.getExerciseQuestionList()) {
            mLlExerciseQuestionContentContainer.addView(buildQuestionView(rootQuestion, 0, multiQuestion));
        }
    }

    public void setupAnswers() {
        // Same clearing and numbering rule as setupQuestions, applied to the answer tree.
        mLlExerciseQuestionAnswerContainer.removeAllViews();
        boolean multiQuestion = this.exercise.getExerciseQuestionList().size() > 1;

        for (ExerciseQuestionEntity rootQuestion : this.exercise.getExerciseQuestionList()) {
            mLlExerciseQuestionAnswerContainer.addView(buildAnswerView(rootQuestion, 0, multiQuestion));
        }
    }

    public void setupAnalysis() {
        // Same clearing and numbering rule as setupQuestions, applied to the explanation tree.
        mLlExerciseQuestionAnalysisContainer.removeAllViews();
        boolean multiQuestion = this.exercise.getExerciseQuestionList().size() > 1;

        for (ExerciseQuestionEntity rootQuestion : this.exercise.getExerciseQuestionList()) {
            mLlExerciseQuestionAnalysisContainer.addView(buildAnalysisView(rootQuestion, 0, multiQuestion));
        }
    }

    public void setupDifficulty() {
        mRbDifficultDegree.setRating(exercise.getDifficultyDegree());
    }

    public void setupSource() {
        mTvSource.setText(exercise.getSource());
    }

    public void setupKnowledgePoint() {
        mTvKnowledgePoint.setText(exercise.getKnowledge());
    }

    //region 设置题目和选项
    private LinearLayout buildQuestionView(ExerciseQuestionEntity rootQuestion, int level, boolean multiQuestion) {
        // Builds one question block recursively. The objective branch is tested first, so an
        // objective question's sub-questions are not drawn. level is the nesting depth and is only
        // logged.
        FlexibleRichTextView questionRichTextView = createRichTextView(rootQuestion.getQuestionContent());
        LinearLayout questionLayout = null;
        String questionNumber = "";
        if (exercise.isShowQuestionIndex() || multiQuestion) {
            questionNumber = rootQuestion.getQuestionEditIndex();
        }


        if (rootQuestion.isObjective()) {
            // Slot 0 holds the question text and the remaining slots hold the options: with 4
            // options the array has 5 views, and option i-1 fills slot i. Each option row is a
            // nested question layout whose index is the option label followed by four spaces.
            View[] views = new View[rootQuestion.getOption().size() + 1];
            views[0] = questionRichTextView;
            for (int i = 1; i < views.length; i++) {
                ObjectiveAnswerOption option = rootQuestion.getOption().get(i - 1);
                views[i] = createQuestionLayout(option.getOption() + "    ", createRichTextView(option.getContent()));
            }
            questionLayout = createQuestionLayout(questionNumber, views);
        } else if (rootQuestion.getQuestions() != null && rootQuestion.getQuestions().size() > 0) {
            Logger.log(TAG, "question level: " + level);
            // Child numbering is decided per parent: siblings are numbered when there are two or
            // more of them, or when the exercise's isShowQuestionIndex flag is set.
            boolean multiSonQuestion = rootQuestion.getQuestions().size() > 1;
            View[] questionLayouts = new View[rootQuestion.getQuestions().size() + 1];
            questionLayouts[0] = questionRichTextView;
            for (int i = 1; i < questionLayouts.length; i++) {
                questionLayouts[i] = buildQuestionView(rootQuestion.getQuestions().get(i - 1), level + 1, multiSonQuestion);
            }
            questionLayout = createQuestionLayout(questionNumber, questionLayouts);
        } else {
            // A plain question with empty content yields a block holding only its number, since
            // createRichTextView returns null and createQuestionLayout skips nulls.
            questionLayout = createQuestionLayout(questionNumber, questionRichTextView);
        }
        return questionLayout;
    }
    //endregion

    //region 设置键答案
    private LinearLayout buildAnswerView(ExerciseQuestionEntity rootQuestion, int level, boolean multiQuestion) {
        // Answers follow the same tree: a parent shows only its children's blocks, and a leaf
        // shows its answer text. Because four spaces are appended, the leaf text is never empty,
        // so a leaf always gets a text view. Options are not shown here.
        LinearLayout questionLayout = null;
        String questionNumber = "";
        if (exercise.isShowQuestionIndex() || multiQuestion) {
            questionNumber = rootQuestion.getQuestionEditIndex();
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(rootQuestion.getAnswerInfo()).append("    ");
        if (rootQuestion.getQuestions() != null && rootQuestion.getQuestions().size() > 0) {
            boolean multiSonQuestion = rootQuestion.getQuestions().size() > 1;
            LinearLayout[] questionLayouts = new LinearLayout[rootQuestion.getQuestions().size()];
            for (int i = 0; i < questionLayouts.length; i++) {
                questionLayouts[i] = buildAnswerView(rootQuestion.getQuestions().get(i), level + 1, multiSonQuestion);
            }
            questionLayout = createQuestionLayout(questionNumber, questionLayouts);
        } else {
            questionLayout = createQuestionLayout(questionNumber, createRichTextView(stringBuilder.toString()));
        }
        return questionLayout;
    }
    //endregion

    //region 设置解析
    private LinearLayout buildAnalysisView(ExerciseQuestionEntity rootQuestion, int level, boolean multiQuestion) {
        // Same tree walk for explanations; a leaf whose explanation is empty gets only its number.
        LinearLayout questionLayout = null;
        String questionNumber = "";
        if (exercise.isShowQuestionIndex() || multiQuestion) {
            questionNumber = rootQuestion.getQuestionEditIndex();
        }

        if (rootQuestion.getQuestions() != null && rootQuestion.getQuestions().size() > 0) {
            boolean multiSonQuestion = rootQuestion.getQuestions().size() > 1;
            LinearLayout[] questionLayouts = new LinearLayout[rootQuestion.getQuestions().size()];
            for (int i = 0; i < questionLayouts.length; i++) {
                questionLayouts[i] = buildAnalysisView(rootQuestion.getQuestions().get(i), level + 1, multiSonQuestion);
            }
            questionLayout = createQuestionLayout(questionNumber, questionLayouts);
        } else {
            questionLayout = createQuestionLayout(questionNumber, createRichTextView(rootQuestion.getQuestionExplain()));
        }
        return questionLayout;
    }
    //endregion

    private FlexibleRichTextView createRichTextView(String text) {
        // Returns null for null or empty text. The build methods rely on this together with
        // createQuestionLayout's null check to drop empty parts. Each view gets its own image-tap
        // handler that opens PhotoPagerActivity.
        FlexibleRichTextView flexibleRichTextView = null;
        if(!TextUtils.isEmpty(text)){
            flexibleRichTextView = new FlexibleRichTextView(this);
            flexibleRichTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            flexibleRichTextView.setText(text);
            flexibleRichTextView.setOnClickListener(new FlexibleRichTextView.OnViewClickListener() {
                @Override
                public void onQuoteButtonClick(View widget, boolean quoteState) {

                }

                @Override
                public void onImgClick(ImageView view, String url) {
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(url);
                    Intent intent = new Intent(ExercisePreview2Activity.this, PhotoPagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("photos", photoList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onAttClick(Attachment attachment) {

                }
            });
        }
        return flexibleRichTextView;
    }

    /**
     * Inflates a fresh exercise_question_content block with no parent, so the caller's addView
     * attaches it. The index goes into tv_question_index, and the non-null views are appended to
     * ll_question_content in argument order.
     */
    private LinearLayout createQuestionLayout(String questionIndex, View... flexibleRichTextViews) {
        LinearLayout questionLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.exercise_question_content, null);
        TextView indexTextView = (TextView) questionLayout.findViewById(R.id.tv_question_index);
        indexTextView.setText(questionIndex);
        LinearLayout questionContentLayout = (LinearLayout) questionLayout.findViewById(R.id.ll_question_content);

        for (View flexibleRichTextView : flexibleRichTextViews) {
            if (flexibleRichTextView != null) {
                questionContentLayout.addView(flexibleRichTextView);
            }
        }
        return questionLayout;
    }

    @Override
    public void setPresenter(ExercisePreviewContract.ExercisePreviewPresenter presenter) {
        // no op
    }

    @Override
    public void showExercise(List<AnalysisExerciseEntity> tList) {
        // 此处只取第一个数据。
        hideLoading();
        // Only the first item is drawn; the list must hold at least one item, since get(0) on an
        // empty list throws IndexOutOfBoundsException.
        exercise = tList.get(0);

        setupContent();
        setupQuestions();
        setupAnswers();
        setupAnalysis();
        setupDifficulty();
        setupKnowledgePoint();
        setupSource();
    }

    @Override
    public void showNetworkFail() {
        // The retry action repeats the same load with the ids read in onCreate.
        showError(getString(R.string.common_network_fail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExercise(groupId, taskId, exerciseId);
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {
        // Other errors are shown without a retry action.
        showError(message, (View.OnClickListener) null);
    }
}
