/*
 * Shows per-subject overview statistics tables in a swipeable pager, with one page per subject.
 * The subject list does not come from the intent. It is read from the shared ReportDataSource
 * singleton, so it must be filled before this screen starts. The intent extras only carry the
 * filters and flags that every page's fragment receives. init reads the extras first, then builds
 * the adapter, whose getCount and getPageTitle read the same subjectList field, and last decides
 * whether the tabs are shown.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.ReportOverviewEntity;
import com.belderen.teacher.report.ui.fragment.HomeworkOverviewTableStatFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.List;

public class HomeworkOverviewStatActivity extends LoginBaseActivity {

    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_SHOW_EXCELLENT_RATE = "showExcellentRate";
    public static final String EXTRA_SHOW_GOOD_RATE = "showGoodRate";
    public static final String EXTRA_SHOW_PASS_RATE = "showPassRate";
    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_IS_HOMEWORK = "isHomework";

    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private long groupId;

    private String gradeName;

    private boolean showPassRate;

    private boolean showExcellentRate;

    private boolean showGoodRate;

    private boolean isHomework;

    private List<ReportOverviewEntity.SubjectOverviewEntity> subjectList;

    private int reportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_overview_stat);
        init();
    }

    private void init() {
        // Missing extras fall back to 0, false or null, and these defaults are passed unchanged to
        // every page.
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        showExcellentRate = getIntent().getBooleanExtra(EXTRA_SHOW_EXCELLENT_RATE, false);
        showGoodRate = getIntent().getBooleanExtra(EXTRA_SHOW_GOOD_RATE, false);
        showPassRate = getIntent().getBooleanExtra(EXTRA_SHOW_PASS_RATE, false);
        isHomework = getIntent().getBooleanExtra(EXTRA_IS_HOMEWORK, false);
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        subjectList = ReportDataSource.getInstance().getSubjectOverviewList();
        // A null list counts as zero subjects; then no adapter is set and the pager stays empty.
        int subjectCount = subjectList != null ? subjectList.size() : 0;
        if (subjectCount > 0) {
            StatPagerAdapter fragmentPagerAdapter = new StatPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(fragmentPagerAdapter);
            fragmentPagerAdapter.notifyDataSetChanged();
            // With one subject the tab strip and its divider are hidden, since a single page needs
            // no tabs. With two or more, the strip is attached to the pager and the offscreen
            // limit equals the subject count, so with 4 subjects every page stays alive while any
            // one is shown.
            if (subjectCount == 1) {
                mTabLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit(subjectCount);
            }
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    private class StatPagerAdapter extends FragmentStatePagerAdapter {

        public StatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectList != null ? subjectList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Only the position differs between pages; every other argument is the same value read
            // from the intent in init.
            return HomeworkOverviewTableStatFragment.newInstanceWithoutTask(position, isHomework, reportType, groupId, gradeName, showExcellentRate, showGoodRate, showPassRate, true);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles follow the list order, so tab i matches the fragment built for position
            // i.
            return subjectList.get(position).getSubjectName();
        }
    }
}
