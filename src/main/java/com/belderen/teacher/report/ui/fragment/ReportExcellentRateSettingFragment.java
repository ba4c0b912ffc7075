/*
 * Hosts two child setting pages under a pair of tab labels and swaps between them in one
 * container. A tab is chosen by a label click, by setAnalysisDimension, or on first visibility,
 * and each route goes through showTab. showTab restyles the labels, finds the child by its tag or
 * creates it, and hands it to switchFragment. currentFragment records the visible child, and
 * showBatchDialog writes the dialog's three thresholds into that child's subject configs. Enter
 * and quit statistics events are sent as the page is shown and hidden.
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
import com.belderen.teacher.report.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.report.ui.dialog.BatchExcellentRateSettingDialog;

import java.util.List;

public class ReportExcellentRateSettingFragment extends BaseFragment {

    /**
     * Tab ids double as the tags of the child fragments, so showTab can find a child the child
     * fragment manager already holds and reuse it instead of adding a second one.
     */
    private static final String TAB_BY_RATE = "byRate";
    private static final String TAB_BY_SCORE = "byScore";

    @BindView(R.id.tv_setting_left)
    TextView mTvSettingLeft;
    @BindView(R.id.tv_setting_right)
    TextView mTvSettingRight;

    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    private Fragment byRateFragment;
    private Fragment byScoreFragment;
    /**
     * The child shown in R.id.content. It is null until the first switch, and both switchFragment
     * and the batch dialog check it.
     */
    private Fragment currentFragment;
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    /**
     * 1 selects the rate tab and 2 the score tab. A child receives this value only when it is
     * first created; the batch dialog also receives it.
     */
    private int analysisDimension = 1;

    /**
     * 按两个tab组成，剩余切换的时候切换内容
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragmentTo, String id) {
        // Reselecting the visible tab returns before anything is added to the transaction, so
        // nothing is committed.
        if (currentFragment == fragmentTo) {
            return;
        }

        // The first child is added, or shown with the other restored children hidden if it is
        // already held. Later switches hide the old child rather than removing it, so each child
        // keeps its state.
        if (currentFragment == null) {
            if (!fragmentTo.isAdded()) {
                transaction.add(R.id.content, fragmentTo, id).commit();
            } else {
                hideOtherChildren(transaction, fragmentTo);
                transaction.show(fragmentTo).commit();
            }
        } else {
            if (!fragmentTo.isAdded()) {
                transaction.hide(currentFragment).add(R.id.content, fragmentTo, id).commit();
            } else {
                transaction.hide(currentFragment).show(fragmentTo).commit();
            }
        }
        currentFragment = fragmentTo;
    }

    /**
     * The arguments go into a Bundle so they are restored with the fragment; initView reads them
     * back.
     */
    public static ReportExcellentRateSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId){
        ReportExcellentRateSettingFragment fragment = new ReportExcellentRateSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTabStyle(String id) {
        // Without a host context the colors cannot be resolved, so the labels keep their old
        // style.
        if (getHostContext() == null){
            return;
        }
        // The chosen label gets the blue color and checked drawable, and the other gets the gray
        // color and unchecked drawable. An id matching neither tab changes nothing.
        if (id.equals(TAB_BY_RATE)){
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style,0, 0, 0);
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style,0, 0, 0);
        }else if (id.equals(TAB_BY_SCORE)){
            mTvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style,0, 0, 0);
            mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style,0, 0, 0);
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // First visibility always opens the rate tab.
        showTab(TAB_BY_RATE);
        logEnterEvent();
    }

    @Override
    protected void onHide() {
        super.onHide();
        // Each hide sends a quit event, which pairs with the enter event sent on show.
        logQuitEvent();
    }

    @Override
    protected void onShow() {
        super.onShow();
        logEnterEvent();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults of 0, null and 0.
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
            taskId = getArguments().getLong(ARG_TASK_ID);
        }
        mTvSettingLeft.setText(R.string.text_use_score_rate_setting);
        mTvSettingRight.setText(R.string.text_score_setting);
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_left:
                // analysisDimension is set before showTab so that a child created there receives
                // the matching value.
                analysisDimension = 1;
                showTab(TAB_BY_RATE);
                break;
            case R.id.tv_setting_right:
                analysisDimension = 2;
                showTab(TAB_BY_SCORE);
                break;
            default:
                break;
        }
    }

    @Override@Nullable public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_setting_common_layout, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 1 picks the rate tab and any other code picks the score tab. A child that already exists
     * keeps the dimension it was created with.
     */
    public void setAnalysisDimension(int analysisDimensionCode) {
        this.analysisDimension = analysisDimensionCode;
        if (analysisDimension == 1) {
            showTab(TAB_BY_RATE);
        } else {
            showTab(TAB_BY_SCORE);
        }
    }

    public void logEnterEvent() {
        // reportType 1 reports the exam number with a zero task id. Every other type reports an
        // empty exam number with the task id.
        if (reportType == 1) {
            Statistics.onEnterEvent(127, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onEnterEvent(127, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    /**
     * 展示选择后的Tab，由用户选择维度决定
     * @param tabId tab id
     */
    public void showTab(String tabId) {
        updateTabStyle(tabId);
        // Each call opens a new child transaction, and switchFragment commits it unless the tab is
        // already visible.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (tabId){
            case TAB_BY_RATE:
                // Looking up by tag first reuses a child the manager already holds, such as one
                // restored after recreation.
                byRateFragment = getChildFragmentManager().findFragmentByTag(TAB_BY_RATE);
                if (byRateFragment == null){
                    byRateFragment = ExcellentRateSettingFragment.newInstance(analysisDimension, gradeId, examNo);
                }
                switchFragment(ft, byRateFragment, TAB_BY_RATE);
                break;
            case TAB_BY_SCORE:
                byScoreFragment = getChildFragmentManager().findFragmentByTag(TAB_BY_SCORE);
                if (byScoreFragment == null){
                    byScoreFragment = ExcellentRateSettingFragment.newInstance(analysisDimension, gradeId, examNo);
                }
                switchFragment(ft, byScoreFragment, TAB_BY_SCORE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same arguments as logEnterEvent, so each enter event has a matching quit event.
     */
    public void logQuitEvent() {
        if (reportType == 1) {
            Statistics.onQuitEvent(127, 1, 1, examNo, 0L, gradeId, mStatisticsSource);
        } else {
            Statistics.onQuitEvent(127, 1, 2, "", taskId, gradeId, mStatisticsSource);
        }
    }

    /**
     * 弹窗展示进行统一批设置
     */
    public void showBatchDialog() {
        // The dialog opens on the host's fragment manager, preset with the current dimension. Its
        // listener is attached right after show.
        BatchExcellentRateSettingDialog dialog = BatchExcellentRateSettingDialog.newInstance(analysisDimension);
        dialog.show(getHostFragmentManager(), "batch");
        dialog.setOnConfirmListener(new BatchExcellentRateSettingDialog.OnConfirmListener() {
            @Override
            public void onConfirm(int bestRate, int wellRate, int passRate) {
                // Nothing is applied until a child is shown, and only when that child is an
                // ExcellentRateSettingFragment that exposes a config list.
                if (currentFragment == null) {
                    return;
                }
                if (!(currentFragment instanceof ExcellentRateSettingFragment)){
                    return;
                }
                List<ReportExcellentSettingEntity.SubjectConfigEntity> subjectConfigs = ((ExcellentRateSettingFragment) currentFragment).getSubjectConfigs();
                if (subjectConfigs == null) {
                    return;
                }
                // Every subject gets the same three thresholds, overwriting its own values. The
                // child is then told to redraw.
                for (ReportExcellentSettingEntity.SubjectConfigEntity entity : subjectConfigs) {
                    entity.setPassRateThreshold(passRate);
                    entity.setGoodRateThreshold(wellRate);
                    entity.setExcellentRateThreshold(bestRate);
                }
                ((ExcellentRateSettingFragment) currentFragment).notifyDataChanged();
            }
        });
    }
}
