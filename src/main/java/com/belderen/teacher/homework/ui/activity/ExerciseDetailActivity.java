/*
 * Shows one exercise in detail: its stem with options and sub-questions, the answers, the
 * analyses, a difficulty rating, deduplicated knowledge-point chips and the source. The exercise
 * comes either from a presenter, when the intent carries a positive question id, or from a
 * serialized ExerciseInfo extra. Both paths end in the same show* methods, which read the shared
 * exerciseInfo field and must run only after it is set. Each text section is built in a
 * StringBuilder by append* helpers that recurse through sub-questions, and questionNo decides
 * whether the exercise number is prefixed. When opened from the judge screen, the activity follows
 * the system auto-rotate setting through a ContentObserver registered in onCreate and released in
 * onDestroy.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.homework.contract.ExerciseContract;
import com.belderen.teacher.link.PhotoPreviewPopup;
import com.belderen.teacher.homework.entity.ExerciseInfo;
import com.belderen.teacher.homework.entity.QuestionInfo;
import com.belderen.teacher.presenter.ExerciseDetailPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.utils.TextMeasureUtils;
import com.belderen.teacher.utils.linkify.OnTagClickListener;
import com.belderen.teacher.utils.linkify.RichTextFormatter;
import com.belderen.teacher.view.chip.ChipView;
import com.belderen.teacher.view.chip.ChipItem;
import com.belderen.teacher.view.chip.StringChipItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 按习题进行查看下<习题>
 */
public class ExerciseDetailActivity extends LoginBaseActivity implements ExerciseContract.View2 {

    /**
     * The views below are assigned by ExerciseDetailActivity_ViewBinding, which looks each one up
     * by its id and fails if any is missing. They are null again after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.nsv_exercise_container)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_exercise_content)
    TextView mTvExerciseContent;
    @BindView(R.id.tv_answer_content)
    TextView mTvAnswerContent;
    @BindView(R.id.tv_analysis_content)
    TextView mTvAnalysisContent;
    @BindView(R.id.ll_difficult)
    LinearLayout mLlDifficult;
    @BindView(R.id.rb_difficult_degree)
    RatingBar mRbDifficultDegree;
    @BindView(R.id.chip_view_knowledge)
    ChipView mKnowledgeChipView;
    @BindView(R.id.ll_source)
    LinearLayout mLlSource;
    @BindView(R.id.tv_source)
    TextView mTvSource;

    /**
     * Stays null on the serialized-exercise path, so onDestroy checks for null before detaching.
     */
    private ExerciseContract.Presenter presenter;

    /**
     * Intent extra keys read in onCreate. EXTRA_EXERCISE must hold a Serializable ExerciseInfo and
     * is read only when EXTRA_QUESTION_ID is absent or not positive.
     */
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_QUESTION_NO = "questionNo";
    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    public static final String EXTRA_FROM_JUDGE_UI = "isFromJudgeUI";
    public static final String EXTRA_SCREEN_ORIENTATION = "screenOrientation";
    public static final String EXTRA_EXERCISE = "exercise";

    /**
     * Copied from the intent in onCreate and not changed afterwards. It controls the theme, the
     * orientation handling and the observer's register and unregister calls.
     */
    private boolean fromJudgeUi;
    private long questionId;
    /**
     * A null or empty questionNo switches the content, answer and analysis text to
     * exercise-numbered output and leaves the toolbar title unset.
     */
    private String questionNo;
    private long taskInfoId;
    /**
     * The exercise being displayed, shared by every show* and append* method. It is set from the
     * intent in onCreate or from the first list element in showExercises.
     */
    private ExerciseInfo exerciseInfo;
    /**
     * Holds the caller's Configuration orientation value, used only by applyRequestedOrientation
     * when auto-rotate is off at startup.
     */
    private int screenOrientation;

