/*
 * Hosts a three-page pager for report export: common export, custom export and a download list,
 * each built from the report type, grade, exam number and task id in the launching intent.
 * onCreate inflates the binding, gets DownloadCountViewModel, observes its count, builds the
 * pages, then asks the view model to load the count for the session's school and this exam. Each
 * non-null count updates a badge on the third tab.
 */
package com.belderen.teacher.newreport.reportexport.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.databinding.ActivityCustomExportReportBinding;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CommonExportFragment;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CustomExportFragment;
import com.belderen.teacher.newreport.reportexport.ui.fragment.CustomReportDownloadListFragment;
import com.belderen.teacher.newreport.reportexport.viewmodel.DownloadCountViewModel;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ExportSimpleReportActivity extends BaseActivity {
  /**
   * Intent extra keys read in initView; missing ints and the task id default to 0, and missing
   * strings to null.
   */
  public static final String EXTRA_REPORT_TYPE = "reportType";
  public static final String EXTRA_GRADE_ID = "gradeId";
  public static final String EXTRA_EXAM_NO = "examNo";
  public static final String EXTRA_TASK_ID = "taskId";
  public static final String EXTRA_COMPARE_EXAM_NO = "compareExamNo";
  public static final String EXTRA_POSITION = "position";

  private DownloadCountViewModel downloadCountViewModel;

  private int reportType;
  private int gradeId;
  private String examNo;
  private long taskId;
  private String compareExamNo;
  private int position;

  private String[] pageTitles;
  private List<Fragment> fragments;
  private ReportPagerAdapter pagerAdapter;

  private ActivityCustomExportReportBinding binding;

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
  }

  private void initViewModel() {
    downloadCountViewModel = new ViewModelProvider(this).get(DownloadCountViewModel.class);
  }

  private void observeDownloadCount() {
    // Observation is tied to this activity's lifecycle; null counts are ignored, so the badge
    // keeps its last state.
    downloadCountViewModel.getDownloadCount().observe(this, totalCount -> {
      if (totalCount != null) {
        updateDownloadBadge(totalCount);
      }
    });
  }

  @Override public View getStatusTargetView() {
    return binding.viewPager;
  }

  public void initView() {
    setupToolbar();

    reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
    gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
    examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
    taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
    compareExamNo = getIntent().getStringExtra(EXTRA_COMPARE_EXAM_NO);
    position = getIntent().getIntExtra(EXTRA_POSITION, 0);

    // getCount returns this array's length and getItem indexes fragments by position, so the array
    // must not outnumber the three fragments added below.
    pageTitles = getResources().getStringArray(R.array.simple_report_export_array);
    fragments = new ArrayList<>();

    CommonExportFragment commonExportFragment =
        CommonExportFragment.newInstance(reportType, gradeId, examNo, taskId, compareExamNo);
    CustomExportFragment customExportFragment =
        CustomExportFragment.newInstance(reportType, gradeId, examNo, taskId);
    CustomReportDownloadListFragment downloadListFragment =
        CustomReportDownloadListFragment.newInstance(reportType, gradeId, examNo, taskId);

    // This order fixes tab positions: index 2 is the download list, which updateDownloadBadge
    // addresses by that index.
    fragments.add(commonExportFragment);
    fragments.add(customExportFragment);
    fragments.add(downloadListFragment);

    pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    // With a limit of 2 and three pages, every page stays attached, so none is rebuilt when
    // switching tabs.
    binding.viewPager.setOffscreenPageLimit(2);

    binding.tabLayout.setViewPager(binding.viewPager, pageTitles);
    // Opens on the tab given by the position extra, which must be 0, 1 or 2 for the three pages.
    binding.tabLayout.setCurrentTab(position, true);

    // The count is loaded after the observer from onCreate is registered, so its result reaches
    // updateDownloadBadge.
    long schoolId = SessionManager.getInstance().getSession().getSchoolId();
    downloadCountViewModel.loadDownloadCount(schoolId, examNo);
  }

  /**
   * The badge sits on tab index 2, the download list; a count of zero or below hides it.
   */
  public void updateDownloadBadge(int count) {
    if (count > 0) {
      binding.tabLayout.showMsg(2, count);
      binding.tabLayout.setMsgMargin(2, 30, 10);
    } else {
      binding.tabLayout.hideMsg(2);
    }
  }

  /**
   * The binding must exist before initView reads its views, and the view model must exist before
   * the observer and the load call use it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityCustomExportReportBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViewModel();
    observeDownloadCount();
    initView();
    ScreenUtils.setFullScreen(this);
  }

  /**
   * Clears the view model, then drops the binding so its views are not held after destruction.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (downloadCountViewModel != null) {
      downloadCountViewModel.clear();
    }
    binding = null;
  }

  private class ReportPagerAdapter extends FragmentStatePagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override public int getCount() {
      return pageTitles.length;
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    @Override public CharSequence getPageTitle(int position) {
      // Titles are empty because the tab layout receives pageTitles directly in initView.
      return "";
    }
  }

}
