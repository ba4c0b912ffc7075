/*
 * Opens a CustomReportDownloadListFragment inside a toolbar layout, taking the report type, grade,
 * exam number, task ID and exam name from Intent extras and titling the toolbar with the exam
 * name.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CustomReportDownloadListFragment;

/**
 * @description 下载列表的Activity
 */

public class ReportDownloadListActivity extends BaseActivity {

    /**
     * Intent keys callers fill; absent numeric extras become 0 and absent strings null.
     */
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

    /**
     * Reads examName, so it is only correct after initView has loaded the extras; the title is set
     * before the toolbar becomes the action bar.
     */
    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitle(examName);
            setSupportActionBar(mToolbar);
        }
    }

    public void initView() {
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        examName = getIntent().getStringExtra(EXTRA_EXAM_NAME);
        setupToolbar();
        // The leading true is the fragment's from-activity flag; the other values are passed
        // through unchanged.
        CustomReportDownloadListFragment fragment = CustomReportDownloadListFragment.newInstanceFromActivity(true, reportType,
                gradeId, examNo, taskId);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies both the toolbar and the R.id.content container that initView
        // fills.
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

}
