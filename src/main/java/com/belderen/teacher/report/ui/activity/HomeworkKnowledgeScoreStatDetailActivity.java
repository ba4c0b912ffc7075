/*
 * Shows per-subject knowledge pages for a homework task in a pager, one page per subject entry
 * taken from the ReportDataSource singleton. The operation text switches every page between
 * knowledge score views and hot chart views. A switch flips showingHot, relabels the text and
 * calls notifyDataSetChanged; because the adapter reports POSITION_NONE, every page is rebuilt by
 * getItem, which picks the fragment type from showingHot and groupId. Hot mode turns paging off
 * and may show a tip cover, controlled by a preference flag that is cleared once it has been
 * shown.
 */
package com.belderen.teacher.report.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.fragment.HomeworkKnowledgeScoreStatFragment;
import com.belderen.teacher.report.ui.fragment.HotChartStatFragment;
import com.belderen.teacher.report.ui.fragment.KnowledgeScoreStatFragment;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识掌握程度页面
 */
public class HomeworkKnowledgeScoreStatDetailActivity extends LoginBaseActivity {
    /**
     * tab位置
     */
    public static final String POSITION = "position";

    /**
     * 作业id
     */
    public static final String TASK_ID = "taskId";

    /**
     * A value above 0 makes knowledge-mode pages use HomeworkKnowledgeScoreStatFragment with this
     * group id.
     */
    public static final String GROUP_ID = "groupId";

    /**
     * Passed on only to HotChartStatFragment pages.
     */
    public static final String IS_GROUP = "isGroup";

    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;
    @BindView(R.id.ll_cover)
    LinearLayout mLlCover;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private KnowledgePagerAdapter pagerAdapter;
    /**
     * Starts false, so the pager first shows knowledge score pages.
     */
    private boolean showingHot;

    /**
     * Taken from ReportDataSource, not the intent; its size is the page count and its subject
     * names are the tab titles.
     */
    private List<GradeExamReportEntity.SubjectKnowledgePointEntity> knowledgePoints;

    private int position;
    private long taskId;
    private long groupId;
    private boolean isGroup;

    @Override
    public View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_score_stat_detail);
        init();
    }

    private void init() {
        // Paging starts off and is turned on only when there is more than one subject.
        mViewPager.setScrollable(false);
        mTvOperation.setTextColor(ContextCompat.getColorStateList(this, R.color.blue_color_selector));
        mTvOperation.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        position = intent.getIntExtra(POSITION, 0);
        taskId = intent.getLongExtra(TASK_ID, 0);
        groupId = intent.getLongExtra(GROUP_ID, 0);
        isGroup = intent.getBooleanExtra(IS_GROUP, false);

        ReportDataSource reportDataSource = ReportDataSource.getInstance();
        knowledgePoints = reportDataSource.getSubjectKnowledgePoints();
        // showingHot is still false here, so the label is set to text_check_hot.
        updateOperationText();
        int size = 0;
        if (knowledgePoints != null) {
            size = knowledgePoints.size();
        }
        // Example: three subjects show the tab strip, keep all three pages alive and allow
        // swiping; one subject hides the tab strip and leaves swiping off.
        if (size > 0) {
            mTvOperation.setEnabled(true);
            pagerAdapter = new KnowledgePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(position, true);
            if (size == 1) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                // Using the subject count as the limit keeps every page alive.
                mViewPager.setOffscreenPageLimit(size);
                mViewPager.setScrollable(true);
            }
        } else {
            // With no subjects the operation is disabled and one empty entity is added, so the
            // pager still has a single page to show.
            mTvOperation.setEnabled(false);
            knowledgePoints = new ArrayList<>();
            GradeExamReportEntity.SubjectKnowledgePointEntity subjectKnowledgePointEntity = new GradeExamReportEntity.SubjectKnowledgePointEntity();
            knowledgePoints.add(subjectKnowledgePointEntity);
            pagerAdapter = new KnowledgePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setVisibility(View.GONE);
        }
    }

    private void showCoverIfNeeded() {
        // The cover appears only while the preference flag is set, and the flag is cleared right
        // away, so later switches to hot mode skip it until it is set again.
        if (AppConfigPrefs.getInstance().isHotGroupKnowledgeConfig()) {
            mLlCover.setVisibility(View.VISIBLE);
            AppConfigPrefs.getInstance().setHotGroupKnowledgeConfig(false);
        } else {
            mLlCover.setVisibility(View.GONE);
        }
        mTvContent.setText(R.string.text_knowledge_student_hot_tips);
    }

    private void updateOperationText() {
        if (showingHot) {
            mTvOperation.setText(R.string.text_check_knowledge);
        } else {
            mTvOperation.setText(R.string.text_check_hot);
        }
    }


    @OnClick({R.id.tv_operation, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                mLlCover.setVisibility(View.GONE);
                break;
            case R.id.tv_operation:
                if (showingHot) {
                    showingHot = false;
                    updateOperationText();
                    // Because getItemPosition returns POSITION_NONE, this replaces every page with
                    // knowledge fragments built by getItem.
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(true);
                    // Leaving hot mode also hides a cover that is still open.
                    if (mLlCover.getVisibility() == View.VISIBLE) {
                        mLlCover.setVisibility(View.GONE);
                    }
                } else {
                    showingHot = true;
                    updateOperationText();
                    pagerAdapter.notifyDataSetChanged();
                    // Hot mode locks paging, so the user stays on the current subject.
                    mViewPager.setScrollable(false);
                    showCoverIfNeeded();
                }

                break;
        }
    }

    /**
     * Creates a new fragment on each getItem call instead of caching one, so the mode at rebuild
     * time decides which kind each page gets.
     */
    private class KnowledgePagerAdapter extends FragmentStatePagerAdapter {

        public KnowledgePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return knowledgePoints.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (showingHot) {
                // Hot pages get the page index, a fixed 1 and the isGroup flag.
                return HotChartStatFragment.newInstance(position, 1,isGroup);
            } else {
                // A group id above 0 picks the homework fragment; otherwise a
                // KnowledgeScoreStatFragment is built for the page index.
                if (groupId > 0) {
                    return HomeworkKnowledgeScoreStatFragment.newInstance(position, taskId, groupId, true);
                } else {
                    return KnowledgeScoreStatFragment.newInstanceForPosition(position,true);
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Index into the same list that sets getCount, so each position has a title.
            return knowledgePoints.get(position).getSubjectName();
        }

        /**
         * 返回POSITION_NONE，使notifyDataSetChanged时重建所有页面
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
