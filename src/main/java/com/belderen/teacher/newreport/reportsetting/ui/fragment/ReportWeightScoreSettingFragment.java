/*
 * Hosts two child screens for weight score settings, general and custom, each a
 * WeightScoreSettingFragment created with a false or true last argument. Only one is visible at a
 * time, and switching hides one and shows the other. onLazyLoad shows the tab held in currentTab,
 * general at first. Clicking a tab label updates currentTab, restyles the labels, switches the
 * child and tells the host activity whether to show its custom settings. showBatchWeightDialog and
 * isCustomTab let the host act on whichever child is current.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentReportSettingCommonLayoutBinding;
import com.belderen.teacher.newreport.reportsetting.ui.activity.SimpleReportSettingActivity;

/**
 * <p>Description  : 权重分设置.</p>
 */
public class ReportWeightScoreSettingFragment extends BaseFragment {
    /**
     * Tab keys that double as fragment tags in the child fragment manager, which lets selectTab
     * find an existing child again.
     */
    private static final String TAB_BY_GENERAL = "byGeneral";
    private static final String TAB_BY_CUSTOM = "byCustom";

    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";

    private FragmentReportSettingCommonLayoutBinding binding;

    private int gradeId;
    private int reportType;
    private String examNo;

    /**
     * Remembers the chosen tab for the next lazy load and for isCustomTab.
     */
    private String currentTab = TAB_BY_GENERAL;
    private Fragment currentFragment;
    private Fragment generalFragment;
    private Fragment customFragment;

    public static ReportWeightScoreSettingFragment newInstance(int reportType, int gradeId, String examNo) {
        ReportWeightScoreSettingFragment fragment = new ReportWeightScoreSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The chosen label turns blue with the checked drawable, and the other turns gray with the
     * unchecked one. Nothing changes for an unknown tab key or when the fragment has no activity.
     */
    private void updateTabStyle(String currentTab) {
        if (getBaseActivity() == null) {
            return;
        }
        if (currentTab.equals(TAB_BY_GENERAL)) {
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else if (currentTab.equals(TAB_BY_CUSTOM)) {
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray_normal_text));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    /**
     * Selecting the child that is already current returns without committing, so that transaction
     * is dropped. Otherwise, a child not yet added is added, hiding the current one if there is
     * one, and an added child is shown. For example, moving from general to custom for the first
     * time hides general and adds custom.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        if (currentFragment == fragment) {
            return;
        }
        //多个Fragment切换采用hide-show的方案
        if (currentFragment == null && !fragment.isAdded()) {
            //首次显示
            transaction.add(R.id.content, fragment, tag).commit();
        } else if (!fragment.isAdded()) {
            //需要显示的Fragment未被添加
            transaction.hide(currentFragment).add(R.id.content, fragment, tag).commit();
        } else {
            //需要显示的Fragment已被添加
            if (currentFragment != null) {
                // currentFragment can be null here, because a child found by tag may already be
                // added before this fragment has shown anything.
                transaction.hide(currentFragment);
            }
            transaction.show(fragment).commit();
        }
        currentFragment = fragment;
    }

    /**
     * Children are looked up by tag before creating a new one, so returning to a tab reuses its
     * child instead of adding a duplicate.
     */
    public void selectTab(String tabType) {
        updateTabStyle(tabType);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tabType) {
            case TAB_BY_GENERAL:
                generalFragment = fragmentManager.findFragmentByTag(TAB_BY_GENERAL);
                if (generalFragment == null) {
                    generalFragment = WeightScoreSettingFragment.newInstance(reportType, gradeId, examNo, false);
                }
                switchFragment(transaction, generalFragment, TAB_BY_GENERAL);
                break;
            case TAB_BY_CUSTOM:
                customFragment = fragmentManager.findFragmentByTag(TAB_BY_CUSTOM);
                if (customFragment == null) {
                    customFragment = WeightScoreSettingFragment.newInstance(reportType, gradeId, examNo, true);
                }
                switchFragment(transaction, customFragment, TAB_BY_CUSTOM);
                break;
        }
    }

    /**
     * Does nothing until a child has been shown.
     */
    public void showBatchWeightDialog() {
        if (currentFragment instanceof WeightScoreSettingFragment) {
            ((WeightScoreSettingFragment) currentFragment).showBatchWeightDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportSettingCommonLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View getStatusTargetView() {
        // Returns null, so this screen has no status view of its own.
        return null;
    }

    @Override
    public void initView() {
        // Without arguments the ids keep their defaults, and the tab labels are not set.
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(ARG_REPORT_TYPE);
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);

        binding.header.tvSettingLeft.setText(R.string.general_report);
        binding.header.tvSettingRight.setText(R.string.custom_report);
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches cast the host to SimpleReportSettingActivity, so this fragment must
            // live in that activity.
            case R.id.tv_setting_left:
                currentTab = TAB_BY_GENERAL;
                selectTab(TAB_BY_GENERAL);
                if (getBaseActivity() != null) {
                    ((SimpleReportSettingActivity) getBaseActivity()).setCustomSettingVisible(false);
                }
                break;
            case R.id.tv_setting_right:
                currentTab = TAB_BY_CUSTOM;
                selectTab(TAB_BY_CUSTOM);
                if (getBaseActivity() != null) {
                    ((SimpleReportSettingActivity) getBaseActivity()).setCustomSettingVisible(true);
                }
                break;
        }
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Shows the remembered tab, so the page reopens on whichever tab was last chosen.
        selectTab(currentTab);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isCustomTab() {
        return currentTab.equals(TAB_BY_CUSTOM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the views are gone; anything touching binding after this would fail
        // until onCreateView runs again.
        binding = null;
    }
}
