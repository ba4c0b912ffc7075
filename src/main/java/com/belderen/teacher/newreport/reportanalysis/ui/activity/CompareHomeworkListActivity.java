/*
 * Screen that reads a grade id, an exam number and a subject code from its launching intent and
 * shows them in a CustomHomeworkReportListFragment under a toolbar. The fragment gets every value
 * through setters before it is handed to replaceFragment. onCreate sets the layout first, because
 * initView looks up the toolbar and the content container from it.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.FragmentUtils;
import com.belderen.teacher.newreport.report.ui.fragment.CustomHomeworkReportListFragment;

public class CompareHomeworkListActivity extends BaseActivity {

    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_SUBJECT_CODE = "subjectCode";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private int gradeId;
    private String examNo;
    private int subjectCode;

    private void setupToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
    }

    @Override
    public View getStatusTargetView() {
        //不处理
        return null;
    }

    public void initView() {
        // Missing extras read as 0 for the grade id and the subject code, and as null for the exam
        // number.
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        subjectCode = getIntent().getIntExtra(EXTRA_SUBJECT_CODE, 0);
        setupToolbar();
        CustomHomeworkReportListFragment fragment = CustomHomeworkReportListFragment.newInstance(true);
        fragment.setGradeId(gradeId);
        // The intent's subject code is passed on as the fragment's subject id.
        fragment.setSubjectId(subjectCode);
        fragment.setCurrentExamNo(examNo);
        // The list loads on its first visible hint, which outside a pager nothing else gives.
        fragment.setUserVisibleHint(true);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.content, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout_with_toolbar);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
