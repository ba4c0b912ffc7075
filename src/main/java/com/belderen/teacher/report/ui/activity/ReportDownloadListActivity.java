/*
 * Hosts the custom report download list for one exam under a toolbar titled with the exam name.
 * initView copies the report type, grade id, exam number, task id and exam name from the intent,
 * then adds a CustomReportDownloadListFragment to the content container with those values.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.CustomReportDownloadListFragment;

/**
 * 自定义报告下载列表
 */
public class ReportDownloadListActivity extends BaseActivity {

    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_EXAM_NAME = "examName";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    private String examName;

    @Override
    public View getStatusView() {
        return null;
    }

    /**
     * 设置ToolBar
     */
    private void setupToolbar() {
        // examName can be null when the extra is missing; the title is set before the toolbar
        // becomes the action bar.
        if (mToolbar != null) {
            mToolbar.setTitle(examName);
            setSupportActionBar(mToolbar);
        }
    }

    /**
     * 初始化页面
     */
    public void initView() {
        // Missing numeric extras become 0 and missing strings become null, and they reach the
        // fragment without checks.
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        examName = getIntent().getStringExtra(EXTRA_EXAM_NAME);
        setupToolbar();

        // After recreation the fragment manager restores the earlier list fragment, so a new one
        // is added only on first creation to avoid two copies.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            CustomReportDownloadListFragment f = CustomReportDownloadListFragment.newInstanceFromActivity(true, reportType, gradeId, examNo, taskId);
            FragmentNavigator.addFragment(getSupportFragmentManager(), f, R.id.content, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        // Runs after setContentView so the content container exists when the fragment is added.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
