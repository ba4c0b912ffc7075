/*
 * Shows one student's report as tabbed pages. initView reads the intent extras and sets the
 * student's name as the toolbar title. With online set it builds two pages, question-rate analysis
 * and wrong-question statistics; otherwise it builds four, with two answer-card pages before those
 * two. It also picks the matching title array. setupViewPager then attaches the adapter, links the
 * tab strip and opens the page given by the position extra.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.report.ui.fragment.QuestionAnswerCardFragment;
import com.belderen.teacher.report.ui.fragment.QuestionRateAnalysisFragment;
import com.belderen.teacher.report.ui.fragment.WrongQuestionStatFragment;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;

/**
 * 学生个人报告解析页
 */
public class SimpleStudentReportAnalysisActivity extends BaseActivity {
    /**
     * Keys of the intent extras read in initView; a missing number defaults to 0 and a missing
     * boolean to false.
     */
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_STUDENT_NAME = "studentName";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IS_HOMEWORK = "isHomework";
    public static final String EXTRA_SUBJECT = "subject";
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    MultiTouchViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    // 每个fragment对应的页面标题
    private String[] titles;
    // fragment页面数组
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private boolean online;
    private long taskId;
    private long groupId;
    private long studentId;
    private String studentName;
    /**
     * Index of the page to open first, taken from the position extra.
     */
    private int position;
    private boolean isHomework;
    private int subject;

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    /**
     * 设置toolbar
     */
    private void setupToolbar() {
        mToolbar.setTitle(studentName);
        setSupportActionBar(mToolbar);
    }


    private void setupViewPager() {
        //增加viewPager和fragment的绑定
        AnalysisPagerAdapter pagerAdapter = new AnalysisPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Keeps up to two pages on each side of the shown one. With four pages and page 0 shown,
        // pages 1 and 2 stay alive while page 3 may be destroyed and its state saved.
        mViewPager.setOffscreenPageLimit(2);
        // Runs after setAdapter so the requested page exists; the index counts pages in the order
        // initView added them.
        mViewPager.setCurrentItem(position, true);
    }

    /**
     * Must run after setContentView. It fills titles and fragments before setupViewPager because
     * the adapter reads both.
     */
    public void initView() {
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        studentId = getIntent().getLongExtra(EXTRA_STUDENT_ID, 0);
        studentName = getIntent().getStringExtra(EXTRA_STUDENT_NAME);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        online = getIntent().getBooleanExtra(EXTRA_ONLINE, false);
        isHomework = getIntent().getBooleanExtra(EXTRA_IS_HOMEWORK, false);
        subject = getIntent().getIntExtra(EXTRA_SUBJECT, 0);
        setupToolbar();
        // The title array chosen in each branch must have as many entries as pages added after it,
        // since getCount uses its length while getItem indexes fragments.
        if (online) {
            titles = getResources().getStringArray(R.array.person_report_analysis_array2);
            QuestionRateAnalysisFragment questionRateAnalysisFragment = QuestionRateAnalysisFragment.newInstance(isHomework, true, taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment = WrongQuestionStatFragment.newInstance(isHomework, taskId, groupId, studentId, subject);
            fragments.add(questionRateAnalysisFragment);
            fragments.add(wrongQuestionStatFragment);
        } else {
            titles = getResources().getStringArray(R.array.student_report_analysis_array);
            // Two answer-card pages for the same student: one built from the task and student
            // alone, one from the group factory with the group id as well.
            QuestionAnswerCardFragment questionAnswerCardFragment0 = QuestionAnswerCardFragment.newInstance(taskId, studentId);
            QuestionAnswerCardFragment questionAnswerCardFragment = QuestionAnswerCardFragment.newInstanceWithGroup(true, taskId, groupId, studentId);
            QuestionRateAnalysisFragment questionRateAnalysisFragment = QuestionRateAnalysisFragment.newInstance(isHomework, true, taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment = WrongQuestionStatFragment.newInstance(isHomework, taskId, groupId, studentId, subject);
            fragments.add(questionAnswerCardFragment0);
            fragments.add(questionAnswerCardFragment);
            fragments.add(questionRateAnalysisFragment);
            fragments.add(wrongQuestionStatFragment);
        }
        setupViewPager();
    }


    /**
     * fragment适配器
     */
    private class AnalysisPagerAdapter extends FragmentStatePagerAdapter {

        public AnalysisPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page built in initView at that index.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_student_report_analysis);
        initView();
    }
}
