/*
 * Hosts two BorderSettingFragment children, a rank tab and a score tab, in R.id.content and
 * switches between them with hide and show so each child keeps its own state. The two tab labels
 * are styled like radio buttons, and the chosen tab also sets mAnalysisDimension, which is passed
 * to a child when it is created and to the batch dialog. batchSetBorder opens a dialog seeded with
 * the current child's first-gear list. On confirm it writes the entered values into that child's
 * three gear lists and asks the child to refresh.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.entity.ReportBorderSettingEntity;
import com.belderen.teacher.report.ui.dialog.BatchBorderSettingDialog;

import java.util.List;

/**
 * 档线设置fragment
 */

public class ReportBorderSettingFragment extends BaseFragment {

    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    /**
     * These values are both the tab identifiers and the child fragment tags, so children restored
     * by the fragment manager can be found again in showTab.
     */
    private static final String BY_RANK_TAB = "byRank";
    private static final String BY_SCORE_TAB = "byScore";
    @BindView(R.id.tv_setting_left)
    TextView mTvSettingLeft;
    @BindView(R.id.tv_setting_right)
    TextView mTvSettingRight;

    private int mReportType;
    private int mGradeId;
    /**
     * 原始成绩 - 2, 名次 - 3
     */
    private int mAnalysisDimension = 3;
    private String mExamNo;
    private long mTaskId;

    /**
     * The child currently shown; null until the first showTab. switchFragment compares it by
     * identity.
     */
    private Fragment mCurrentFragment;
    private Fragment mRankFragment;
    private Fragment mScoreFragment;

    /**
     * Every path commits the transaction it is given, except when the target is already current;
     * then nothing is committed. For example, the first showTab(rank) with no restored children
     * adds the rank child. Switching to score then hides rank and adds score, and switching back
     * hides score and shows rank.
     */
    private void switchFragment(FragmentTransaction ft, Fragment targetFragment
            , String tag) {
        if (mCurrentFragment == targetFragment) {
            return;
        }
        if (mCurrentFragment == null) {
            // Nothing is shown yet; children the manager restored are hidden.
            if (targetFragment.isAdded()) {
                hideOtherChildren(ft, targetFragment);
                ft.show(targetFragment).commit();
            } else {
                ft.add(R.id.content, targetFragment, tag).commit();
            }
        } else if (!targetFragment.isAdded()) {
            ft.hide(mCurrentFragment).add(R.id.content, targetFragment, tag).commit();
        } else {
            ft.hide(mCurrentFragment).show(targetFragment).commit();
        }
        mCurrentFragment = targetFragment;
    }

