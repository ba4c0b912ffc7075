/*
 * Shows one student's analysis of a task as swipeable tabs. onCreate sets the layout and then
 * calls initView, which reads the launch extras, titles the toolbar with the student name, builds
 * the page fragments and only then attaches the pager adapter. An online task gets two pages
 * (question rate analysis and wrong-question statistics), while any other task gets four, with
 * answer-card and original-card pages in front. The inner adapter reads the titles and fragments
 * fields, so both must be filled before setupViewPager runs, and the chosen title array must have
 * no more entries than the fragment list.
 */
package com.belderen.teacher.newreport.reportdetail.ui.activity;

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
import com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionAnswerCardFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.QuestionRateAnalysisFragment;
import com.belderen.teacher.newreport.reportdetail.ui.fragment.WrongQuestionStatFragment;
import com.belderen.teacher.view.MultiTouchViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;

public class SimpleStudentReportAnalysisActivity extends BaseActivity {

    /**
     * Keys for the launching Intent's extras; a missing id or int reads as 0, a missing name as
     * null and a missing flag as false.
     */
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_STUDENT_ID = "studentId";
    public static final String EXTRA_STUDENT_NAME = "studentName";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_IS_HOMEWORK = "isHomework";
    public static final String EXTRA_SUBJECT = "subject";
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB      mTabLayout;
    @BindView(R.id.view_pager)
    MultiTouchViewPager     mViewPager;
    @BindView(R.id.toolbar)
    Toolbar                 mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView                mTvToolbarTitle;
    private long taskId;
    private long studentId;
    private long groupId;
    private String studentName;
    private int position;
    private boolean online;
    private boolean isHomework;
    private int subject;
    private String[] titles;
    /**
     * Pages in tab order; index i here is shown under titles[i].
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_student_report_analysis);
        initView();
    }

    private void setupToolbar() {
        // 设置App Actionbar
        mToolbar.setTitle(studentName);
        setSupportActionBar(mToolbar);
    }

    private void setupViewPager() {
        ReportPagerAdapter pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Keeps up to two pages on each side of the current one alive, so in the four-page layout
        // a swipe from the first tab can reach the third without rebuilding it.
        mViewPager.setOffscreenPageLimit(2);
        // position comes from the extras; ViewPager clamps an out-of-range index to the first or
        // last page.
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
        // Both branches create the rate and wrong-question fragments with the same arguments; the
        // offline branch only prepends the answer-card and original-card pages, and picks a title
        // array meant for four tabs.
        if (online) {
            titles = getResources().getStringArray(R.array.person_report_analysis_array2);
            QuestionRateAnalysisFragment questionRateAnalysisFragment = QuestionRateAnalysisFragment
                    .newInstance(isHomework, true,
                            taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment =
                    WrongQuestionStatFragment
                            .newHomeworkInstance(isHomework, taskId, groupId,
                                    studentId, subject);
            fragments.add(questionRateAnalysisFragment);
            fragments.add(wrongQuestionStatFragment);
        } else {
            titles = getResources().getStringArray(R.array.student_report_analysis_array);
            QuestionAnswerCardFragment questionAnswerCardFragment = QuestionAnswerCardFragment
                    .newInstance(taskId, studentId);
            QuestionAnswerCardFragment questionOriginCardFragment = QuestionAnswerCardFragment
                    .newOriginInstance(true, taskId, groupId, studentId);
            QuestionRateAnalysisFragment questionRateAnalysisFragment = QuestionRateAnalysisFragment
                    .newInstance(isHomework, true,
                            taskId, groupId, studentId, subject);
            WrongQuestionStatFragment wrongQuestionStatFragment =
                    WrongQuestionStatFragment
                            .newHomeworkInstance(isHomework, taskId, groupId,
                                    studentId, subject);
            fragments.add(questionAnswerCardFragment);
            fragments.add(questionOriginCardFragment);
            fragments.add(questionRateAnalysisFragment);
            fragments.add(wrongQuestionStatFragment);
        }
        setupViewPager();
    }
    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Serves the prebuilt fragments by index; when FragmentStatePagerAdapter asks again for a page
     * it has destroyed, getItem returns the same instance from the list.
     */
    private class ReportPagerAdapter extends FragmentStatePagerAdapter {

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from titles, not from fragments, so a title array longer than
            // the fragment list makes getItem go out of range.
            return titles.length;
        }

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
