/*
 * Shows knowledge point statistics in a pager with one page per subject. The tv_operation toggle
 * switches every page between a score rate view (KnowledgeScoreStatFragment) and a hot chart view
 * (HotChartStatFragment). init reads the subject data from the ReportDataSource singleton; if
 * there is none, one empty entity keeps a single page. The click handler and the adapter share the
 * showHotChart flag: flipping it and calling notifyDataSetChanged rebuilds all pages, because
 * getItemPosition reports POSITION_NONE. In hot chart mode swiping is locked, and a tip cover is
 * shown only while a per-mode flag in AppConfigPrefs is still true; showing it clears the flag.
 */
package com.belderen.teacher.report.ui.activity;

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
import com.belderen.teacher.report.ui.fragment.HotChartStatFragment;
import com.belderen.teacher.report.ui.fragment.KnowledgeScoreStatFragment;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeScoreStatDetailActivity extends LoginBaseActivity {
    /**
     * Intent key for the subject page to open first; it defaults to 0.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * Intent key for group (true) or student (false) data. It picks the prefs flag, the tip text
     * and the flag passed to HotChartStatFragment.
     */
    public static final String EXTRA_IS_GROUP = "isGroup";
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
    /**
     * Backs the adapter's page count and tab titles. When the data source has no subjects, it is
     * replaced by a one-element list holding an empty entity.
     */
    private List<GradeExamReportEntity.SubjectKnowledgePointEntity> subjectPoints;
    /**
     * false shows score rate pages and true shows hot chart pages. It starts false, so the first
     * pages shown are score rate pages.
     */
    private boolean showHotChart;
    private int initialPosition;
    private KnowledgeScoreStatPagerAdapter pagerAdapter;
    private boolean isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_score_stat_detail);
        init();
    }

    @Override
    public View getContentView() {
        return null;
    }

    /**
     * The prefs flag for the current mode is read. If it is true, the cover is shown and the flag
     * is set to false, so later entries into hot chart mode leave the cover GONE. The tip text is
     * set in either case.
     */
    private void updateCoverAndTips() {
        if (isGroup) {
            if (AppConfigPrefs.getInstance().isHotGroupKnowledgeConfig()) {
                mLlCover.setVisibility(View.VISIBLE);
                AppConfigPrefs.getInstance().setHotGroupKnowledgeConfig(false);
            } else {
                mLlCover.setVisibility(View.GONE);
            }
        } else {
            if (AppConfigPrefs.getInstance().isHotStudentKnowledgeConfig()) {
                mLlCover.setVisibility(View.VISIBLE);
                AppConfigPrefs.getInstance().setHotStudentKnowledgeConfig(false);
            } else {
                mLlCover.setVisibility(View.GONE);
            }
        }

        if (isGroup) {
            mTvContent.setText(R.string.text_knowledge_group_hot_tips);
        } else {
            mTvContent.setText(R.string.text_knowledge_student_hot_tips);
        }
    }

    /**
     * The label names the mode that a tap will switch to, not the mode currently shown.
     */
    private void updateOperationText() {
        if (showHotChart) {
            mTvOperation.setText(R.string.text_check_knowledge);
        } else {
            mTvOperation.setText(R.string.text_check_hot);
        }
    }

    private void init() {
        // Swiping starts locked and is unlocked here only when there is more than one subject.
        mViewPager.setScrollable(false);
        mTvOperation.setTextColor(ContextCompat.getColorStateList(this, R.color.blue_color_selector));
        mTvOperation.setVisibility(View.VISIBLE);
        initialPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);
        subjectPoints = ReportDataSource.getInstance().getSubjectKnowledgePoints();
        updateOperationText();
        int subjectCount = 0;
        if (subjectPoints != null) {
            subjectCount = subjectPoints.size();
        }
        if (subjectCount > 0) {
            mTvOperation.setVisibility(View.VISIBLE);
            pagerAdapter = new KnowledgeScoreStatPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // Opens at the requested subject page.
            mViewPager.setCurrentItem(initialPosition, true);
            // A single subject needs no tabs, and swiping stays locked.
            if (subjectCount == 1) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                // Keeps every subject page alive offscreen, so switching tabs does not rebuild the
                // fragments.
                mViewPager.setOffscreenPageLimit(subjectCount);
                mViewPager.setScrollable(true);
            }
        } else {
            // With no subjects, the toggle is hidden. One placeholder entity gives the pager a
            // single page, so getCount and getPageTitle still have a list to read.
            mTvOperation.setVisibility(View.GONE);
            subjectPoints = new ArrayList<>();
            GradeExamReportEntity.SubjectKnowledgePointEntity entity
                    = new GradeExamReportEntity.SubjectKnowledgePointEntity();
            subjectPoints.add(entity);
            pagerAdapter = new KnowledgeScoreStatPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mTabLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                mLlCover.setVisibility(View.GONE);
                break;
            case R.id.tv_operation:
                // Returning to score rate turns swiping on again and hides any open tip cover.
                if (showHotChart) {//显示知识点得分率
                    showHotChart = false;
                    updateOperationText();
                    // Because getItemPosition returns POSITION_NONE, this drops the current
                    // fragments, and getItem builds pages for the new mode.
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(true);
                    if (mLlCover.getVisibility() == View.VISIBLE) {
                        mLlCover.setVisibility(View.GONE);
                    }
                } else {//显示考点热力图
                    // Entering hot chart mode locks swiping and checks whether the tip cover
                    // should be shown.
                    showHotChart = true;
                    updateOperationText();
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(false);
                    updateCoverAndTips();
                }
                break;
            default:
        }
    }

    /**
     * Reads the outer activity's subjectPoints and showHotChart on every call, so subjectPoints
     * must be set before setAdapter.
     */
    private class KnowledgeScoreStatPagerAdapter extends FragmentStatePagerAdapter {

        public KnowledgeScoreStatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectPoints.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (showHotChart) {
                return HotChartStatFragment.newInstance(position, 1, isGroup);
            } else {
                return KnowledgeScoreStatFragment.newInstanceForPosition(position, true);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectPoints.get(position).getSubjectName();
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged replace all fragments;
         * this is what lets a mode toggle take effect.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
