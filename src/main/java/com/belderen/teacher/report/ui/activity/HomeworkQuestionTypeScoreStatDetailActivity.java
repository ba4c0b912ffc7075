/*
 * Shows per-question-type score pages for one homework, one pager page per subject exercise type
 * taken from ReportDataSource, and lets the operation button switch every page between score-stat
 * and hot-chart fragments. init reads the intent extras and the type list, then sets up the tabs
 * and pager according to how many types exist. onClick flips checkMode, relabels the button and
 * calls notifyDataSetChanged. Because the adapter reports POSITION_NONE for every item, each page
 * is rebuilt, and getItem chooses the fragment class from the new checkMode. The hot-tips cover
 * depends on a preference flag that is cleared the first time it is shown.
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
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.report.datasource.ReportDataSource;
import com.belderen.teacher.report.entity.GradeExamReportEntity;
import com.belderen.teacher.report.ui.fragment.HotChartStatFragment;
import com.belderen.teacher.report.ui.fragment.NewQuestionTypeScoreStatFragment;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.List;

public class HomeworkQuestionTypeScoreStatDetailActivity extends LoginBaseActivity {

    public static final String EXTRA_TASK_ID = "taskId";
    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_IS_GROUP = "isGroup";
    public static final String EXTRA_POSITION = "position";

    @BindView(R.id.tab_layout)
    SlidingTabLayoutFB mTabLayout;
    @BindView(R.id.view_pager)
    ScrollableViewPager mViewPager;
    @BindView(R.id.tv_operation)
    TextView mTvOperation;

    //hot tips
    @BindView(R.id.ll_cover)
    LinearLayout mLlCover;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * True makes the adapter build HotChartStatFragment pages; getItem reads it whenever a page is
     * created, so it must change before notifyDataSetChanged.
     */
    private boolean checkMode;//false, question type model
    /**
     * Shared list from the ReportDataSource singleton and may be null; with null or an empty list
     * no adapter is created.
     */
    private List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectTypes;
    private QuestionTypePagerAdapter pagerAdapter;
    /**
     * First page to open; ViewPager clamps it into the existing page range, so with 3 types a
     * position of 5 opens page 2.
     */
    private int startPosition;
    private long taskId;
    private long groupId;
    private boolean isGroup;

    /**
     * The pager starts non-scrollable, so a single-type screen cannot be swiped; it is switched to
     * scrollable only when there are several types.
     */
    private void init() {
        mViewPager.setScrollable(false);
        mTvOperation.setTextColor(ContextCompat.getColorStateList(this,
                R.color.blue_color_selector));
        mTvOperation.setVisibility(View.VISIBLE);

        startPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Missing extras fall back to 0 for the ids and false for isGroup.
        taskId = getIntent().getLongExtra(EXTRA_TASK_ID, 0l);
        groupId = getIntent().getLongExtra(EXTRA_GROUP_ID, 0l);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);
        subjectTypes = ReportDataSource.getInstance().getSubjectExerciseTypes();

        updateOperationLabel();

        int count = 0;
        if (subjectTypes != null) {
            count = subjectTypes.size();
        }

        if (count > 0) {
            mTvOperation.setEnabled(true);
            pagerAdapter = new QuestionTypePagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setCurrentItem(startPosition, true);

            if (count == 1) {//只有一种题型，自动隐藏
                mTabLayout.setVisibility(View.GONE);
            } else {//多种题型，开启tab滑动
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);
                // A limit equal to the type count keeps every page alive, so with 3 types
                // switching tabs does not recreate fragments.
                mViewPager.setOffscreenPageLimit(count);
                mViewPager.setScrollable(true);
            }
        } else {//没有题型，禁用切换按钮
            // With no types pagerAdapter stays null; a disabled view does not fire its click
            // listener, so onClick never reaches notifyDataSetChanged.
            mTvOperation.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                mLlCover.setVisibility(View.GONE);
                break;

            case R.id.tv_operation:
                // Leaving hot mode rebuilds the pages as score-stat fragments, re-enables swiping
                // and hides any cover still showing.
                if (checkMode) {
                    checkMode = false;
                    updateOperationLabel();
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(true);
                    if (mLlCover.getVisibility() == View.VISIBLE) {
                        mLlCover.setVisibility(View.GONE);
                    }
                } else {
                    // Entering hot mode rebuilds the pages as hot charts and stops swiping, then
                    // the one-time tip may appear.
                    checkMode = true;
                    updateOperationLabel();
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(false);
                    updateHotTips();
                }
                break;
            default:
                break;
        }
    }

    private void updateHotTips() {
        // The flag is cleared right after the cover is shown, so later entries into hot mode hide
        // it; the tip text is set in both branches.
        if (AppConfigPrefs.getInstance().isHotGroupQuestionTypeConfig()) {
            mLlCover.setVisibility(View.VISIBLE);
            AppConfigPrefs.getInstance().setHotGroupQuestionTypeConfig(false);
        } else {
            mLlCover.setVisibility(View.GONE);
        }
        mTvContent.setText(R.string.text_question_type_student_hot_tips);
    }

    /**
     * Called after each change of checkMode so the button text always matches the mode.
     */
    private void updateOperationLabel() {
        if (checkMode) {
            mTvOperation.setText(R.string.text_check_question_type);
        } else {
            mTvOperation.setText(R.string.text_check_hot);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init touches the view fields, so the layout is inflated before it runs.
        setContentView(R.layout.activity_question_type_score_stat_detail);
        init();
    }

    private class QuestionTypePagerAdapter extends FragmentStatePagerAdapter {

        public QuestionTypePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return subjectTypes.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (checkMode) {
                // Hot pages get the position, a fixed 2 and isGroup; taskId and groupId are not
                // passed to them.
                return HotChartStatFragment.newInstance(position,
                        2, isGroup);
            } else {
                // Score pages get the position, the task and group ids, and true.
                return NewQuestionTypeScoreStatFragment.newInstance(position, taskId, groupId, true);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles use the subject name at the same index, so list order sets page order.
            return subjectTypes.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which is
            // what lets a mode switch take effect.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Returns null; the layout is set through setContentView in onCreate.
     */
    @Override
    public View getContentView() {
        return null;
    }
}
