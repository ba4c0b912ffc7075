/*
 * Hosts HomeworkScoreRankFragment in a toolbar layout, passing it the task and group ids from the
 * intent and a true flag, with no other logic in the activity.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.HomeworkScoreRankFragment;

public class HomeworkScoreRankActivity extends BaseActivity {

    public static final String EXTRA_TASK_ID = "taskId";

    public static final String EXTRA_GROUP_ID = "groupId";

    private long taskId;
    private long groupId;

    private void init() {
        // Missing extras give 0 for both ids.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0l);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0l);
        HomeworkScoreRankFragment fragment = HomeworkScoreRankFragment.newInstance(taskId,
                groupId, true);
        // The fragment is placed in R.id.content once the layout has been set in onCreate.
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        init();
    }

    /**
     * Returns null rather than a view.
     */
    @Override
    public View getStatusTargetView() {
        return null;
    }
}
