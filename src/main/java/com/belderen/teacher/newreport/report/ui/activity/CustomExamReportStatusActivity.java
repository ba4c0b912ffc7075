/*
 * Screen that shows the status of one custom exam report. It reads the exam number and name from
 * the launching intent, shows the name as the toolbar title, and places a
 * CustomExamReportStatusFragment built from both into the R.id.content container.
 */
package com.belderen.teacher.newreport.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.report.ui.fragment.CustomExamReportStatusFragment;

/**
 * <p>
 * description：自定义考试报告状态详情页面
 */

public class CustomExamReportStatusActivity extends BaseActivity {
    /**
     * 考试名称
     */
    public static final String EXTRA_EXAM_NAME = "examName";
    /**
     * 考试编号
     */
    public static final String EXTRA_EXAM_NO = "examNo";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    private String examNo;
    private String examName;

    private void initToolbar() {
        // Skipped when the toolbar view was not bound, in which case no support action bar is set.
        if (mToolbar != null) {
            mToolbar.setTitle(examName);
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    public void initView() {
        // getStringExtra returns null for a missing extra, so a null title and null arguments
        // reach the toolbar and the fragment.
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        examName = getIntent().getStringExtra(EXTRA_EXAM_NAME);
        initToolbar();
        CustomExamReportStatusFragment fragment = CustomExamReportStatusFragment.newInstance(examNo, examName);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView needs the toolbar and the
        // R.id.content container from it.
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }
}
