/*
 * Shows a three-page tabbed screen for exporting one exam's report: a common export page, a custom
 * export page and a download list page. Each page is built from the report type, grade, exam
 * number and task id in the launching Intent. onCreate creates the DownloadCountViewModel and
 * starts observing its count before initView builds the pages and asks it to load the count for
 * the current user and exam. Each non-null count updates a badge on the third tab. onDestroy
 * releases the view model and drops the binding.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.PrefsManager;
import com.belderen.teacher.databinding.ActivityCustomExportReportBinding;
import com.belderen.teacher.report.ui.fragment.CommonExportFragment;
import com.belderen.teacher.report.ui.fragment.CustomExportFragment;
import com.belderen.teacher.report.ui.fragment.CustomReportDownloadListFragment;
import com.belderen.teacher.report.viewmodel.DownloadCountViewModel;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义导出情况页面
 */
public class ExportSimpleReportActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; callers must use these names for the pages to receive
     * their arguments.
     */
    public static final String REPORT_TYPE = "reportType";
    public static final String GRADE_ID = "gradeId";
    public static final String EXAM_NO = "examNo";
    public static final String TASK_ID = "taskId";
    public static final String COMPARE_EXAM_NO = "compareExamNo";
    public static final String POSITION = "position";


    private ActivityCustomExportReportBinding binding;

    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    private String compareExamNo;
    /**
     * Loaded from a string array resource. Its length is the adapter's page count, so it must not
     * be longer than the three fragments built in initView.
     */
    private String[] pageTitles;
    private List<Fragment> fragments;

    /**
     * Tab opened first, taken from the POSITION extra and defaulting to 0.
     */
    private int position;

    private ReportPagerAdapter pagerAdapter;
    private DownloadCountViewModel viewModel;

    @Override
    public View getLoadingTargetView() {
        return binding.viewPager;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomExportReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The observer is registered before initView calls loadDownloadCount, so it is already in
        // place when that load starts.
        initViewModel();
        observeDownloadCount();
        initView();
        DensityUtils.adapt(this);
    }


    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
    }


    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DownloadCountViewModel.class);
    }

    /**
     * 观察导出记录个数，并更新UI
     */
    private void observeDownloadCount() {
        viewModel.getDownloadCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // A null count is ignored and leaves the badge as it was.
                if (count != null) {
                    showDownloadCount(count);
                }
            }
        });
    }


    public void initView() {
        setupToolbar();
        Intent intent = getIntent();
        // Missing numeric extras become 0 and missing strings become null; those values still go
        // to the fragments and to loadDownloadCount.
        reportType = intent.getIntExtra(REPORT_TYPE, 0);
        gradeId = intent.getIntExtra(GRADE_ID, 0);
        examNo = intent.getStringExtra(EXAM_NO);
        taskId = intent.getLongExtra(TASK_ID, 0);
        compareExamNo = intent.getStringExtra(COMPARE_EXAM_NO);

        position = intent.getIntExtra(POSITION, 0);
        pageTitles = getResources().getStringArray(R.array.simple_report_export_array);
        fragments = new ArrayList<>();

        CommonExportFragment commonExportFragment = CommonExportFragment.newInstance(reportType,gradeId,examNo,taskId,compareExamNo);
        CustomExportFragment customExportFragment = CustomExportFragment.newInstance(reportType,gradeId,examNo,taskId);
        CustomReportDownloadListFragment customReportDownloadListFragment = CustomReportDownloadListFragment.newInstance(reportType,gradeId,examNo,taskId);

        fragments.add(commonExportFragment);
        fragments.add(customExportFragment);
        fragments.add(customReportDownloadListFragment);

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        // The tab strip takes its titles from pageTitles, not from the adapter, whose getPageTitle
        // returns empty strings.
        binding.tabLayout.setViewPager(binding.viewPager, pageTitles);
        binding.tabLayout.setCurrentTab(position, true);

        // The count is requested for the user id stored in preferences and for this exam number.
        long userId = PrefsManager.getInstance().getUserInfo().getUserId();
        viewModel.loadDownloadCount(userId, examNo);
    }


    public void showDownloadCount(int count) {
        // Index 2 is the download list tab. For example, a count of 3 shows a badge of 3 with
        // margins 30 and 10, while 0 or a negative count hides it.
        if (count > 0) {
            binding.tabLayout.showMsg(2, count);
            binding.tabLayout.setMsgMargin(2, 30f, 10f);
        } else {
            binding.tabLayout.hideMsg(2);
        }
    }

    /**
     * Hands out the fragments prebuilt in initView in list order, returning the same instances on
     * every call instead of creating new ones.
     */
    private class ReportPagerAdapter extends FragmentStatePagerAdapter {

        public ReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Lets the view model free what it holds before the activity goes away; binding is
            // nulled so the destroyed view tree is not kept.
            viewModel.release();
        }
        binding = null;
    }
}
