/*
 * Shows admission statistics per subject in a pager, with one NewMatchNumStatDetailFragment per
 * subject and tabs titled by subject name. init reads the subject list once from the
 * ReportDataSource singleton, and the adapter counts and titles its pages from that list. With no
 * subjects no adapter is set, so the pager stays empty. With exactly one subject, the tab strip
 * and divider are hidden.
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
import com.belderen.teacher.report.entity.GroupStudentAnalysisEntity;
import com.belderen.teacher.report.ui.fragment.NewMatchNumStatDetailFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.List;

public class MatchNumStatDetailActivity extends LoginBaseActivity {
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Read in init before the adapter is created; the adapter's getCount and getPageTitle need it
     * to be non-null.
     */
    private List<GroupStudentAnalysisEntity.SubjectAdmissionInfosEntity> subjectInfos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_num_stat_detail);
        init();
    }

    @Override
    public View getContentView() {
        return null;
    }

    private void init() {
        subjectInfos = ReportDataSource.getInstance().getSubjectAdmissionInfos();
        int subjectCount = 0;
        if (subjectInfos != null) {
            subjectCount = subjectInfos.size();
        }
        // Only a non-empty list gets an adapter, which keeps getCount from reading a null list.
        if (subjectCount > 0) {
            MatchNumStatPagerAdapter adapter = new MatchNumStatPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            if (subjectCount == 1) {
                mTabLayout.setVisibility(View.GONE);
                mDivider.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                // Keeps all pages alive offscreen; for example, 4 subjects give a limit of 4, so
                // switching tabs does not rebuild fragments.
                mViewPager.setOffscreenPageLimit(subjectCount);
            }
        }
    }

    private class MatchNumStatPagerAdapter extends FragmentStatePagerAdapter {

        public MatchNumStatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its index into subjectInfos.
            return NewMatchNumStatDetailFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectInfos.get(position).getSubjectName();
        }
    }
}
