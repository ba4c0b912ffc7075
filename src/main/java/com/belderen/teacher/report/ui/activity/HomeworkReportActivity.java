/*
 * Hosts a homework report as a segmented tab strip over a pager whose pages are an overview, a
 * review page and a student report, all built for the current group. The task and group come from
 * the intent. Choosing another group in GroupMenu replaces the current group and rebuilds the
 * tabs, and because the adapter returns POSITION_NONE, every page is recreated with the new ids.
 * Group lists are fetched through the presenter only when the menu is opened with none cached, and
 * the result is kept in reportEntities. A bus event stores a student, which the getters expose,
 * and moves the pager to its last attached page.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import b.q.a.d.a_2;
import b.q.a.f.d_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.ReportContract;
import com.belderen.teacher.mvp.event.JumpStudentReportEvent;
import com.belderen.teacher.mvp.presenter.HomeworkReportPresenterImpl2;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.ui.fragment.ExamReviewFragment;
import com.belderen.teacher.report.ui.fragment.HomeworkOverviewFragment;
import com.belderen.teacher.report.ui.fragment.HomeworkStudentReportFragment;
import com.belderen.teacher.report.ui.menu.GroupMenu;
import com.belderen.teacher.utils.log.Logger;
import com.belderen.teacher.view.SegmentTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

public class HomeworkReportActivity extends BaseActivity implements
        ReportContract.View2 {

    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_TASK_NAME = "taskName";//作业名称

    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_GROUP_NAME = "groupName";

    public static final String EXTRA_SUBJECT_CODE = "subjectCode";
    public static final String EXTRA_SUBJECT_NAME = "subjectName";

    @BindView(R.id.rl_tab_container)
    RelativeLayout mRlTabContainer;
    @BindView(R.id.tab_layout)
    SegmentTabLayoutFB mSegmentTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * Starts empty so the adapter reports zero pages until setupTabs loads the titles.
     */
    private String[] tabTitles = new String[0];
    private HomeworkPagerAdapter pagerAdapter;

    private long taskId;
    private String taskName;
    /**
     * May differ from the intent group after a menu choice; the intentGroup fields keep the values
     * the activity was opened with.
     */
    private long currentGroupId;
    private String currentGroupName;
    //intent group info,班群情况
    private long intentGroupId;
    private String intentGroupName;
    private int subjectCode;
    private String subjectName;

    private ReportContract.Presenter presenter;

    /**
     * Recomputed only by updateTabMode from currentGroupId.
     */
    private int tabMode;//2 ,without group report tab;4,normal

    /**
     * Set by onJumpStudentReport, cleared on each group change and read through the getters below.
     */
    private long jumpStudentId;
    private long jumpClassId;
    private String jumpStudentName;

    /**
     * Empty until a load succeeds and nulled in onDestroy; onClick checks for null before using
     * it.
     */
    private List<ReportGroup> reportEntities = new ArrayList<>();

    /**
     * The toolbar title shows the task name with the custom title view hidden, and the operation
     * text shows the current group name.
     */
    private void setupToolbar() {
        mToolbar.setTitle(taskName);
        mTvToolbarTitle.setVisibility(View.GONE);

        mTvOperation.setText(currentGroupName);

        setSupportActionBar(mToolbar);
    }

    private void setupViewPager() {
        pagerAdapter = new HomeworkPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Runs at start and after each group choice; titles are loaded before notifyDataSetChanged
     * because tabTitles.length is the adapter's page count.
     */
    private void setupTabs() {
        mRlTabContainer.setVisibility(View.VISIBLE);

        tabTitles = getResources().getStringArray(R.array.homework_report_array);
        pagerAdapter.notifyDataSetChanged();

        mSegmentTabLayout.setTabData(tabTitles);
        mSegmentTabLayout.setCurrentTab(0);

        // Only the tab view at index 1 is hidden; the adapter's page count still comes from
        // tabTitles.
        if (tabMode == 2) {
            mSegmentTabLayout.getTabView(1).setVisibility(View.GONE);//隐藏班群报告
        } else {
            mSegmentTabLayout.getTabView(1).setVisibility(View.VISIBLE);
        }

        // A limit equal to the title count keeps all pages attached.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        // Tab taps move the pager and page changes move the tab, keeping the strip and pager in
        // step.
        mSegmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSegmentTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A group id of 0 or below, as with a missing extra, gives mode 2; any positive id gives mode
     * 4.
     */
    private void updateTabMode() {
        if (currentGroupId <= 0l) {
            //无班群报告
            tabMode = 2;
        } else {
            tabMode = 4;
        }
    }

    /**
     * The menu is built over the cached groups and the current group; the arrow rotates up on open
     * and back down on dismiss.
     */
    private void showGroupMenu(View anchorView) {
        GroupMenu groupMenu = new GroupMenu();
        groupMenu.show(this, anchorView, false, currentGroupId, currentGroupName, reportEntities);
        groupMenu.setOnGroupSelectListener(new GroupMenu.OnGroupSelectListener() {
            @Override
            public void onGroupSelected(long gradeId, int subjectCode, long groupId, String groupName) {

                // A new group clears the stored jump student before the pages are rebuilt.
                jumpStudentId = 0l;
                jumpClassId = 0l;
                jumpStudentName = "";

                currentGroupId = groupId;
                currentGroupName = groupName;
                mTvOperation.setText(currentGroupName);
                // Returns to the first page, then recomputes the tab mode from the new id before
                // setupTabs rebuilds the pages.
                mViewPager.setCurrentItem(0, true);

                updateTabMode();

                setupTabs();
            }

            @Override
            public void onDismiss() {
                if (mIvArrow != null) {
                    Animation animation = AnimationUtils.loadAnimation(HomeworkReportActivity.this,
                            R.anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    mIvArrow.startAnimation(animation);
                }
            }
        });

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
        animation.setInterpolator(new LinearInterpolator());
        mIvArrow.startAnimation(animation);

    }

    /**
     * When notifyProperty.d() is true, the pager's left margin becomes the smaller of c() and b();
     * for example, 0 and 80 give 0. Any exception is logged, and the layout is left as it was.
     */
    private void setupNotchPadding() {
        try {
            b.q.a.b_2.d(this, b.q.a.d.b_2.FULL_SCREEN, new d_2() {
                @Override
                public void a(a_2 notchProperty) {
                    if (notchProperty.d()) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                        int left = notchProperty.c();
                        int right = notchProperty.b();
                        layoutParams.leftMargin = left < right ? left : right;
                        mViewPager.requestLayout();
                    }
                }
            });
        } catch (RuntimeException e) {
            Logger.d(TAG, e.getMessage());
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * Group fields start from the intent; setupViewPager must come before setupTabs, which calls
     * notifyDataSetChanged on the adapter, and updateTabMode must run before setupTabs sets tab
     * 1's visibility.
     */
    private void initView() {

        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0l);
        taskName = getIntent().getStringExtra(EXTRA_TASK_NAME);
        intentGroupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0l);
        intentGroupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);

        subjectCode = getIntent().getIntExtra(EXTRA_SUBJECT_CODE, 0);
        subjectName = getIntent().getStringExtra(EXTRA_SUBJECT_NAME);

        currentGroupId = intentGroupId;
        currentGroupName = intentGroupName;
        setupToolbar();
        setupViewPager();
        updateTabMode();
        setupTabs();
    }

    /**
     * Dismisses the progress indicator and shows an error whose retry reloads the groups with the
     * same arguments.
     */
    @Override
    public void onGetGroupsFailed(String errorMsg) {
        dismissProgress();

        showLoadError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重试
                showLoading();
                presenter.loadReportGroups(taskId, true);
            }
        });
    }

    @Override
    public View getSnackbarAnchor() {
        return mViewPager;
    }

    /**
     * The operation area opens the menu at once when groups are cached; otherwise it loads them,
     * and onGetGroupsSuccess opens the menu.
     */
    @OnClick({R.id.ll_operation, R.id.tv_new_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_operation:
                if (reportEntities != null && reportEntities.size() > 0) {
                    showGroupMenu(view);
                } else {
                    showProgress();
                    presenter.loadReportGroups(taskId, true);
                }
                break;
            case R.id.tv_new_report:
                // The simple report screen gets the task id both as a long and as the string
                // examNo, with reportType 2.
                Bundle bundle = new Bundle();
                String examNo = String.valueOf(taskId);
                bundle.putInt("reportType", 2);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                bundle.putString("taskName", taskName);
                bundle.putInt("subjectCode", subjectCode);
                launchActivity(SimpleReportActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_report);
        EventBusHelper.getInstance().register(this);
        initView();
        setupNotchPadding();
        // The presenter is created after initView; it is used only by clicks and the retry path.
        if (presenter == null) {
            presenter = new HomeworkReportPresenterImpl2();
        }
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in onCreate.
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        reportEntities = null;
    }

    @Subscribe
    public void onJumpStudentReport(JumpStudentReportEvent reportEvent) {
        if (reportEvent != null && mViewPager != null && pagerAdapter != null) {
            // The child count is read now, even when the move is delayed, and the last child index
            // is the target; 3 attached pages give page 2.
            final int childCount = mViewPager.getChildCount();
            jumpStudentId = reportEvent.getStudentId();
            jumpClassId = reportEvent.getClassId();
            jumpStudentName = reportEvent.getStudentName();

            if (reportEvent.isDelayed()) {
                // The move is posted on the inherited handler and runs 300 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(childCount - 1, true);
                    }
                }, 300);
            } else {
                mViewPager.setCurrentItem(childCount - 1, true);
            }
        }
    }

    /**
     * Empty; the presenter is created in onCreate instead.
     */
    @Override
    public void setPresenter(ReportContract.Presenter presenter) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and higher super is not called, so the framework stores nothing into outState,
        // fragment state included.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.onSaveInstanceState(outState);
        }
    }

    /**
     * Caches the list so later taps open the menu without loading, then opens the menu anchored at
     * the operation area.
     */
    @Override
    public void onGetGroupsSuccess(List<ReportGroup> entities) {
        dismissProgress();
        reportEntities = entities;
        showGroupMenu(mLlOperation);
    }

    public long getJumpClassId() {
        return jumpClassId;
    }

    public String getJumpStudentName() {
        return jumpStudentName;
    }

    public long getJumpStudentId() {
        return jumpStudentId;
    }

    public List<ReportGroup> getReportEntities() {
        return reportEntities;
    }

    private class HomeworkPagerAdapter extends FragmentStatePagerAdapter {

        public HomeworkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page is built from the current group fields, so a rebuild after a group change
            // picks up the new group.
            if (position == 0) {
                return HomeworkOverviewFragment.newInstance(taskId, taskName,
                        currentGroupId, currentGroupName, subjectName);
            } else if (position == 1) {
                return ExamReviewFragment.newHomeworkInstance(true, currentGroupId,
                        currentGroupName, taskId);
            } else if (currentGroupId > 0) {
                return HomeworkStudentReportFragment.newInstance(taskId, taskName,
                        currentGroupId, subjectCode);
            } else {
                return HomeworkStudentReportFragment.newInstanceWithSelfGroup(taskId, taskName,
                        currentGroupId, intentGroupId, intentGroupName, subjectCode);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged recreate every page, so all pages switch to
            // the newly chosen group.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
