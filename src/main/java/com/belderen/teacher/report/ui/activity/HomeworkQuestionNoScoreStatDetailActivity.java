/*
 * Shows per-subject statistics for questions students did not score on, with a toggle that swaps
 * every page between the no-score lists and a hot chart. Subjects come from the shared
 * ReportDataSource, not from the intent. The hotMode flag is the shared state. onClick flips it,
 * updates the toggle label and calls notifyDataSetChanged. Because getItemPosition answers
 * POSITION_NONE, the pager then drops its pages and asks getItem again, which picks the fragment
 * type from hotMode. Hot mode also locks swiping and may show a one-time tip cover.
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
import com.belderen.teacher.report.ui.fragment.HomeworkQuestionNoScoreStatFragment;
import com.belderen.teacher.report.ui.fragment.HotChartStatFragment;
import com.belderen.teacher.report.ui.fragment.NewQuestionNoScoreStatFragment;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.List;

/**
 * 未得分统计详情
 *
 */
public class HomeworkQuestionNoScoreStatDetailActivity extends LoginBaseActivity {

    public final static String EXTRA_TASK_ID = "taskId";
    public final static String EXTRA_GROUP_ID = "groupId";
    public final static String EXTRA_GROUP_NAME = "groupName";
    public final static String EXTRA_POSITION = "position";
    public final static String EXTRA_IS_GROUP = "isGroup";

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

    private List<GradeExamReportEntity.SubjectExerciseEntity> subjectExercises;

    private int position;

    /**
     * False at start, so the screen opens in no-score mode and the toggle label offers the hot
     * chart.
     */
    private boolean hotMode;

    private long taskId;

    private String groupName;

    private long groupId;

    private NoScoreStatPagerAdapter pagerAdapter;

    private boolean isGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_no_score_stat_detail);
        init();
    }

    private void init() {
        // Swiping starts disabled and is enabled below only when there is more than one subject.
        mViewPager.setScrollable(false);
        mTvOperation.setTextColor(ContextCompat.getColorStateList(this, R.color.blue_color_selector));
        mTvOperation.setVisibility(View.VISIBLE);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0);
        groupName = getIntent().getStringExtra(EXTRA_GROUP_NAME);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);

        this.subjectExercises = ReportDataSource.getInstance().getSubjectExercises();
        // Called before the subject check, so the label is set even when the toggle ends up
        // disabled.
        updateOperationText();
        int subjectCount = subjectExercises != null ? subjectExercises.size() : 0;
        if (subjectCount > 0) {
            // The toggle is enabled only when an adapter exists. With no subjects it stays
            // disabled, so a tap never reaches the toggle branch of onClick, which calls
            // pagerAdapter.
            mTvOperation.setEnabled(true);
            pagerAdapter = new NoScoreStatPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // The position extra selects the subject opened first.
            mViewPager.setCurrentItem(position, true);
            if (subjectCount == 1) {
                mTabLayout.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit(subjectCount);
                mViewPager.setScrollable(true);
            }
        } else {
            mTvOperation.setEnabled(false);
        }
    }

    private void showCoverIfNeeded() {
        // The preference flag is cleared right after the cover is shown, so the tip appears only
        // the first time hot mode is entered, until that preference is set again.
        boolean isShow = AppConfigPrefs.getInstance().isHotGroupQuestionNoConfig();
        if(isShow) {
            mLlCover.setVisibility(View.VISIBLE);
            AppConfigPrefs.getInstance().setHotGroupQuestionNoConfig(false);
        } else {
            mLlCover.setVisibility(View.GONE);
        }
        // The tip text is set on every call, whether or not the cover is visible.
        mTvContent.setText(R.string.text_question_no_student_hot_tips);
    }

    private void updateOperationText() {
        if (hotMode) {
            mTvOperation.setText(R.string.text_check_question_no);
        } else {
            mTvOperation.setText(R.string.text_check_hot);
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @OnClick({R.id.tv_operation, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation:
                // Each branch updates the label and rebuilds the pages from the new hotMode.
                // Leaving hot mode re-enables swiping and hides any open cover; entering it
                // disables swiping before the cover check.
                if (hotMode) {
                    hotMode = false;//切换到查看未得分模式
                    updateOperationText();
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(true);
                    if(mLlCover.getVisibility() == View.VISIBLE) {
                        mLlCover.setVisibility(View.GONE);
                    }
                } else {
                    hotMode = true;
                    updateOperationText();
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(false);
                    showCoverIfNeeded();
                }
                break;
            case R.id.btn_ok:
                // Dismisses the tip cover without changing hotMode.
                mLlCover.setVisibility(View.GONE);
                break;
        }
    }

    private class NoScoreStatPagerAdapter extends FragmentStatePagerAdapter {

        public NoScoreStatPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Only reached after init found at least one subject, since the adapter is never
            // created for a null or empty list.
            return subjectExercises.size();
        }

        @Override
        public Fragment getItem(int position) {
            // For example, with hotMode false and groupId 12 a page shows group-based no-score
            // stats, while with groupId 0 it shows NewQuestionNoScoreStatFragment instead; hot
            // mode ignores groupId and passes isGroup.
            if (hotMode) {
                return HotChartStatFragment.newInstance(position, 3, isGroup);
            } else {
                //有群ID时按群统计未得分
                if(groupId > 0) {
                    return HomeworkQuestionNoScoreStatFragment.newInstance(position, taskId, groupId, groupName, true);
                }
                return NewQuestionNoScoreStatFragment.newInstance(position, true);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectExercises.get(position).getSubjectName();
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged discard the current fragments,
         * and that is what lets the mode toggle replace them.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            // 通知刷新页面
            return POSITION_NONE;
        }
    }
}
