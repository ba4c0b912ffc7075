/*
 * Reads a grade id and an exam number from the launching intent, builds a
 * CustomExamReportListFragment through newInstance(true), hands it both values and places it in
 * the R.id.content container under the toolbar layout.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.report.ui.fragment.CustomExamReportListFragment;

public class CompareExamListActivity extends BaseActivity {
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_EXAM_NO = "examNo";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private int gradeId;
    private String examNo;


    @Override
    public View getStatusTargetView() {
        return null;
    }

    private void setupToolbar() {
        // The toolbar is set as the action bar only when the field holds a view, so a missing
        // binding skips this step instead of failing.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    public void initView() {
        // A missing grade extra gives 0, and a missing exam number gives null, which is passed on
        // to the fragment unchanged.
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        setupToolbar();
        CustomExamReportListFragment fragment = CustomExamReportListFragment.newInstance(true);
        fragment.setGradeId(gradeId);
        fragment.setCurrentExamNo(examNo);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        // The layout must be set before initView, because the fragment replacement needs the
        // R.id.content container to exist in the view hierarchy.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
