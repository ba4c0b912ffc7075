/*
 * Shows the homework list for a comparison. initView reads the grade id, exam number and subject
 * code from the launching intent and sets the toolbar as the action bar. It then shows a
 * CustomHomeworkReportListFragment in the content container. The fragment gets the grade, the
 * subject and the current exam number.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentNavigator;
import com.belderen.teacher.report.ui.fragment.CustomHomeworkReportListFragment;

/**
 * 作业对比
 *
 */
public class CompareHomeworkListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private int gradeId;
    private String examNo;
    private int subjectCode;
    public static final String GRADE_ID_EXTRA = "gradeId";
    public static final String EXAM_NO_EXTRA = "examNo";
    public static final String SUBJECT_CODE_EXTRA = "subjectCode";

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
        gradeId = getIntent().getIntExtra(GRADE_ID_EXTRA,0);
        examNo = getIntent().getStringExtra(EXAM_NO_EXTRA);
        // If this extra is missing, subjectCode is 0. The value is passed to the fragment through
        // setSubjectId.
        subjectCode = getIntent().getIntExtra(SUBJECT_CODE_EXTRA, 0);
        initToolbar();
        CustomHomeworkReportListFragment fragment = CustomHomeworkReportListFragment.newInstance(false, true);
        fragment.setGradeId(gradeId);
        fragment.setSubjectId(subjectCode);
        fragment.setCurrentExamNo (examNo);
        // The fragment is shown only after its grade, subject and exam number have been set.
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
