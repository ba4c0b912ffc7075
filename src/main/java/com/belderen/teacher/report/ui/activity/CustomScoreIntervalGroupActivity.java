/*
 * Hosts one CustomScoreIntervalGroupFragment in which the user sets custom score-interval groups.
 * initView reads the task, exercise and question ids, the platform config, the total score and a
 * question flag from the intent and passes them unchanged to the fragment. The fragment is added
 * only when the content container holds none, so a recreated activity keeps the fragment the
 * fragment manager restored instead of stacking a second one.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.CustomScoreIntervalGroupFragment;

/**
 * @desc   : 自定义分数段分组
 */
public class CustomScoreIntervalGroupActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.content)
    FrameLayout mContent;

    /**
     * Intent keys; missing ids, platform config and total score default to 0, and the question
     * flag defaults to false.
     */
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_EXERCISE_ID = "exerciseId";
    public static final String EXTRA_QUESTION_ID = "questionId";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_TOTAL_SCORE = "totalScore";
    public static final String EXTRA_IS_QUESTION = "isQuestion";
    private long taskId;
    private long questionId;
    private long exerciseId;
    private int configPlatform;
    private double totalScore;
    private boolean isQuestion;

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    public void initView() {
        setupToolbar();

        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        exerciseId = getIntent().getLongExtra(EXTRA_EXERCISE_ID, 0);
        questionId = getIntent().getLongExtra(EXTRA_QUESTION_ID, 0);
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        totalScore = getIntent().getDoubleExtra(EXTRA_TOTAL_SCORE, 0);
        isQuestion = getIntent().getBooleanExtra(EXTRA_IS_QUESTION, false);
        // On first launch findFragmentById returns null; after a configuration change the restored
        // fragment is found, so no new one is added.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            CustomScoreIntervalGroupFragment fragment = CustomScoreIntervalGroupFragment.newInstance(configPlatform, taskId,
                    exerciseId, questionId, totalScore, isQuestion);
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content, true);
        }
    }

    @Override
    public View getContentView() {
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
        // Only calls the base class; this activity holds no presenter or listener that needs
        // releasing.
        super.onDestroy();
    }

}
