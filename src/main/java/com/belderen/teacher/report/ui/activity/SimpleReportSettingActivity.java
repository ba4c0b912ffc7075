/*
 * Shows report settings as tabbed pages in a ViewPager, with the pages built in initView from the
 * intent extras and the title array chosen by whether English is included. Selecting a page
 * records currentPosition, and updateGradeVisibility then shows or hides the settings and
 * grade-switch buttons for that page's type. The settings button forwards to the current page's
 * onSettingClick. The grade button loads the grades through the presenter once, caches them, and
 * opens a menu. Picking a grade updates the label and passes the new grade id to the target and
 * forward/backward pages. The presenter is attached in initView and detached in onDestroy.
 */
package com.belderen.teacher.report.ui.activity;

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
import com.belderen.teacher.e.a.LearnAnalysisContract;
import com.belderen.teacher.e.d.LearnAnalysisPresenter;
import com.belderen.teacher.examination.entity.GradeEntity;
import com.belderen.teacher.k.d.MenuAnimHelper;
import com.belderen.teacher.report.ui.fragment.ReportAbsentSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportBorderSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportExcellentRateSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportExportSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportForwardBackwardSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportTargetSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportUpperLineSettingFragment;
import com.belderen.teacher.report.ui.fragment.ReportWeightScoreSettingFragment;
import com.belderen.teacher.report.ui.menu.GradeSelectMenu;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

/**
 * 报表设置
 */

