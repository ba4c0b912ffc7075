/*
 * Hosts CustomScoreIntervalGroupFragment below a toolbar and passes it six values read from the
 * intent: a task id, exercise id, question id, total score, question flag and config platform
 * value. The content frame that holds the fragment is also returned as the status target view. The
 * layout must be set before initView runs, so the toolbar and the content container exist when the
 * fragment is placed.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.CustomScoreIntervalGroupFragment;

/**
 * @description 自定义分数区域分组
 */
public class CustomScoreIntervalGroupActivity extends BaseActivity {
    /**
     * Intent keys: callers must put the ids as long, the total score as double, the flag as
     * boolean and the platform as int, because a value of another type is read back as the
     * default.
     */
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_EXERCISE_ID = "exerciseId";
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_TOTAL_SCORE = "totalScore";
    public static final String EXTRA_IS_QUESTION = "isQuestion";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.content)
    FrameLayout mContent;

    private long taskId;
    private long exerciseId;
    private long questionId;
    private double totalScore;
    private boolean isQuestion;
    private int configPlatform;

    private void setupToolbar() {
        // Needs mToolbar to be bound before initView runs, since it is passed without a null
        // check.
        setSupportActionBar(mToolbar);
    }

    @Override
    public View getStatusTargetView() {
        return mContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_score_interval_group);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void initView() {
        setupToolbar();
        // Any missing extra becomes 0, 0.0 or false, and these defaults go to the fragment as they
        // are.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        exerciseId = getIntent().getLongExtra(EXTRA_EXERCISE_ID, 0);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        totalScore = getIntent().getDoubleExtra(EXTRA_TOTAL_SCORE, 0);
        isQuestion = getIntent().getBooleanExtra(EXTRA_IS_QUESTION, false);
        // The argument order differs from the reading order: configPlatform goes first, then the
        // three ids, the total score and the question flag.
        CustomScoreIntervalGroupFragment fragment = CustomScoreIntervalGroupFragment.newInstance(configPlatform, taskId, exerciseId, questionId, totalScore, isQuestion);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }
}
