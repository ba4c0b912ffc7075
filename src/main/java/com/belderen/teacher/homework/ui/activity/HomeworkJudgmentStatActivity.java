/*
 * Shows how far judging of one question has gone, as a judged/total count, a progress bar and a
 * percentage, above a grid of score entries; tapping an entry hands that score back and closes the
 * page. onCreate reads the intent extras, sets the requested orientation, builds the grid in
 * initView and asks a JudgmentStatPresenter to load; the presenter answers through
 * showJudgmentStat or showError. A ContentObserver on the auto-rotate setting re-applies the
 * orientation whenever the user toggles it; it is registered in onCreate and unregistered in
 * onDestroy. onConfigurationChanged re-inflates the layout, rebuilds the grid and reloads the
 * data.
 */
package com.belderen.teacher.homework.ui.activity;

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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.homework.contract.JudgmentStatContract;
import com.belderen.teacher.homework.entity.HomeworkJudgmentStatEntity;
import com.belderen.teacher.presenter.JudgmentStatPresenter;
import com.belderen.teacher.homework.ui.adapter.HomeworkScoreStatusAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：作业批阅统计</p>
 */
public class HomeworkJudgmentStatActivity extends BaseActivity implements JudgmentStatContract.View2 {
    /**
     * 是否从Flutter页面打开的key
     */
    public static final String EXTRA_FROM_FLUTTER = "fromFlutter";
    /**
     * 屏幕方向的key
     */
    public static final String EXTRA_SCREEN_ORIENTATION = "screenOrientation";
    /**
     * 评分模式的key
     */
    public static final String EXTRA_SCORING_MODE = "scoringMode";
    /**
     * 作业Id的key
     */
    public static final String EXTRA_TASK_INFO_ID = "taskInfoId";
    /**
     * 分组Id的key
     */
    public static final String EXTRA_GROUP_ID = "groupId";
    /**
     * 题目Id的key
     */
    public static final String EXTRA_QUESTION_ID = "questionId";
    /**
     * 评分方式的key
     */
    public static final String EXTRA_JUDGE_TYPE = "judgeType";
    /**
     * 分数的key
     */
    public static final String EXTRA_JUDGE_SCORE = "judgeScore";

