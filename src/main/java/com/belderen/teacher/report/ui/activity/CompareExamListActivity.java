/*
 * Shows the list of exams to choose from for a comparison. initView reads the grade id and the
 * current exam number from the launching intent and sets the toolbar as the action bar. It then
 * shows a CustomExamReportListFragment in compare mode in the content container.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.CustomExamReportListFragment;

/**
 * 考试对比
 *
 */
public class CompareExamListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private int gradeId;
    private String examNo;
    public static final String GRADE_ID_EXTRA = "gradeId";
    public static final String EXAM_NO_EXTRA = "examNo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }

    /**
     * 初始化工具条
     */
    private void initToolbar() {
        // The default action bar is kept when mToolbar has not been bound.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    public void initView() {
        // If the grade extra is missing, gradeId is 0. If the exam number extra is missing, examNo
        // is null. Both are passed to the fragment as they are.
        gradeId = getIntent().getIntExtra(GRADE_ID_EXTRA,0);
        examNo = getIntent().getStringExtra(EXAM_NO_EXTRA);
        initToolbar();
        CustomExamReportListFragment fragment = CustomExamReportListFragment.newInstanceForCompare(true);
        fragment.setGradeId(gradeId);
        fragment.setCurrentExamNo(examNo);
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment, R.id.content,true);
    }

    @Override
    public View getLoadingView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
