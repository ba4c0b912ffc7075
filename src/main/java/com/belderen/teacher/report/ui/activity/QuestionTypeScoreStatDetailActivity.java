/*
 * Shows per-subject question-type score statistics in a pager and lets the user switch every page
 * to a hot chart. init takes the start page and group/student choice from the intent and the
 * subject type list from the shared ReportDataSource, then sets up the adapter. Each tap on the
 * operation label flips checkMode and rebuilds all pages, because the adapter decides the fragment
 * type from that field in getItem. A one-time cover with hot chart tips is controlled by separate
 * group and student preference flags that are cleared once the cover has been shown.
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
import com.belderen.teacher.report.ui.fragment.NewQuestionTypeScoreStatFragment;
import com.belderen.teacher.view.ScrollableViewPager;
import com.belderen.teacher.view.SlidingTabLayoutFB;

import java.util.List;

/**
 * 题型得分率统计详情页
 */
public class QuestionTypeScoreStatDetailActivity extends LoginBaseActivity {

    /**
     * Intent extra for the first subject page index; 0 when absent.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * Intent extra selecting group (true) or student (false) data for the hot chart and its tips;
     * false when absent.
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
     * Created only in init when there is at least one subject, otherwise left null.
     */
    private TypeScoreSubjectPagerAdapter pagerAdapter;
    /**
     * False means type score statistics and true means hot charts; always false when the screen
     * opens.
     */
    private boolean checkMode;
    private int position;
    private boolean isGroup;
    /**
     * The adapter takes its page count and titles straight from this list.
     */
    private List<GradeExamReportEntity.SubjectExerciseTypeEntity> subjectTypeList;

    /**
     * The layout comes from setContentView in onCreate rather than from this method.
     */
    @Override
    public View getContentView() {
        return null;
    }

    /**
     * 更新蒙版显示隐藏
     */
    private void updateCoverVisibility() {
        // The flag is written false as soon as the cover is shown, so it shows at most once for
        // each of the group and student views. For example, a stored true shows the cover now and
        // the next entry into hot mode hides it.
        if (isGroup) {
            boolean isOpen = AppConfigPrefs.getInstance().isHotGroupQuestionTypeConfig();
            if (isOpen) {
                mLlCover.setVisibility(View.VISIBLE);
                AppConfigPrefs.getInstance().setHotGroupQuestionTypeConfig(false);
            } else {
                mLlCover.setVisibility(View.GONE);
            }
        } else {
            boolean isOpen = AppConfigPrefs.getInstance().isHotStudentQuestionTypeConfig();
            if (isOpen) {
                mLlCover.setVisibility(View.VISIBLE);
                AppConfigPrefs.getInstance().setHotStudentQuestionTypeConfig(false);
            } else {
                mLlCover.setVisibility(View.GONE);
            }
        }

        // The tip text is chosen only by isGroup, independent of whether the cover became visible.
        if (isGroup) {
            mTvContent.setText(R.string.text_question_type_group_hot_tips);
        } else {
            mTvContent.setText(R.string.text_question_type_student_hot_tips);
        }
    }

    /**
     * 更新操作文字
     */
    private void updateOperationText() {
        // The label describes the target mode: in hot mode it offers the question-type view,
        // otherwise the hot view.
        if (checkMode) {
            mTvOperation.setText(R.string.text_check_question_type);
        } else {
            mTvOperation.setText(R.string.text_check_hot);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // Swiping is disabled first and enabled below only for two or more subjects.
        mViewPager.setScrollable(false);
        mTvOperation.setTextColor(ContextCompat.getColorStateList(this, R.color.blue_color_selector));
        mTvOperation.setVisibility(View.VISIBLE);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);
        // A null result is counted as zero subjects below.
        subjectTypeList = ReportDataSource.getInstance().getSubjectExerciseTypes();

        updateOperationText();
        int subjectCount = 0;
        if (subjectTypeList != null) {
            subjectCount = subjectTypeList.size();
        }
        if (subjectCount > 0) {//有科目
            mTvOperation.setEnabled(true);
            pagerAdapter = new TypeScoreSubjectPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
            // Needs the adapter set first; ViewPager clamps an index beyond the last page.
            mViewPager.setCurrentItem(position, true);

            if (subjectCount == 1) {//只有一门科目，tabLayout不显示
                mTabLayout.setVisibility(View.GONE);
            } else {//有多个科目
                mTabLayout.setVisibility(View.VISIBLE);
                mTabLayout.setViewPager(mViewPager);

                // Holding as many off-screen pages as there are subjects keeps all of them alive.
                // For example, 4 subjects give a limit of 4.
                mViewPager.setOffscreenPageLimit(subjectCount);
                mViewPager.setScrollable(true);
            }
        } else {
            // No adapter exists in this case, and the disabled label keeps taps away from onClick
            // and its pagerAdapter calls.
            mTvOperation.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_operation, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_operation://查看
                // Switching back to statistics re-enables swiping and hides a cover that is still
                // visible.
                if (checkMode) {//点击查看题型得分率按钮
                    checkMode = false;
                    updateOperationText();
                    // Combined with POSITION_NONE from getItemPosition, this discards every page
                    // so getItem rebuilds them under the new checkMode.
                    pagerAdapter.notifyDataSetChanged();
                    mViewPager.setScrollable(true);
                    if (mLlCover.getVisibility() == View.VISIBLE) {
                        mLlCover.setVisibility(View.GONE);
                    }
                } else {
                    checkMode = true;
                    updateOperationText();
                    pagerAdapter.notifyDataSetChanged();
                    // Hot charts are shown with swiping locked.
                    mViewPager.setScrollable(false);
                    updateCoverVisibility();
                }
                break;
            case R.id.btn_ok:
                // Hides the cover; its flag was already cleared when it appeared.
                mLlCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_type_score_stat_detail);
        init();
    }

    /**
     * One page per subject type entry, with the fragment class chosen from the activity's
     * checkMode each time a page is built.
     */
    private class TypeScoreSubjectPagerAdapter extends FragmentStatePagerAdapter {

        public TypeScoreSubjectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // subjectTypeList is non-null here, since the adapter is only built for a non-empty
            // list.
            return subjectTypeList.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (checkMode) {
                // Hot chart for this index, passing the fixed value 2 and isGroup.
                return HotChartStatFragment.newInstance(position, 2, isGroup);
            } else {
                return NewQuestionTypeScoreStatFragment.newInstance(position, true);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return subjectTypeList.get(position).getSubjectName();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treating every page as removed lets notifyDataSetChanged swap the fragment type of
            // each page.
            return POSITION_NONE;
        }
    }
}