    @Override
    public void setPresenter(ExerciseContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromJudgeUi = getIntent().getBooleanExtra(EXTRA_FROM_JUDGE_UI, false);
        if (fromJudgeUi) {
            // The theme has to be applied before setContentView inflates the layout, or the views
            // would not use the full-screen no-action-bar style.
            setTheme(R.style.AppTheme_NoActionBar_FullScreen);
        }
        setContentView(R.layout.activity_exercise_detail);
        // Created on every launch, but it only starts listening when register is called at the end
        // of onCreate for judge-screen launches.
        settingsObserver = new SettingsObserver(new Handler());
        // A missing id yields 0, which selects the serialized-exercise path below.
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0L);
        questionNo = getIntent().getStringExtra(EXTRA_QUESTION_NO);
        taskInfoId = getIntent().getLongExtra(EXTRA_TASK_INFO_ID, 0L);
        // Defaults to ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. applyRequestedOrientation treats
        // every value other than Configuration.ORIENTATION_LANDSCAPE as portrait.
        screenOrientation = getIntent().getIntExtra(EXTRA_SCREEN_ORIENTATION,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Outside the judge screen, the activity is locked to portrait whatever the system
        // rotation setting is.
        if (!fromJudgeUi) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            applyRequestedOrientation();
        }
        setupToolbar();
        // The presenter is created only on this path. The retry in showLoadError depends on it.
        if (questionId > 0) {
            if (presenter == null) {
                presenter = new ExerciseDetailPresenter();
                presenter.attachView(this);
            }
            // showExercises hides this loading state again, while the error callbacks switch to an
            // empty view instead.
            showLoading();
            presenter.loadExercises(taskInfoId, questionId);
        } else {
            // Reached when no positive question id was given. Without an ExerciseInfo extra there
            // is nothing to show, so the activity closes before the observer is ever registered.
            exerciseInfo = (ExerciseInfo) getIntent().getSerializableExtra(EXTRA_EXERCISE);
            if (exerciseInfo == null) {
                finish();
                return;
            }
            showLoading();
            // Only the three rich-text sections wait the 300 ms. Difficulty, knowledge chips and
            // source below are filled at once, before this runnable runs, and loading is hidden
            // only after the delayed sections are set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showExerciseContent();
                    showAnswer();
                    showAnalysis();
                    hideLoading();
                }
            }, 300);
            showDifficulty();
            showKnowledges();
            showSource();
        }

        // Reacts to later changes of the auto-rotate setting. The starting orientation was already
        // chosen by applyRequestedOrientation.
        if (fromJudgeUi) {
            settingsObserver.register();
        }

    }

    /**
     * Chooses the starting orientation. With auto-rotate on (setting value 1), the sensor decides.
     * Otherwise the screenOrientation extra is used: Configuration.ORIENTATION_LANDSCAPE locks
     * landscape and any other value locks portrait. If the setting cannot be read, the exception
     * is printed and no orientation is requested.
     */
    private void applyRequestedOrientation() {
        try {
            boolean mIsAutoRotationOn;
            mIsAutoRotationOn = android.provider.Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1;
            // 自动旋转状态
            if (mIsAutoRotationOn) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                // 自动旋转关闭，就判断当前是否是横竖屏状态
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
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
     * Runs on each change of the auto-rotate setting. Unlike applyRequestedOrientation, it ignores
     * the intent extra and locks whichever orientation ScreenUtils.isLandscape reports for the
     * current screen. Turning auto-rotate off therefore keeps the screen in the orientation it is
     * in.
     */
    private void updateOrientationFromSettings() {
        try {
            boolean mIsAutoRotationOn;
            mIsAutoRotationOn = android.provider.Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION) == 1;
            // 自动旋转状态
            if (mIsAutoRotationOn) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                // 自动旋转关闭，就判断当前是否是横竖屏状态
                if (!ScreenUtils.isLandscape(this)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The null initializer runs at construction, before onCreate assigns the real observer.
     */
    private SettingsObserver settingsObserver = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter exists only on the question-id path, hence the null check.
        if (presenter != null) {
            presenter.detachView();
        }
        // Uses the same fromJudgeUi condition that guards register in onCreate.
        if (fromJudgeUi) {
            if (settingsObserver != null) {
                settingsObserver.unregister();
            }
        }
    }

    /**
     * 显示难度等级
     *
     */
    public void showDifficulty() {
        // Any positive difficulty shows the row and passes the value straight to the rating bar,
        // so 3 sets a rating of 3. Zero or a negative value hides the whole row.
        if (exerciseInfo.getDifficult() > 0) {
            mLlDifficult.setVisibility(View.VISIBLE);
            mRbDifficultDegree.setRating(exerciseInfo.getDifficult());
        } else {
            mLlDifficult.setVisibility(View.GONE);
        }

    }

    /**
     * 展示题目的内容，包括小题的内容
     */
    public void showExerciseContent() {

        // A null or empty questionNo selects appendExerciseWithNo, which prefixes the exercise
        // number. Otherwise the stem is written without it.
        StringBuilder sbContent = new StringBuilder();
        if (TextUtils.isEmpty(questionNo)) {
            appendExerciseWithNo(sbContent);
        } else {
            appendExerciseContent(sbContent);
        }

        // Tapping a tag in the rendered text opens a PhotoPreviewPopup for the tag's url, anchored
        // on this TextView. The answer and analysis sections use the same pattern.
        RichTextFormatter.setRichTextWithListener(mTvExerciseContent, sbContent.toString(), new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                PhotoPreviewPopup photoPreviewPopup = new PhotoPreviewPopup();
                photoPreviewPopup.show(ExerciseDetailActivity.this, mTvExerciseContent, url);
            }
        });
    }

    /**
     * 添加习题内容
     */
    public void appendExerciseContent(StringBuilder sbContent) {
        // A non-empty stem has its trailing newlines stripped and gets a blank line before the
        // questions. An empty or null stem lets the questions start the text directly.
        String exerciseContent = exerciseInfo.getExerciseContent();
        if (!TextUtils.isEmpty(exerciseContent)) {
            sbContent.append(TextMeasureUtils.trimTrailingNewlines(exerciseContent));
            sbContent.append("\n\n");
            appendQuestionInfos(sbContent, exerciseContent);
        } else {
            appendQuestionInfos(sbContent, exerciseContent);
        }
    }

    /**
     * 添加带习题编号的内容
     */
    public void appendExerciseWithNo(StringBuilder sbContent) {
        String exerciseContent = exerciseInfo.getExerciseContent();
        String exerciseNo = exerciseInfo.getExerciseNo();
        if (!TextUtils.isEmpty(exerciseContent)) {
            if (!TextUtils.isEmpty(exerciseNo)) {
                // With exerciseNo 3, the text_exercise_edit_index string formatted with 3 is put
                // directly before the stem, and the combined text is then trimmed as one.
                exerciseContent = getResources().getString(R.string.text_exercise_edit_index, exerciseNo) + exerciseContent;
            }
            sbContent.append(TextMeasureUtils.trimTrailingNewlines(exerciseContent));
            sbContent.append("\n\n");
            appendQuestionInfos(sbContent, exerciseContent);
        } else {
            // With no stem, more than one question puts the exercise number on its own line above
            // the numbered questions. A single question, or a null or empty list, continues on the
            // same line as the number.
            if (exerciseInfo.getQuestionInfoViews() != null && exerciseInfo.getQuestionInfoViews().size() > 1) {
                if (!TextUtils.isEmpty(exerciseNo)) {
                    sbContent.append(getResources().getString(R.string.text_exercise_edit_index, exerciseNo));
                    sbContent.append("\n");
                }
                appendQuestionInfos(sbContent, exerciseContent);
            } else {
                if (!TextUtils.isEmpty(exerciseNo)) {
                    sbContent.append(getResources().getString(R.string.text_exercise_edit_index, exerciseNo));

                }
                appendQuestionInfos(sbContent, exerciseContent);
            }
        }
    }

    /**
     * Presenter callback. Only the first exercise in the list is shown, so the list must hold at
     * least one element or get(0) throws. Unlike the intent path, all sections are filled in one
     * pass without delay.
     */
    @Override
    public void showExercises(List<ExerciseInfo> exerciseInfoList) {
        hideLoading();
        exerciseInfo = exerciseInfoList.get(0);
        showExerciseContent();
        showAnswer();
        showAnalysis();
        showDifficulty();
        showKnowledges();
        showSource();

    }

    @Override
    public void showDetails(List<ExerciseInfo> exerciseInfoList) {

    }

    /**
     * 显示知识点
     */
    public void showKnowledges() {
        // Collects knowledge names from the top-level questions only and drops duplicates while
        // keeping first-seen order, so [A, B] and [B, C] give A, B, C. Sub-question knowledges are
        // not visited.
        List<String> knowledges = new ArrayList<>();
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        if (questionInfoViews != null && questionInfoViews.size() > 0) {
            for (QuestionInfo questionInfo : questionInfoViews) {
                if (questionInfo.getKnowledges() != null && questionInfo.getKnowledges().size() > 0) {
                    for (String knowledge : questionInfo.getKnowledges()) {
                        if (!knowledges.contains(knowledge)) {
                            knowledges.add(knowledge);
                        }
                    }
                }
            }
        }
        // When nothing is collected, setChipList is not called and the chip view keeps its current
        // content.
        if (knowledges.size() > 0) {
            List<ChipItem> chipList = new ArrayList<>();
            for (String knowledge : knowledges) {
                chipList.add(new StringChipItem(knowledge));
            }
            mKnowledgeChipView.setChipList(chipList);
        }
    }

    /**
     * 显示解析
     */
    public void showAnalysis() {
        StringBuilder sbAnalysis = new StringBuilder();

        // Uses the same numbering switch as showExerciseContent: with no questionNo, the exercise
        // number is prefixed in the single-question case.
        if (TextUtils.isEmpty(questionNo)) {
            appendExerciseAnalyses(sbAnalysis);
        } else {
            appendQuestionAnalyses(sbAnalysis);
        }

        RichTextFormatter.setRichTextWithListener(mTvAnalysisContent, sbAnalysis.toString(), new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                PhotoPreviewPopup photoPreviewPopup = new PhotoPreviewPopup();
                photoPreviewPopup.show(ExerciseDetailActivity.this, mTvAnalysisContent, url);
            }
        });
    }

    /**
     * 添加习题小题解析
     */
    public void appendQuestionAnalyses(StringBuilder sbAnalysis) {
        // A single question is written without a question number. Several questions are each
        // numbered and separated by a blank line. A null list writes nothing, and an empty list
        // runs the loop zero times.
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        if (questionInfoViews != null && questionInfoViews.size() == 1) {
            QuestionInfo questionInfo = questionInfoViews.get(0);
            appendSingleQuestionAnalysis(sbAnalysis, questionInfo);
        } else {
            if (questionInfoViews != null) {
                int questionCount = questionInfoViews.size();
                for (int j = 0; j < questionCount; j++) {
                    QuestionInfo questionInfo = questionInfoViews.get(j);
                    appendQuestionAnalysis(sbAnalysis, questionInfo);
                    if (j != questionCount - 1) {
                        sbAnalysis.append("\n\n");
                    }
                }
            }
        }
    }

    /**
     * 添加带习题序号的小题解析信息
     */
    public void appendExerciseAnalyses(StringBuilder sbAnalysis) {
        // Differs from appendQuestionAnalyses only in the single-question case, where the exercise
        // number string comes first and the analysis follows on the same line.
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        String exerciseNo = exerciseInfo.getExerciseNo();
        if (questionInfoViews != null && questionInfoViews.size() == 1) {
            if (!TextUtils.isEmpty(exerciseNo)) {
                sbAnalysis.append(getString(R.string.text_exercise_edit_index, exerciseNo));
            }
            QuestionInfo questionInfo = questionInfoViews.get(0);
            appendSingleQuestionAnalysis(sbAnalysis, questionInfo);
        } else {
            if (questionInfoViews != null) {
                int questionCount = questionInfoViews.size();
                for (int j = 0; j < questionCount; j++) {
                    QuestionInfo questionInfo = questionInfoViews.get(j);
                    appendQuestionAnalysis(sbAnalysis, questionInfo);
                    if (j != questionCount - 1) {
                        sbAnalysis.append("\n\n");
                    }
                }
            }
        }
    }

    /**
     * 显示答案
     */
    public void showAnswer() {
        StringBuilder sbAnswer = new StringBuilder();

        // Answers use the same split as the content and analysis, chosen by questionNo.
        if (TextUtils.isEmpty(questionNo)) {
            appendExerciseAnswers(sbAnswer);
        } else {
            appendQuestionAnswers(sbAnswer);
        }

        RichTextFormatter.setRichTextWithListener(mTvAnswerContent, sbAnswer.toString(), new OnTagClickListener() {
            @Override
            public void onTagClick(String url) {
                PhotoPreviewPopup photoPreviewPopup = new PhotoPreviewPopup();
                photoPreviewPopup.show(ExerciseDetailActivity.this, mTvAnswerContent, url);
            }
        });
    }

    /**
     * 将习题的小题答案添加至主题上
     */
    public void appendQuestionAnswers(StringBuilder sbAnswer) {
        // Mirrors appendQuestionAnalyses for answers: one question is unnumbered, and several are
        // numbered with a blank line between them.
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        if (questionInfoViews != null && questionInfoViews.size() == 1) {
            QuestionInfo questionInfo = questionInfoViews.get(0);
            appendSingleQuestionAnswer(sbAnswer, questionInfo);

        } else {
            if (questionInfoViews != null) {
                int size = questionInfoViews.size();
                for (int i = 0; i < size; i++) {
                    QuestionInfo questionInfo = questionInfoViews.get(i);
                    appendQuestionAnswer(sbAnswer, questionInfo);
                    if (i != size - 1) {
                        sbAnswer.append("\n\n");
                    }
                }
            }
        }
    }

    /**
     * 添加带习题序号的小题的答案信息
     */
    public void appendExerciseAnswers(StringBuilder sbAnswer) {
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        // Only a single question gets the exercise number prefix. With several questions, the
        // output matches appendQuestionAnswers.
        if (questionInfoViews != null && questionInfoViews.size() == 1) {
            String exerciseNo = exerciseInfo.getExerciseNo();
            if (!TextUtils.isEmpty(exerciseNo)) {
                sbAnswer.append(getString(R.string.text_exercise_edit_index, exerciseNo));
            }
            QuestionInfo questionInfo = questionInfoViews.get(0);
            appendSingleQuestionAnswer(sbAnswer, questionInfo);

        } else {
            if (questionInfoViews != null) {
                int size = questionInfoViews.size();
                for (int i = 0; i < size; i++) {
                    QuestionInfo questionInfo = questionInfoViews.get(i);
                    appendQuestionAnswer(sbAnswer, questionInfo);
                    if (i != size - 1) {
                        sbAnswer.append("\n\n");
                    }
                }
            }
        }
    }

    /**
     * 显示习题来源
     */
    public void showSource() {
        // A null or empty source hides the whole source row rather than showing an empty label.
        String exerciseSources = exerciseInfo.getExerciseSources();
        if (TextUtils.isEmpty(exerciseSources)) {
            mLlSource.setVisibility(View.GONE);
        } else {
            mLlSource.setVisibility(View.VISIBLE);
            mTvSource.setText(TextMeasureUtils.trimTrailingNewlines(exerciseSources));
        }
    }

    @Override
    public void showExerciseIncomplete(String errorMessage) {
        showEmptyView(getString(R.string.text_excise_un_complete), null);
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages are shown as an empty view without a retry action.
        showEmptyView(msg, null);
    }

    @Override
    public void showDetailLoadError(String warningMessage) {
    }

    @Override
    public View getStatusTargetView() {
        return mNestedScrollView;
    }

    @Override
    public void showLoadError(String emptyMessage) {
        // The empty view gets a retry click that reloads with the same taskInfoId and questionId.
        showEmptyView(emptyMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExercises(taskInfoId, questionId);
            }
        });
    }

    /**
     * 将问题小题添加至StringBuilder对象中
     */
    private void appendQuestionInfos(StringBuilder sbContent, String exerciseContent) {
        // Writes the question bodies after the stem. One question is written unnumbered through
        // appendSingleQuestionContent, and several are each numbered through appendQuestionContent
        // with a blank line between them. A null or empty list adds nothing.
        List<QuestionInfo> questionInfoViews = exerciseInfo.getQuestionInfoViews();
        if (questionInfoViews != null && questionInfoViews.size() == 1) {
            QuestionInfo questionInfo = questionInfoViews.get(0);
            appendSingleQuestionContent(sbContent, questionInfo);
        } else {
            if (questionInfoViews != null) {
                int questionCount = questionInfoViews.size();
                for (int i = 0; i < questionCount; i++) {
                    QuestionInfo questionInfo = questionInfoViews.get(i);
                    appendQuestionContent(sbContent, questionInfo);
                    if (i != questionCount - 1) {
                        sbContent.append("\n\n");
                    }
                }
            }
        }
    }


    /**
     * Listens to the system auto-rotate setting. The Handler created in onCreate on the main
     * thread receives each onChange call, which re-evaluates the orientation lock.
     */
    private class SettingsObserver extends ContentObserver {
        /**
         * Resolved when the observer is constructed in onCreate, once the activity can supply a
         * ContentResolver.
         */
        ContentResolver resolver = getContentResolver();

        public SettingsObserver(Handler handler) {
            super(handler);
        }

        public void register() {
            // Passing false observes only this exact setting URI, not URIs below it.
            resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            resolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateOrientationFromSettings();
        }
    }

    /**
     * 将问题的小题内容添加到StringBuilder对象中
     */
    private void appendQuestionContent(StringBuilder sbContent, QuestionInfo questionInfo) {
        // Writes the question number and content on one line. With empty content, the number is
        // still written, followed by a newline, as long as the exercise has any questions; that
        // check uses exerciseInfo's list, not this question's. A question with options never has
        // its sub-questions written.
        String questionContent = questionInfo.getQuestionContent();
        if (!TextUtils.isEmpty(questionContent)) {
            sbContent.append(getString(R.string.text_question_edit_index, questionInfo.getQuestionNo()));
            sbContent.append(TextMeasureUtils.trimTrailingNewlines(questionContent));
        } else {
            if (exerciseInfo.getQuestionInfoViews() != null && exerciseInfo.getQuestionInfoViews().size() > 0) {
                sbContent.append(getString(R.string.text_question_edit_index, questionInfo.getQuestionNo()));
                sbContent.append("\n");
            }
        }

        if (questionInfo.getOptions() != null && questionInfo.getOptions().size() > 0) {
            appendOptions(sbContent, questionInfo);
        } else {
            appendSubQuestionContents(sbContent, questionInfo);
        }
    }

    /**
     * 将单个问题的内容添加至StringBuilder对象
     */
    private void appendSingleQuestionContent(StringBuilder sbContent, QuestionInfo questionInfo) {
        // Works like appendQuestionContent but without the question number, for an exercise with
        // exactly one question. Empty content adds nothing before the options or sub-questions.
        String questionContent = questionInfo.getQuestionContent();
        if (!TextUtils.isEmpty(questionContent)) {
            sbContent.append(TextMeasureUtils.trimTrailingNewlines(questionContent));
        }
        if (questionInfo.getOptions() != null && questionInfo.getOptions().size() > 0) {
            appendOptions(sbContent, questionInfo);
        } else {
            appendSubQuestionContents(sbContent, questionInfo);
        }
    }

    /**
     * 追加子问题的内容至StringBuilder对象中
     */
    private void appendSubQuestionContents(StringBuilder sbContent, QuestionInfo questionInfo) {
        // Sub-questions start on a new line and are separated by single newlines, unlike the blank
        // lines between top-level questions. Each goes back through appendQuestionContent, so the
        // recursion goes as deep as the data and every level is numbered.
        List<QuestionInfo> subQuestions = questionInfo.getLittleQuestionInfos();
        if (subQuestions != null && subQuestions.size() > 0) {
            sbContent.append("\n");
            int subQuestionCount = subQuestions.size();
            for (int j = 0; j < subQuestionCount; j++) {
                QuestionInfo subQuestion = subQuestions.get(j);
                appendQuestionContent(sbContent, subQuestion);
                if (j != subQuestionCount - 1) {
                    sbContent.append("\n");
                }
            }
        }
    }

    /**
     * 添加问题选项列表至StringBuilder对象
     */
    private void appendOptions(StringBuilder sbContent, QuestionInfo questionInfo) {
        // Each option goes on its own line as its name, four spaces, then its content. Options A
        // with 1 and B with 2 append a newline, "A    1", a newline, then "B    2", with no
        // trailing newline.
        List<QuestionInfo.OptionInfo> options = questionInfo.getOptions();
        if (options != null && options.size() > 0) {
            sbContent.append("\n");
            int optionCount = options.size();
            for (int k = 0; k < optionCount; k++) {
                QuestionInfo.OptionInfo optionInfo = options.get(k);
                String optionName = optionInfo.getOptionName();
                String optionContent = optionInfo.getOptionContent();
                sbContent.append(optionName);
                sbContent.append("    ");
                sbContent.append(TextMeasureUtils.trimTrailingNewlines(optionContent));
                if (k != optionCount - 1) {
                    sbContent.append("\n");
                }
            }
        }
    }

    /**
     * 添加习题小题的答案
     */
    private void appendQuestionAnswer(StringBuilder sbAnswer, QuestionInfo questionInfo) {
        // Always writes the question number. With sub-questions, the question's own answer follows
        // only if present, then the sub-answers on the following lines. Without sub-questions, the
        // answer is written as is, even when empty, and the later appendSubQuestionAnswers call
        // adds nothing.
        String rightAnswer;
        String index = getResources().getString(R.string.text_question_edit_index, questionInfo.getQuestionNo());
        if (questionInfo.getLittleQuestionInfos() != null && questionInfo.getLittleQuestionInfos().size() > 0) {
            rightAnswer = questionInfo.getRightAnswer();
            if (!TextUtils.isEmpty(rightAnswer)) {
                sbAnswer.append(index);
                sbAnswer.append(TextMeasureUtils.trimTrailingNewlines(rightAnswer));
            } else {
                sbAnswer.append(index);
            }
            appendSubQuestionAnswers(sbAnswer, questionInfo);
        } else {
            rightAnswer = questionInfo.getRightAnswer();
            sbAnswer.append(index);
            sbAnswer.append(TextMeasureUtils.trimTrailingNewlines(rightAnswer));
            appendSubQuestionAnswers(sbAnswer, questionInfo);
        }
    }

    /**
     * 添加单个问题的答案
     */
    private void appendSingleQuestionAnswer(StringBuilder sbAnswer, QuestionInfo questionInfo) {
        // Unnumbered version for a single-question exercise. With sub-questions, each sub-answer
        // is still numbered by appendQuestionAnswer.
        String rightAnswer;
        if (questionInfo.getLittleQuestionInfos() != null && questionInfo.getLittleQuestionInfos().size() > 0) {
            rightAnswer = questionInfo.getRightAnswer();
            if (!TextUtils.isEmpty(rightAnswer)) {
                sbAnswer.append(TextMeasureUtils.trimTrailingNewlines(rightAnswer));
            }
            appendSubQuestionAnswers(sbAnswer, questionInfo);
        } else {
            sbAnswer.append(TextMeasureUtils.trimTrailingNewlines(questionInfo.getRightAnswer()));
        }
    }

    /**
     * 添加问题的子问题的答案
     */
    private void appendSubQuestionAnswers(StringBuilder sbAnswer, QuestionInfo questionInfo) {
        List<QuestionInfo> subQuestions = questionInfo.getLittleQuestionInfos();
        if (subQuestions != null && subQuestions.size() > 0) {
            sbAnswer.append("\n");
            int subQuestionCount = subQuestions.size();
            for (int j = 0; j < subQuestionCount; j++) {
                QuestionInfo subQuestion = subQuestions.get(j);
                appendQuestionAnswer(sbAnswer, subQuestion);
                if (j != subQuestionCount - 1) {
                    sbAnswer.append("\n");
                }
            }
        }
    }

    /**
     * A leaf question with no analysis shows the text_no string after its number. A question with
     * sub-questions shows only its number when its own analysis is empty, followed by its numbered
     * sub-analyses.
     */
    private void appendQuestionAnalysis(StringBuilder sbAnalysis, QuestionInfo questionInfo) {
        String analysis;
        String index = getResources().getString(R.string.text_question_edit_index, questionInfo.getQuestionNo());
        if (questionInfo.getLittleQuestionInfos() != null && questionInfo.getLittleQuestionInfos().size() > 0) {
            analysis = questionInfo.getAnalysis();
            if (!TextUtils.isEmpty(analysis)) {
                sbAnalysis.append(index);
                sbAnalysis.append(TextMeasureUtils.trimTrailingNewlines(analysis));
            } else {
                sbAnalysis.append(index);
            }
            appendSubQuestionAnalyses(sbAnalysis, questionInfo);
        } else {
            analysis = questionInfo.getAnalysis();
            if (TextUtils.isEmpty(analysis)) {
                analysis = getString(R.string.text_no);
            }
            sbAnalysis.append(index);
            sbAnalysis.append(TextMeasureUtils.trimTrailingNewlines(analysis));
        }
    }

    /**
     * 单个问题的解析信息
     */
    private void appendSingleQuestionAnalysis(StringBuilder sbAnalysis, QuestionInfo questionInfo) {
        // When a single question has both its own analysis and sub-questions, the newline here
        // plus the one from appendSubQuestionAnalyses leaves a blank line between them, unlike the
        // answer text.
        String analysis;
        if (questionInfo.getLittleQuestionInfos() != null && questionInfo.getLittleQuestionInfos().size() > 0) {
            analysis = questionInfo.getAnalysis();
            if (!TextUtils.isEmpty(analysis)) {
                sbAnalysis.append(TextMeasureUtils.trimTrailingNewlines(analysis));
                sbAnalysis.append("\n");
            }
            appendSubQuestionAnalyses(sbAnalysis, questionInfo);
        } else {
            analysis = questionInfo.getAnalysis();
            if (TextUtils.isEmpty(analysis)) {
                analysis = getString(R.string.text_no);
            }
            sbAnalysis.append(TextMeasureUtils.trimTrailingNewlines(analysis));
        }

    }

    /**
     * 小题的子小题的解析信息
     */
    private void appendSubQuestionAnalyses(StringBuilder sbAnalysis, QuestionInfo questionInfo) {
        // Uses the same layout as appendSubQuestionAnswers: a leading newline, then each numbered
        // sub-analysis on its own line, recursing through appendQuestionAnalysis.
        List<QuestionInfo> subQuestions = questionInfo.getLittleQuestionInfos();
        if (subQuestions != null && subQuestions.size() > 0) {
            sbAnalysis.append("\n");
            int subQuestionCount = subQuestions.size();
            for (int j = 0; j < subQuestionCount; j++) {
                QuestionInfo subQuestion = subQuestions.get(j);
                appendQuestionAnalysis(sbAnalysis, subQuestion);
                if (j != subQuestionCount - 1) {
                    sbAnalysis.append("\n");
                }
            }
        }
    }

    /**
     * Runs after onCreate has read questionNo, which the title depends on. The title is formatted
     * into text_homework_exercise_detail only when questionNo is non-empty; otherwise the toolbar
     * keeps its default title.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            if (!TextUtils.isEmpty(questionNo)) {
                String title = getString(R.string.text_homework_exercise_detail, questionNo);
                mToolbar.setTitle(title);
            }
        }
    }
}
