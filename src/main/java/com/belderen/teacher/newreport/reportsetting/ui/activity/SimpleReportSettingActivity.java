/*
 * Report settings screen that shows a tabbed ViewPager of setting pages, whose set and order
 * depend on reportType and hasForeignLanguage from the intent. currentPage, updated by the page
 * listener, decides which header controls are visible and which batch dialog the ll_setting button
 * opens. The grade selector loads grades through GradePresenter on the first tap and shows a
 * popup; a chosen grade is pushed into the target and forward/backward pages. The adapter takes
 * its count from pageTitles but its pages from fragments, so the string array chosen for each case
 * must have exactly as many entries as pages are added.
 */
package com.belderen.teacher.newreport.reportsetting.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.contract2.GradeContract;
import com.belderen.teacher.judge.presenter.GradePresenter;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.BatchCompareExamFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.BorderSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ExcellentRateSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ForwardBackwardSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportAbsentSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportExportSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportGradingSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportNavbarSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportTargetSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.ReportWeightScoreSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.StudentReportSettingFragment;
import com.belderen.teacher.newreport.reportsetting.ui.fragment.UpperLineSettingFragment;
import com.belderen.teacher.analysis.selector.GradeMenu;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 设置
 */
public class SimpleReportSettingActivity extends BaseActivity implements GradeContract.GradeView {
    /**
     * Intent keys; reportType is only ever compared with 1, so every other value, including the
     * default 0, takes the non-1 branches.
     */
    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_HAS_FOREIGN_LANGUAGE = "hasForeignLanguage";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_NAME = "name";
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private int reportType;
    private boolean hasForeignLanguage;
    private String examNo;
    private long taskId;
    private int gradeId;
    private String name;
    private String gradeName;
    /**
     * Starts empty, so the adapter reports zero pages until setupPages picks a string array.
     */
    private String[] pageTitles = new String[]{};
    /**
     * Index into fragments for the selected tab; starts at 0 and changes only in onPageSelected.
     */
    private int currentPage;

    // 报告任务设置
    private ReportWeightScoreSettingFragment weightScoreFragment;
    private ReportAbsentSettingFragment absentFragment;
    private ReportNavbarSettingFragment navbarFragment;
    private StudentReportSettingFragment studentReportFragment;
    private ExcellentRateSettingFragment excellentRateFragment;
    private UpperLineSettingFragment upperLineFragment;
    private BorderSettingFragment borderFragment;
    private ReportTargetSettingFragment targetFragment;
    private ForwardBackwardSettingFragment forwardBackwardFragment;
    private ReportGradingSettingFragment gradingFragment;
    private ReportExportSettingFragment exportFragment;
    private BatchCompareExamFragment batchCompareFragment;

    /**
     * Tab order equals insertion order in setupPages; getItem returns these same instances.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private GradeContract.GradePresenter presenter;
    private SettingPagerAdapter pagerAdapter;
    /**
     * Stays null until showGrades stores a list; while null, each grade tap starts a new load.
     */
    private List<GradeEntity> grades;

    private void initView() {
        // The presenter is created and attached once and detached in onDestroy.
        if (presenter == null) {
            presenter = new GradePresenter();
            presenter.attachView(this);
        }
        reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        hasForeignLanguage = getIntent().getBooleanExtra(EXTRA_HAS_FOREIGN_LANGUAGE, false);
        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        name = getIntent().getStringExtra(EXTRA_NAME);
        // Pages must be built before updateControlVisibility, which reads
        // fragments.get(currentPage) and would throw on an empty list.
        setupHeader();
        setupPages();
        updateControlVisibility();
    }

    private void setupHeader() {
        mTvGrade.setText(gradeName);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
    }

