/*
 * Shows one exam question's exercise text, its sub-questions, answers and analyses on a scrollable
 * screen, and keeps the screen orientation in step with the system auto-rotate setting. onCreate
 * reads the paper and question ids from the intent, attaches a presenter and asks it to load the
 * question; the presenter then calls back showExercises, showError or showLoadError. showExercises
 * renders the first exercise. Its text goes into a TextView that is clipped to a fixed height,
 * with a toggle, when it looks too long, and each question becomes a content item plus answer and
 * analysis items built by the join helpers. The hasContent flag is set by any of these steps that
 * finds text, and at the end it decides whether the content title and containers stay visible. A
 * ContentObserver on the accelerometer-rotation setting is registered in onCreate and unregistered
 * in onDestroy, and it reapplies the requested orientation whenever that setting changes.
 */
package com.belderen.teacher.examination.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity.ExerciseEntity;
import com.belderen.teacher.examination.entity.ExamQuestionInfoEntity.ExerciseEntity.QuestionEntity;
import com.belderen.teacher.contract2.ExamQuestionInfoContract;
import com.belderen.teacher.judge.presenter.ExamQuestionInfoPresenter;
import com.belderen.teacher.report.ui.activity.HorizontalPhotoPagerActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 习题分析
 * </pre>
 */
public class QuestionAnalysisActivity extends BaseActivity implements ExamQuestionInfoContract.ExamQuestionInfoView {

