/*
 * Hosts the custom exam report status screen: it reads the exam number and name from the intent,
 * shows the name as the toolbar title, and places a CustomExamReportStatusFragment in the content
 * container.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.CustomExamReportStatusFragment;

public class CustomExamReportStatusActivity extends BaseActivity {

    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EXAM_NAME = "examName";

    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private String examNo;
    private String examName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }

    private void setupToolbar() {
        if (mToolbar != null) {
            mToolbar.setTitle(examName);
            setSupportActionBar(mToolbar);
        }
    }

    public void initView() {
        // Extras are read before setupToolbar, which uses examName as the title.
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        examName = getIntent().getStringExtra(EXTRA_EXAM_NAME);
        // 初始化toolbar
        setupToolbar();
        // 将fragment加入到内容区域
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            CustomExamReportStatusFragment fragment = CustomExamReportStatusFragment.newInstance(examNo, examName);
            FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content, true);
        }
    }

    @Override
    public View getLoadingTargetView() {
        // Returns null, so no view is given as the loading target.
        return null;
    }
}