    private void setupPages() {
        // Worked counts: foreign language with reportType 1 gives 12 pages (weight, absent,
        // excellent, upper line, border, target, forward/backward, grading, export, batch compare,
        // navbar, student), matched with report_setting_array4; no foreign language with
        // reportType 0 gives 9 pages, matched with report_setting_array.
        if (hasForeignLanguage) {
            if (reportType == 1) {
                pageTitles = getResources().getStringArray(R.array.report_setting_array4);
            } else {
                pageTitles = getResources().getStringArray(R.array.report_setting_array2);
            }
            if (reportType == 1) {
                // For reportType 1 the weight page is keyed by the exam number; otherwise the task
                // id is passed as its decimal string.
                weightScoreFragment = ReportWeightScoreSettingFragment.newInstance(reportType, gradeId, examNo);
            } else {
                weightScoreFragment = ReportWeightScoreSettingFragment.newInstance(reportType, gradeId, String.valueOf(taskId));
            }
            fragments.add(weightScoreFragment);
        } else {
            if (reportType == 1) {
                pageTitles = getResources().getStringArray(R.array.report_setting_array3);
            } else {
                pageTitles = getResources().getStringArray(R.array.report_setting_array);
            }
        }
        excellentRateFragment = ExcellentRateSettingFragment.newInstance(gradeId, examNo);
        upperLineFragment = UpperLineSettingFragment.newInstance(gradeId, examNo);
        borderFragment = BorderSettingFragment.newInstance(gradeId, examNo);
        targetFragment = ReportTargetSettingFragment.newInstance(reportType, gradeId, examNo, taskId);
        forwardBackwardFragment = ForwardBackwardSettingFragment.newInstance(reportType, gradeId);
        exportFragment = ReportExportSettingFragment.newInstance(reportType, gradeId, examNo, taskId);

        gradingFragment = ReportGradingSettingFragment.newInstance(reportType, hasForeignLanguage, gradeId, examNo, taskId);
        // The absent page exists only for reportType 1 and comes right after the weight page, or
        // first when there is no weight page.
        if (reportType == 1) {
            absentFragment = ReportAbsentSettingFragment.newInstance(reportType, gradeId, examNo, taskId);
            fragments.add(absentFragment);
        }

        fragments.add(excellentRateFragment);
        fragments.add(upperLineFragment);
        fragments.add(borderFragment);
        fragments.add(targetFragment);
        fragments.add(forwardBackwardFragment);
        fragments.add(gradingFragment);
        fragments.add(exportFragment);
        // The batch compare page is also only for reportType 1 and sits between export and navbar.
        if (reportType == 1) {
            batchCompareFragment = BatchCompareExamFragment.newInstance(gradeId, examNo);
            fragments.add(batchCompareFragment);
        }
        navbarFragment = ReportNavbarSettingFragment.newInstance(reportType, taskId);
        fragments.add(navbarFragment);
        studentReportFragment = StudentReportSettingFragment.newInstance(reportType, examNo, taskId);
        fragments.add(studentReportFragment);
        pagerAdapter = new SettingPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every created page alive while tabs are
        // switched.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is set before updateControlVisibility runs, because that method
                // reads it.
                currentPage = position;
                updateControlVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    /**
     * Opens the batch dialog of the page at currentPage, picked by its type; the absent, export,
     * batch compare, navbar and student pages match no branch, so the button does nothing there.
     */
    private void refreshCurrentSetting() {
        Fragment currentFragment = fragments.get(currentPage);
        if (currentFragment instanceof ReportWeightScoreSettingFragment) {
            if (weightScoreFragment != null) {
                weightScoreFragment.showBatchWeightDialog();
            }
        } else if (currentFragment instanceof ExcellentRateSettingFragment) {
            if (excellentRateFragment != null) {
                excellentRateFragment.showBatchSettingDialog();
            }
        } else if (currentFragment instanceof UpperLineSettingFragment) {
            if (upperLineFragment != null) {
                upperLineFragment.showBatchSettingDialog();
            }
        } else if (currentFragment instanceof BorderSettingFragment) {
            if (borderFragment != null) {
                borderFragment.openBatchSettingDialog();
            }
        } else if (currentFragment instanceof ReportTargetSettingFragment) {
            if (targetFragment != null) {
                targetFragment.showBatchSettingDialog();
            }
        } else if (currentFragment instanceof ForwardBackwardSettingFragment) {
            if (forwardBackwardFragment != null) {
                forwardBackwardFragment.showBatchSettingDialog();
            }
        } else if (currentFragment instanceof ReportGradingSettingFragment) {
            if (gradingFragment != null) {
                gradingFragment.showBatchSettingDialog();
            }
        }
    }

    @OnClick({R.id.ll_setting, R.id.ll_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                refreshCurrentSetting();
                break;
            case R.id.ll_grade:
                // The first tap shows a progress dialog and asks the presenter for grades;
                // showGrades then opens the popup, and after that taps open it straight from the
                // cached list.
                if (grades == null) {
                    showProgressDialog();
                    presenter.loadGrades();
                } else {
                    showGradePopup();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns each GradeEntity into a menu item with its id and name and shows the menu anchored to
     * the grade row with the current gradeId; the arrow turns up when it opens and back down in
     * onDismiss.
     */
    private void showGradePopup() {
        GradeMenu gradeMenu = new GradeMenu();
        List<GradeMenu.GradeItem> gradeItems = new ArrayList<>();
        for (GradeEntity gradeEntity : grades) {
            GradeMenu.GradeItem item = new GradeMenu.GradeItem();
            item.setId(gradeEntity.getGradeId());
            item.setName(gradeEntity.getGradeName());
            gradeItems.add(item);
        }
        gradeMenu.show(SimpleReportSettingActivity.this, mLlGrade, gradeId, gradeItems);
        gradeMenu.setListener(new GradeMenu.GradeSelectListener() {
            @Override
            public void onGradeSelected(int id, String name) {
                gradeId = id;
                gradeName = name;
                mTvGrade.setText(gradeName);
                // Both the target and forward/backward pages receive the new grade, whichever is
                // shown. Other pages keep the grade they were built with.
                if (targetFragment != null) {
                    targetFragment.changeGrade(gradeId);
                }
                if (forwardBackwardFragment != null) {
                    forwardBackwardFragment.onGradeChanged(gradeId);
                }
            }

            @Override
            public void onDismiss() {
                ReportUtils.rotateArrowDown(SimpleReportSettingActivity.this, mIvArrow);
            }
        });
        ReportUtils.rotateArrowUp(SimpleReportSettingActivity.this, mIvArrow);
    }

    private void updateControlVisibility() {
        // Returns early while the header views are unbound, so no visibility is changed then.
        if (mLlGrade == null || mLlSetting == null) return;
        // Header rules by page type: weight, excellent, upper line and border hide the grade row;
        // grading shows the open-grading label; target and forward/backward show both controls;
        // absent, batch compare and export hide both; navbar and student pages match no branch, so
        // they keep whatever the previous page set.
        Fragment currentFragment = fragments.get(currentPage);
        if (currentFragment instanceof ReportWeightScoreSettingFragment
                || currentFragment instanceof ExcellentRateSettingFragment
                || currentFragment instanceof UpperLineSettingFragment
                || currentFragment instanceof BorderSettingFragment) {
            mLlGrade.setVisibility(View.GONE);
            if (currentFragment instanceof ReportWeightScoreSettingFragment) {
                // On the weight page, the button is shown only on the custom tab.
                // setCustomSettingVisible can change this later.
                mLlSetting.setVisibility(((ReportWeightScoreSettingFragment) currentFragment).isCustomTab() ? View.VISIBLE : View.GONE);
            } else {
                mLlSetting.setVisibility(View.VISIBLE);
            }
            mTvSetting.setText(R.string.text_batch_setting);
        } else if (currentFragment instanceof ReportGradingSettingFragment) {
            mLlGrade.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.VISIBLE);
            mTvSetting.setText(R.string.text_open_grading_subject);
        } else if (currentFragment instanceof ReportTargetSettingFragment || currentFragment instanceof ForwardBackwardSettingFragment) {
            mLlGrade.setVisibility(View.VISIBLE);
            mLlSetting.setVisibility(View.VISIBLE);
            mTvSetting.setText(R.string.text_batch_setting);
        } else if (currentFragment instanceof ReportAbsentSettingFragment
                || currentFragment instanceof BatchCompareExamFragment
                || currentFragment instanceof ReportExportSettingFragment) {
            mLlGrade.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_report_setting);
        initView();
        // Full screen is applied after the views and pages are set up.
        ScreenUtils.setFullScreen(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and above no page state is saved, so a recreated screen builds its pages
        // from the intent extras and the page fields stay the pages that are shown.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Pairs with attachView in initView.
            presenter.detachView();
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    public void showLoadError(String msg) {

    }

    @Override
    public void showGradeError(String msg) {
        // grades stays null on error, so the next tap on the grade row tries the load again.
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void setPresenter(GradeContract.GradePresenter presenter) {

    }

    @Override
    public void showGrades(List<GradeEntity> list) {
        dismissProgressDialog();
        // Caching the list here is what lets later taps skip the load.
        this.grades = list;
        showGradePopup();
    }

    /**
     * Changes the setting button only while the weight page is selected; on any other page the
     * call does nothing.
     */
    public void setCustomSettingVisible(boolean isVisible) {
        Fragment currentFragment = fragments.get(currentPage);
        if (currentFragment instanceof ReportWeightScoreSettingFragment) {
            mLlSetting.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Pager adapter that serves the prebuilt fragments list by index and the titles from
     * pageTitles.
     */
    private class SettingPagerAdapter extends FragmentStatePagerAdapter {
        public SettingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Count comes from the titles, so a title array longer than fragments makes getItem
            // throw IndexOutOfBoundsException.
            return pageTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed when
            // notifyDataSetChanged is called, so it rebuilds them.
            return POSITION_NONE;
        }
    }
}