    public static ReportBorderSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportBorderSettingFragment fragment = new ReportBorderSettingFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_KEY, reportType);
        args.putInt(GRADE_ID_KEY, gradeId);
        args.putString(EXAM_NO_KEY, examNo);
        args.putLong(TASK_ID_KEY, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null host context or a type other than the two tab values changes nothing; otherwise the
     * chosen label turns blue with a checked drawable and the other turns grey.
     */
    private void updateTabStyle(String type) {
        if (getHostContext() == null) {
            return;
        }
        if (type.equals(BY_RANK_TAB)) {
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else if (type.equals(BY_SCORE_TAB)) {
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    @Override
    public View getScrollView() {
        return null;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        showTab(BY_RANK_TAB);
        reportEnterEvent();
    }

    @Override
    protected void onUserLeave() {
        super.onUserLeave();
        reportQuitEvent();
    }

    @Override
    protected void onUserEnter() {
        super.onUserEnter();
        reportEnterEvent();
    }

    @Override
    public void initView() {
        if (getArguments() == null) {
            return;
        }
        mReportType = getArguments().getInt(REPORT_TYPE_KEY);
        mGradeId = getArguments().getInt(GRADE_ID_KEY);
        mExamNo = getArguments().getString(EXAM_NO_KEY);
        mTaskId = getArguments().getLong(TASK_ID_KEY);
        mTvSettingLeft.setText(R.string.text_rank_setting);
        mTvSettingRight.setText(R.string.text_score_setting);
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.tv_setting_left:
                mAnalysisDimension = 3;
                showTab(BY_RANK_TAB);
                break;
            case R.id.tv_setting_right:
                mAnalysisDimension = 2;
                showTab(BY_SCORE_TAB);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so root layout params from the XML are not applied.
        return inflater.inflate(R.layout.fragment_report_setting_common_layout, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any code other than 3 selects the score tab.
     */
    public void setAnalysisDimension(int analysisDimensionCode) {
        this.mAnalysisDimension = analysisDimensionCode;
        if (analysisDimensionCode == 3) {
            showTab(BY_RANK_TAB);
        } else {
            showTab(BY_SCORE_TAB);
        }

    }

    public void reportEnterEvent() {
        if (mReportType == 1) {
            Statistics.onEnterEvent(129, 1, 1,
                    mExamNo, 0L, mGradeId, mStatisticsTag);
        } else {
            Statistics.onEnterEvent(129, 1, 2,
                    "", mTaskId, mGradeId, mStatisticsTag);
        }
    }

    /**
     * The tab style is updated before the child lookup. A child already registered under the tag
     * is reused, and a new one is built with the current mAnalysisDimension.
     */
    public void showTab(String type) {
        updateTabStyle(type);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        //显示对应内容界面
        switch (type) {
            case BY_RANK_TAB:
                mRankFragment = getChildFragmentManager().findFragmentByTag(BY_RANK_TAB);
                if (mRankFragment == null) {
                    mRankFragment = BorderSettingFragment.newInstance(mAnalysisDimension, mGradeId, mExamNo);
                }
                switchFragment(ft, mRankFragment, BY_RANK_TAB);
                break;
            case BY_SCORE_TAB:
                mScoreFragment = getChildFragmentManager().findFragmentByTag(BY_SCORE_TAB);
                if (mScoreFragment == null) {
                    mScoreFragment = BorderSettingFragment.newInstance(mAnalysisDimension, mGradeId, mExamNo);
                }
                switchFragment(ft, mScoreFragment, BY_SCORE_TAB);
                break;
            default:
                break;
        }

    }

    public void reportQuitEvent() {
        if (mReportType == 1) {
            Statistics.onQuitEvent(129, 1, 1,
                    mExamNo, 0L, mGradeId, mStatisticsTag);
        } else {
            Statistics.onQuitEvent(129, 1, 2,
                    "", mTaskId, mGradeId, mStatisticsTag);
        }
    }

    public void batchSetBorder() {
        // Returns without a dialog until a BorderSettingFragment child is shown.
        Fragment f = mCurrentFragment;
        if (!(f instanceof BorderSettingFragment)) {
            return;
        }
        BorderSettingFragment bf = (BorderSettingFragment) f;
        List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> firstCriticalGearConfigList = bf.getFirstCriticalGearConfigList();
        BatchBorderSettingDialog batchBorderSettingDialog = BatchBorderSettingDialog.newInstance(mAnalysisDimension, firstCriticalGearConfigList);
        batchBorderSettingDialog.show(getHostFragmentManager(), "batch");
        batchBorderSettingDialog.setCallback(new BatchBorderSettingDialog.OnBorderConfirmListener() {
            @Override
            public void onBorderConfirm(List<Integer> subjectIds, int firstLevelUpper
                    , int firstLevelDown, int secondLevelUpper, int secondLevelDown
                    , int thirdLevelUpper, int thirdLevelDown) {
                // mCurrentFragment is read again when the user confirms, so the values go to
                // whichever child is current at that moment.
                BorderSettingFragment bf = (BorderSettingFragment) mCurrentFragment;
                ReportBorderSettingEntity.BorderConfigInfo borderConfig = bf.getBorderConfig();
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> firstCriticalGearMobileConfigList = borderConfig.getFirstCriticalGearMobileConfigList();
                if (firstCriticalGearMobileConfigList != null) {
                    // In each gear, only subjects whose code is in subjectIds are changed, and a
                    // null list is skipped. For example, with subjectIds [1, 3] and rows with
                    // codes 1, 2 and 3, rows 1 and 3 take the gear's upper value as leftMinus and
                    // its down value as rightAddition, while row 2 is left unchanged.
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : firstCriticalGearMobileConfigList) {
                        if (subjectIds.contains(subjectConfigInfo.getSubjectCode())) {
                            subjectConfigInfo.setLeftMinus(firstLevelUpper);
                            subjectConfigInfo.setRightAddition(firstLevelDown);
                        }
                    }
                }
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> secondCriticalGearMobileConfigList = borderConfig.getSecondCriticalGearMobileConfigList();
                if (secondCriticalGearMobileConfigList != null) {
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : secondCriticalGearMobileConfigList) {
                        if (subjectIds.contains(subjectConfigInfo.getSubjectCode())) {
                            subjectConfigInfo.setLeftMinus(secondLevelUpper);
                            subjectConfigInfo.setRightAddition(secondLevelDown);
                        }
                    }
                }
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> thirdCriticalGearMobileConfigList = borderConfig.getThirdCriticalGearMobileConfigList();
                if (thirdCriticalGearMobileConfigList != null) {
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : thirdCriticalGearMobileConfigList) {
                        if (subjectIds.contains(subjectConfigInfo.getSubjectCode())) {
                            subjectConfigInfo.setLeftMinus(thirdLevelUpper);
                            subjectConfigInfo.setRightAddition(thirdLevelDown);
                        }
                    }
                }
                // The lists were changed in place, so the same config object is handed back for
                // the child to redraw.
                bf.refreshItems(borderConfig);
            }
        });
    }
}
