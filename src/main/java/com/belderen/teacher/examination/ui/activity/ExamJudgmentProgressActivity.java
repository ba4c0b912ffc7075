/*
 * Shows the marking progress of one question in a marking task and lets the teacher pick where
 * marking goes next. onCreate reads the intent extras, requests a screen orientation, builds the
 * score grid in initView, and asks the presenter to load progress; the result comes back through
 * showProgress or showProgressError. Tapping a score cell or the continue button hands the choice
 * back and finishes the screen. When opened from Flutter, the choice goes out as a FlutterBoost
 * event; otherwise it is returned as an activity result. A ContentObserver watches the system
 * auto-rotate setting from onCreate until onDestroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.contract2.JudgmentProgressContract;
import com.belderen.teacher.examination.entity.ExamJudgmentProgressEntity;
import com.belderen.teacher.examination.ui.adapter.ExamScoreStatusAdapter;
import com.belderen.teacher.judge.presenter.JudgmentProgressPresenter;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :  阅卷进度界面
 */

public class ExamJudgmentProgressActivity extends BaseActivity implements JudgmentProgressContract.ProgressView {

    // 是否从 Flutter 页面打开
    public static final String KEY_FROM_FLUTTER = "fromFlutter";
    // 任务id
    public static final String KEY_TASK_INFO_ID = "taskInfoId";
    // 试题id
    public static final String KEY_QUESTION_ID = "questionId";

    // 当前屏幕的方向
    public static final String KEY_SCREEN_ORIENTATION = "screenOrientation";

    // 阅卷类型
    public static final String KEY_EXAM_JUDGE_TYPE = "examJudgeType";

    // 是否是仲裁
    public static final String KEY_ARBITRATE = "arbitrate";

    // 判断的类型
    public static final String KEY_JUDGE_TYPE = "judgeType";
    // 所选的分数
    public static final String KEY_JUDGE_SCORE = "judgeScore";

    // 已评数量（含异常卷）
    public static final String KEY_SELF_JUDGE_NUM = "selfJudgeNum";
    // 试题批阅总量
    public static final String KEY_TOTAL_NUM = "totalNum";

    // 继续评卷
    public static final int JUDGE_TYPE_CONTINUE = 1;
    // 按分数评卷
    public static final int JUDGE_TYPE_SCORE = 2;
    // 异常卷评卷
    public static final int JUDGE_TYPE_EXCEPTION = 3;
    /**
     * Returned by getStatusTargetView as the view that the base activity's loading and empty
     * states target.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    // 启动时传入的屏幕方向
    private int mScreenOrientation;

    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.tv_current_question_judgment_progress)
    TextView mTvCurrentQuestionJudgmentProgress;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @BindView(R.id.tv_rate)
    TextView mTvRate;

    @BindView(R.id.tv_judgment_progress)
    TextView mTvJudgmentProgress;

    @BindView(R.id.tv_progress)
    TextView mTvProgress;

    @BindView(R.id.tv_un_judged_num)
    TextView mTvUnJudgedNum;

    @BindView(R.id.tv_judged_num)
    TextView mTvJudgedNum;

    @BindView(R.id.tv_continue)
    TextView mTvContinue;

    @BindView(R.id.tv_status_label)
    TextView mTvStatusLabel;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rcp_bar)
    RoundCornerProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created with no data in initView and filled by showJudgmentProgress. Its items are the
     * returned score entries plus at most one appended exception entry, and the click handler
     * reads them by position.
     */
    private ExamScoreStatusAdapter mScoreAdapter;

    /**
     * Chooses how a choice leaves this screen: a FlutterBoost event when true, an activity result
     * when false.
     */
    private boolean mFromFlutter;
    /**
     * Both ids default to 0 when the extra is absent, and both are passed unchanged to every
     * loadProgress call.
     */
    private long mTaskInfoId;
    private long mQuestionId;
    // 阅卷类型
    private int mExamJudgeType;
    // 是否是仲裁
    private boolean mArbitrate;