    /**
     * Intent extra keys read in onCreate and initView; the orientation extra holds a
     * Configuration.ORIENTATION_* value and defaults to landscape when absent.
     */
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_SCREEN_ORIENTATION = "screenOrientation";
    public static final String EXTRA_PAPER_ID = "paperId";
    public static final String EXTRA_EXERCISE_ID = "exerciseId";
    private long paperId;
    private long exerciseId;
    private long questionId;
    /**
     * True while the exercise text is shown at full height; the tv_more click handler flips it and
     * uses it to choose between expanding and collapsing.
     */
    private boolean contentExpanded;
    /**
     * Pixel height of the clipped exercise text, set in showExerciseContent from 148dp; reused by
     * collapseExerciseContent and as the scroll offset after collapsing.
     */
    private int collapsedHeight;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_exercise_title)
    TextView mTvExerciseTitle;
    @BindView(R.id.tv_analysis_title)
    TextView mTvAnalysisTitle;
    @BindView(R.id.tv_exercise_content)
    TextView mTvExerciseContent;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.ll_content_container)
    LinearLayout mLlContentContainer;
    @BindView(R.id.ll_analysis_container)
    LinearLayout mLlAnalysisContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ExamQuestionInfoContract.ExamQuestionInfoPresenter presenter;
    /**
     * Set to true by showExerciseContent, joinContentWithChildren and joinChildContents whenever
     * they find non-empty text, and only ever set to true here; showExercises reads it after
     * rendering to decide what stays visible.
     */
    private boolean hasContent;
    private RotationObserver rotationObserver;
    /**
     * Orientation from the intent, used only for the first orientation request in
     * applyInitialOrientation when auto-rotate is off.
     */
    private int requestedOrientation;
    private boolean hasAnalysisFlag;

    /**
     * Renders the exercise text as rich text and decides whether to clip it. The height check is
     * an estimate, not a measurement: it treats every character as one font-spacing wide and lays
     * the characters across the full screen width.
     */
    private void showExerciseContent(ExerciseEntity exerciseEntity) {
        String exerciseContent = getExerciseContentText(exerciseEntity);
        if (!TextUtils.isEmpty(exerciseContent)) {
            hasContent = true;
            mTvExerciseContent.setVisibility(View.VISIBLE);
            // Tags in the rich text call back with their data, which is opened as a single photo.
            RichTextFormatter.setRichTextWithListener(mTvExerciseContent, exerciseContent, new OnTagClickListener() {
                @Override
                public void onTagClick(String data) {
                    openPhotoViewer(data);
                }
            });

            // Expand or collapse the TextView.
            int screenWidth = ScreenUtils.getScreenWidth(this);
            collapsedHeight = ScreenUtils.dp2px(this, 148.0f);
            int lineSpace = ScreenUtils.dp2px(this, 4.0f);
            float senseWidth = mTvExerciseContent.getPaint().getFontSpacing();
            // Estimated lines = characters × font spacing ÷ screen width, and estimated height =
            // lines × (font spacing + 4dp). For example, 300 characters with 40px font spacing on
            // a 1080px screen give about 11.1 lines; if 4dp is 12px, that is (int) 577px, which
            // exceeds a 148dp height of 444px, so the text is clipped.
            float maxLineCount = mTvExerciseContent.getText().length() * senseWidth / screenWidth;
            int maxLineHeight = (int) (maxLineCount * (senseWidth + lineSpace));
            // Over the limit, the TextView gets the fixed collapsedHeight and the toggle appears;
            // otherwise it wraps its content and the toggle is hidden.
            if (maxLineHeight > collapsedHeight) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
                mTvExerciseContent.setLayoutParams(params);
                mTvMore.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mTvExerciseContent.setLayoutParams(params);
                mTvMore.setVisibility(View.GONE);
            }
        } else {
            // Empty or null text hides the view and leaves hasContent as it was.
            mTvExerciseContent.setVisibility(View.GONE);
        }
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    @Override
    public void showExercises(List<ExerciseEntity> exerciseList) {
        // Only the first exercise is rendered, so the list must hold at least one element.
        ExerciseEntity exerciseEntity = exerciseList.get(0);
        // Hide the loading view.
        hideLoading();

        // Update the title content for exercise and analysis.
        String indexNo = exerciseEntity.getExerciseNo();
        // Both titles embed the exercise number through format strings.
        mTvExerciseTitle.setText(getString(R.string.text_question_content_title, indexNo));
        mTvAnalysisTitle.setText(getString(R.string.text_question_analysis_title, indexNo));

        // Show the exercise content.
        showExerciseContent(exerciseEntity);

        // Show the question items.
        showQuestionItems(exerciseEntity);

        // Render extras for the exercise.
        renderExtras(exerciseEntity);

        // This check must come after the three render calls, because they are what set hasContent;
        // when none of them found text, the whole content block is hidden even though item views
        // were added to it.
        if (hasContent) {
            mTvExerciseTitle.setVisibility(View.VISIBLE);
        } else {
            mTvExerciseTitle.setVisibility(View.GONE);
            mTvExerciseContent.setVisibility(View.GONE);
            mLlContentContainer.setVisibility(View.GONE);
        }
    }

    private void renderExtras(ExerciseEntity exerciseEntity) {
    }

    @Override
    public void showError(String msgStr) {
        // Any error reported here shows a fixed "not complete" empty view with no retry action;
        // the message passed in is not shown.
        showEmptyView(getString(R.string.text_excise_un_complete), null);
    }

    @Override
    public void showLoadError(String message) {
        // The retry listener shows the loading state again and repeats the same request with the
        // ids read in initView.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Reload the exercise information.
                presenter.loadQuestionInfo(paperId, questionId);
            }
        });
    }

    @Override
    public void setPresenter(ExamQuestionInfoContract.ExamQuestionInfoPresenter presenter) {

    }

    @Override
    public void setExerciseComplete(boolean complete) {

    }

    /**
     * Must run before the load request in onCreate, because it creates the observer that onCreate
     * registers and reads the ids sent to the presenter; missing extras default to 0.
     */
    public void initView() {
        rotationObserver = new RotationObserver(new Handler());
        setupToolbar();
        mNestedScrollView.setNestedScrollingEnabled(true);
        // Get the arguments from the intent.
        paperId = getIntent().getLongExtra(EXTRA_PAPER_ID, 0);
        exerciseId = getIntent().getLongExtra(EXTRA_EXERCISE_ID, 0);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
    }

    /**
     * Join the {@link QuestionEntity#getQuestionContent()}.
     *
     * @param childQuestionEntityList The child questions.
     * @return The available child questions.
     */
    private String joinChildContents(List<QuestionEntity> childQuestionEntityList) {
        // Builds one line per child that has content: the formatted child number, if any, then the
        // content. Children with empty content are skipped, but the newline before each entry
        // depends only on its position, so an empty first child leaves the result starting with a
        // newline. Unlike the answer and analysis helpers, this one adds the number even when
        // there is only one child.
        StringBuilder stringBuilder = new StringBuilder();
        int count = childQuestionEntityList.size();
        for (int i = 0; i < count; i++) {
            String indexNo = childQuestionEntityList.get(i).getQuestionNo();
            if (!TextUtils.isEmpty(indexNo)) {
                indexNo = getString(R.string.text_child_question_index_no, indexNo);
            } else {
                indexNo = "";
            }
            String content = childQuestionEntityList.get(i).getQuestionContent();
            if (!TextUtils.isEmpty(content)) {
                hasContent = true;
                if (i == 0) {
                    stringBuilder.append(indexNo);
                    stringBuilder.append(content);
                } else {
                    stringBuilder.append("\n");
                    stringBuilder.append(indexNo);
                    stringBuilder.append(content);
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Get the content by {@link QuestionEntity#getQuestionContent()} and {@link QuestionEntity#getQuestionInfos()}.
     *
     * @param questionEntity The question entity.
     * @return The joined content.
     */
    private String joinContentWithChildren(QuestionEntity questionEntity) {
        // Puts the question's own content first, then a newline only when both that content and a
        // non-empty child list exist, then the joined child contents. With own text T and children
        // 1 and 2, the result is T, newline, child 1, newline, child 2.
        StringBuilder stringBuilder = new StringBuilder();
        String content = questionEntity.getQuestionContent();
        List<QuestionEntity> childQuestionEntityList = questionEntity.getQuestionInfos();
        if (!TextUtils.isEmpty(content)) {
            hasContent = true;
            stringBuilder.append(content);
        }
        if (!TextUtils.isEmpty(content) && childQuestionEntityList != null && childQuestionEntityList.size() > 0) {
            stringBuilder.append("\n");
        }
        if (childQuestionEntityList != null && childQuestionEntityList.size() > 0) {
            stringBuilder.append(joinChildContents(childQuestionEntityList));
        }
        return stringBuilder.toString();
    }


    /**
     * Join the child questions {@link QuestionEntity#getAnswers()}.
     *
     * @param childQuestionEntityList The child questions.
     * @return The available child question answers.
     */
    private String joinChildAnswers(List<QuestionEntity> childQuestionEntityList) {
        // Each child with at least one answer contributes its answers joined by newlines. Child
        // numbers are prefixed only when there are two or more children, so a single child's
        // answers appear without a label.
        StringBuilder stringBuilder = new StringBuilder();
        int count = childQuestionEntityList.size();
        for (int i = 0; i < count; i++) {
            String indexNo = childQuestionEntityList.get(i).getQuestionNo();
            if (count > 1 && !TextUtils.isEmpty(indexNo)) {
                indexNo = getString(R.string.text_child_question_index_no, indexNo);
            } else {
                indexNo = "";
            }
            List<String> answers = childQuestionEntityList.get(i).getAnswers();
            if (answers != null && answers.size() > 0) {
                if (i == 0) {
                    stringBuilder.append(indexNo);
                    stringBuilder.append(joinAnswers(answers));
                } else {
                    stringBuilder.append("\n");
                    stringBuilder.append(indexNo);
                    stringBuilder.append(joinAnswers(answers));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Join the main question answers.
     *
     * @param answers The answers of the main question.
     * @return The result of join.
     */
    private String joinAnswers(List<String> answers) {
        // Joins the non-empty answers with newlines, and a null list gives an empty string. The
        // separator is keyed to index k, not to whether anything was written yet, so ["", "B"]
        // yields a newline followed by B.
        StringBuilder stringBuilder = new StringBuilder();
        if (answers != null) {
            int count = answers.size();
            for (int k = 0; k < count; k++) {
                if (!TextUtils.isEmpty(answers.get(k))) {
                    if (k == 0) {
                        stringBuilder.append(answers.get(k));
                    } else {
                        stringBuilder.append("\n");
                        stringBuilder.append(answers.get(k));
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Join the answers from main question {@link QuestionEntity#getAnswers()} and
     * child question {@link QuestionEntity#getQuestionInfos()}.
     *
     * @param questionEntity The question entity.
     * @return The result of answers.
     */
    private String joinAnswersWithChildren(QuestionEntity questionEntity) {
        // Same layout as joinContentWithChildren: the question's own answers, a newline only if
        // both parts exist, then the children's answers.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> answers = questionEntity.getAnswers();
        List<QuestionEntity> childQuestionEntityList = questionEntity.getQuestionInfos();
        if (answers != null && answers.size() > 0) {
            stringBuilder.append(joinAnswers(answers));
        }
        if (answers != null && answers.size() > 0 && childQuestionEntityList != null && childQuestionEntityList.size() > 0) {
            stringBuilder.append("\n");
        }
        if (childQuestionEntityList != null && childQuestionEntityList.size() > 0) {
            stringBuilder.append(joinChildAnswers(childQuestionEntityList));
        }
        return stringBuilder.toString();
    }

    /**
     * Join the question analysis.
     *
     * @param questionEntityList The questions.
     * @return The available content.
     */
    private String joinQuestionAnalyses(List<QuestionEntity> questionEntityList) {
        // Unlike the other child helpers, every child produces an entry, including one with no
        // analysis text, whose line then holds only its number, if any; numbers are added only
        // when there are two or more children.
        StringBuilder stringBuilder = new StringBuilder();
        int count = questionEntityList.size();
        for (int i = 0; i < count; i++) {
            String indexNo = questionEntityList.get(i).getQuestionNo();
            if (count > 1 && !TextUtils.isEmpty(indexNo)) {
                indexNo = getString(R.string.text_child_question_index_no, indexNo);
            } else {
                indexNo = "";
            }
            String questionAnalysis = questionEntityList.get(i).getAnalysis();
            if (i == 0) {
                stringBuilder.append(indexNo);
                stringBuilder.append(questionAnalysis);
            } else {
                stringBuilder.append("\n");
                stringBuilder.append(indexNo);
                stringBuilder.append(questionAnalysis);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Join the analysis from main question {@link QuestionEntity#getAnalysis()} and
     * child question {@link QuestionEntity#getQuestionInfos()}.
     *
     * @param questionEntity The question entity.
     * @return The result of analysis.
     */
    private String joinAnalysisWithChildren(QuestionEntity questionEntity) {
        // The question's own analysis, a newline only if both parts exist, then the children's
        // analyses; showQuestionItems calls this only when at least one of the two is present.
        StringBuilder stringBuilder = new StringBuilder();
        String analysis = questionEntity.getAnalysis();
        List<QuestionEntity> questionEntityList = questionEntity.getQuestionInfos();
        if (!TextUtils.isEmpty(analysis)) {
            stringBuilder.append(analysis);
        }
        if (!TextUtils.isEmpty(analysis) && questionEntityList != null && questionEntityList.size() > 0) {
            stringBuilder.append("\n");
        }
        if (questionEntityList != null && questionEntityList.size() > 0) {
            stringBuilder.append(joinQuestionAnalyses(questionEntityList));
        }
        return stringBuilder.toString();
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.tv_more)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // Expanding removes the fixed height; collapsing restores it and scrolls the
                // scroll view to y = collapsedHeight pixels.
                if (!contentExpanded) {
                    contentExpanded = true;
                    expandExerciseContent();
                } else {
                    contentExpanded = false;
                    collapseExerciseContent();
                    mNestedScrollView.scrollTo(0, collapsedHeight);
                }
                break;
            default:
                break;
        }
    }

    private String getExerciseContentText(ExerciseEntity exerciseEntity) {
        return exerciseEntity.getExerciseContent();
    }

    /**
     * Switches the toggle's text and arrow along with the height; collapseExerciseContent reverses
     * both and reuses collapsedHeight, so it relies on showExerciseContent having set that value
     * first.
     */
    private void expandExerciseContent() {
        // Let the exercise TextView wrap its whole content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more_close);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_down, 0);
    }

    private void collapseExerciseContent() {
        // Give the exercise TextView the collapsed height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
        mTvExerciseContent.setLayoutParams(params);
        mTvMore.setText(R.string.text_exercise_more);
        mTvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_blue_up, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_analysis);
        // The orientation extra is read before applyInitialOrientation uses it, and initView runs
        // after setContentView because it uses the toolbar and scroll view fields.
        requestedOrientation = getIntent().getIntExtra(EXTRA_SCREEN_ORIENTATION, Configuration.ORIENTATION_LANDSCAPE);
        applyInitialOrientation();
        initView();

        // Pull the exercise information.
        if (presenter == null) {
            presenter = new ExamQuestionInfoPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadQuestionInfo(paperId, questionId);

        // Register the rotation observer.
        rotationObserver.registerObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both teardown steps are null-guarded; the observer is removed from the same content
        // resolver it was registered with in onCreate.
        if (presenter != null) {
            presenter.detachView();
        }

        if (rotationObserver != null) {
            rotationObserver.unregisterObserver();
        }
    }

    /**
     * Watches the accelerometer-rotation setting through the activity's content resolver.
     * Notifications are delivered on the Handler made in initView, which is bound to the thread
     * running onCreate, and each one reapplies the orientation from the current setting.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver contentResolver = getContentResolver();

        public RotationObserver(Handler handler) {
            super(handler);
        }

        public void registerObserver() {
            // false: only changes to this exact setting URI are reported, not changes to URIs
            // beneath it.
            contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregisterObserver() {
            contentResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            applyOrientationFromSettings();
        }
    }

    /**
     * With auto-rotate on (setting value 1) the sensor decides. Otherwise the orientation from the
     * intent is locked, and any value other than landscape is treated as portrait. If the setting
     * can't be read, the exception is printed and no orientation is requested.
     */
    private void applyInitialOrientation() {
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else if (requestedOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike applyInitialOrientation, when auto-rotate is turned off this locks the orientation
     * the screen has right now rather than the one from the intent: for example, turning
     * auto-rotate off while the device is in landscape requests SCREEN_ORIENTATION_LANDSCAPE.
     */
    private void applyOrientationFromSettings() {
        try {
            // If the auto-rotate is on.
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (ScreenUtils.isLandscape(this)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Open the photo viewer.
     *
     * @param data The image url.
     */
    private void openPhotoViewer(String data) {
        // The viewer gets a one-element list under the "photos" bundle key, so only the tapped
        // image is shown.
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(data);
        Intent intent = new Intent(this, HorizontalPhotoPagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photos", urlList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Create the question item view.
     *
     * @param indexNo index no
     * @param content question content
     * @return The item view.
     */
    private View createAnalysisItemView(String indexNo, String content) {
        // Inflated with no parent, so the layout_* attributes on the item's root are not applied
        // and the container's addView supplies default layout params; image tags in the content
        // open the photo viewer, as in the exercise text.
        View childQuestionView = LayoutInflater.from(this).inflate(R.layout.item_question_analysis, null);
        ((TextView) childQuestionView.findViewById(R.id.tv_index)).setText(indexNo);
        RichTextFormatter.setRichTextWithListener((TextView) childQuestionView.findViewById(R.id.tv_content), content, new OnTagClickListener() {
            @Override
            public void onTagClick(String data) {
                openPhotoViewer(data);
            }
        });
        return childQuestionView;
    }

    /**
     * Show the question items, include content, answer and analysis.
     *
     * @param exerciseEntity The exercise.
     */
    private void showQuestionItems(ExerciseEntity exerciseEntity) {
        // Both containers are cleared first, so a repeated showExercises call replaces the items
        // instead of adding more. Each question adds one content item to the content container,
        // then an answer item and an analysis item to the analysis container. Numbers go into the
        // labels only when there are two or more questions and the question has a number;
        // otherwise plain answer and analysis labels are used and the content item has an empty
        // label.
        List<QuestionEntity> questionEntityList = exerciseEntity.getQuestionInfos();
        mLlContentContainer.removeAllViews();
        mLlAnalysisContainer.removeAllViews();
        if (questionEntityList != null && questionEntityList.size() > 0) {
            mLlContentContainer.setVisibility(View.VISIBLE);
            mTvAnalysisTitle.setVisibility(View.VISIBLE);
            mLlAnalysisContainer.setVisibility(View.VISIBLE);
            for (QuestionEntity entity : questionEntityList) {
                String questionIndexNoStr = entity.getQuestionNo();
                String questionContentIndexNo = "";
                if (questionEntityList.size() > 1 && !TextUtils.isEmpty(questionIndexNoStr)) {
                    questionContentIndexNo = getString(R.string.text_question_index_no, questionIndexNoStr);
                }
                String questionContent = joinContentWithChildren(entity);
                mLlContentContainer.addView(createAnalysisItemView(questionContentIndexNo, questionContent));

                String answerIndexNo = "";
                if (questionEntityList.size() > 1 && !TextUtils.isEmpty(questionIndexNoStr)) {
                    answerIndexNo = getString(R.string.text_answer, questionIndexNoStr);
                } else {
                    answerIndexNo = getString(R.string.text_answer_label);
                }
                List<String> answerList = entity.getAnswers();
                // The trailing newline is trimmed from the joined answers before the emptiness
                // check below.
                String joinedAnswer = CommonUtils.trimTrailingNewline(joinAnswersWithChildren(entity));
                // Answers are shown when the parent question has answers of its own or its
                // children supply some; otherwise the placeholder text is shown.
                if ((answerList != null && answerList.size() > 0) || !TextUtils.isEmpty(joinedAnswer)) {
                    mLlAnalysisContainer.addView(createAnalysisItemView(answerIndexNo, joinedAnswer));
                } else {
                    String answerContent = getString(R.string.text_no);
                    mLlAnalysisContainer.addView(createAnalysisItemView(answerIndexNo, answerContent));
                }

                String analysisIndexNo;
                if (questionEntityList.size() > 1 && !TextUtils.isEmpty(questionIndexNoStr)) {
                    analysisIndexNo = getString(R.string.text_analysis, questionIndexNoStr);
                } else {
                    analysisIndexNo = getString(R.string.text_analysis_label);
                }
                String analysis = entity.getAnalysis();
                List<QuestionEntity> childQuestionList = entity.getQuestionInfos();
                boolean hasChild = childQuestionList != null && childQuestionList.size() > 0;
                // The placeholder is used only when the question has neither its own analysis nor
                // children; with children, the joined text is shown even if it is empty, and it
                // always ends with a newline appended after trimming.
                if (TextUtils.isEmpty(analysis) && !hasChild) {
                    String analysisContent = getString(R.string.text_no);
                    mLlAnalysisContainer.addView(createAnalysisItemView(analysisIndexNo, analysisContent));
                } else {
                    String answer = CommonUtils.trimTrailingNewline(joinAnalysisWithChildren(entity)) + "\n";
                    mLlAnalysisContainer.addView(createAnalysisItemView(analysisIndexNo, answer));
                }
            }
        } else {
            // With no questions, only these three views are hidden here; the exercise title still
            // depends on hasContent in showExercises.
            mLlContentContainer.setVisibility(View.GONE);
            mTvAnalysisTitle.setVisibility(View.GONE);
            mLlAnalysisContainer.setVisibility(View.GONE);
        }
    }
}
