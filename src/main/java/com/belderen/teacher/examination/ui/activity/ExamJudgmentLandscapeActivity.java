/*
 * Runs marking as a loop between this activity and JudgePresenter. The singleton
 * JudgeQuestionManager is the shared state: it holds the catalog, the current question and the
 * cached answers that pages and the score panel read by position. The activity itself keeps only
 * recordCount, the size of the cached page, and currentPosition, the answer on screen, and keeps
 * both in step with the ViewPager. Catalog results lead to showNextUnjudgedQuestion and answer
 * results to showAnswers. Submit results clear the submitting guard, and some of them move on one
 * page. The singleton is released only when the activity finishes.
 */
package com.belderen.teacher.examination.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.contract2.JudgeQuestionContract;
import com.belderen.teacher.event2.JudgeTaskCache;
import com.belderen.teacher.event2.ScoreSettingHolder;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.examination.entity.ExamQuestionCatalogEntity.QuestionStructEntity;
import com.belderen.teacher.examination.entity.ExamQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.examination.request.SubmitJudgeQuestionParam;
import com.belderen.teacher.examination.ui.fragment.ExamAvgScoreFragment;
import com.belderen.teacher.examination.ui.fragment.ExamJudgmentLandscapeFragment;
import com.belderen.teacher.examination.ui.fragment.ExamScorePanelPortraitFragment;
import com.belderen.teacher.examination.ui.menu.JudgeSettingMenu;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.judge.cache.JudgeQuestionManager;
import com.belderen.teacher.judge.presenter.JudgePresenter;
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.stretchviewpager.StretchPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 横屏阅卷: marks the answers of one marking task, question by question. The marking list opens it
 * with "paperId" (the task) and "arbitrate". It loads the task's question catalog, then the
 * answers of the first question not yet marked, one ExamJudgmentLandscapeFragment page each. The
 * score panel is bound to the answer on screen; a committed score is submitted, and the next
 * answer follows. When a question has no answers left, the next question is loaded.
 */
