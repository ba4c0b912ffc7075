/*
 * A landscape screen where a teacher scores subjective answers. It runs in normal marking or, when
 * the ARG_REMARK extra is set, in remark mode with a single entry. onCreate reads the intent
 * extras, builds the views and starts a load through the presenter. onDataLoaded then adds the
 * score panel, attaches a ViewPager of answer fragments and selects the first entry. Page changes,
 * Otto bus events and taps on the horizontal sub-question list keep currentStudentPos,
 * currentQuestion and currentOption in step with the ScorePanelFragment, whose callbacks save
 * scores into the shared MarkingDataSource singleton. Closing submits through the presenter when
 * anything was scored or cached, and onDestroy clears that data source's cache.
 */
package com.belderen.teacher.correct.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity2;
import com.belderen.teacher.component.EventBusManager;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.store.FileCacheStore;
import com.belderen.teacher.correct.contract.CorrectContract;
import com.belderen.teacher.correct.event.NextQuestionEvent;
import com.belderen.teacher.correct.event.QuestionPosChangedEvent;
import com.belderen.teacher.correct.event.StudentChangedEvent;
import com.belderen.teacher.correct.event.TouchActionEvent;
import com.belderen.teacher.correct.presenter.CorrectPresenter;
import com.belderen.teacher.correct.ui.adapter.QsQuestionLandAdapter;
import com.belderen.teacher.correct.ui.fragment.ScorePanelFragment;
import com.belderen.teacher.correct.ui.fragment.StdExerciseAnswerLandFragment;
import com.belderen.teacher.homework.datasource.MarkingDataSource;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity;
import com.belderen.teacher.homework.entity.MarkingStdAnswerEntity.QuestionOption;
import com.belderen.teacher.homework.ui.activity.ExercisePreview2Activity;
import com.belderen.teacher.homework.ui.activity.HomeworkDetailActivity;
import com.belderen.teacher.homework.ui.activity.MarkingStdListActivity;

import com.belderen.teacher.utils.AppConstants;
import com.belderen.teacher.utils.log.Logger;

import java.io.File;
import java.util.List;

/**
 * 主观题批改界面 
 */

