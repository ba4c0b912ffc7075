/*
 * Hosts two child upper-line setting pages, one by rank and one by score, in the R.id.content
 * container and switches between them when the two tab texts are tapped. initView reads the
 * arguments stored by newInstance. showTab restyles the tabs, finds or creates the child by tag
 * and hands it to switchFragment, which tracks the shown child in currentFragment.
 * analysisDimension goes to each newly created child and to the batch dialog, whose confirm
 * callback writes thresholds into the shown child's items. Enter and quit statistics events are
 * sent as the page becomes visible or hidden.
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
import com.belderen.teacher.report.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.report.ui.dialog.BatchUpperLineSettingDialog;

import java.util.List;

/**
 * 分数线设置页面
 */
public class ReportUpperLineSettingFragment extends BaseFragment {

    /**
     * 报告类型
     */
    private static final String REPORT_TYPE = "reportType";
    /**
     * 年级code
     */
    private static final String GRADE_ID = "gradeId";
    /**
     * 考试号
     */
    private static final String EXAM_NO = "examNo";
    /**
     * 任务ID
     */
    private static final String TASK_ID = "taskId";
    /**
     * 按排名的tab
     */
    private static final String BY_RANK = "byRank";
    /**
     * 按分数的tab
     */
    private static final String BY_SCORE = "byScore";

    @BindView(R.id.tv_setting_left)
    TextView mTvSettingLeft;

    @BindView(R.id.tv_setting_right)
    TextView mTvSettingRight;
    /**
     * 排名的fragment缓存
     */
    private Fragment rankFragment;

    /**
     * 分数的fragment缓存
     */
    private Fragment scoreFragment;
    /**
     * 当前显示的fragment
     */
    private Fragment currentFragment;
    /**
     * 分析维度：3 按排名，2 按分数
     */
    private int analysisDimension = 3;
    /**
     * Filled from the arguments in initView; they stay zero or null when no arguments were set.
     */
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;

    /**
     * 切换fragment
     *
     * @param transaction 事务
     * @param to          要切换的fragment
     */
    private void switchFragment(FragmentTransaction transaction, Fragment to, String tag) {
        // When the tab is already shown, the transaction begun by showTab is dropped without being
        // committed.
        if (currentFragment == to) {
            return;

        }
        // On the first switch the fragment is only added, or, if the child manager already holds
        // it, shown with the other restored children hidden.
        if (currentFragment == null) {
            if (to.isAdded()) {
                hideOtherChildren(transaction, to);
                transaction.show(to).commit();
            } else {
                // The tag is the one showTab later passes to findFragmentByTag, so the same child
                // instance is found and reused on the next switch.
                transaction.add(R.id.content, to, tag).commit();
            }
        } else {
            // On a later switch the old child is hidden, not removed, so its state and edits
            // survive and switching back only shows it again.
            if (!to.isAdded()) {
                transaction
                        .hide(currentFragment)
                        .add(R.id.content, to, tag)
                        .commit();
            } else {
                transaction
                        .hide(currentFragment)
                        .show(to)
                        .commit();
            }
        }
        // Set only after the commit; showBatchSettingDialog uses this field to reach the shown
        // child.
        currentFragment = to;
    }


