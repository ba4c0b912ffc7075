/*
 * The loaded answers live in logs, and the page on screen in currentPosition. Every action (score,
 * mark, rotate, next) reads the current answer through currentLog, while the page-change listener
 * keeps the score panel, the header and the shared MarkingState in step with that page. Presenter
 * replies land in the ScoreContract.View methods, which refill logs and rebuild the pager, record
 * a saved score and move on, or flip an answer's marks. Fullscreen, image range, rotation and mark
 * changes reach the answer pages as PageViewState events on the ClientHolder bus, and the tips
 * page answers with PositionHolder and StudentQuestionInfo events. MarkingState is reset at
 * creation and its logs cleared when the activity finishes.
 */
package com.belderen.teacher.homework.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.event2.ChildQuestionScore;
import com.belderen.teacher.event2.PageViewState;
import com.belderen.teacher.examination.entity.ExamJudgmentScoreSettingEntity;
import com.belderen.teacher.homework.contract.ScoreContract;
import com.belderen.teacher.homework.entity.HomeworkQuestionRecordEntity.QuestionLogInfosEntity;
import com.belderen.teacher.homework.store.MarkingState;
import com.belderen.teacher.homework.ui.fragment.HomeworkJudgmentLandscapeFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkJudgmentTipsFragment;
import com.belderen.teacher.homework.ui.fragment.HomeworkScorePanelPortraitFragment;
import com.belderen.teacher.judgment.event.EmptyHolder;
import com.belderen.teacher.judgment.event.PositionHolder;
import com.belderen.teacher.judgment.event.StudentQuestionInfo;
import com.belderen.teacher.judgment.event.TypedStudentQuestion;
import com.belderen.teacher.presenter.QuestionJudgePresenter;
import com.belderen.teacher.view.CustomViewPager;
import com.belderen.teacher.view.DragLinearLayout;
import com.belderen.teacher.view.progress.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业横屏批阅: marks the subjective answers of one homework class. The homework detail opens it
 * with "taskInfoId", "groupId" and "judgeType": 1 marks one question ("questionId") for every
 * student who committed it, 0 marks one student's ("studentId", "studentName") subjective answers.
 * Each answer is a HomeworkJudgmentLandscapeFragment page; the score panel is bound to the answer
 * on screen, a committed score is submitted, and the next answer follows. After the last answer
 * comes a HomeworkJudgmentTipsFragment page, which moves on to the next question or student (the
 * detail left them in MarkingState); by question the server is asked first whether every answer
 * of the question is marked.
 */
