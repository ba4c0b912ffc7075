/*
 * Shows one exam's student-layer analysis as swipeable tabs, with one fragment per page. initView
 * reads the exam context from the launching intent and picks the title array and fragment set that
 * match the stage. setupViewPager then gives both to the inner adapter and links the tab strip to
 * the pager. The adapter reads the shared fragments list and titles array, so both must be filled
 * before it is attached.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.report.ui.fragment.BorderStudentFragment;
import com.belderen.teacher.report.ui.fragment.FluctuantStudentFragment;
import com.belderen.teacher.report.ui.fragment.FollowStudentFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;

/**
 * desc   : 考试各分层学生的分析
 */
public class ExamStudentGroupAnalysisActivity extends LoginBaseActivity {

    /**
     * Intent extra keys through which a caller passes the exam context. In initView a missing int
     * or long extra becomes 0 and a missing string becomes null.
     */
    public static final String EXTRA_MAJOR_ID = "majorId";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_EXAM_TITLE = "examTitle";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_SUBJECT_ID = "subjectId";
    public static final String EXTRA_SUBJECT_NAME = "subjectName";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_STAGE = "stage";
    public static final String EXTRA_POSITION = "position";
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    /**
     * Pages in tab order, built once in initView and handed out unchanged by the adapter, index
     * for index with titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the tab to open first. It indexes the fragments list as built for the current
     * stage.
     */
    private int position;
    private int type;
    private long taskId;
    private String examNo;
    private String examTitle;
    private int majorId;
    private int gradeId;
    private int subjectId;
    private String subjectName;
    private String[] titles;
    private int stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_student_group_analysis);
        initView();
    }

    /**
     * Returns null, because onCreate installs the layout itself through setContentView.
     */
    @Override
    public View getContentView() {
        return null;
    }

    /**
     * Runs from onCreate after the layout is set. It fills every field from the intent and only
     * then builds the pages, so setupViewPager sees a complete fragments list.
     */
    public void initView() {
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        examTitle = getIntent().getStringExtra(EXTRA_EXAM_TITLE);
        majorId = getIntent().getIntExtra(EXTRA_MAJOR_ID, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        subjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);
        stage = getIntent().getIntExtra(EXTRA_STAGE, 0);
        // Stage 2 yields two pages, and any other value, including the default 0, yields three.
        // The same position therefore opens a different page: EXTRA_POSITION 1 gives the follow
        // page for stage 2 but the fluctuant page otherwise.
        if (stage == 2) {
            // stage 2 has no border student page
            titles = getResources().getStringArray(R.array.student_group_analysis_array2);
            // Every page gets the same exam context plus true and type. In the three-page branch,
            // only the border page also receives gradeId, and only the follow page receives
            // subjectName.
            FluctuantStudentFragment fluctuantStudentFragment = FluctuantStudentFragment.newInstance(majorId, taskId, examNo, examTitle, subjectId, true, type);
            FollowStudentFragment followStudentFragment = FollowStudentFragment.newInstance(majorId, taskId, examNo, examTitle, subjectId, subjectName, true, type);
            fragments.add(fluctuantStudentFragment);
            fragments.add(followStudentFragment);
        } else {
            titles = getResources().getStringArray(R.array.student_group_analysis_array);
            BorderStudentFragment borderStudentFragment = BorderStudentFragment.newInstance(majorId, taskId, examNo, examTitle, gradeId, subjectId, true, type);
            FluctuantStudentFragment fluctuantStudentFragment = FluctuantStudentFragment.newInstance(majorId, taskId, examNo, examTitle, subjectId, true, type);
            FollowStudentFragment followStudentFragment = FollowStudentFragment.newInstance(majorId, taskId, examNo, examTitle, subjectId, subjectName, true, type);
            fragments.add(borderStudentFragment);
            fragments.add(fluctuantStudentFragment);
            fragments.add(followStudentFragment);
        }
        setupViewPager();
    }

    /**
     * Attaches the adapter first and selects the starting tab last, so setCurrentItem runs on a
     * pager that already knows its page count.
     */
    private void setupViewPager() {
        StudentGroupPagerAdapter studentGroupPagerAdapter = new StudentGroupPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(studentGroupPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(position, true);
    }

    private class StudentGroupPagerAdapter extends FragmentStatePagerAdapter {

        public StudentGroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The count comes from titles, not fragments. The title array resource must therefore hold
         * exactly as many entries as there are pages; with a longer array, getItem would index
         * past the end of the list.
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Returns the prebuilt instance rather than creating a new one. The pager's fragment
         * manager adds it when that page is first needed.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