public class SimpleReportSettingActivity extends BaseActivity implements LearnAnalysisContract.View2 {
    /**
     * Keys of the intent extras read once in initView; a missing number falls back to 0, a missing
     * boolean to false and a missing string to null.
     */
    public static final String EXTRA_REPORT_TYPE = "reportType";
    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_GRADE_ID = "gradeId";
    public static final String EXTRA_GRADE_NAME = "gradeName";
    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_HAS_ENGLISH = "hasEnglish";
    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_setting)
    LinearLayout mLlSetting;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    // 每个fragment对应的页面标题
    private String[] titles = new String[]{};
    // fragment页面数组
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Set once in setupViewPager. Pages come from the fragments list by index, but their count
     * comes from titles.length.
     */
    private SettingPagerAdapter pagerAdapter;
    /**
     * Each page is also kept in its own field so the settings button and a grade change can call
     * page-specific methods directly; the weight-score field stays null unless hasEnglish is set.
     */
    private ReportWeightScoreSettingFragment weightScoreSettingFragment;
    private ReportExcellentRateSettingFragment excellentRateSettingFragment;
    private ReportUpperLineSettingFragment upperLineSettingFragment;
    private ReportBorderSettingFragment borderSettingFragment;
    private ReportAbsentSettingFragment absentSettingFragment;
    private ReportTargetSettingFragment targetSettingFragment;
    private ReportForwardBackwardSettingFragment forwardBackwardSettingFragment;
    private ReportExportSettingFragment exportSettingFragment;

    private int reportType;
    private boolean hasEnglish;
    private String examNo;
    private long taskId;
    private int gradeId;
    private String gradeName;
    private String name;

    private LearnAnalysisContract.Presenter presenter;
    /**
     * Grades from the presenter, cached after the first successful load; while null, a
     * grade-button click starts a load instead of opening the menu.
     */
    private List<GradeEntity> grades;

    /**
     * Index into fragments of the selected page; starts at 0 and changes only in onPageSelected.
     */
    private int currentPosition;

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    public void setPresenter(LearnAnalysisContract.Presenter presenter) {

    }

    private void initView() {
        // The presenter is created and attached only once, then the extras are read before the
        // toolbar and pages are built, because every page factory takes reportType, gradeId,
        // examNo and taskId.
        if (presenter == null) {
            this.presenter = new LearnAnalysisPresenter();
            this.presenter.attachView(this);
        }
        this.reportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        this.hasEnglish = getIntent().getBooleanExtra(EXTRA_HAS_ENGLISH, false);
        this.examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        this.taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        this.gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        this.gradeName = getIntent().getStringExtra(EXTRA_GRADE_NAME);
        this.name = getIntent().getStringExtra(EXTRA_NAME);

        setupToolbar();
        setupViewPager();
        // Must follow setupViewPager: it reads fragments at currentPosition, which throws on an
        // empty list.
        updateGradeVisibility();
    }

    private void setupToolbar() {
        mTvGrade.setText(gradeName);
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
    }

    /**
     * Builds the pages in tab order. With hasEnglish the weight-score page comes first and seven
     * pages follow, eight in all; otherwise there are seven, starting with the absent page. The
     * chosen title array must have exactly that many entries, because getCount uses its length
     * while getItem indexes fragments with the same position.
     */
    private void setupViewPager() {
        if (this.hasEnglish) {
            titles = getResources().getStringArray(R.array.report_setting_array2);
            this.weightScoreSettingFragment = ReportWeightScoreSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
            this.fragments.add(weightScoreSettingFragment);
        } else {
            titles = getResources().getStringArray(R.array.report_setting_array);
        }
        this.absentSettingFragment = ReportAbsentSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.excellentRateSettingFragment = ReportExcellentRateSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.upperLineSettingFragment = ReportUpperLineSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.borderSettingFragment = ReportBorderSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.targetSettingFragment = ReportTargetSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.forwardBackwardSettingFragment = ReportForwardBackwardSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        this.exportSettingFragment = ReportExportSettingFragment.newInstance(reportType, this.gradeId, this.examNo, this.taskId);
        fragments.add(absentSettingFragment);
        fragments.add(excellentRateSettingFragment);
        fragments.add(upperLineSettingFragment);
        fragments.add(borderSettingFragment);
        fragments.add(targetSettingFragment);
        fragments.add(forwardBackwardSettingFragment);
        fragments.add(exportSettingFragment);

        pagerAdapter = new SettingPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive, so the page fields still point
        // at live fragments when the buttons or the grade menu call them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded first because updateGradeVisibility looks the page up by
                // currentPosition.
                currentPosition = position;
                updateGradeVisibility();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 点击设置按钮，交给当前页面处理
     */
    private void refreshCurrentFragment() {
        // Calls onSettingClick on the field matching the shown page. The absent and export pages
        // have no branch, and updateGradeVisibility hides the settings button on them.
        Fragment fragment = fragments.get(currentPosition);

        if (fragment instanceof ReportWeightScoreSettingFragment) {
            if (weightScoreSettingFragment != null) {
                weightScoreSettingFragment.onSettingClick();
            }
        } else if (fragment instanceof ReportExcellentRateSettingFragment) {
            if (excellentRateSettingFragment != null) {
                excellentRateSettingFragment.onSettingClick();
            }
        } else if (fragment instanceof ReportUpperLineSettingFragment) {
            if (upperLineSettingFragment != null) {
                upperLineSettingFragment.onSettingClick();
            }
        } else if (fragment instanceof ReportBorderSettingFragment) {
            if (borderSettingFragment != null) {
                borderSettingFragment.onSettingClick();
            }
        } else if (fragment instanceof ReportTargetSettingFragment) {
            if (targetSettingFragment != null) {
                targetSettingFragment.onSettingClick();
            }
        } else if (fragment instanceof ReportForwardBackwardSettingFragment) {
            if (forwardBackwardSettingFragment != null) {
                forwardBackwardSettingFragment.onSettingClick();
            }
        }
    }

    /**
     * Turns the cached grades into menu items, each with the grade's id and name, and shows the
     * menu under the grade button, passing the current gradeId. Needs grades to be non-null; both
     * callers only call it after a load has stored them.
     */
    private void showGradeMenu() {
        GradeSelectMenu menu = new GradeSelectMenu();
        List<GradeSelectMenu.GradeItem> items = new ArrayList<>();
        for (GradeEntity grade : grades) {
            GradeSelectMenu.GradeItem item = new GradeSelectMenu.GradeItem();
            item.setId(grade.getGradeId());
            item.setName(grade.getGradeName());
            items.add(item);
        }
        menu.show(this, mLlGrade, gradeId, items);
        menu.setOnGradeSelectedListener(new GradeSelectMenu.OnGradeSelectedListener() {
            @Override
            public void onGradeSelected(int grade, String gradeName) {
                //更新年级
                gradeId = grade;
                SimpleReportSettingActivity.this.gradeName = gradeName;
                mTvGrade.setText(SimpleReportSettingActivity.this.gradeName);

                // Both grade pages get the new grade, whichever is shown, so the other one does not
                // keep showing the old grade's data.
                //目标值设置
                if (targetSettingFragment != null) {
                    targetSettingFragment.onGradeChanged(gradeId);
                }
                //升退率设置
                if (forwardBackwardSettingFragment != null) {
                    forwardBackwardSettingFragment.onGradeChanged(gradeId);
                }


            }

            @Override
            public void onDismiss() {
                // Turns the arrow back when the menu closes, undoing the rotation started when it
                // opened.
                MenuAnimHelper.restoreArrow(SimpleReportSettingActivity.this, mIvArrow);
            }
        });
        // Rotates the arrow as the menu opens; onDismiss restores it.
        MenuAnimHelper.rotateArrow(SimpleReportSettingActivity.this, mIvArrow);

    }

    /**
     * 切换年级按钮的显示隐藏
     */
    private void updateGradeVisibility() {

        // Does nothing while the views are unbound.
        if (null == mLlGrade || null == mLlSetting) {
            return;
        }

        // Example without English: at position 4 the page is the target page, so both buttons
        // show; at position 0 it is the absent page, so both are hidden.
        Fragment fragment = fragments.get(currentPosition);

        if (fragment instanceof ReportWeightScoreSettingFragment
                || fragment instanceof ReportExcellentRateSettingFragment
                || fragment instanceof ReportUpperLineSettingFragment
                || fragment instanceof ReportBorderSettingFragment) {
            //只显示 设置按钮
            mLlGrade.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.VISIBLE);

        } else if (fragment instanceof ReportTargetSettingFragment
                || fragment instanceof ReportForwardBackwardSettingFragment) {
            //目标值设置 和 升退率设置 显示 设置和 切换年级按钮
            mLlGrade.setVisibility(View.VISIBLE);
            mLlSetting.setVisibility(View.VISIBLE);

        } else if (fragment instanceof ReportAbsentSettingFragment
                || fragment instanceof ReportExportSettingFragment) {
            //缺考和导出设置 不显示 设置和 切换年级按钮
            mLlGrade.setVisibility(View.GONE);
            mLlSetting.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.ll_setting, R.id.ll_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                refreshCurrentFragment();
                break;
            case R.id.ll_grade:
                // Grades are fetched only while none are cached. The loading indicator is hidden
                // by onLoadGradesSuccess or onLoadGradesFailed, and the success callback opens the
                // menu.
                if (grades == null) {
                    showLoading();
                    presenter.loadGrades();
                } else {
                    showGradeMenu();
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_report_setting);
        // initView reads the bound views, so it runs after setContentView.
        initView();
        DensityUtils.adapt(this);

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
            // Releases the view attached in initView.
            presenter.detachView();
        }
    }

    @Override
    public void onLoadGradesSuccess(List<GradeEntity> grades) {
        hideLoading();
        // Cached so later grade-button clicks open the menu without another load.
        this.grades = grades;
        showGradeMenu();
    }

    @Override
    public void onLoadGradesEmpty(String msg) {

    }

    @Override
    public void onLoadGradesFailed(String msg) {
        // grades stays null, so the next click on the grade button tries the load again.
        hideLoading();
        showToast(msg);
    }

    /**
     * fragment适配器
     */
    private class SettingPagerAdapter extends FragmentStatePagerAdapter {

        public SettingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page already built in setupViewPager; no page is created here.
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged would rebuild all
            // of them.
            return POSITION_NONE;
        }


    }
}