    /**
     * Values go into the argument Bundle so that they survive re-creation of the fragment;
     * initView reads them back with the same keys.
     */
    public static ReportUpperLineSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportUpperLineSettingFragment fragment = new ReportUpperLineSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE, reportType);
        bundle.putInt(GRADE_ID, gradeId);
        bundle.putString(EXAM_NO, examNo);
        bundle.putLong(TASK_ID, taskId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 更改顶部tab的样式
     *
     * @param tab 哪个tab
     */
    private void updateTabStyle(String tab) {
        // Colour lookups need the host activity, so without one both tabs keep their previous
        // style.
        if (getHostActivity() == null)
            return;
        // Only the two tab constants change anything. For BY_RANK the left text turns blue with
        // the checked drawable and the right one turns gray with the unchecked drawable; BY_SCORE
        // does the reverse, and any other string changes neither.
        switch (tab) {
            case BY_RANK:
                mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
                mTvSettingRight.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_normal_text));
                mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
                break;
            case BY_SCORE:
                mTvSettingRight.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.blue));
                mTvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
                mTvSettingLeft.setTextColor(ContextCompat.getColor(getHostActivity(), R.color.gray_normal_text));
                mTvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The rank tab is the default on first visibility, which matches the starting
        // analysisDimension of 3.
        showTab(BY_RANK);
        reportEnterStatistics();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
        // Each hide sends a quit event and each later onVisible sends an enter event, pairing with
        // the enter event sent on first visibility.
        reportQuitStatistics();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        reportEnterStatistics();
    }

    @Override
    public void initView() {
        // Without arguments the tab labels are not set either.
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(REPORT_TYPE);
        gradeId = getArguments().getInt(GRADE_ID);
        examNo = getArguments().getString(EXAM_NO);
        taskId = getArguments().getLong(TASK_ID);
        mTvSettingLeft.setText(R.string.text_rank_setting);
        mTvSettingRight.setText(R.string.text_score_setting);
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_left:
                // The dimension is set before showTab, but it only reaches a child created in this
                // call; a child already held by the child manager keeps the value it was built
                // with.
                analysisDimension = 3;
                showTab(BY_RANK);
                break;
            case R.id.tv_setting_right:
                analysisDimension = 2;
                showTab(BY_SCORE);
                break;
            default:
                break;
        }
    }

    @Override
    public View getScrollableView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent.
        return inflater.inflate(R.layout.fragment_report_setting_common_layout, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置value值
     *
     * @param value 值
     */
    public void setAnalysisDimension(int value) {
        // Any value other than 3 selects the score tab, so 2 and 0 both show BY_SCORE.
        analysisDimension = value;
        if (value == 3) { //根据值显示不同的tab
            showTab(BY_RANK);
        } else {
            showTab(BY_SCORE);
        }
    }


    /**
     * 进入页面统计
     */
    public void reportEnterStatistics() {
        // With reportType 1 the event carries the exam number and a zero id; for any other type it
        // carries an empty string and the task id. reportQuitStatistics follows the same split.
        if (reportType == 1) {
            Statistics.onEnterEvent(128, 1, 1, examNo, 0L, gradeId, mStatisticsTag);

        } else {
            Statistics.onEnterEvent(128, 1, 2, "", taskId, gradeId, mStatisticsTag);

        }
    }

    /**
     * 根据type显示不同的tab
     *
     * @param tab 显示哪个tab
     */
    public void showTab(String tab) {
        updateTabStyle(tab);
        // One transaction is begun per call; switchFragment either commits it or leaves it unused.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tab) {
            case BY_RANK:
                // Looking up by tag first reuses a child the manager added or restored earlier,
                // since the cached field is null again after the fragment is re-created.
                rankFragment = getChildFragmentManager().findFragmentByTag(BY_RANK);
                if (rankFragment == null) {
                    // Both tabs use the same child class; only the analysisDimension at creation
                    // time and the tag tell them apart.
                    rankFragment = UpperLineSettingFragment.newInstance(analysisDimension, gradeId, examNo);
                }
                switchFragment(transaction, rankFragment, BY_RANK);
                break;
            case BY_SCORE:
                scoreFragment = getChildFragmentManager().findFragmentByTag(BY_SCORE);
                if (scoreFragment == null) {
                    scoreFragment = UpperLineSettingFragment.newInstance(analysisDimension, gradeId, examNo);
                }
                switchFragment(transaction, scoreFragment, BY_SCORE);
                break;
            default:
                break;
        }
    }


    /**
     * 退出页面统计
     */
    public void reportQuitStatistics() {
        if (reportType == 1) {
            Statistics.onQuitEvent(128, 1, 1, examNo, 0L, gradeId, mStatisticsTag);
        } else {
            Statistics.onQuitEvent(128, 1, 2, "", taskId, gradeId, mStatisticsTag);
        }

    }

    /**
     * 调起批量设置
     */
    public void showBatchSettingDialog() {
        //获取当前的fragment
        if (currentFragment instanceof UpperLineSettingFragment) {
            // No dialog opens while no child has been shown, because a null currentFragment fails
            // the instanceof test.
            UpperLineSettingFragment settingFragment = (UpperLineSettingFragment) currentFragment;
            List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> artConfig = settingFragment.getArtConfigList();
            // The dialog gets the current dimension and the art config list of the child that is
            // visible when it opens.
            BatchUpperLineSettingDialog batchSettingDialog = BatchUpperLineSettingDialog.newInstance(analysisDimension, artConfig);
            // The listener is attached after show; it is only invoked when the user confirms.
            batchSettingDialog.show(getHostFragmentManager(), "batch");
            //设置回调
            batchSettingDialog.setOnBatchSettingListener(new BatchUpperLineSettingDialog.OnBatchSettingListener() {
                @Override
                public void onConfirm(List<Integer> subjectCodeList, int firstUpLine, int secondUpLine, int thirdUpLine) {
                    // currentFragment is read again at confirm time, so the values go to whichever
                    // child is shown at that moment.
                    List<MultiItemEntity> data = ((UpperLineSettingFragment) currentFragment).getItems();
                    if (data == null) {
                        return;
                    }
                    for (MultiItemEntity entity : data) {
                        // Only items of type 1 are cast to UpperLineConfigInfo and searched; items
                        // of other types are passed over.
                        if (entity.getItemType() == 1) { //是父项
                            ReportUpperLineSettingEntity.UpperLineConfigInfo configInfo = (ReportUpperLineSettingEntity.UpperLineConfigInfo) entity;
                            //遍历父项中的subItems
                            List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subList = configInfo.getSubItems();
                            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo sub : subList) {
                                // Matching is by subject code. For example, selected codes [1, 2]
                                // with 60, 70 and 80 set those three thresholds on every sub item
                                // coded 1 or 2, in every parent.
                                if (subjectCodeList.contains(sub.getSubjectCode())) { //包括这个科目，则进行设置
                                    sub.setFirstThreshold(firstUpLine);
                                    sub.setSecondThreshold(secondUpLine);
                                    sub.setThirdThreshold(thirdUpLine);
                                }
                            }
                        }
                    }
                    ((UpperLineSettingFragment) currentFragment).notifyDataChanged();
                }
            });
        }
    }


}
