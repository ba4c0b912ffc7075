/*
 * Shows one student's report for a task as tabbed pages, choosing the set of pages from the
 * intent. initView reads every extra, sets the toolbar title to the student name, and builds the
 * fragment list and title array for the online or offline case. Only then does it attach the
 * adapter, whose getItem and getPageTitle index those two collections by the same position. The
 * position extra picks the tab shown first.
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
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.report.ui.fragment.HomeworkQuestionRateFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.WrongQuestionStatFragment;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;

/**
 * 个人报告详情
 */
public class HomeworkPersonReportAnalysisActivity extends LoginBaseActivity {


    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_STUDENT_NAME = "studentName";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_SUBJECT = "subject";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_IS_HOMEWORK= "isHomework";

    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    MultiTouchViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    private long studentId;
    private long groupId;
    private String[] reportTitles;
    private long taskId;
    private String studentName;
    private int position;
    private boolean online;
    private boolean isHomework;

    /**
     * Holds the page fragments in tab order. It is filled once in initView before the adapter is
     * created, and getItem returns its entries as they are.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    private int subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_report_analysis);
        initView();
    }

    /**
     * Must run after studentName is read from the intent; otherwise the title would be set from a
     * null name.
     */
    private void setupToolbar() {
        mToolbar.setTitle(studentName);
        setSupportActionBar(mToolbar);
    }

    private void setupViewPager() {
        PersonReportPagerAdapter personReportPagerAdapter = new PersonReportPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(personReportPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit of 2 keeps up to two pages on each side of the current one, so all three offline
        // pages stay created from any tab.
        mViewPager.setOffscreenPageLimit(2);
        // The same position value opens different tabs in the two cases. For example, 1 is the
        // question-rate tab offline but the wrong-question tab online, because the answer card is
        // only added offline.
        mViewPager.setCurrentItem(position, true);
    }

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
        // Online reports get two pages and offline reports get three, with the answer card first.
        // Each branch loads its own title array, whose length must equal the fragment count,
        // because getCount reads the titles while getItem reads the fragments.
        if (online) {//线上考试没有答题卡
            reportTitles = getResources().getStringArray(R.array.person_report_analysis_array2);
            HomeworkQuestionRateFragment homeworkQuestionRateFragment = HomeworkQuestionRateFragment.newInstance(isHomework, taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment = WrongQuestionStatFragment.newHomeworkInstance(isHomework, taskId, groupId, studentId, subject);
            fragments.add(homeworkQuestionRateFragment);
            fragments.add(wrongQuestionStatFragment);
        } else {//线下考试有答题卡
            reportTitles = getResources().getStringArray(R.array.person_report_analysis_array);
            QuestionAnswerCardFragment answerCardFragment = QuestionAnswerCardFragment.newInstance(taskId, studentId);
            HomeworkQuestionRateFragment homeworkQuestionRateFragment = HomeworkQuestionRateFragment.newInstance(isHomework, taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment = WrongQuestionStatFragment.newHomeworkInstance(isHomework, taskId, groupId, studentId, subject);
            fragments.add(answerCardFragment);
            fragments.add(homeworkQuestionRateFragment);
            fragments.add(wrongQuestionStatFragment);
        }
        setupViewPager();
    }

    @Override
    public View getContentView() {
        return null;
    }

    private class PersonReportPagerAdapter extends FragmentStatePagerAdapter {

        public PersonReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return reportTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reportTitles[position];
        }
    }
}
