/*
 * Shows a tabbed list of problem exams for one task. onCreate inflates the layout and calls
 * initView. initView reads the task id, exam and subject names and a showAll flag from the
 * launching Intent, titles the toolbar and fills the shared fragments list. With showAll the tab
 * strip is visible and three pages are built; otherwise the strip is hidden and only a
 * MyProblemExamFragment page is shown. The pager adapter reads both fragments and showAll, so both
 * must be set before it is constructed.
 */
package com.belderen.teacher.examination.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.examination.ui.fragment.MyProblemExamFragment;
import com.belderen.teacher.examination.ui.fragment.ProcessedProblemExamFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

public class ProblemExamListActivity extends BaseActivity {
    /**
     * Intent extra keys that a caller fills when starting this activity; initView reads each one
     * with a default.
     */
    public final static String KEY_TASK_INFO_ID = "taskInfoId";
    public final static String KEY_EXAM_NAME = "examName";
    public final static String KEY_SUBJECT_NAME = "subjectName";
    public final static String KEY_SHOW_ALL = "showAll";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rl_tab_container)
    RelativeLayout mRlTabContainer;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private long taskInfoId;
    private String examName;
    private String subjectName;
    private boolean showAll;
    /**
     * Filled once in initView before the adapter exists and then read by the adapter, so getCount
     * returns 3 with showAll and 1 without.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ProblemExamPagerAdapter pagerAdapter;

    private class ProblemExamPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] titles;

        public ProblemExamPagerAdapter(FragmentManager fm) {
            super(fm);
            // This reads the outer showAll, so the adapter must be built after initView assigns
            // it. The resource array needs at least three entries, because getPageTitle indexes it
            // up to the last fragment position.
            if (showAll) {
                titles = getResources().getStringArray(R.array.problem_exam_array);
            } else {
                // One blank title matches the single page; in this case the tab strip is hidden
                // anyway.
                titles = new String[]{""};
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions come from the same range as getCount, for example 0 to 2 with showAll, so
            // titles must be at least that long.
            return titles[position];
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // If the name extras are absent, these are null and are passed as such into the formatted
        // title.
        String title = getString(R.string.text_problem_exam_title, examName, subjectName);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(title);
    }

    public void initView() {
        // A missing task id falls back to 0 and is still passed to every fragment.
        this.taskInfoId = getIntent().getLongExtra(KEY_TASK_INFO_ID, 0);
        this.examName = getIntent().getStringExtra(KEY_EXAM_NAME);
        this.subjectName = getIntent().getStringExtra(KEY_SUBJECT_NAME);
        this.showAll = getIntent().getBooleanExtra(KEY_SHOW_ALL, false);
        initToolbar();
        if (showAll) {
            mRlTabContainer.setVisibility(View.VISIBLE);
            // The two processed-exam pages differ only in the second argument. The add order below
            // sets the tab order: these two first, then MyProblemExamFragment.
            ProcessedProblemExamFragment finishFragment = ProcessedProblemExamFragment.newInstance(taskInfoId, 0);
            ProcessedProblemExamFragment unFinishFragment = ProcessedProblemExamFragment.newInstance(taskInfoId, 1);
            MyProblemExamFragment myProblemExamFragment = MyProblemExamFragment.newInstance(taskInfoId);
            fragments.add(finishFragment);
            fragments.add(unFinishFragment);
            fragments.add(myProblemExamFragment);
        } else {
            mRlTabContainer.setVisibility(View.GONE);
            MyProblemExamFragment myProblemExamFragment = MyProblemExamFragment.newInstance(taskInfoId);
            fragments.add(myProblemExamFragment);
        }
        pagerAdapter = new ProblemExamPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Linked after setAdapter, so the pager already has its pages when the tab strip is
        // attached.
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_exam_list);
        // initView uses the bound view fields, so it must run after setContentView and not before.
        initView();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