public class CorrectLandscapeActivity extends BaseActivity2
        implements CorrectContract.View, QsQuestionLandAdapter
        .OnQuestionSelectedListener, ScorePanelFragment.ScorePanelListener {

    public static final String ARG_STUDENT_ID = "arg_student_id";

    public static final String ARG_REMARK = "arg_remark";

    public static final String STUDENT_ID = "studentId";

    public static final String MARK_TYPE = "markType";

    public static final int MARK_TYPE_STUDENT = 1;

    /**
     * With this mark type, load asks for a single student's data by studentId, and page titles
     * come from getQuestionName. With the other type, data is loaded by exerciseIdSimples and
     * pages are titled with student names.
     */
    public static final int MARK_TYPE_QUESTION = 2;

    /**
     * Request code for MarkingStdListActivity. Its result either asks for submission or gives a
     * pager position to jump to.
     */
    private static final int REQUEST_CODE_STD_LIST = 9000;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.abl_correct)
    AppBarLayout mAblCorrect;

    @BindView(R.id.abl_recorrect)
    RelativeLayout mAblRecorrect;

    @BindView(R.id.tv_main_title)
    TextView mTvMainTitle;

    @BindView(R.id.tv_sub_title_left)
    TextView mTvSubTitleLeft;

    @BindView(R.id.tv_sub_title_right)
    TextView mTvSubTitleRight;

    @BindView(R.id.tv_exercise)
    TextView mTvExercise;

    // 有列表
    @BindView(R.id.tv_std_list)
    TextView mTvStdList;

    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.vp_correct_answer)
    ViewPager mVpCorrectAnswer;

    @BindView(R.id.ll_questions_question)
    LinearLayout mLlQuestionsQuestion;

    @BindView(R.id.rv_questions_question)
    RecyclerView mRvQuestionsQuestion;

    @BindView(R.id.fl_score_panel_container)
    FrameLayout mFlScorePanelContainer;

    @BindView(R.id.ll_marking_guide_cover)
    RelativeLayout mLlMarkingGuideCover;

    /**
     * Used by load, submitMarking and onDestroy. It is assigned only in setPresenter.
     */
    private CorrectPresenter presenter;

    /**
     * Disk cache under AppConstants.FILE_CACHE_PATH. This screen only asks it whether an "Object"
     * entry exists under a key built by buildCacheKey.
     */
    private FileCacheStore fileStore = FileCacheStore.get
            (new File(AppConstants.FILE_CACHE_PATH));

    /**
     * Shared singleton holding the loaded answers. Positions passed to it are pager positions, or
     * -1111 in remark mode.
     */
    private MarkingDataSource dataSource;

    private AnswerPagerAdapter answerAdapter;

    /**
     * Lists the sub-questions of the current question. Its taps come back through
     * onQuestionSelected.
     */
    private QsQuestionLandAdapter questionAdapter;

    // 批改传递参数 (纯主观和主客观都需要）
    private long taskId;

    private long groupId;

    private long exerciseId;

    private long studentId;

    private int markType;

    private long[] exerciseIdSimples;

    // 免批改传递参数
    private boolean isRemark;

    private long argStudentId;

    // 当前学生位置
    private int currentStudentPos;

    // 当前题号位置
    private int currentQuestion;

    // 当前选项位置
    private int currentOption;

    /**
     * Set by the first successful saveScore and never cleared. submitMarking uses it to choose
     * between submitting and just finishing.
     */
    private boolean hasChanges;

    /**
     * Stays null until onDataLoaded calls initScorePanel, and updateScorePanel does nothing while
     * it is null.
     */
    private ScorePanelFragment scorePanel;

    /************************* Life Cycle Start *******************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_landscape);
        // Registers for the @Subscribe handlers below. It must be matched by the unregister in
        // onDestroy.
        EventBusManager.getInstance().register(this);

        // 检查是否是免批改界面
        isRemark = getIntent().getBooleanExtra(ARG_REMARK, false);
        // 批改传入参数
        taskId = getIntent().getLongExtra("arg_task_id", 0);
        // Each id falls back to 0 when its extra is missing. exerciseIdSimples is null when
        // absent.
        groupId = getIntent().getLongExtra("arg_group_id", 0);
        studentId = getIntent().getLongExtra(STUDENT_ID, 0);
        markType = getIntent().getIntExtra(MARK_TYPE, 0);
        exerciseId = getIntent().getLongExtra("arg_exercise_id", 0);
        exerciseIdSimples = getIntent().getLongArrayExtra("arg_exerciseIdSimples");
        // 免批改传入参数
        argStudentId = getIntent().getLongExtra(ARG_STUDENT_ID, -1L);
        dataSource = MarkingDataSource.getInstance();
        // initViews disables the action buttons, so nothing can be submitted or opened before data
        // arrives.
        initViews();

        CorrectPresenter presenter = new CorrectPresenter(taskId, groupId, exerciseId);
        presenter.attachView(this);
        // The loading state covers mLlContainer, the view returned by getLoadingTargetView, until
        // onDataLoaded or an error callback replaces it.
        showLoading();
        load();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusManager.getInstance().unregister(this);
        // 清除数据缓存
        if (isRemark) {
            dataSource.clearRemarkCache();
        } else {
            dataSource.clearMarkingCache();
        }
        presenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_STD_LIST:
                    // The list screen either asks to submit everything or returns a position to
                    // show.
                    boolean submitMarking = data.getBooleanExtra("submit_answer", false);
                    if (submitMarking) {
                        submitMarking();
                    } else {
                        // A missing extra defaults to the current position, which leaves the page
                        // as it is. Positions outside 0 to count-1 are ignored.
                        int stdPos = data.getIntExtra("std_pos", currentStudentPos);
                        if (stdPos >= 0 && stdPos < dataSource.getStudentCount()) {
                            mVpCorrectAnswer.setCurrentItem(stdPos, true);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On Android N and later the base class is not called, so no view or fragment state is
        // written into outState there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // 有改动，弹出提示
        if (hasUnsavedQuestions()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // When nothing is unsaved, this case falls through to default, and the base class
            // handles the up button.
            case android.R.id.home:
                // 有改动，退出做提示
                if (hasUnsavedQuestions()) {
                    showExitDialog();
                    result = true;
                    break;
                }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    /************************* Life Cycle End *********************************/

    /************************* Inherit Base Start *******************************/

    @Override
    public View getLoadingTargetView() {
        return mLlContainer;
    }
    /************************* Inherit Base End *********************************/

    /************************ Listeners, Actions Start ****************************/

    @OnClick({R.id.iv_close,
            R.id.tv_sub_title_left,
            R.id.ll_marking_guide_cover,
            R.id.tv_exercise,
            R.id.tv_sub_title_right,
            R.id.tv_std_list})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
            // When no score was saved and no cached entry exists, submitMarking just finishes the
            // screen.
            case R.id.tv_sub_title_left:
                // 关闭与提交同样的功能
                submitMarking();
                break;
            case R.id.ll_marking_guide_cover:
                AppConfigPrefs.getInstance().setMarkingGuideShown(true);
                mLlMarkingGuideCover.setVisibility(View.GONE);
                break;
            case R.id.tv_exercise:
            case R.id.tv_sub_title_right:
                // 预览题目
                if (markType == MARK_TYPE_QUESTION) {
                    // 免批改
                    if (isRemark) {
                        // Remark mode previews the exercise id from the intent. Otherwise the id
                        // is looked up for the current pager position.
                        openExercisePreview(taskId, groupId, exerciseId);
                        return;
                    }
                    long exerciseId = dataSource.getExerciseId(currentStudentPos);
                    openExercisePreview(taskId, groupId, exerciseId);
                } else {
                    // The student mark type has no single exercise to show, so an empty preview is
                    // opened.
                    openEmptyPreview();
                }
                break;
            case R.id.tv_std_list:
                // 打开学生列表
                openStdList();
                break;
        }

    }

    @Subscribe
    public void onTouchLayout(TouchActionEvent event) {

    }

    @Subscribe
    public void onQuestionChanged(QuestionPosChangedEvent event) {
        Logger.d("onQuestionChanged changed 1: " + event.getQuestionPos() + ", "
                + currentQuestion);
        // Events for any position other than the page on screen are ignored, so the score panel
        // only follows that page.
        if (event.getStudentPos() != currentStudentPos) {
            return;
        }
        Logger.d("onQuestionChanged changed 2");
        currentQuestion = event.getQuestionPos();
        QuestionOption questionOption = dataSource.getQuestionOption(currentStudentPos,
                currentQuestion);
        boolean hasSubQuestions = fillSubQuestions(questionOption);
        // Without sub-questions the panel edits the question itself at option 0. With them it
        // shows sub-question 0, which matches the selection fillSubQuestions has just made.
        if (!hasSubQuestions) {
            updateScorePanel(questionOption, currentStudentPos, currentQuestion, 0,
                    hasSubQuestions);
        } else {
            QuestionOption subQuestionOption = dataSource.getSubQuestionOption(currentStudentPos,
                    currentQuestion, 0);
            updateScorePanel(subQuestionOption, currentStudentPos, currentQuestion, 0,
                    hasSubQuestions);
        }
    }

    /**
     * Only page selection is acted on: each newly selected page becomes the current student
     * through changeStudent.
     */
    private class CorrectPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            changeStudent(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /************************ Listeners, Actions  End *****************************/

    /************************* Private Methods Start ******************************/

    private void initViews() {
        // The guide cover is shown until the user taps it once. onClick then stores the flag so it
        // stays hidden on later visits.
        mLlMarkingGuideCover.setVisibility(AppConfigPrefs.getInstance().isMarkingGuideShown()
                ? View.GONE : View.VISIBLE);
        setupToolbar();
        setActionsEnabled(false);
        initQuestionList();
    }

    private void setupToolbar() {
        // Remark mode uses its own header layout and sets no action bar, so the up button exists
        // only in normal marking.
        if (isRemark) {
            mAblCorrect.setVisibility(View.GONE);
            mAblRecorrect.setVisibility(View.VISIBLE);
        } else {
            mAblRecorrect.setVisibility(View.GONE);
            mAblCorrect.setVisibility(View.VISIBLE);
            if (mToolbar != null) {
                setSupportActionBar(mToolbar);
                getSupportActionBar().setHomeButtonEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

        }
    }


    // 切换当前学生
    private void changeStudent(int newPos) {
        // Position 0 passes even when unchanged, because currentStudentPos starts at 0. This lets
        // the first call from onDataLoaded still set the title and post StudentChangedEvent.
        // Remark mode's -1111 differs from 0 and passes anyway.
        if (newPos != currentStudentPos || newPos == 0) {
            Logger.d(TAG + " studentChanged: "
                    + currentStudentPos + ", " + newPos);
            currentStudentPos = newPos;
            updateTitle();
            EventBusManager.getInstance().post(new StudentChangedEvent(newPos));
        }
    }

    // 初始化评分面板
    private void initScorePanel() {
        // A panel the fragment manager already holds for the container is reused rather than
        // adding a second one. The listener is attached in both cases.
        scorePanel = (ScorePanelFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_score_panel_container);
        if (scorePanel == null) {
            scorePanel = ScorePanelFragment.newInstance();
            FragmentUtils.addFragmentWithCommit(getSupportFragmentManager(), scorePanel,
                    R.id.fl_score_panel_container, true);
        }
        scorePanel.setListener(this);
    }

    // 配置答案列表
    private void initAnswerPager() {
        // 创建学生答案适配器
        answerAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
        // The pager is only given its adapter after loading, because getCount reads the student
        // count from the data source.
        mVpCorrectAnswer.setAdapter(answerAdapter);
        mVpCorrectAnswer.addOnPageChangeListener(new CorrectPageChangeListener());
    }

    // 更新题目分数栏
    private void updateScorePanel(QuestionOption option,
            int studentPos, int questionPos, int optionPos, boolean hasSub) {
        // When no option is found, null scores are still passed to the panel instead of skipping
        // the update.
        Float judgeScore = null;
        Float examMarkTotalScore = null;

        if (scorePanel != null) {
            if (option != null) {
                judgeScore = option.getJudgeScore();
                examMarkTotalScore = option.getTotalScore();
            }

            scorePanel.setData(studentPos, questionPos, optionPos, hasSub, judgeScore,
                    examMarkTotalScore);

        }
    }

    // 初始化题目列表
    private void initQuestionList() {
        // 初始化Recyclerview
        questionAdapter = new QsQuestionLandAdapter(this, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .HORIZONTAL, false);
        mRvQuestionsQuestion.setLayoutManager(layoutManager);
        mRvQuestionsQuestion.setAdapter(questionAdapter);
    }

    // 设置题目
    private boolean fillSubQuestions(QuestionOption qOption) {
        boolean hasSub;

        // An option with a non-empty questions list counts as having sub-questions. These are
        // shown with the first one selected. Otherwise the list is emptied with a null list and an
        // empty edit index.
        if (qOption != null && qOption.getQuestions() != null
                && qOption.getQuestions().size() > 0) {
            questionAdapter.setQuestions
                    (qOption.getQuestions(), qOption.getQuestionEditIndex());
            questionAdapter.setSelectedPosition(0);
            hasSub = true;
        } else {
            questionAdapter.setQuestions(null, "");
            hasSub = false;
        }

        return hasSub;
    }

    // 设置提交按钮可用还是不可用，在初始化过程中第一次需要禁用后续根据加载状态改变使用情况
    private void setActionsEnabled(boolean enabled) {
        // Disabled by initViews. Enabled again by onDataLoaded, showRetry and onLoadError.
        mTvExercise.setEnabled(enabled);
        mTvStdList.setEnabled(enabled);
        mIvClose.setEnabled(enabled);
        mTvSubTitleLeft.setEnabled(enabled);
        mTvSubTitleRight.setEnabled(enabled);
    }

    private void updateTitle() {
        // 免批改界面
        if (isRemark) {
            // The remark header shows only the name, without the position count.
            String stdName = markType == MARK_TYPE_QUESTION
                    ? MarkingDataSource.getInstance().getQuestionName(currentStudentPos)
                    : MarkingDataSource.getInstance().getStudentName(currentStudentPos);
            mTvMainTitle.setText(stdName);
        } else {
            String stdName;
            if (markType == MARK_TYPE_QUESTION) {
                stdName = MarkingDataSource.getInstance().getQuestionName(currentStudentPos);
                mTvStdList.setText(R.string.text_question_no);
            } else {
                stdName = MarkingDataSource.getInstance().getStudentName(currentStudentPos);
                mTvStdList.setText(R.string.student);
            }

            // 第几个（总共有多少个）
            int count = MarkingDataSource.getInstance().getStudentCount();
            // Positions are 0-based, so one is added for display.
            String index = String.valueOf(currentStudentPos + 1);
            StringBuilder builder = new StringBuilder();
            builder.append(stdName)
                    .append("（")
                    .append(index)
                    .append("/")
                    .append(String.valueOf(count))
                    .append("）");
            SpannableString ss = new SpannableString(builder);
            // Everything from the end of the name onward is drawn at 0.8 size. For example, name
            // "Ann" at position 2 of 10 gives "Ann（3/10）" with "（3/10）" smaller.
            ss.setSpan(new RelativeSizeSpan(0.8f), stdName
                    .length(), builder.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mToolbar.setTitle(ss);
        }
    }

    // 退出提示框弹出
    private void showExitDialog() {
        // The dialog cannot be dismissed. Cancel finishes without submitting, and onDestroy then
        // clears the data source cache.
        new MaterialDialog.Builder(this)
                .content(R.string.submit_marking_info_confirm_msg)
                .positiveText(R.string.action_commit)
                .negativeText(R.string.btn_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        submitMarking();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    // 空答案没有题
    private void openEmptyPreview() {
        Bundle args = new Bundle();
        // A null exercise is sent, so the preview opens with nothing to show.
        args.putSerializable("arg_exercise", null);
        openActivity(ExercisePreview2Activity.class, args);
    }

    // 跳转试题预览
    private void openExercisePreview(long taskId, long groupId, long exerciseId) {
        Bundle args = new Bundle();
        args.putLong("taskId", taskId);
        args.putLong("groupId", groupId);
        args.putInt(MARK_TYPE, markType);
        args.putLong("exerciseId", exerciseId);
        openActivity(ExercisePreview2Activity.class, args);
    }

    // 学生列表，试题列表跳转
    private void openStdList() {
        Bundle args = new Bundle();
        args.putLong("arg_task_id", taskId);
        args.putLong("arg_group_id", groupId);
        args.putLong("arg_exercise_id", exerciseId);
        args.putLong(STUDENT_ID, studentId);
        args.putInt(MARK_TYPE, markType);
        args.putInt("from", 1);
        args.putLongArray("arg_exerciseIdSimples", exerciseIdSimples);
        // The result comes back to onActivityResult under REQUEST_CODE_STD_LIST.
        openActivityForResult(MarkingStdListActivity.class, REQUEST_CODE_STD_LIST, args);
    }

    // 提交批改
    private void submitMarking() {
        // Submits when a score was saved in this session or any cached entry exists on disk.
        // Otherwise there is nothing to send and the screen just closes.
        if (hasChanges || hasCachedAnswers()) {
            showProgressDialog();
            presenter.submitMarking(isRemark);
        } else {
            finish();
        }
    }

    private boolean hasCachedAnswers() {
        boolean hasSaveInfo;
        // Remark mode checks only the single entry stored at position -1111. Normal mode stops at
        // the first student whose key has an "Object" cache entry. Null entries count as not
        // cached.
        if (isRemark) {
            MarkingStdAnswerEntity stdAnswerEntity = MarkingDataSource.getInstance()
                    .getStudentAnswer(-1111);
            if (stdAnswerEntity == null) {
                hasSaveInfo = false;
            } else {
                String hash = buildCacheKey(stdAnswerEntity.getStudentId(), stdAnswerEntity
                        .getExerciseId());
                hasSaveInfo = fileStore.hasCache(hash, "Object");
            }
        } else {
            hasSaveInfo = false;
            int count = MarkingDataSource.getInstance().getStudentCount();
            for (int i = 0; i < count; i++) {
                MarkingStdAnswerEntity studentAnswer = MarkingDataSource.getInstance().getStudentAnswer(i);
                if (studentAnswer == null) {
                    continue;
                }
                String hash = buildCacheKey(studentAnswer.getStudentId(), studentAnswer
                        .getExerciseId());
                if (fileStore.hasCache(hash, "Object")) {
                    hasSaveInfo = true;
                    break;
                }
            }
        }

        return hasSaveInfo;
    }

    private String buildCacheKey(long studentId, long exerciseId) {
        // Joins the task, group, exercise and student ids in that order with no separator. For
        // example, task 12, group 3, exercise 45 and student 6 give "123456".
        String hash = String.valueOf(taskId)
                + String.valueOf(groupId)
                + String.valueOf(exerciseId)
                + String.valueOf(studentId);

        return hash;
    }

    // 检查是否有未保存的题目
    private boolean hasUnsavedQuestions() {
        // Checks every loaded student's options and returns true at the first corrected subjective
        // score. Null entries are skipped. Unlike hasCachedAnswers, it does not look at the disk
        // cache.
        int count = MarkingDataSource.getInstance().getStudentCount();
        for (int i = 0; i < count; i++) {
            MarkingStdAnswerEntity studentAnswer = MarkingDataSource.getInstance().getStudentAnswer(i);
            if (studentAnswer == null) {
                continue;
            }
            List<QuestionOption> options = studentAnswer.getOption();
            boolean hasModify = hasCorrectedOption(options);
            if (hasModify) {
                return true;
            }
        }
        return false;
    }

    // 检验是否有批改过的题目
    private boolean hasCorrectedOption(List<QuestionOption> options) {

        // An option counts when it is subjective, marked corrected and has a set, valid judge
        // score. Otherwise its sub-questions are searched recursively, so a corrected sub-question
        // at any depth makes the result true.
        for (QuestionOption option : options) {
            if (option == null) {
                continue;
            }
            // Integer.MIN_VALUE 表示无效分数
            if (!option.isObjective() && option.isCorrected()
                    && option.getJudgeScore() != null
                    && option.getJudgeScore() != Integer.MIN_VALUE) {
                return true;
            }
            if (option.getQuestions() != null && option.getQuestions().size() > 0) {
                boolean hasCorrected = hasCorrectedOption(option.getQuestions());
                if (hasCorrected) {
                    return true;
                }
            }
        }

        return false;
    }

    /************************* Private Methods End ********************************/

    /************************* QsQuestionAdapter Callbacks Start ************************/

    @Override
    public void onQuestionSelected(int optionPos) {
        // The tapped sub-question becomes currentOption, so onScoreChanged and onDone apply to it.
        // It is scrolled into view, and its scores are loaded into the panel with hasSub set.
        currentOption = optionPos;

        mRvQuestionsQuestion.smoothScrollToPosition(currentOption);

        QuestionOption questionOption = dataSource.getSubQuestionOption(currentStudentPos,
                currentQuestion, currentOption);

        updateScorePanel(questionOption, currentStudentPos, currentQuestion,
                currentOption, true);
    }
    /************************* QsQuestionAdapter Callbacks End **************************/

    /************************* ScorePanelFragment Callbacks Start **********************/

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onScoreChanged(Float newScore, String remark, int studentPos, int questionPos,
            int optionPos, boolean hasSub) {
        Logger.d("onScoreUpdate, new Score: " + newScore
                + ", std: " + studentPos + ", q:" + questionPos
                + ", qsq:" + optionPos + ", isqs:" + hasSub);

        // Callbacks for a position that is no longer current are dropped, so a late score never
        // lands on another student or question. The option index is compared only when
        // sub-questions are in use.
        if (currentStudentPos != studentPos || currentQuestion != questionPos
                || (hasSub && currentOption != optionPos)) {
            return;
        }
        boolean saved = dataSource.saveScore(taskId, groupId, currentStudentPos,
                currentQuestion, currentOption, hasSub, newScore, remark);
        // hasChanges only moves from false to true. A failed save leaves it as it was.
        if (!hasChanges && saved) {
            hasChanges = true;
        }
        Logger.d("onScoreUpdate, save score: " + saved);

    }

    // 当前题评分完成，跳到下一个选项、题目或学生
    @Override
    public void onDone(int studentPos, int questionPos, Float totalScore) {
        if (currentStudentPos != studentPos || currentQuestion != questionPos) {
            return;
        }
        // 学生数量，免批改只有一个
        int stdCount;
        // Remark mode shows one entry at position -1111, so only one student is counted.
        if (studentPos == -1111) {
            stdCount = 1;
        } else {
            stdCount = dataSource.getStudentCount();
        }
        // 问题数量
        int questionCount = dataSource.getQuestionCount(currentStudentPos);
        // 选项数量
        int optionCount = dataSource.getSubQuestionCount(currentStudentPos, currentQuestion);

        // Each pre-decrement turns a count into the last index. Example: with 3 options and
        // currentOption 1, the test 1 < 2 holds, so option 2 is selected next. At option 2 the
        // test fails and the next question is tried, then the next student. After the last student
        // the list screen opens.
        if (optionCount > 0 && currentOption < --optionCount) {
            questionAdapter.setSelectedPosition(currentOption + 1);
        } else if (currentQuestion < --questionCount) {
            // The answer page for this student handles the move to the next question. Its
            // QuestionPosChangedEvent then updates this screen.
            EventBusManager.getInstance().post(new NextQuestionEvent(currentStudentPos,
                    currentQuestion));
        } else if (currentStudentPos < --stdCount) {
            // 直接进行提交
            if (currentStudentPos == -1111 && isRemark) {
                submitMarking();
            } else {
                // Paging fires onPageSelected, which moves the current student through
                // changeStudent.
                mVpCorrectAnswer.setCurrentItem(currentStudentPos + 1, true);
            }
        } else {
            openStdList();
        }
    }
    /************************* ScorePanelFragment Callbacks End **********************/

    /************************ View Callbacks Start *******************************/

    @Override
    public void setPresenter(CorrectContract.Presenter qPresenter) {
        // The loaders used by load exist only on CorrectPresenter, so the contract type is cast.
        this.presenter = (CorrectPresenter) qPresenter;
    }

    private void load() {
        // Four load paths are chosen by the remark flag and the mark type. The retry action calls
        // this again with the same fields.
        if (!isRemark) {
            if (markType == CorrectLandscapeActivity.MARK_TYPE_QUESTION) {
                this.presenter.loadByStudent(studentId);
            } else {
                this.presenter.loadByExercises(exerciseIdSimples);
            }
        } else {
            if (markType == CorrectLandscapeActivity.MARK_TYPE_QUESTION) {
                this.presenter.loadRemarkByExercise(argStudentId, exerciseId, exerciseIdSimples);
            } else {
                this.presenter.loadRemark(argStudentId, exerciseIdSimples);
            }
        }
    }

    @Override
    public void showRetry(boolean show) {
        // The buttons are re-enabled, so the user can still leave or submit while the retry layout
        // is shown.
        setActionsEnabled(true);
        showRetryLayout((v) -> {
            showLoading();
            load();
        });
    }

    @Override
    public void onSubmitFailed(int errorCode, String msg) {
        dismissProgressDialog();
        // Error code -1001 shows the network failure text. An empty message falls back to the
        // generic submit failure text.
        if (errorCode == -1001) {
            msg = getString(R.string.common_network_fail);
        } else if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.common_submit_failed);
        }
        showToast(msg);
    }

    @Override
    public void onLoadError(int errorCode, String errorMsg) {
        // The buttons are enabled even on failure, so close and submit stay reachable from the
        // failed page.
        showToast(errorMsg);
        showLoadFailedPage(null);
        setActionsEnabled(true);
    }

    @Override
    public void onDataLoaded() {
        // 隐藏进度条
        hideLoading();
        // 设置提交按钮可用
        setActionsEnabled(true);
        // 初始化评分面板 (before the pages, whose first question goes straight to the panel)
        initScorePanel();
        // 初始化答案PAGER
        initAnswerPager();
        // 初始化
        changeStudent(isRemark ? -1111 : 0);
    }

    @Override
    public void onSubmitSuccess() {
        dismissProgressDialog();
        showToastRes(R.string.common_submit_success);
        // Remark mode simply closes. Normal marking opens the homework detail for the same task
        // and group.
        if (isRemark) {
            finish();
        } else {
            Bundle args = new Bundle();
            args.putLong("taskId", taskId);
            args.putLong("groupId", groupId);
            openActivity(HomeworkDetailActivity.class, args);
        }
    }
    /************************ View Callbacks End *******************************/

    /************************ Adapters Start ****************************/

    private class AnswerPagerAdapter extends FragmentStatePagerAdapter {

        public AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // In remark mode the single page asks for entry -1111, which matches currentStudentPos
            // there.
            return StdExerciseAnswerLandFragment.newInstance(isRemark ? -1111 : position);
        }

        @Override
        public int getCount() {
            // Remark mode always has one page. Otherwise there is one page per loaded student.
            return isRemark ? 1 : dataSource.getStudentCount();
        }

    }

    /************************ Adapters End ****************************/
}
