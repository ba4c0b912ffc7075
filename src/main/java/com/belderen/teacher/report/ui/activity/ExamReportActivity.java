/*
 * Shows an exam's report as tabbed pages, and which pages appear depends on the chosen subject and
 * group. onCreate reads the exam number, title and subject name from the intent, sets up the
 * toolbar and an initially empty pager, and asks the presenter for the exam's subjects.
 * showSubjects then picks a default subject and group, collects SubjectInfo and GroupInfo lists
 * for the fragments, derives reportType and fills the tabs. A pick from the operation menu
 * overwrites the selection and reruns updateReportType and initTabs, and the adapter's
 * POSITION_NONE makes every page rebuild with the new ids. The presenter attachment and event-bus
 * registration made in onCreate are undone in onDestroy.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;
import b.q.a.d.a_2;
import b.q.a.f.d_2;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.contract.ExamReportContract2;
import com.belderen.teacher.mvp.event.AttendChangedEvent;
import com.belderen.teacher.mvp.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.report.datasource.SubjectInfo;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.fragment.ExamOverviewFragment;
import com.belderen.teacher.report.ui.fragment.ExamReviewFragment;
import com.belderen.teacher.report.ui.fragment.ExamScoreRankFragment;
import com.belderen.teacher.report.ui.menu.ExamReportMenu;
import com.belderen.teacher.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseActivity implements ExamReportContract2.ExamReportView {

    public static final String SUBJECT_NAME = "subjectName";
    public static final String EXAM_NO = "examNo";
    public static final String EXAM_TITLE = "examTitle";

    @BindView(R.id.rl_tab_container)
    RelativeLayout mRlTabContainer;
    @BindView(R.id.tab_layout)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    /**
     * Empty until initTabs runs, so getCount returns 0 and no fragment is built before the
     * subjects arrive.
     */
    private String[] tabTitles = new String[0];

    private long taskId;
    private String examNo;
    private String examTitle;

    /**
     * The current selection is filled by showSubjects and replaced by menu picks. Every page
     * fragment is created from these values.
     */
    private int majorId;

    private int subjectId;
    private String subjectName;
    private String groupName;
    private long groupId;
    private int gradeId;

    /**
     * Holds 1 to 4 as set by updateReportType. Before the first call it is 0, which takes the else
     * branches of getItem and initTabs, but with zero pages.
     */
    private int reportType;
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();

    /**
     * Both lists are built from the loaded subjects and passed to the overview and rank fragments.
     * Groups are deduplicated with contains, which relies on GroupInfo's equals.
     */
    private final ArrayList<SubjectInfo> subjectInfos = new ArrayList<>();
    private final ArrayList<GroupInfo> groupInfos = new ArrayList<>();

    private ExamReportPagerAdapter pagerAdapter;

    private ExamReportContract2.ExamReportPresenter presenter;

    /**
     * Called through the view contract. The stored grade is used only when the
     * ExamOverviewFragment page is created.
     */
    @Override
    public void setGradeId(int gradeId) {
        this.gradeId =gradeId;
    }

    private class ExamReportPagerAdapter extends FragmentStatePagerAdapter {

        public ExamReportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Types 1 to 3 show the overview and then the score rank. Type 4 adds the review page
            // between them. Any position without a case returns null.
            if (reportType == 1 || reportType == 3 || reportType == 2) {
                if (position == 0) {
                    return ExamOverviewFragment.newInstance(taskId, examNo, examTitle,
                            majorId, subjectId, subjectName, groupId, gradeId, subjectInfos, groupInfos);
                } else if (position == 1) {
                    return ExamScoreRankFragment.newInstance(taskId, examNo, examTitle, groupId, majorId, subjectId, subjectInfos);
                }
            } else {
                if (position == 0) {
                    return ExamOverviewFragment.newInstance(taskId, examNo, examTitle,
                            majorId, subjectId, subjectName, groupId, gradeId, subjectInfos, groupInfos);
                } else if (position == 1) {
                    // Only type 4, where both a subject and a group are chosen, gets the review
                    // page, and that page is keyed by group and task.
                    return ExamReviewFragment.newExamInstance(examNo, groupId, groupName, taskId);
                } else if (position == 2) {
                    return ExamScoreRankFragment.newInstance(taskId, examNo, examTitle, groupId, majorId, subjectId, subjectInfos);
                }
            }
            return null;
        }

        /**
         * Returning POSITION_NONE forces all pages to be recreated on notifyDataSetChanged, so a
         * new selection reaches every fragment instead of leaving pages built with the old ids.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * The operation text and arrow stay hidden until showSubjects has a selection to display.
     */
    private void initToolbar() {
        mToolbar.setTitle(examTitle);
        mTvOperation.setVisibility(View.GONE);
        mIvArrow.setVisibility(View.GONE);
        mTvToolbarTitle.setVisibility(View.GONE);
        setSupportActionBar(mToolbar);
    }

    /**
     * The tab bar starts hidden and the adapter starts with no pages; initTabs later fills both.
     */
    private void initViewPager() {
        mRlTabContainer.setVisibility(View.GONE);
        pagerAdapter = new ExamReportPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    /**
     * Picks the titles for the current reportType, then refreshes both the adapter and the tab bar
     * from the same array, so the page count and tab count match. Setting the offscreen limit to
     * the page count keeps every page attached.
     */
    private void initTabs() {
        mRlTabContainer.setVisibility(View.VISIBLE);
        if (reportType == 1 || reportType == 3 || reportType == 2) {
            tabTitles = getResources().getStringArray(R.array.exam_report2_array);
        } else {
            tabTitles = getResources().getStringArray(R.array.exam_report_array);
        }

        pagerAdapter.notifyDataSetChanged();
        mSegmentTabLayout.setTabData(tabTitles);
        mSegmentTabLayout.setCurrentTab(0);
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        // Tab taps move the pager, and the pager listener below moves the tab highlight, so both
        // stay on the same index whichever one the user touches.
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
     * Maps the selection to a report type, treating an id of 0 or less as not chosen. The four
     * branches cover every combination; for example, subjectId 5 with groupId 0 gives type 2 and
     * the tab array used for types 1 to 3.
     */
    private void updateReportType() {
        if (subjectId <= 0 && groupId <= 0) {
            // 显示所有学科与组别的简版报表
            reportType = 1;
        } else if (subjectId > 0 && groupId <= 0) {
            // 显示选定学科的简版报表
            reportType = 2;
        } else if (subjectId <= 0 && groupId > 0) {
            // 显示选定组别的简版报表
            reportType = 3;
        } else if (subjectId > 0 && groupId > 0) {
            // 显示选定学科，选定组别的全版报表
            reportType = 4;
        }
    }

    private void initNotchScreen() {
        //刘海屏全面屏业务处理
        try {
            b.q.a.b_2.d(this, b.q.a.d.b_2.FULL_SCREEN, new d_2() {
                @Override
                public void a(a_2 notchProperty) {
                    if (notchProperty.d()) {
                        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mViewPager.getLayoutParams();
                        int notchLeft = notchProperty.c();
                        int notchRight = notchProperty.b();

                        // When the callback's flag is set, the pager's left margin becomes the
                        // smaller of notchLeft and notchRight; for example, 80 and 0 give 0.
                        marginLayoutParams.leftMargin = notchLeft >= notchRight ? notchRight : notchLeft;
                        // requestLayout is needed because editing the LayoutParams fields in place
                        // does not by itself start a new layout pass.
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
     * The intent extras must be read before initToolbar, because the toolbar title comes from
     * examTitle.
     */
    private void initView() {
        subjectName = getIntent().getStringExtra(SUBJECT_NAME);
        examNo = getIntent().getStringExtra(EXAM_NO);
        examTitle = getIntent().getStringExtra(EXAM_TITLE);
        initToolbar();
        initViewPager();
    }

    @OnClick({R.id.tv_new_report, R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                ExamReportMenu menu = new ExamReportMenu();
                // The menu receives the current selection and subjectList, which stays an empty
                // list until showSubjects replaces it.
                menu.show(this, view, subjectId, subjectName,
                        groupId, groupName, majorId, subjectList);
                menu.setCallback(new ExamReportMenu.ExamReportMenuCallback() {
                    @Override
                    public void onSelected(int subjectId, String subjectTitle,
                                         long groupId, String groupName, int majorId, long taskId) {
                        // The picked group carries its own taskId, so the task changes along with
                        // the subject and group.
                        ExamReportActivity.this.subjectId = subjectId;
                        ExamReportActivity.this.subjectName = subjectTitle;
                        ExamReportActivity.this.taskId = taskId;
                        ExamReportActivity.this.groupId = groupId;
                        ExamReportActivity.this.groupName = groupName;
                        ExamReportActivity.this.majorId = majorId;

                        String title = getString(R.string.text_group_subject, subjectName, groupName);
                        if (mTvOperation != null) {
                            mTvOperation.setText(title);
                        }
                        if (mRlTabContainer != null) {
                            mRlTabContainer.setVisibility(View.GONE);
                        }
                        // The pager returns to page 0 and the tabs are rebuilt for the new type.
                        // updateReportType must run before initTabs, because initTabs reads
                        // reportType.
                        if (mViewPager != null) {
                            mViewPager.setCurrentItem(0, true);
                            updateReportType();
                            initTabs();
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (mIvArrow != null) {
                            Animation rotateAnimation = AnimationUtils.loadAnimation(ExamReportActivity.this, R.anim.rotation_down);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            mIvArrow.startAnimation(rotateAnimation);
                        }
                    }
                });

                // Opening the menu rotates the arrow up, and onDismiss rotates it back down.
                Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_up);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                mIvArrow.startAnimation(rotateAnimation);
                break;
            case R.id.tv_new_report:
                //跳转到新建报表页面
                Bundle bundle = new Bundle();
                // Opens SimpleReportActivity with report type 1 and the exam number, passing the
                // exam title as taskName.
                bundle.putInt("reportType", 1);
                bundle.putString(EXAM_NO, examNo);
                bundle.putString("taskName", examTitle);
                launchActivity(SimpleReportActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_report);
        EventBusHelper.getInstance().register(this);
        initView();
        initNotchScreen();

        // The presenter is created here, so the view is attached before the first loadSubjects
        // request.
        if (presenter == null) {
            presenter = new ExamReportPresenterImpl2();
        }

        presenter.attachView(this);
        // The loading state stays up until showSubjects calls hideLoading.
        showLoading();
        presenter.loadSubjects(examNo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate, so the bus stops delivering
        // AttendChangedEvent to this activity.
        EventBusHelper.getInstance().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // From API 24 on, the superclass is skipped, so no view or fragment state is written into
        // outState.
        if (Build.VERSION.SDK_INT < 24) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public View getTargetView() {
        return mViewPager;
    }

    @Override
    public void showLoadError(String msg) {
        // Both error callbacks retry the same subject load, showing the loading state again first.
        showLoadErrorView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadSubjects(examNo);
            }
        });
    }

    @Override
    public void showLoadError2(String msg) {
        showLoadErrorView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadSubjects(examNo);
            }
        });
    }

    @Override
    public void showSubjects(List<ReportSubjectEntity.SubjectAndMajorEntity> entities) {
        hideLoading();
        this.subjectList = entities;
        // With no subjects, the selection keeps its earlier values (ids of 0 on the first load).
        // The header then shows those names, and reportType becomes 1.
        if (subjectList != null && subjectList.size() > 0) {
            //默认选中第一个
            ReportSubjectEntity.SubjectAndMajorEntity entity = subjectList.get(0);
            //优先选中名称包含在传入学科名称中的学科
            for (ReportSubjectEntity.SubjectAndMajorEntity subject : subjectList) {
                // Matching checks whether the passed name contains the subject's name; for
                // example, a passed name "Grade 8 Math" selects a subject named "Math". The first
                // match wins.
                if (subjectName != null && subjectName.contains(subject.getSubjectName())) {
                    entity = subject;
                    break;
                }
            }

            subjectId = entity.getSubjectId();
            subjectName = entity.getSubjectName();

            // The group, major and task come from the chosen subject's first group. If that
            // subject has no groups, these fields keep their earlier values.
            if (entity.getGroupList() != null && entity.getGroupList().size() > 0) {
                groupId = entity.getGroupList().get(0).getGroupId();
                groupName = entity.getGroupList().get(0).getGroupName();
                majorId = entity.getGroupList().get(0).getMajorId();
                taskId = entity.getGroupList().get(0).getTaskId();
            }

            // Every subject is listed, but a group shared by several subjects is added only once.
            for (ReportSubjectEntity.SubjectAndMajorEntity sub : subjectList) {
                SubjectInfo subjectInfo = new SubjectInfo();
                subjectInfo.setSubjectId(sub.getSubjectId());
                subjectInfo.setSubjectName(sub.getSubjectName());
                subjectInfos.add(subjectInfo);

                if (sub.getGroupList() == null) {
                    continue;
                }
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity g : sub.getGroupList()) {
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setGroupId(g.getGroupId());
                    groupInfo.setGroupName(g.getGroupName());
                    if(!groupInfos.contains(groupInfo)) {
                        groupInfos.add(groupInfo);
                    }
                }
            }
        }

        // The operation text and arrow become visible once loading ends, even when no subjects
        // came back.
        mTvOperation.setVisibility(View.VISIBLE);
        mIvArrow.setVisibility(View.VISIBLE);

        String title = getString(R.string.text_group_subject, subjectName, groupName);
        mTvOperation.setText(title);

        updateReportType();
        initTabs();
    }

    @Override
    public void onPartPublish(boolean allPublish) {
        // The hint is shown only when not every part is published and the activity is not
        // finishing.
        if (!isFinishing() && !allPublish) {
            showToast(getString(R.string.text_report_part_publish_tips));
        }
    }


    @Subscribe
    public void onSettingAttendStudent(AttendChangedEvent attendChangedEvent) {
        // Type 1 events move the pager to its last page. Because every page is kept attached,
        // childCount reaches the page count, and ViewPager clamps an index past the end to the
        // final page.
        if (attendChangedEvent.getType() == 1) {
            if (mViewPager != null) {
                int childCount = mViewPager.getChildCount();
                mViewPager.setCurrentItem(childCount, true);
            }
        }
    }


}