public class ExamJudgmentLandscapeActivity extends LoginBaseActivity implements
        JudgeQuestionContract.JudgeQuestionView, ExamScorePanelPortraitFragment.ScorePanelCallback {

    /**
     * The score panel's type for marking exam papers (3 is the problem-paper panel).
     */
    private static final int EXAM_JUDGE_TYPE = 1;

    Toolbar mToolbar;
    TextView mTvMultiJudge;
    LinearLayout mLlViewScore;
    ImageView mIvScoreArrow;
    TextView mTvJudgmentProgress;
    LinearLayout mLlChangeQuestion;
    LinearLayout mLlJudgmentSetting;
    ImageView mIvArrowSetting;
    ImageView mIvArrow;
    FrameLayout mFlContainer;
    DragLinearLayout mDragLayout;
    TextView mTarget;
    View mDestView;
    View mDestView2;
    AppBarLayout mAppBarLayout;
    StretchPager mViewPager;
    View mLoadingView;
    CircularProgressBar mCircularProgressBar;
    TextView mLoadingMsg;
    LinearLayout mLlMenu;
    ImageView mIvExpand;
    ImageView mIvFullScreen;
    ImageView mIvRange;
    ImageView mIvProblem;
    ImageView mIvExcellent;
    ImageView mIvMistake;
    ImageView mIvAnswer;
    ImageView mIvSkip;
    View mViewShade;
    FrameLayout mFlRightPanelContainer;
    FrameLayout mKeyboardContainer;

    /**
     * Created in onCreate and replaced if setPresenter is called; every load and submit goes
     * through it.
     */
    private JudgeQuestionContract.JudgeQuestionPresenter presenter;
    private ExamScorePanelPortraitFragment scorePanel;
    /**
     * Score rules from showScoreSetting or the ScoreSettingHolder event. It is null until one
     * arrives and is passed unchanged to the score panel and the settings menu.
     */
    private ExamJudgmentScoreSettingEntity scoreSetting;
    /**
     * Read from the paperId extra; it is 0 when the extra is missing, since that is the default
     * given to getLongExtra.
     */
    private long taskInfoId;
    /**
     * When true, answers are loaded and submitted by question id, the same path that dynamically
     * assigned questions take.
     */
    private boolean arbitrate;
    /**
     * Set through setHorizontal and passed to each page fragment when that page is created, so
     * pages built earlier keep the value they got.
     */
    private boolean horizontal;
    /**
     * Size of the cached first page when showAnswers last ran. It is the adapter's page count and
     * the bound showPage checks, so valid positions run from 0 to recordCount - 1.
     */
    private int recordCount;
    /**
     * The answer the score panel is bound to. onPageSelected and showPage keep it equal to the
     * pager's current item.
     */
    private int currentPosition;
    /**
     * True from a score commit until a submit result callback clears it. While it is true, further
     * commits are dropped, so a double tap submits only once.
     */
    private boolean submitting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_judgment_landscape);
        taskInfoId = getIntent().getLongExtra("paperId", 0);
        arbitrate = getIntent().getBooleanExtra("arbitrate", false);
        // The listener is added before any adapter exists, so every later swipe or setCurrentItem
        // rebinds the panel to the answer now shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                bindScorePanel();
            }
        });
        // The panel is looked up by container id first, so after re-creation the fragment restored
        // by the manager is reused instead of stacking a second panel.
        scorePanel = (ExamScorePanelPortraitFragment) getSupportFragmentManager().findFragmentById(R.id.fl_panel_container);
        if (scorePanel == null) {
            scorePanel = ExamScorePanelPortraitFragment.newInstance(EXAM_JUDGE_TYPE, false);
            // commitNow adds the panel at once, so it is already in place before the first answers
            // arrive and bindScorePanel reaches it.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_panel_container, scorePanel).commitNow();
        }
        scorePanel.setCallback(this);
        // Registers on the event bus so onScoreSettingChanged receives ScoreSettingHolder posts;
        // onDestroy unregisters it.
        ClientHolder.getClient().register(this);
        presenter = new JudgePresenter();
        presenter.attachView(this);
        // The loading view stays up until a catalog, answer or error callback hides it.
        showLoadingView(true);
        // The catalog load starts the whole chain; its outcome comes back through the view
        // callbacks below.
        presenter.loadQuestionCatalog(taskInfoId, arbitrate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // The shared cache is released only when the screen is really closing, not on a
        // configuration change. A re-created activity therefore still finds the catalog and
        // answers cached.
        if (isFinishing()) {
            JudgeQuestionManager.getInstance().release();
        }
    }

    @Override
    public View getStatusTargetView() {
        return mFlContainer;
    }

    @Override
    public void setPresenter(JudgeQuestionContract.JudgeQuestionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Handles taps by view id. Every branch reads the current question from the shared cache, so a
     * question must be current before any tap is handled.
     */
    public void onClick(View view) {
        int id = view.getId();
        QuestionStructEntity question = JudgeQuestionManager.getInstance().getCurrentQuestion();
        if (id == R.id.tv_judgment_progress) {
            // The progress screen receives the task, the current question, arbitrate and the panel
            // type, so it shows progress for the same question being marked.
            Intent intent = new Intent(this, ExamJudgmentProgressActivity.class);
            intent.putExtra(ExamJudgmentProgressActivity.KEY_TASK_INFO_ID, taskInfoId);
            intent.putExtra(ExamJudgmentProgressActivity.KEY_QUESTION_ID, question.getQuestionId());
            intent.putExtra(ExamJudgmentProgressActivity.KEY_ARBITRATE, arbitrate);
            intent.putExtra(ExamJudgmentProgressActivity.KEY_EXAM_JUDGE_TYPE, EXAM_JUDGE_TYPE);
            startActivity(intent);
        } else if (id == R.id.ll_view_score) {
            // A second tap while the average-score panel is shown closes it again; see
            // toggleRightPanel.
            toggleRightPanel(ExamAvgScoreFragment.newInstance(taskInfoId, question.getQuestionId()));
        } else if (id == R.id.ll_judgment_setting) {
            // Keyboard panel style, score rules (ExamJudgmentScoreSettingActivity) and submit
            // settings (ExamJudgmentSubmitSettingActivity).
            new JudgeSettingMenu().show(this, mLlJudgmentSetting, taskInfoId, question.getQuestionId(),
                    currentTotalScore(), question.getScoresAward(), scoreSetting, null);
        } else if (id == R.id.iv_skip) {
            // Skip moves one page on without scoring. For example, with recordCount 5 at position
            // 4 it calls showPage(5), which goes on to the next question.
            showPage(currentPosition + 1);
        }
    }

    /**
     * Puts fragment in the right panel, or closes the panel when a fragment of the same class is
     * already shown, discarding the new instance. Because the match is by class, a second tap on
     * one button toggles the panel, while a tap on another button swaps its content.
     */
    private void toggleRightPanel(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.fl_right_panel_container);
        if (shown != null && shown.getClass() == fragment.getClass()) {
            manager.beginTransaction().remove(shown).commit();
            mFlRightPanelContainer.setVisibility(View.GONE);
        } else {
            manager.beginTransaction().replace(R.id.fl_right_panel_container, fragment).commit();
            mFlRightPanelContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full marks of the answer on screen, or 0 when nothing is cached at currentPosition, as is
     * the case before showAnswers runs.
     */
    private float currentTotalScore() {
        QuestionLogInfosEntity record = JudgeQuestionManager.getInstance().getRecord(currentPosition);
        return record != null ? record.getTotalScore() : 0;
    }

    private void showLoadingView(boolean show) {
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the answers of the current question that this teacher still has to mark.
     */
    private void loadRecords() {
        QuestionStructEntity question = JudgeQuestionManager.getInstance().getCurrentQuestion();
        // The loading view covers the old pages until showAnswers or another callback hides it.
        showLoadingView(true);
        // The split between arbitration or dynamically assigned questions, which load by question
        // id list, and the rest, which use the ration page call with the exercise id, matches the
        // split in onScoreCommit.
        if (arbitrate || question.isDynamicAssignType()) {
            List<Long> questionIds = new ArrayList<>();
            questionIds.add(question.getQuestionId());
            presenter.loadQuestionIds(taskInfoId, arbitrate, questionIds, 0);
        } else {
            presenter.loadRationQuestionPage(taskInfoId, question.getExerciseId(), question.getQuestionId(), 0);
        }
    }

    /**
     * Moves to the answer at position, or on to the next question when position runs past the
     * cache. Example: with recordCount 3, showPage(2) shows the third answer, while showPage(3)
     * calls showNextUnjudgedQuestion.
     */
    private void showPage(int position) {
        if (position >= recordCount) {
            // Every answer of this batch is marked: the next batch or question follows.
            showNextUnjudgedQuestion();
            return;
        }
        currentPosition = position;
        // setCurrentItem to the page already shown fires no onPageSelected, so in that case the
        // panel is bound directly; otherwise the listener binds it.
        if (mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        } else {
            bindScorePanel();
        }
    }

    /**
     * Pushes the answer at currentPosition into the score panel and refreshes the progress text.
     * It returns quietly when no answer is cached there or the panel is missing, so any callback
     * can call it without checks.
     */
    private void bindScorePanel() {
        QuestionLogInfosEntity record = JudgeQuestionManager.getInstance().getRecord(currentPosition);
        if (record == null || scorePanel == null) {
            return;
        }
        QuestionStructEntity question = JudgeQuestionManager.getInstance().getCurrentQuestion();
        // An answer not yet marked starts the panel at 0. One already marked starts at the score
        // it was given, for example 3.5 out of 6.
        float score = record.isJudged() ? record.getJudgeScore() : 0;
        scorePanel.bindJudgeData(EXAM_JUDGE_TYPE, record.getStudentId(), record.isException(), question.isFilling(),
                record.getQuestionId(), record.getQuestionId(), score, record.getTotalScore(),
                question.getScoresAward(), scoreSetting, arbitrate);
        // The progress text is the current question's marked count and total count, taken from the
        // cached catalog entry.
        mTvJudgmentProgress.setText(getString(R.string.text_judge_avg_progress,
                question.getQuestionJudgeCnt(), question.getQuestionTotalCnt()));
    }

    /**
     * Called by the score panel when a score is committed. It wraps the score in a one-element
     * judge list and sends it by the same split as loadRecords. submitJudgeList also receives
     * whether the answer was marked before. currentPosition goes with both calls, and the outcome
     * returns through showSubmitResult or one of the other submit callbacks.
     */
    @Override
    public void onScoreCommit(float score, long studentId, long questionId) {
        QuestionLogInfosEntity record = JudgeQuestionManager.getInstance().getRecord(currentPosition);
        // A commit that arrives while an earlier one is still in flight, or when no answer is
        // cached, is ignored without any message.
        if (submitting || record == null) {
            return;
        }
        submitting = true;
        SubmitJudgeQuestionParam.JudgeInfo judgeInfo = new SubmitJudgeQuestionParam.JudgeInfo();
        judgeInfo.setQuestionId(questionId);
        judgeInfo.setJudgeScore(score);
        List<SubmitJudgeQuestionParam.JudgeInfo> judgeInfos = new ArrayList<>();
        judgeInfos.add(judgeInfo);
        QuestionStructEntity question = JudgeQuestionManager.getInstance().getCurrentQuestion();
        if (arbitrate || question.isDynamicAssignType()) {
            presenter.submitJudge(taskInfoId, arbitrate, studentId, question.getExerciseId(), questionId,
                    judgeInfos, null, currentPosition);
        } else {
            presenter.submitJudgeList(taskInfoId, studentId, question.getExerciseId(), judgeInfos,
                    record.isJudged(), currentPosition);
        }
    }

    @Override
    public void onSubmit() {
    }

    // ---- catalog

    @Override
    public void onCatalogLoaded(long catalogTaskInfoId) {
        // The catalog is cached by now. Judge info is requested for its first unmarked question
        // together with the session's sub-account id.
        presenter.loadJudgeInfo(taskInfoId, JudgeQuestionManager.getInstance().getFirstUnjudgedQuestion().getQuestionId(),
                prefs.getSession().getSubAccountId());
    }

    /**
     * The catalog is loaded, or the current batch is done: the first question not yet marked is
     * loaded, or the task ends when every question is marked.
     */
    @Override
    public void showNextUnjudgedQuestion() {
        // The completed check comes first, so the screen closes when nothing is left to mark
        // instead of looking up a question.
        if (JudgeQuestionManager.getInstance().allJudgingOk()) {
            showCompleted();
            return;
        }
        QuestionStructEntity question = JudgeQuestionManager.getInstance().getFirstUnjudgedQuestion();
        // The id and the index number of the question are set in the shared cache before loading,
        // because loadRecords, the pages and the panel all read the current question from there.
        JudgeQuestionManager.getInstance().setCurrentQuestionId(question.getQuestionId());
        JudgeQuestionManager.getInstance().setCurrentQuestionIndexNo(question.getQuestionIndexNo());
        setTitle(question.getQuestionIndexNo());
        loadRecords();
    }

    @Override
    public void onCatalogEmpty(String message) {
        // An empty catalog counts as a finished task: the screen closes with the completed
        // message.
        showCompleted();
    }

    @Override
    public void showLabel(String label) {
        showError(label);
    }

    /**
     * Hides the loading view and shows the empty view with the message. Its retry restarts from
     * the catalog load, not from the step that failed.
     */
    private void showError(String message) {
        showLoadingView(false);
        showEmptyView(message, v -> {
            showLoadingView(true);
            presenter.loadQuestionCatalog(taskInfoId, arbitrate);
        });
    }

    // ---- answers

    /**
     * The answers of the current question are cached: they are shown from the first one.
     */
    @Override
    public void showAnswers() {
        showLoadingView(false);
        // Only page 1 of the cache is counted; its size sets recordCount and with it the adapter's
        // page count.
        recordCount = JudgeQuestionManager.getInstance().getPage(1).size();
        // An empty page means nothing is left on this question for this teacher. The question is
        // marked done in the cache first, so that showNextUnjudgedQuestion does not pick the same
        // question again.
        if (recordCount == 0) {
            JudgeQuestionManager.getInstance().markCurrentJudgingOk();
            showNextUnjudgedQuestion();
            return;
        }
        // A new adapter drops the pages of the previous question. Binding directly after resetting
        // to 0 covers the case where the pager was already on item 0 and fires no page change.
        mViewPager.setAdapter(new JudgePagerAdapter(getSupportFragmentManager()));
        currentPosition = 0;
        mViewPager.setCurrentItem(0);
        bindScorePanel();
    }

    @Override
    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public void onTotalRecordChanged() {
        // The catalog's count was out of date and is now corrected: the answers are fetched again.
        loadRecords();
    }

    @Override
    public void showCount(int judgedCount) {
        // Posts JudgeTaskCache on the bus so that any subscriber to it learns the marked count has
        // changed.
        ClientHolder.getClient().post(new JudgeTaskCache());
    }

    /**
     * No answers are left for this question.
     */
    @Override
    public void onQuestionFinished(String message) {
        // Moves straight on to the next question not yet marked, or closes the screen when every
        // question is marked.
        showNextUnjudgedQuestion();
    }

    @Override
    public void showNotice(String errorMessage) {
        // Notices and prompts take the error path, so they replace the pages with the retry view.
        showError(errorMessage);
    }

    @Override
    public void showPrompt(String prompt) {
        showError(prompt);
    }

    @Override
    public void onNoHistoryRecords() {
        // With no history to show, marking carries on from the first question not yet marked.
        showNextUnjudgedQuestion();
    }

    @Override
    public void showHistoryAnswers() {
        // History answers are shown by the same showAnswers path, starting from the first cached
        // answer.
        showAnswers();
    }

    // ---- submit

    @Override
    public void showSubmitResult(float score, List<SubmitJudgeQuestionParam.JudgeInfo> judges, String message) {
        // The guard is cleared first so the next answer can be scored. JudgeTaskCache tells bus
        // subscribers a score was stored, and the pager moves on one answer, or to the next
        // question after the last answer.
        submitting = false;
        ClientHolder.getClient().post(new JudgeTaskCache());
        showPage(currentPosition + 1);
    }

    @Override
    public void showHint(String label) {
        // Clears the guard but keeps the current answer, so it can be scored again; a null or
        // empty label shows nothing.
        submitting = false;
        if (label != null && !label.isEmpty()) {
            showToast2(label);
        }
    }

    @Override
    public void showFailure(String message) {
        // Unlike showHint, a failure moves on to the next answer after the toast and leaves this
        // answer as it was.
        submitting = false;
        showToast2(message);
        showPage(currentPosition + 1);
    }

    @Override
    public void showWarningText(String warning) {
        submitting = false;
        showToast2(warning);
    }

    @Override
    public void showTaskEnded(String message) {
        // The task is over, so the screen closes after the toast; because the activity is
        // finishing, onDestroy then releases the cache.
        submitting = false;
        showToast2(message);
        finish();
    }

    @Override
    public void showPaperLocked(String message) {
        // Stays on the current answer with the guard cleared, as showWarningText does.
        submitting = false;
        showToast2(message);
    }

    @Override
    public void onJudgeSaved(String message) {
        // A save only clears the guard; the page does not move.
        submitting = false;
    }

    @Override
    public void showCompleted() {
        // Closing with finish makes isFinishing true in onDestroy, so the shared cache is released
        // as well.
        showLoadingView(false);
        showToastRes(R.string.text_judge_completed);
        finish();
    }

    // ---- score setting and marks

    @Override
    public void showScoreSetting(ExamJudgmentScoreSettingEntity scoreSetting) {
        // Rebinding at once applies the new rules to the answer on screen as well. Before any
        // answers are cached the bind does nothing, and the setting is used once showAnswers
        // binds.
        this.scoreSetting = scoreSetting;
        bindScorePanel();
    }

    /**
     * Score rules saved on ExamJudgmentScoreSettingActivity apply to the next answers.
     */
    @Subscribe
    public void onScoreSettingChanged(ScoreSettingHolder holder) {
        // Routes through showScoreSetting so that both paths store the setting and rebind in the
        // same way.
        showScoreSetting(holder.getSettingEntity());
    }

    @Override
    public void showTip(String tip) {
        showToast2(tip);
    }

    @Override
    public void showAlert(String s) {
        showToast2(s);
    }

    @Override
    public void showSaveExceptionError(String message) {
        setTitle(message);
    }

    @Override
    public void showCancelExcellentSuccess(int position, String message) {
        // The four excellent-mark results only show their message; the pages and the panel are
        // left as they are.
        showToast2(message);
    }

    @Override
    public void showCancelExcellentError(int position, String message) {
        showToast2(message);
    }

    @Override
    public void showMarkExcellentError(int position, String message) {
        showToast2(message);
    }

    @Override
    public void showMarkExcellentSuccess(int position, String message) {
        showToast2(message);
    }

    /**
     * One page per cached answer of the current question.
     */
    private class JudgePagerAdapter extends FragmentStatePagerAdapter {

        JudgePagerAdapter(FragmentManager manager) {
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen; neighbouring
            // pages created in advance stay started but not resumed.
            super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page reads the current question when it is created, so pages have to be built
            // after showNextUnjudgedQuestion has set that question. The page receives its position
            // to select its answer.
            QuestionStructEntity question = JudgeQuestionManager.getInstance().getCurrentQuestion();
            return ExamJudgmentLandscapeFragment.newInstance(position, taskInfoId, true,
                    question.isDynamicAssignType(), arbitrate, horizontal, question.isFilling(),
                    false, true, 0);
        }

        @Override
        public int getCount() {
            // recordCount is set just before showAnswers builds this adapter, so the page count
            // matches the cached page at that moment.
            return recordCount;
        }
    }
}