    /**
     * Values that mScoringMode may hold; the mode is only handed to the adapter. A missing extra
     * leaves the mode at 0, which matches neither constant.
     */
    public static final int SCORING_MODE_SCORE = 1;
    public static final int SCORING_MODE_GRADE = 2;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rcp_bar)
    RoundCornerProgressBar mProgressBar;
    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Created in onCreate or onConfigurationChanged; setPresenter ignores its argument, so this
     * field is the only presenter the page uses.
     */
    private JudgmentStatContract.Presenter mPresenter;
    /**
     * Decides whether a tapped score goes out as a FlutterBoost event or as an activity result.
     */
    private boolean mFromFlutter;
    /**
     * When auto-rotate is off, 2 locks the page to landscape and any other value locks it to
     * portrait; onCreate defaults it to 2.
     */
    private int mScreenOrientation;
    private int mScoringMode;
    /**
     * These three ids are passed unchanged to every loadJudgmentStat call, including retries, and
     * default to 0 when the extra is missing.
     */
    private long mTaskInfoId;
    private long mGroupId;
    private long mQuestionId;
    private HomeworkScoreStatusAdapter mAdapter;
    private ScreenRotationObserver mOrientationObserver;

    private void initToolbar() {
        setSupportActionBar(mToolbar);
    }

    /**
     * 绑定统计数据
     *
     * @param entities 统计信息
     */
    private void bindStatData(HomeworkJudgmentStatEntity entities) {
        // The rate is judged over total times 100, so 7 of 20 gives 35.0 before
        // CommonUtils.formatOneDecimal formats it.
        int judgeCount = entities.getJudgeCount();
        int totalCount = entities.getTotalCount();
        String rateStr;
        // Guards the division, because float 0/0 gives NaN and 7/0 gives Infinity, which would
        // then be formatted as the rate.
        if (totalCount == 0) {
            rateStr = CommonUtils.formatOneDecimal(0.0);
        } else {
            rateStr = CommonUtils.formatOneDecimal((float) judgeCount / (float) totalCount * 100);
        }
        // 已评人数
        mTvCount.setText(getString(R.string.text_judgment_person_count, judgeCount, totalCount));
        // 评分进度
        mProgressBar.setMax(totalCount);
        mProgressBar.setProgress(judgeCount);
        mProgressBar.setProgressBackgroundColor(ContextCompat.getColor(this, R.color.progress_bar_secondary));
        mProgressBar.setProgressColor(ContextCompat.getColor(this, R.color.green2));
        // 评分百分比
        mTvRate.setText(getString(R.string.text_rate_str_format, rateStr));
        // A null list is treated as empty, so the empty view below is shown instead of a crash.
        List<HomeworkJudgmentStatEntity.ScoreEntity> scoreList = entities.getExamQuestionJudgeInfos();
        if (scoreList == null) {
            scoreList = new ArrayList<>();
        }
        // 评分状态
        if (scoreList.size() > 0) {
            // Only a non-empty list replaces the adapter data; when the list is empty, the
            // existing data is left as it is and only the empty view is set.
            mAdapter.setNewData(scoreList);
        } else {
            // Inflated with no parent because the adapter hosts the empty view itself.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null);
            TextView tvContent = emptyView.findViewById(R.id.tv_content);
            tvContent.setText(R.string.text_score_status_empty);
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 根据自动旋转设置和当前屏幕方向更新屏幕的方向
     */
    private void updateScreenOrientation() {
        // Runs from the rotation observer: with auto-rotate on, the sensor chooses the
        // orientation; with it off, the page is locked to whatever orientation it is currently in.
        // If the setting is missing, the stack trace is printed and the requested orientation
        // stays as it was.
        try {
            int autoRotateOn = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (autoRotateOn == 1) {
                // 自动旋转开启时交给重力感应决定方向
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
     * 根据传入的屏幕方向，预先设置好初始时的屏幕方向
     * SCREEN_ORIENTATION_SENSOR        使用重力感应让它横、竖屏
     */
    private void applyInitialOrientation() {
        // Unlike updateScreenOrientation, this uses the orientation passed in the intent, so it
        // must run after onCreate has read mScreenOrientation.
        try {
            int autoRotateOn = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (autoRotateOn == 1) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            } else {
                if (mScreenOrientation == 2) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJudgmentStat(HomeworkJudgmentStatEntity entity) {
        // Hides the loading state shown before each loadJudgmentStat call.
        hideLoading();
        bindStatData(entity);
    }

    @Override
    public View getStatusTargetView() {
        return mLlContainer;
    }

    /**
     * Called from onCreate and again from onConfigurationChanged, so it re-reads the extras and
     * rebuilds the grid for the current orientation each time.
     */
    public void initView() {
        // 创建屏幕方向的观察者
        if (mOrientationObserver == null) {
            // The Handler is bound to the thread running initView, so onChange is delivered there
            // and can change the orientation.
            mOrientationObserver = new ScreenRotationObserver(new Handler());
        }
        mFromFlutter = getIntent().getBooleanExtra(EXTRA_FROM_FLUTTER, false);
        mScoringMode = getIntent().getIntExtra(EXTRA_SCORING_MODE, 0);
        mTaskInfoId = getIntent().getLongExtra(EXTRA_TASK_INFO_ID, 0);
        mGroupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        mQuestionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        initToolbar();
        // 判断当前屏幕的方向
        if (ScreenUtils.isLandscape(this)) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            mRecyclerView.addItemDecoration(new GridDividerItemDecoration(30, ContextCompat.getColor(this, R.color.white)));
            mRecyclerView.setLayoutManager(layoutManager);
        }
        mAdapter = new HomeworkScoreStatusAdapter(null);
        mAdapter.setScoringMode(mScoringMode);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // From Flutter, the score goes out as a string under "judgedScore" in the
                // "judgeProgressEventKey" event. Otherwise it is returned with judge type 2
                // through setResult. In both cases the page then finishes.
                if (mFromFlutter) {
                    float score = mAdapter.getItem(position).getJudgeScore();
                    Map<String, Object> map = new HashMap<>();
                    map.put("judgedScore", String.valueOf(score));
                    FlutterBoost.instance().sendEventToFlutter("judgeProgressEventKey", map);
                } else {
                    // 将选中的分数返回给上一个页面
                    float score = mAdapter.getItem(position).getJudgeScore();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt(EXTRA_JUDGE_TYPE, 2);
                    bundle.putFloat(EXTRA_JUDGE_SCORE, score);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });
    }

    @Override
    public void setPresenter(JudgmentStatContract.Presenter presenter) {
    }

    /**
     * The empty view offers a retry that reloads with the same three ids.
     */
    @Override
    public void showError(String error) {
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadJudgmentStat(mTaskInfoId, mGroupId, mQuestionId);
            }
        });
    }

    /**
     * When this callback runs, the activity is not recreated, so it swaps in a fresh layout, sizes
     * the grid for the new orientation and loads the data again. The requested orientation is not
     * re-applied here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.activity_homework_judgment_stat);
        initView();
        if (mPresenter == null) {
            mPresenter = new JudgmentStatPresenter();
        }
        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadJudgmentStat(mTaskInfoId, mGroupId, mQuestionId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_homework_judgment_stat);

        // Must be read before applyInitialOrientation, which depends on it.
        mScreenOrientation = getIntent().getIntExtra(EXTRA_SCREEN_ORIENTATION, 2);

        applyInitialOrientation();

        initView();

        if (mPresenter == null) {
            mPresenter = new JudgmentStatPresenter();
        }

        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadJudgmentStat(mTaskInfoId, mGroupId, mQuestionId);

        // Registered only after initView, because initView is what creates the observer.
        mOrientationObserver.register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the detach and the unregister stop callbacks from arriving after the page is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (mOrientationObserver != null) {
            mOrientationObserver.unregister();
        }
    }

    /**
     * 屏幕旋转观察者
     */
    private class ScreenRotationObserver extends ContentObserver {
        /**
         * Taken from the enclosing activity so that register and unregister use the same resolver.
         */
        ContentResolver mResolver;

        public ScreenRotationObserver(Handler handler) {
            super(handler);
            mResolver = HomeworkJudgmentStatActivity.this.getContentResolver();
        }

        /**
         * register the observer to see the changes.
         */
        public void register() {
            // With notifyForDescendants set to false, only changes to the exact auto-rotate
            // setting URI trigger onChange.
            mResolver.registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    false,
                    this
            );
        }

        /**
         * un-register the observer.
         */
        public void unregister() {
            mResolver.unregisterContentObserver(this);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Each toggle of the system setting re-evaluates the orientation through
            // updateScreenOrientation.
            updateScreenOrientation();
        }
    }
}
