/*
 * Shows one swipeable tab for each exam task of every non-synthesis subject, and each tab holds a
 * CustomStudentTargetNumberFragment. onCreate reads the exam number, platform and grade from the
 * intent, then asks ScoreNumPresenterImpl for the score numbers. onScoreNumLoaded flattens the
 * result into taskInfos and hands both the raw list and the flattened list to the shared
 * ReportDataStore singleton. Only then does it build the PageAdapter and the tab titles. Switching
 * tabs clears the store's checked state, a load error shows a retry view that repeats the same
 * load, and onDestroy detaches the presenter and releases the store.
 */
package com.belderen.teacher.report.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.module.contract.ScoreContract;
import com.belderen.teacher.module.presenter.ScoreNumPresenterImpl;
import com.belderen.teacher.report.datasource.GroupInfo;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.fragment.CustomStudentTargetNumberFragment;
import com.belderen.teacher.utils.DensityUtils;
import com.belderen.teacher.utils.ScoreUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomStudentTargetNumberActivity extends LoginBaseActivity implements ScoreContract.ScoreNumView {

    public static final String EXTRA_EXAM_NO = "examNo";
    public static final String EXTRA_CONFIG_PLATFORM = "configPlatform";
    public static final String EXTRA_GRADE_ID = "gradeId";
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ScoreContract.ScoreNumPresenter presenter;
    /**
     * Flattened tasks in tab order; the adapter's page count, page titles and fragment arguments
     * all index into this list, so it must be replaced before a new adapter is set.
     */
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> taskInfos;
    private String examNo;
    private int configPlatform;
    private int gradeId;
    private PageAdapter pageAdapter;
    /**
     * Process-wide singleton shared with the fragments; filled in onScoreNumLoaded and released in
     * onDestroy.
     */
    private ReportDataStore dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_student_target_number);
        // initView must run before the load below, because it is what reads examNo from the
        // intent.
        initView();
        // Creates the presenter unless one is already set, then attaches this view before the load
        // so the result callback has a target.
        if (presenter == null) {
            presenter = new ScoreNumPresenterImpl();
        }
        dataStore = ReportDataStore.getInstance();
        presenter.attachView(this);
        // The loading view stays up until onScoreNumLoaded or onLoadError replaces it.
        showLoading();
        presenter.loadScoreNums(examNo);
    }

    public void initView() {
        setupToolbar();
        String tipsString = getString(R.string.text_best_and_pass_rate_tips);
        int color = ContextCompat.getColor(this, R.color.gray_dark_text);
        int size = DensityUtils.spToPx(this, 14.0F);
        // Restyles a span of the tips text with the dark gray color and a 14sp size converted to
        // pixels for this screen's density.
        ScoreUtils.highlightText(mTvTips, tipsString, color, size, 7, 11);

        examNo = getIntent().getStringExtra(EXTRA_EXAM_NO);
        // Missing int extras default to 0 and are passed unchanged to every fragment the adapter
        // creates.
        configPlatform = getIntent().getIntExtra(EXTRA_CONFIG_PLATFORM, 0);
        gradeId = getIntent().getIntExtra(EXTRA_GRADE_ID, 0);
        // Starts as an empty list rather than null, so anything reading it before the load
        // completes sees size 0.
        taskInfos = new ArrayList<>();

        setupPageListener();
    }

    private void setupPageListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears the store's checked state on every tab change, so no selection carries
                // over from one page to the next.
                ReportDataStore.getInstance().clearChecked();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
    }

    @Override
    public View getContentView() {
        return mViewPager;
    }

    @Override
    public void setPresenter(ScoreContract.ScoreNumPresenter presenter) {

    }

    @Override
    public void onScoreNumLoaded(List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> scoreNumList) {
        hideLoading();
        //Step 1.过滤出非综合
        taskInfos = flattenTaskInfos(scoreNumList);
        //Step 2.初始化， 设置数据信息
        dataStore.setScoreNums(scoreNumList);
        // The store is filled before the adapter is created below, so it already holds both lists
        // when the first fragments are made.
        dataStore.setTaskInfos(taskInfos);
        //Step 3.构造页签标题
        int size = taskInfos.size();
        // Titles follow taskInfos order, matching getPageTitle; for example, tasks A and B of
        // subject 1 and task C of subject 2 give tabs A, B, C.
        String[] titles = new String[size];
        for (int i = 0; i < size; i++) {
            titles[i] = taskInfos.get(i).getTaskName();
        }

        // A new adapter is built on each successful load and replaces any earlier one on the
        // pager.
        pageAdapter = new PageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pageAdapter);
        mTabLayout.setViewPager(mViewPager, titles);
    }

    /**
     * Keeps only subjects whose isSynthesis is false and stamps each subject's id onto its tasks,
     * because getItem later needs the subject id from the task alone. For example, subject 3 with
     * tasks X and Y yields X and Y, each with subjectId 3. The task objects are changed in place,
     * not copied. Expects a non-null list whose subjects have non-null task lists.
     */
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> flattenTaskInfos(
            List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity> scoreNumList) {
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> taskInfos = new ArrayList<>();
        for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity subjectScoreNum : scoreNumList) {
            if (!subjectScoreNum.isSynthesis()) {
                int subjectId = subjectScoreNum.getSubjectId();
                List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> infos = subjectScoreNum.getTaskInfos();
                for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfo : infos) {
                    taskInfo.setSubjectId(subjectId);
                    taskInfos.add(taskInfo);
                }
            }
        }
        return taskInfos;
    }

    @Override
    public void onLoadError(String errorMsg) {
        // Retry shows the loading view again and repeats the same load with the stored examNo.
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadScoreNums(examNo);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Releases the shared store when this screen is destroyed.
        dataStore.release();
    }

    /**
     * FragmentStatePagerAdapter can destroy off-screen fragments and later recreate them through
     * getItem, which rebuilds the arguments from taskInfos each time.
     */
    private class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return taskInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh fragment for one task from its full score, its stamped subject id and
            // its groups.
            int fullScore = taskInfos.get(position).getTotalScore();
            int subjectId = taskInfos.get(position).getSubjectId();
            List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity.GroupEntity> groupList = taskInfos.get(position).getGroupList();
            ArrayList<GroupInfo> groupInfos = new ArrayList<>();
            // A null group list gives an empty GroupInfo list. Only groups with an id above 0 are
            // passed on, so groups with ids 0, 5 and 8 yield two entries.
            if (groupList != null) {
                for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity.GroupEntity group : groupList) {
                    if (group.getGroupId() > 0L) {
                        GroupInfo groupInfo = new GroupInfo();
                        groupInfo.setGroupId(group.getGroupId());
                        groupInfo.setGroupName(group.getGroupName());
                        groupInfos.add(groupInfo);
                    }
                }
            }
            return CustomStudentTargetNumberFragment.newInstance(examNo, configPlatform, gradeId, groupInfos, subjectId, fullScore);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the same titles as the array given to the tab layout in onScoreNumLoaded.
            return taskInfos.get(position).getTaskName();
        }
    }
}