    // 已评数量（含异常卷）
    private int mSelfJudgeNum;
    // 试题批阅总量
    private int mTotalNum;
    /**
     * Built here on first use in onCreate or onConfigurationChanged, because setPresenter ignores
     * the presenter it is given.
     */
    private JudgmentProgressContract.ProgressPresenter mPresenter;

    /**
     * Created once under a null check, because initView runs again on every configuration change.
     */
    private RotationObserver mRotationObserver;

    /**
     * Description : 监听系统自动旋转设置的变化
     */

    private class RotationObserver extends ContentObserver {
        /**
         * Taken from the enclosing activity when the observer is constructed.
         */
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        //注册监听
        public void register() {
            // Watches only the auto-rotate setting's URI; false means changes under descendant
            // URIs do not notify.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        //解注册
        public void unregister() {
            mResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Runs on the looper of the Handler passed in at construction, then re-applies the
            // orientation rule.
            syncAutoRotation();
        }
    }

    /**
     * 自动旋转角度的同步
     */
    private void syncAutoRotation() {
        // A value of 1 lets the sensor rotate freely. Any other value locks the screen to the
        // orientation it is in at that moment, so switching auto-rotate off freezes the current
        // orientation. If the setting is missing, the stack trace is printed and the requested
        // orientation stays as it was.
        try {
            int isAutoRotate = android.provider.Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if (isAutoRotate == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (ScreenUtils.isLandscape(this)) {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike syncAutoRotation, the fallback here uses the intent's orientation value: 2 locks
     * landscape, and any other value locks portrait. Since onCreate defaults the extra to 2, a
     * missing extra gives landscape whenever auto-rotate is off.
     */
    private void applyScreenOrientation() {
        try {
            int isAutoRotate = android.provider.Settings.System.getInt(getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            if (isAutoRotate == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (mScreenOrientation == 2) {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showProgress(ExamJudgmentProgressEntity examJudgmentProgressEntity) {
        // Ends the loading state that was shown just before loadProgress was called.
        hideLoading();

        showJudgmentProgress(examJudgmentProgressEntity);
    }

    /**
     * The presenter field is assigned in onCreate and onConfigurationChanged instead.
     */
    @Override
    public void setPresenter(JudgmentProgressContract.ProgressPresenter presenter) {

    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    /**
     * The toolbar title is replaced only in arbitration mode; otherwise the layout's title stays.
     */
    private void initToolbar() {
        setSupportActionBar(mToolbar);
        if (mArbitrate) { // 是仲裁状态
            mToolbar.setTitle(R.string.text_arbitrate_stat);
        }
    }

    /**
     * Reads every extra again on each call, so values are taken from the launching intent both at
     * creation and after a configuration change.
     */
    public void initView() {
        if (mRotationObserver == null) {
            mRotationObserver = new RotationObserver(new Handler());
        }
        mFromFlutter = getIntent().getBooleanExtra(KEY_FROM_FLUTTER, false);
        mExamJudgeType = getIntent().getIntExtra(KEY_EXAM_JUDGE_TYPE, 0);
        mTaskInfoId = getIntent().getLongExtra(KEY_TASK_INFO_ID, 0);
        mQuestionId = getIntent().getLongExtra(KEY_QUESTION_ID, 0);
        mArbitrate = getIntent().getBooleanExtra(KEY_ARBITRATE, false);
        initToolbar();

        RecyclerView.LayoutManager layoutManager;

        // Landscape uses a 6-column grid and portrait a 3-column grid, both with a 30-unit white
        // divider. The current orientation is checked on each call, so a rebuild after rotation
        // gets the right column count.
        if (ScreenUtils.isLandscape(this)) { // 横屏
            layoutManager = new GridLayoutManager(this, 6);
            mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new GridLayoutManager(this, 3);
            mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // Arbitration hides the overall progress block and the unmarked count and swaps in the
        // arbitration labels. Judge type 2 hides the same views but keeps the default labels. Any
        // other type keeps the full layout.
        if (mArbitrate) {
            mLlTopContainer.setVisibility(View.GONE);
            mTvJudgmentProgress.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mTvUnJudgedNum.setVisibility(View.GONE);
            mTvStatusLabel.setText(R.string.text_arbitrate_status);
            mTvContinue.setText(R.string.text_contain_arbitrate);
        } else if (mExamJudgeType == 2) {
            mLlTopContainer.setVisibility(View.GONE);
            mTvJudgmentProgress.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            mTvUnJudgedNum.setVisibility(View.GONE);
        }

        mScoreAdapter = new ExamScoreStatusAdapter(null);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mScoreAdapter);
        // 设置item的点击监听事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            // A tapped cell is read first for its exception flag. Exception cells report only that
            // flag; score cells report the score. The screen then finishes in both modes.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adpater, View view, int position) {
                if (mFromFlutter) {
                    float score = mScoreAdapter.getItem(position).getScore();
                    boolean isException = mScoreAdapter.getItem(position).isException(); // 是否是异常卷
                    Map<String, Object> map = new HashMap<>();
                    if (isException) { // 异常卷
                        map.put("isException", isException);
                    } else { // 打分
                        // Sent as text, so a score of 8 becomes "8.0".
                        map.put("judgedScore", String.valueOf(score));
                    }
                    // The continue button uses the same event key; Flutter tells the two apart by
                    // which map key is present.
                    FlutterBoost.instance().sendEventToFlutter("judgeProgressEventKey", map);
                } else {
                    float score = mScoreAdapter.getItem(position).getScore();
                    boolean isException = mScoreAdapter.getItem(position).isException(); // 是否是异常卷
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if (isException) { // 异常卷
                        bundle.putInt(KEY_JUDGE_TYPE, JUDGE_TYPE_EXCEPTION);
                    } else { // 打分
                        bundle.putInt(KEY_JUDGE_TYPE, JUDGE_TYPE_SCORE);
                        bundle.putFloat(KEY_JUDGE_SCORE, score);
                    }
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });


    }

    /**
     * The empty view doubles as a retry button; a retry runs the load again and again ends in
     * showProgress or showProgressError.
     */
    @Override
    public void showProgressError(String errorMsg) {
        // 显示错误视图，点击后重新加载
        showEmptyView(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadProgress(mTaskInfoId, mQuestionId, mArbitrate);
            }
        });
    }

    /**
     * Stores the total for the continue result in every mode. In mode 2 it also records marked
     * plus exception papers, for example 12 + 3 = 15, but displays only the 12. In the default
     * mode the bar's maximum is the total and its progress is the marked count, so 40 of 50 fills
     * four fifths of it.
     */
    private void showJudgmentProgress(ExamJudgmentProgressEntity examJudgmentProgressEntity) {
        String taskJudgeProgress = examJudgmentProgressEntity.getTaskJudgeProgress(); // 阅卷任务进度
        mTvProgress.setText(taskJudgeProgress);
        String questionJudgeProgress = examJudgmentProgressEntity.getQuestionJudgeProgress(); // 试题阅卷进度
        mTvRate.setText(questionJudgeProgress);
        int unJudgedNum = examJudgmentProgressEntity.getUnJudgedNum(); // 未阅人数
        int judgedNum = examJudgmentProgressEntity.getJudgedNum(); // 已阅人数
        int exceptionNum = examJudgmentProgressEntity.getExceptionNum(); // 异常卷人数
        int totalNum = examJudgmentProgressEntity.getTotalNum(); // 该试题批阅总量

        mTotalNum = totalNum;

        if (mArbitrate) {
            String judgmentProgressLabel = getString(R.string.text_arbitrated_count, judgedNum);
            mTvJudgedNum.setText(judgmentProgressLabel);
        } else if (mExamJudgeType == 2) {
            mSelfJudgeNum = judgedNum + exceptionNum;
            mTvJudgedNum.setText(getString(R.string.text_current_question_dyn_judgment_progress, judgedNum));
        } else {
            String judgmentProgressCount = getString(R.string.text_judgment_person_count, judgedNum, totalNum);
            mTvCount.setText(judgmentProgressCount);

            mProgressBar.setMax(totalNum);
            mProgressBar.setProgress(judgedNum);
            mProgressBar.setProgressBackgroundColor(ContextCompat.getColor(this, R.color.progress_bar_secondary));
            mProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.green2));
            String notJudgedLabel = getString(R.string.text_judgment_un_judged, unJudgedNum);
            String judedLabel = getString(R.string.text_judgment_judged, judgedNum);
            mTvUnJudgedNum.setText(notJudgedLabel);
            mTvJudgedNum.setText(judedLabel);
        }

        // A null list is replaced with an empty one so that the exception entry can still be
        // appended and shown on its own.
        List<ExamJudgmentProgressEntity.ScoreEntity> scoreEntities = examJudgmentProgressEntity.getScoreList();
        if (scoreEntities == null) {
            scoreEntities = new ArrayList<>();
        }
        // The synthetic exception entry carries only the student count and the flag, with no
        // score, and always sits after the score entries.
        if (exceptionNum > 0) {
            //异常卷
            ExamJudgmentProgressEntity.ScoreEntity scoreEntity = new ExamJudgmentProgressEntity.ScoreEntity();
            scoreEntity.setStudentNum(exceptionNum);
            scoreEntity.setException(true);
            scoreEntities.add(scoreEntity);
        }

        // When there are neither scores nor exception papers, an inflated empty layout with a
        // message is shown instead of an empty grid.
        if (scoreEntities.size() > 0) {
            mScoreAdapter.setNewData(scoreEntities);
        } else {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
            TextView tvContent = emptyView.findViewById(R.id.tv_content);
            tvContent.setText(R.string.text_score_status_empty);
            mScoreAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Continue sends isContinue to Flutter. Otherwise it returns JUDGE_TYPE_CONTINUE with the
     * self-marked count in mode 2, or the question total in other modes. Both counts are set only
     * by showJudgmentProgress, so before the first load they are 0.
     */
    @OnClick({R.id.tv_continue})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_continue) {
            if (mFromFlutter) {
                Map<String, Object> map = new HashMap<>();
                map.put("isContinue", true);
                FlutterBoost.instance().sendEventToFlutter("judgeProgressEventKey", map);
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_JUDGE_TYPE, JUDGE_TYPE_CONTINUE);
                if (mExamJudgeType == 2) {
                    bundle.putInt(KEY_SELF_JUDGE_NUM, mSelfJudgeNum); //已评数量
                } else {
                    bundle.putInt(KEY_TOTAL_NUM, mTotalNum); //试题批阅总量
                }
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    /**
     * Rebuilds the layout and grid for the new configuration, reattaches the presenter and
     * reloads. It does not re-apply the intent orientation or register the observer again, since
     * both were done once in onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_exam_judgment_progress);
        initView();
        if (mPresenter == null) {
            mPresenter = new JudgmentProgressPresenter();
        }
        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadProgress(mTaskInfoId, mQuestionId, mArbitrate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_judgment_progress);

        // Defaults to 2, which applyScreenOrientation treats as landscape.
        mScreenOrientation = getIntent().getIntExtra(KEY_SCREEN_ORIENTATION, 2);
        // The orientation is requested before any view setup or loading begins.
        applyScreenOrientation();
        initView();
        if (mPresenter == null) {
            mPresenter = new JudgmentProgressPresenter();
        }
        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadProgress(mTaskInfoId, mQuestionId, mArbitrate);
        // Registered once here and unregistered in onDestroy; the null check there covers the case
        // where the observer was never created.
        mRotationObserver.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up: the presenter's view and the rotation observer's
        // registration.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mRotationObserver != null) {
            mRotationObserver.unregister();
        }
    }

}
