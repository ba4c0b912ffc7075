/*
 * Shows two report export tabs in a ViewPager. The first tab is an ExportReportFragment built from
 * the exam number and the group and subject lists passed in the intent. The second is an
 * ExportCustomReportFragment built from the exam number alone. Both fragments are created up front
 * in initView and handed to a FragmentStatePagerAdapter, and the sliding tab layout labels the
 * tabs from a string array.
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
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.newreport.reportexport.entity.SubjectInfo;
import com.belderen.teacher.report.ui.fragment.ExportCustomReportFragment;
import com.belderen.teacher.report.ui.fragment.ExportReportFragment;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

public class CustomExportReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_GROUP_INFOS = "groupInfos";
    public static final String EXTRA_SUBJECT_INFOS = "subjectInfos";

    private String examNo;
    private ArrayList<GroupInfo> groupInfos;
    private ArrayList<SubjectInfo> subjectInfos;

    /**
     * 页卡标题
     */
    private String[] tabTitles;
    /**
     * Created eagerly in initView; the adapter returns these same instances by position.
     */
    private List<Fragment> fragments;
    /**
     * Viewpager的adapter
     */
    private ReportPagerAdapter pagerAdapter;

    @Override
    public View getStatusTargetView() {
        return mViewPager;
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_export_report);

        initView();
    }

    public void initView() {
        // 初始化Toolbar
        setupToolbar();

        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        // Both lists arrive as Parcelable array lists and go to the first fragment unchanged; a
        // missing extra gives null.
        groupInfos = getIntent().getParcelableArrayListExtra(EXTRA_GROUP_INFOS);
        subjectInfos = getIntent().getParcelableArrayListExtra(EXTRA_SUBJECT_INFOS);

        tabTitles = getResources().getStringArray(R.array.export_report_array);

        fragments = new ArrayList<Fragment>();
        ExportReportFragment fragment1 = ExportReportFragment.newInstance(examNo, groupInfos, subjectInfos);
        ExportCustomReportFragment fragment2 = ExportCustomReportFragment.newInstance(examNo);
        fragments.add(fragment1);
        fragments.add(fragment2);

        // The adapter reads tabTitles and fragments, so both are filled before it is attached.
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager, tabTitles);
    }

    private class ReportPagerAdapter extends FragmentStatePagerAdapter {

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The tab count comes from the string array length, while getItem indexes fragments,
            // which holds two entries; the array and the list need equal length.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns empty titles, because the visible labels come from the tabTitles passed to
            // setupWithViewPager.
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
