/*
 * Hosts two child pages of forward/backward report settings, one for ranking by rank (code 3) and
 * one for ranking by rank rate (code 6), and switches between them with two radio-styled text
 * tabs. Arguments are stored by newInstance and read in initView. The first time the page becomes
 * visible, the by-rank tab is selected. Tab clicks and selectDimension first set
 * analysisDimensionCode and then call selectTab, which restyles the tabs, looks up the child page
 * by tag or creates it, and hides or shows pages through switchFragment. currentFragment is the
 * state those steps share with showBatchSettingDialog, whose dialog edits the current page's
 * config items in place and then refreshes that page.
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

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.report.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.report.ui.dialog.BatchForwardBackwardSettingDialog;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：报告正退步设置页面
 */
public class ReportForwardBackwardSettingFragment extends BaseFragment {
    /**
     * Bundle keys written by newInstance and read back by initView; both sides must use the same
     * constants or the fields keep their defaults.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    /**
     * 按名次
     */
    private static final String BY_RANK_KEY = "byRank";
    /**
     * 按名次比率
     */
    private static final String BY_RANK_RATE_KEY = "byRankRate";

    /**
     * Filled in by ReportForwardBackwardSettingFragment_ViewBinding when the view is bound, and
     * set back to null by its unbind.
     */
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_setting_left)
    TextView mTvSettingLeft;
    @BindView(R.id.tv_setting_right)
    TextView mTvSettingRight;

    /**
     * Reassigned on every selectTab from the child fragment manager's lookup by tag, so a page
     * restored by the fragment manager is reused rather than added a second time.
     */
    private Fragment byRankFragment;
    private Fragment byRankRateFragment;
    /**
     * The page now shown. It is null until the first switch, and also after the host is recreated
     * even though restored pages still exist, which is why switchFragment handles the null case
     * separately.
     */
    private Fragment currentFragment;
    /**
     * These four stay at 0 or null if the fragment was built without arguments, because initView
     * returns before reading them.
     */
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    /**
     * 3:按名次 6:按名次比率
     */
    private int analysisDimensionCode = 3;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_common_layout, null);
    }

    /**
     * Arguments go into a Bundle so they are still there if the fragment is recreated. The
     * statistics calls use examNo only when reportType is 1 and use taskId otherwise.
     */
    public static ReportForwardBackwardSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportForwardBackwardSettingFragment fragment = new ReportForwardBackwardSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putLong(TASK_ID_KEY, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // Without arguments, the tab labels and tip text are also left unset.
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(REPORT_TYPE_KEY);
        gradeId = getArguments().getInt(GRADE_ID_KEY);
        examNo = getArguments().getString(EXAM_NO_KEY);
        taskId = getArguments().getLong(TASK_ID_KEY);
        // The left tab maps to code 3 and the right tab to code 6 in onClick; changing these
        // labels must keep that pairing.
        mTvSettingLeft.setText(R.string.text_rank_setting);
        mTvSettingRight.setText(R.string.text_rank_rate_setting);
        mTvTips.setVisibility(View.VISIBLE);
        mTvTips.setText(R.string.text_report_forward_backward_setting_tips);
    }

    @Override
    public View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void onFirstUserVisible() {
        // Child pages are first created here, not in initView. Selecting BY_RANK_KEY matches the
        // initial analysisDimensionCode of 3.
        super.onFirstUserVisible();
        selectTab(BY_RANK_KEY);
        recordEnterStatistics();
    }


    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The quit event mirrors the enter events recorded in onFirstUserVisible and
        // onUserVisible, so each visible stretch is logged as one pair.
        recordQuitStatistics();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        recordEnterStatistics();
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // The code is set before selectTab because selectTab passes analysisDimensionCode to
            // newInstance when it creates a page. For example, the first click on the right tab
            // sets 6, so the rank-rate page is built with dimension 6.
            case R.id.tv_setting_left:
                analysisDimensionCode = 3;
                selectTab(BY_RANK_KEY);
                break;
            case R.id.tv_setting_right:
                analysisDimensionCode = 6;
                selectTab(BY_RANK_RATE_KEY);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 记录进入统计接口
     */
    public void recordEnterStatistics() {
        // Report type 1 identifies the report by examNo, with task id 0. Any other type sends an
        // empty exam number together with taskId.
        if (reportType == 1) {
            Statistics.onEnterEvent(131, 1, 1, examNo,
                    0L, gradeId, statisticsTag);
        } else {
            Statistics.onEnterEvent(131, 1, 2, "", taskId,
                    gradeId, statisticsTag);
        }
    }

    /**
     * 记录退出统计接口
     */
    public void recordQuitStatistics() {
        // Uses the same arguments as recordEnterStatistics, so the quit event matches its enter
        // event.
        if (reportType == 1) {
            Statistics.onQuitEvent(131, 1, 1, examNo,
                    0L, gradeId, statisticsTag);
        } else {
            Statistics.onQuitEvent(131, 1, 2, "", taskId,
                    gradeId, statisticsTag);
        }
    }

    /**
     * Without a host context, nothing is restyled. The chosen tab gets blue text and the checked
     * drawable, and the other tab gets gray text and the unchecked drawable. An unknown key
     * changes neither tab.
     */
    private void updateTabStyle(String tabKey) {
        if (getHostContext() == null) {
            return;
        }
        if (tabKey.equals(BY_RANK_KEY)) {
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else if (tabKey.equals(BY_RANK_RATE_KEY)) {
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    /**
     * Only 3 selects the by-rank tab; every other value selects rank rate. For example, passing 6
     * or 0 both show the rank-rate page, and analysisDimensionCode keeps exactly the value passed
     * in, which then goes to newly created pages and to the batch dialog.
     */
    public void selectDimension(int dimensionCode) {
        this.analysisDimensionCode = dimensionCode;
        if (dimensionCode == 3) {
            selectTab(BY_RANK_KEY);
        } else {
            selectTab(BY_RANK_RATE_KEY);
        }
    }

    /**
     * Pages are hidden and shown rather than replaced, so an unselected page keeps its state and
     * unsaved edits. Choosing the current page again does nothing, and the first page is added,
     * or shown with the other restored pages hidden. Every other path commits ft.
     */
    private void switchFragment(FragmentTransaction ft, Fragment targetFragment, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        if (currentFragment == null) {
            if (!targetFragment.isAdded()) {
                ft.add(R.id.content, targetFragment, tag).commit();
            } else {
                hideOtherChildren(ft, targetFragment);
                ft.show(targetFragment).commit();
            }
        } else {
            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.content, targetFragment, tag).commit();
            } else {
                ft.hide(currentFragment).show(targetFragment).commit();
            }
        }
        // Set only after a commit. showBatchSettingDialog reads this field to decide which page
        // the dialog edits.
        currentFragment = targetFragment;
    }

    /**
     * Each page that already exists reloads with its own fixed dimension, 3 or 6, whichever tab is
     * selected. Pages not yet created receive the new gradeId when selectTab builds them.
     */
    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
        if (byRankFragment != null && byRankFragment instanceof ForwardBackwardSettingFragment) {
            ((ForwardBackwardSettingFragment) byRankFragment).reloadConfigs(gradeId, 3);
        }
        if (byRankRateFragment != null && byRankRateFragment instanceof ForwardBackwardSettingFragment) {
            ((ForwardBackwardSettingFragment) byRankRateFragment).reloadConfigs(this.gradeId, 6);
        }
    }

    /**
     * Styling happens before the transaction so the tabs update even when switchFragment returns
     * early because the page is already current. An unknown key does nothing.
     */
    public void selectTab(String tabKey) {
        updateTabStyle(tabKey);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (tabKey) {
            case BY_RANK_KEY: {
                // The tag passed on to switchFragment is the one used when adding the page, so
                // this lookup finds it on later calls.
                byRankFragment = getChildFragmentManager().findFragmentByTag(BY_RANK_KEY);
                if (byRankFragment == null) {
                    byRankFragment = ForwardBackwardSettingFragment.newInstance(reportType, analysisDimensionCode, gradeId);
                }
                switchFragment(ft, byRankFragment, tabKey);

                break;
            }
            case BY_RANK_RATE_KEY: {
                byRankRateFragment = getChildFragmentManager().findFragmentByTag(BY_RANK_RATE_KEY);
                if (byRankRateFragment == null) {
                    byRankRateFragment = ForwardBackwardSettingFragment.newInstance(reportType, analysisDimensionCode, gradeId);
                }
                switchFragment(ft, byRankRateFragment, tabKey);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 显示批量设置弹窗
     */
    public void showBatchSettingDialog() {
        // Does nothing unless a ForwardBackwardSettingFragment is current. The dialog receives
        // that page's groups keyed by subject, plus the current dimension code.
        if (currentFragment != null && currentFragment instanceof ForwardBackwardSettingFragment) {
            LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> subjectGroupMap = ((ForwardBackwardSettingFragment) currentFragment).groupConfigsBySubject();
            BatchForwardBackwardSettingDialog dialog = BatchForwardBackwardSettingDialog.newInstance(analysisDimensionCode, subjectGroupMap);
            dialog.show(getDialogFragmentManager(), "batch");
            dialog.setOnConfirmListener(new BatchForwardBackwardSettingDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String subjectName, List<Long> groupIds, int progressThreshold, int regressThreshold) {
                    ForwardBackwardSettingFragment forwardBackwardSettingFragment = ((ForwardBackwardSettingFragment) currentFragment);
                    List<MultiItemEntity> items = forwardBackwardSettingFragment.getConfigItems();
                    if (items == null) {
                        return;
                    }
                    for (MultiItemEntity item : items) {
                        // Only item type 1 rows are subject rows; group rows are skipped here.
                        if (item.getItemType() != 1) {
                            continue;
                        }
                        ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo configInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) item;
                        if (!configInfo.getSubjectName().equals(subjectName)) {
                            continue;
                        }
                        List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groupConfigInfos = configInfo.getGroupRetreatConfigList();
                        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfos) {
                            if (groupIds.contains(groupConfigInfo.getGroupId())) {
                                groupConfigInfo.setProgressThreshold(progressThreshold);
                                groupConfigInfo.setRegressThreshold(regressThreshold);
                            }
                        }
                        // Stops after the first subject whose name matches, so any later row with
                        // the same name is not changed.
                        break;
                    }
                    // Runs even when no subject matched, so the page always refreshes after a
                    // confirm.
                    forwardBackwardSettingFragment.notifyDataChanged();
                }
            });
        }

    }
}