public class HomeworkJudgmentLandscapeActivity extends LoginBaseActivity implements ScoreContract.View,
        HomeworkScorePanelPortraitFragment.ScorePanelListener {

    /**
     * The excellent and mistake marks of the mark request.
     */
    private static final int MARK_EXCELLENT = 1;
    private static final int MARK_MISTAKE = 2;
    /**
     * The score panel's type for marking homework.
     */
    private static final int HOMEWORK_JUDGE_TYPE = 2;
    /**
     * The score statistics (HomeworkJudgmentStatActivity) answer with a score to review.
     */
    private static final int REQUEST_JUDGE_STAT = 1;
    /**
     * Judge type in the statistics result that means a score was chosen; onActivityResult acts
     * only on it.
     */
    private static final int JUDGE_TYPE_BY_SCORE = 2;

    Toolbar mToolbar;
    TextView mTvMultiJudge;
    TextView mTvContinue;
    LinearLayout mLlJudgmentSetting;
    ImageView mIvArrowSetting;
    TextView mTvAction;
    FrameLayout mFlContainer;
    DragLinearLayout mDragLayout;
    TextView mTarget;
    View mDestView;
    View mDestView2;
    AppBarLayout mAppBarLayout;
    CustomViewPager mViewPager;
    View mLoadingView;
    CircularProgressBar mCircularProgressBar;
    TextView mLoadingMsg;
    LinearLayout mLlMenu;
    ImageView mIvExpand;
    ImageView mIvFullScreen;
    ImageView mIvRange;
    ImageView mIvRotateLeft;
    ImageView mIvRotateRight;
    ImageView mIvExcellent;
    ImageView mIvMistake;
    ImageView mIvAnswer;
    FrameLayout mKeyboardContainer;

    private ScoreContract.Presenter presenter;
    private HomeworkScorePanelPortraitFragment scorePanel;
    private ExamJudgmentScoreSettingEntity scoreSetting;
    /**
     * Answers of the current question or student in page order: page i shows logs.get(i), and page
     * logs.size(), when present, is the tips page.
     */
    private final List<QuestionLogInfosEntity> logs = new ArrayList<>();
    private long taskInfoId;
    private long groupId;
    private long questionId;
    private long studentId;
    /**
     * 1 marks by question, any other value by student; an intent without the extra counts as 1.
     */
    private int judgeType;
    /**
     * Page on screen; it equals logs.size() on the tips page, where currentLog gives null.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_judgment_landscape);
        // Missing id extras read as 0.
        taskInfoId = getIntent().getLongExtra("taskInfoId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        questionId = getIntent().getLongExtra("questionId", 0);
        studentId = getIntent().getLongExtra("studentId", 0);
        judgeType = getIntent().getIntExtra("judgeType", 1);

        MarkingState.getInstance().reset();
        // MarkingState holds the launch target from the start, so anything reading it before the
        // answers arrive sees the intent's question and student.
        MarkingState.getInstance().setCurrentQuestionId(questionId);
        MarkingState.getInstance().setCurrentStudentId(studentId);
        MarkingState.getInstance().setCurrentStudentName(getIntent().getStringExtra("studentName"));

        // Every page change, by swipe or setCurrentItem, rebinds the panel, header and icons to
        // the new answer.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                bindCurrentAnswer();
            }
        });
        // After a recreation the fragment manager still holds the panel, so a new one is added
        // only when none is found; commitNow attaches it at once, before setScoreListener and
        // before any bindPanelParams call.
        scorePanel = (HomeworkScorePanelPortraitFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_panel_container);
        if (scorePanel == null) {
            scorePanel = HomeworkScorePanelPortraitFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_panel_container, scorePanel).commitNow();
        }
        scorePanel.setScoreListener(this);

        // Registered here and unregistered in onDestroy; the tips page's PositionHolder and
        // StudentQuestionInfo events arrive through this registration.
        ClientHolder.getClient().register(this);
        presenter = new QuestionJudgePresenter();
        presenter.attachView(this);
        // By student no score setting is loaded and scoreSetting stays null; by question
        // showScoreSetting rebinds the current answer, as the setting may arrive after the
        // answers.
        if (judgeType == 1) {
            // The teacher's score rule of the question gives the score panel its keys.
            presenter.loadScoreSetting(taskInfoId, questionId, SessionManager.getInstance().getSession().getTeacherId());
        }
        loadAnswers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        // isFinishing tells leaving the screen apart from a recreation; only on leaving are the
        // question logs cleared and the detail told to reload, so a rotation keeps both.
        if (isFinishing()) {
            MarkingState.getInstance().clearQuestionLogs();
            // The homework detail reloads its questions and students.
            ClientHolder.getClient().post(new EmptyHolder());
        }
    }

    @Override
    public View getStatusTargetView() {
        return mFlContainer;
    }

    /**
     * By question the answers of every committed student to the question; by student that
     * student's answers to every subjective question.
     */
    private void loadAnswers() {
        // The presenter replies through showLogs, showNoAnswers or showMessage, each of which
        // hides the loading view again.
        showLoading();
        if (judgeType == 1) {
            presenter.loadJudgeQuestions(taskInfoId, groupId, questionId, null, null);
        } else {
            presenter.deleteScore(taskInfoId, groupId, studentId);
        }
    }

    private QuestionLogInfosEntity currentLog() {
        // Null before answers load, when they are empty, and on the tips page.
        return currentPosition < logs.size() ? logs.get(currentPosition) : null;
    }

    /**
     * Makes the answer on screen the current one: MarkingState, the score panel and the icons.
     */
    private void bindCurrentAnswer() {
        QuestionLogInfosEntity log = currentLog();
        if (log == null) {
            return;
        }
        MarkingState.getInstance().setCurrentQuestionId(log.getQuestionId());
        MarkingState.getInstance().setCurrentQuestionNo(log.getQuestionNo());
        MarkingState.getInstance().setCurrentStudentId(log.getStudentId());
        MarkingState.getInstance().setCurrentStudentName(log.getStudentName());
        // The header names the student when marking by question and the question number when
        // marking by student.
        mTarget.setText(judgeType == 1 ? log.getStudentName() : log.getQuestionNo());
        // An answer not yet judged starts the panel at 0 instead of its stored judge score.
        scorePanel.bindPanelParams(log.getScoringMode(), HOMEWORK_JUDGE_TYPE, log.getStudentId(), false,
                log.isFilling(), log.getQuestionId(), log.isJudged() ? log.getJudgeScore() : 0f,
                log.getTotalScore(), log.getScoresAward(), scoreSetting, true);
        updateExcellentIcons(log);
        updateMistakeIcons(log);
    }

    /**
     * Dispatches on view id; the excellent and mistake icons ask for the opposite of the current
     * answer's state, and the screen changes only when the presenter confirms through
     * onQuestionMarked or onQuestionUnmarked.
     */
    public void onClick(View view) {
        QuestionLogInfosEntity log = currentLog();
        int id = view.getId();
        if (id == R.id.tv_action || id == R.id.tv_continue) {
            goToNextOrFetch();
        } else if (id == R.id.tv_multi_judge && judgeType == 1) {
            Intent intent = new Intent(this, HomeworkJudgmentStatActivity.class);
            intent.putExtra(HomeworkJudgmentStatActivity.EXTRA_TASK_INFO_ID, taskInfoId);
            intent.putExtra(HomeworkJudgmentStatActivity.EXTRA_GROUP_ID, groupId);
            intent.putExtra(HomeworkJudgmentStatActivity.EXTRA_QUESTION_ID, questionId);
            intent.putExtra(HomeworkJudgmentStatActivity.EXTRA_SCREEN_ORIENTATION, 2);
            QuestionLogInfosEntity current = currentLog();
            // With no current answer, as on the tips page, scoring mode 0 is sent.
            intent.putExtra(HomeworkJudgmentStatActivity.EXTRA_SCORING_MODE, current == null ? 0 : current.getScoringMode());
            startActivityForResult(intent, REQUEST_JUDGE_STAT);
        } else if (id == R.id.iv_excellent && log != null) {
            markExcellent(!log.isExcellent());
        } else if (id == R.id.iv_mistake && log != null) {
            markMistake(!log.isMistakes());
        } else if (id == R.id.iv_rotate_left) {
            sendRotateEvent(TypedStudentQuestion.TYPE_FIRST);
        } else if (id == R.id.iv_rotate_right) {
            sendRotateEvent(TypedStudentQuestion.TYPE_SECOND);
        } else if (id == R.id.iv_fullscreen) {
            // Fullscreen hides the app bar and tells the pages of the change and the page it
            // happened on.
            boolean fullscreen = !MarkingState.getInstance().isFullscreen();
            MarkingState.getInstance().setFullscreen(fullscreen);
            mAppBarLayout.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            ClientHolder.getClient().post(new PageViewState(PageViewState.STATUS_FULLSCREEN_CHANGED, currentPosition, fullscreen));
        } else if (id == R.id.iv_range) {
            // The image range type toggles between 0 and 1 in MarkingState, and the pages are told
            // of it.
            MarkingState.getInstance().setImageRangeType(MarkingState.getInstance().getImageRangeType() == 0 ? 1 : 0);
            ClientHolder.getClient().post(new PageViewState(PageViewState.STATUS_IMAGE_RANGE_CHANGED, currentPosition));
        } else if (id == R.id.iv_expand) {
            mLlMenu.setVisibility(mLlMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.loading_view) {
            // A tap on the loading view retries the load.
            loadAnswers();
        }
    }

    /**
     * A score chosen in the score statistics: the answers given that score, to review them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a by-score result with data is acted on; it shows loading and passes the chosen
        // score to the presenter for this task, group and question.
        if (requestCode == REQUEST_JUDGE_STAT && resultCode == RESULT_OK && data != null
                && data.getIntExtra(HomeworkJudgmentStatActivity.EXTRA_JUDGE_TYPE, 0) == JUDGE_TYPE_BY_SCORE) {
            showLoading();
            presenter.saveScore(taskInfoId, groupId, questionId,
                    data.getFloatExtra(HomeworkJudgmentStatActivity.EXTRA_JUDGE_SCORE, 0f));
        }
    }

    // ---- called by the answer pages

    public void markExcellent(boolean selected) {
        mark(MARK_EXCELLENT, selected);
    }

    public void markMistake(boolean selected) {
        mark(MARK_MISTAKE, selected);
    }

    private void mark(int markType, boolean selected) {
        QuestionLogInfosEntity log = currentLog();
        if (log == null) {
            return;
        }
        // Student and question come from MarkingState, which bindCurrentAnswer set from this same
        // answer, while the exercise id comes from the log.
        long logStudentId = MarkingState.getInstance().getCurrentStudentId();
        long logQuestionId = MarkingState.getInstance().getCurrentQuestionId();
        if (selected) {
            presenter.markExcellentQuestion(markType, taskInfoId, logStudentId, log.getExerciseId(), logQuestionId);
        } else {
            presenter.cancelExcellentQuestion(markType, taskInfoId, logStudentId, log.getExerciseId(), logQuestionId);
        }
    }

    /**
     * Rotates the photo on screen: TypedStudentQuestion.TYPE_FIRST to the left, else to the right.
     */
    public void sendRotateEvent(int type) {
        // The event carries the current student and question ids, so it names the answer on
        // screen.
        int status = type == TypedStudentQuestion.TYPE_FIRST ? PageViewState.STATUS_ROTATE_LEFT : PageViewState.STATUS_ROTATE_RIGHT;
        ClientHolder.getClient().post(new PageViewState(status, MarkingState.getInstance().getCurrentStudentId(),
                MarkingState.getInstance().getCurrentQuestionId()));
    }

    /**
     * The next answer, or after the last one the question's state (by question) or the student's
     * answers again (by student).
     */
    public void goToNextOrFetch() {
        // With three answers, pages 0 and 1 just move one page on; at page 2 by question the
        // server is asked and its reply reaches showJudgeFinishState, while by student completion
        // is recorded when everything is judged and the tips follow.
        if (currentPosition < logs.size() - 1) {
            mViewPager.setCurrentItem(currentPosition + 1);
        } else if (judgeType == 1) {
            presenter.finishQuestionJudge(taskInfoId, groupId, questionId);
        } else {
            if (MarkingState.getInstance().isAllJudged() && MarkingState.getInstance().getStudents() != null) {
                MarkingState.getInstance().markStudentCompleted(studentId);
            }
            showTips();
        }
    }

    /**
     * The page after the last answer, when the detail left the questions and students to go on to.
     */
    private void showTips() {
        // The adapter has more pages than answers only when hasTips added the tips page; otherwise
        // the answers of the same target load again.
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > logs.size()) {
            mViewPager.setCurrentItem(logs.size());
        } else {
            loadAnswers();
        }
    }

    private boolean hasTips() {
        // By question the tips page needs the question list in MarkingState, by student the
        // student list.
        return judgeType == 1 ? MarkingState.getInstance().getQuestions() != null
                : MarkingState.getInstance().getStudents() != null;
    }

    /**
     * The tips page's "judge" button: back to the first answer not yet marked.
     */
    @Subscribe
    public void onJudgePosition(PositionHolder event) {
        // Clamped to the last answer: position 7 with five answers opens page 4, and with no
        // answers page 0.
        mViewPager.setCurrentItem(Math.min(event.getPosition(), Math.max(logs.size() - 1, 0)));
    }

    /**
     * The tips page's "next" button: the next question (by question) or student (by student).
     */
    @Subscribe
    public void onNextTarget(StudentQuestionInfo event) {
        if (judgeType == 1) {
            // Only the id of the current marking mode changes; the other stays as launched.
            questionId = event.getQuestionId();
        } else {
            studentId = event.getStudentId();
        }
        // currentLog reads position 0 until showLogs picks the resume page.
        currentPosition = 0;
        loadAnswers();
    }

    public void updateExcellentIcons(QuestionLogInfosEntity log) {
        mIvExcellent.setSelected(log != null && log.isExcellent());
    }

    public void updateMistakeIcons(QuestionLogInfosEntity log) {
        mIvMistake.setSelected(log != null && log.isMistakes());
    }

    public void updateScorePanel(float score, float totalScore, boolean filling, long logStudentId, long logQuestionId) {
        // Pages call this with their own score values; without a current answer the panel gets
        // scoring mode 0 and no awards.
        QuestionLogInfosEntity log = currentLog();
        scorePanel.bindPanelParams(log == null ? 0 : log.getScoringMode(), HOMEWORK_JUDGE_TYPE, logStudentId, false,
                filling, logQuestionId, score, totalScore, log == null ? null : log.getScoresAward(), scoreSetting, true);
    }

    // ---- the score panel

    @Override
    public void onScoreCommitted(float score, long logStudentId, long logQuestionId) {
        // The panel supplies student and question ids, and the exercise id comes from the answer
        // on screen; a successful save returns in showScoreSaved.
        QuestionLogInfosEntity log = currentLog();
        if (log != null) {
            presenter.batchSaveScores(taskInfoId, groupId, logStudentId, log.getExerciseId(), logQuestionId, score);
        }
    }

    @Override
    public void onNextStudentRequested() {
        goToNextOrFetch();
    }

    // ---- ScoreContract.View

    @Override
    public void setPresenter(ScoreContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLogs(List<QuestionLogInfosEntity> resultList) {
        hideLoading();
        // The list is replaced and a new adapter built, so every page is created again for the new
        // answers.
        logs.clear();
        logs.addAll(resultList);
        mViewPager.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager()));
        // Opens at the first answer not yet marked.
        currentPosition = Math.max(0, Math.min(MarkingState.getInstance().getResumeIndex(true), logs.size() - 1));
        mViewPager.setCurrentItem(currentPosition, false);
        // Called directly, since setCurrentItem fires no page change when the position is
        // unchanged, such as page 0.
        bindCurrentAnswer();
    }

    @Override
    public void showScoreSaved(String msg, long logStudentId, long logQuestionId, float score) {
        // A saved score is stored in MarkingState at the page position, announced with the
        // answer's total score, and followed by moving to the next answer.
        MarkingState.getInstance().setJudgeScore(currentPosition, logStudentId, logQuestionId, score);
        QuestionLogInfosEntity log = currentLog();
        float totalScore = log == null ? 0f : log.getTotalScore();
        ClientHolder.getClient().post(new ChildQuestionScore(logStudentId, logQuestionId, score, totalScore));
        goToNextOrFetch();
    }

    @Override
    public void showJudgeFinishState(Boolean finished) {
        // A null reply counts as not finished; only TRUE marks the question judged, and the tips
        // page shows either way.
        if (Boolean.TRUE.equals(finished) && MarkingState.getInstance().getQuestions() != null) {
            MarkingState.getInstance().markQuestionJudged(questionId);
        }
        showTips();
    }

    @Override
    public void onQuestionMarked(int markType, String msg, long logStudentId, long logQuestionId) {
        setMarked(markType, true);
    }

    @Override
    public void onQuestionUnmarked(int markType, String msg, long logStudentId, long logQuestionId) {
        setMarked(markType, false);
    }

    /**
     * Updates the answer on screen, refreshes both icons and tells the pages the new mark state of
     * that student and question.
     */
    private void setMarked(int markType, boolean marked) {
        QuestionLogInfosEntity log = currentLog();
        if (log == null) {
            return;
        }
        int status;
        if (markType == MARK_EXCELLENT) {
            log.setExcellent(marked);
            status = marked ? PageViewState.STATUS_EXCELLENT_MARKED : PageViewState.STATUS_EXCELLENT_UNMARKED;
        } else {
            log.setMistakes(marked);
            status = marked ? PageViewState.STATUS_MISTAKE_MARKED : PageViewState.STATUS_MISTAKE_UNMARKED;
        }
        updateExcellentIcons(log);
        updateMistakeIcons(log);
        ClientHolder.getClient().post(new PageViewState(status, log.getStudentId(), log.getQuestionId()));
    }

    @Override
    public void showScoreSetting(ExamJudgmentScoreSettingEntity entity) {
        scoreSetting = entity;
        bindCurrentAnswer();
    }

    @Override
    public void setOffline(boolean isOffline) {
        // Recorded in the shared MarkingState rather than here.
        MarkingState.getInstance().setOffline(isOffline);
    }

    @Override
    public void showLoadingState(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showNoAnswers(String msg) {
        // No retry here, unlike showMessage, whose empty view reloads the answers when tapped.
        hideLoading();
        showEmptyView(msg, null);
    }

    @Override
    public void showJudgeFinishError(String msg) {
        hideLoading();
        showToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        hideLoading();
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAnswers();
            }
        });
    }

    @Override
    public void showScoreSaveError(String msg) {
        // Error and notice messages only toast; the loading view is left as it is.
        showToast(msg);
    }

    @Override
    public void showMarkError(String msg) {
        showToast(msg);
    }

    @Override
    public void showUnmarkError(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showScoreSettingError(String msg) {
        showToast(msg);
    }

    /**
     * One page per answer, then the tips page. The pages load on their first visible hint, so the
     * adapter sends the hints.
     */
    private class AnswerPagerAdapter extends FragmentStatePagerAdapter {

        AnswerPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position logs.size() is reachable only when getCount added the tips page.
            if (position == logs.size()) {
                return HomeworkJudgmentTipsFragment.newInstance(judgeType);
            }
            return HomeworkJudgmentLandscapeFragment.newInstance(position, judgeType, logs.get(position), true, 0);
        }

        @Override
        public int getCount() {
            // No answers means no pages at all, not even the tips page.
            return logs.isEmpty() ? 0 : logs.size() + (hasTips() ? 1 : 0);
        }
    }
}
