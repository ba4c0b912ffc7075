/*
 * Hosts the key-indicator analysis screen: two child CriticalAnalysisChildFragment tabs
 * (subject-then-groups and group-then-subjects) plus a selection bar whose chosen subject and
 * group ids are pushed into whichever child is showing. onResume calls onLazyLoad once; it
 * attaches two presenters and loads either subjects with their groups (TYPE_SUBJECT reports) or
 * major groups (other reports). The presenter answers through showSubjectsAndMajors or
 * showMajorGroups, which derive a default selection via applySelection, reveal the bar and show
 * the current tab's child. Menus opened from the bar overwrite the selection lists and call
 * refreshChildData. initView must run before those callbacks, because it sets tabType and the
 * single/multi modes they read.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentCriticalAnalysisBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键指标分析的fragment
 */
public class CriticalAnalysisFragment extends BaseFragment implements ReportSubjectContract.View2, MajorGroupContract.View2 {
    /**
     * Argument keys written by newInstance and read back in initView; onExportReport writes the
     * same strings as literals.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    /**
     * These two values serve both as reportType and as groupFirstMode/subjectFirstMode, where
     * TYPE_SUBJECT means pick one item and TYPE_GROUP means select several.
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_GROUP = 2;
    /**
     * These two keys are the tabType values and also the child fragments' FragmentManager tags.
     */
    private static final String KEY_SUBJECT_GROUPS = "subjectGroups";
    private static final String KEY_GROUP_SUBJECTS = "groupSubjects";
    private String[] tabTitles = {};
    private String tabType;
    private int reportType;
    private String examNo;
    private long taskId;
    private int subjectId;
    private String subjectName;
    private long teacherId;
    private int gradeId;
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjects = new ArrayList<>();
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * The live selection handed to the child fragment; a menu confirm can replace these with the
     * lists it passes back.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * Ids the user confirmed in a multi-select menu, kept so that applySelection restores them
     * instead of reselecting everything; while empty, every group or subject is selected.
     */
    private List<Long> chosenGroupIds = new ArrayList<>();
    private List<Integer> chosenSubjectIds = new ArrayList<>();
    /**
     * Set together by applyTabMode. On the subject-groups tab groupFirstMode is TYPE_GROUP and
     * subjectFirstMode is TYPE_SUBJECT; the group-subjects tab swaps them.
     */
    private int groupFirstMode;
    private int subjectFirstMode;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectMenu;
    private com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu subjectGroupMenu;
    /**
     * Null until the group-subject menu is confirmed; afterwards applyGroupSubjectSelection keeps
     * this group rather than picking a default.
     */
    private Long selectedGroupId;
    /**
     * Child now shown; null until the first showTabFragment, and refreshChildData dereferences it
     * without a null check.
     */
    private Fragment currentFragment;
    private Fragment subjectGroupsFragment;
    private Fragment groupSubjectsFragment;
    /**
     * reportPresenter loads major groups and examPresenter loads subjects; both are created lazily
     * in onLazyLoad.
     */
    private MajorGroupContract.Presenter reportPresenter;
    private ReportSubjectContract.Presenter examPresenter;
    private FragmentCriticalAnalysisBinding binding;

    /**
     * The code argument is stored under KEY_SUBJECT_CODE and becomes subjectId in initView.
     */
    public static CriticalAnalysisFragment newInstance(int reportType, String examNo, long taskId, int code, int gradeId) {
        CriticalAnalysisFragment criticalAnalysisFragment = new CriticalAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_EXAM_NO, examNo);
        args.putInt(KEY_SUBJECT_CODE, code);
        args.putInt(KEY_GRADE_ID, gradeId);
        criticalAnalysisFragment.setArguments(args);
        return criticalAnalysisFragment;
    }

    @Override
    public View getStatusTargetView() {
        return binding.flContainer;
    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Override
    public void showSubjectError(String error) {
        // The retry reloads with a false third argument, while the first load in onLazyLoad passes
        // true.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showMajorGroupError(String error) {
        // The retry passes false, while the first load in onLazyLoad passes true.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.loadMajorGroups(taskId, false);
            }
        });
    }


    @Override
    public void showSubjectWarning(String msg) {
        // A warning gets the same retry as a subject error.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (examPresenter == null) {
            examPresenter = new ReportSubjectPresenter();
        }
        examPresenter.attachView(this);
        if (reportPresenter == null) {
            long teacherId = UserSession.getInstance().getTeacherId();
            reportPresenter = new CustomReportSubjectPresenter(teacherId);
        }
        reportPresenter.attachView(this);
        showLoading();
        // The report type decides which callback arrives later: showSubjectsAndMajors or
        // showMajorGroups.
        if (reportType == TYPE_SUBJECT) {
            examPresenter.loadSubjectsAndMajors(examNo, true, true);
        } else {
            reportPresenter.loadMajorGroups(taskId, true);
        }
    }

    @Override
    public void showStatus(int gradeId) {
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> data) {
        // The selection is recomputed before refreshTabFragment, so the child receives the new
        // lists when it is created or shown.
        hideLoading();
        this.subjects = data;
        applySelection();
        // 显示已选学科/组合信息
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        refreshTabFragment(tabType);
    }

    private void applySelection() {
        // Group reports take their selection from majorGroups; subject reports take it from
        // subjects according to the current tab.
        if (reportType == TYPE_GROUP) {
            applyMajorGroupSelection();
        } else {
            applyTabSelection();
        }
    }

    /**
     * Single mode selects only the first group; multi mode selects every group but labels the bar
     * with the first group's name only. For groups A(1) and B(2), single gives [1] and multi gives
     * [1, 2], both labelled "A". A null or empty list leaves the previous selection and label
     * untouched.
     */
    public void applyMajorGroupSelection() {
        if (groupFirstMode == TYPE_SUBJECT) {
            if (majorGroups != null && majorGroups.size() > 0) {
                selectedGroupIds.clear();
                long groupId = majorGroups.get(0).getGroupId();
                String groupName = majorGroups.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            if (majorGroups != null && majorGroups.size() > 0) {
                selectedGroupIds.clear();
                StringBuilder builder = new StringBuilder();
                String groupName = majorGroups.get(0).getGroupName();
                builder.append(groupName);
                for (MajorGroupInfo group : majorGroups) {
                    long groupId = group.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(builder.toString());
            }
        }
    }

    private void applyTabMode(String type) {
        // Any type other than KEY_SUBJECT_GROUPS is treated as group-subjects. This must run
        // before applySelection, which reads both modes.
        if (type.equals(KEY_SUBJECT_GROUPS)) {
            groupFirstMode = TYPE_GROUP;
            subjectFirstMode = TYPE_SUBJECT;
        } else {
            groupFirstMode = TYPE_SUBJECT;
            subjectFirstMode = TYPE_GROUP;
        }
    }


    public void applyTabSelection() {
        // tabType must be non-null; initView sets it before any data arrives.
        if (tabType.equals(KEY_SUBJECT_GROUPS)) {
            applySubjectGroupSelection();
        } else {
            applyGroupSubjectSelection();
        }
    }

    /**
     * Picks the subject whose id equals the field subjectId and falls back to the first subject.
     * For ids [5, 7], subjectId 7 picks 7 and subjectId 9 picks 5. Only that one subject is ever
     * selected.
     */
    public void applySubjectGroupSelection() {
        if (subjects != null && subjects.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity = subjects.get(0);
            for (ReportSubjectEntity.SubjectAndMajorEntity subjectEntity : subjects) {
                int code = subjectEntity.getSubjectId();
                // subjectId here is still the field; the local of the same name is declared only
                // below.
                if (subjectId == code) {
                    subjectAndMajorEntity = subjectEntity;
                    break;
                }
            }
            int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            // Single-group mode selects the subject's first group and titles the bar with subject
            // and group; multi mode restores chosenGroupIds, or all groups if none were chosen,
            // and titles it with the subject. An empty group list leaves both the groups and the
            // label unchanged.
            if (groupFirstMode == TYPE_SUBJECT) {
                List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> list = subjectAndMajorEntity.getGroupList();
                if (list != null && list.size() > 0) {
                    selectedGroupIds.clear();
                    long groupId = subjectAndMajorEntity.getGroupList().get(0).getGroupId();
                    String groupName = subjectAndMajorEntity.getGroupList().get(0).getGroupName();
                    selectedGroupIds.add(groupId);
                    String title = getString(R.string.text_group_subject, subjectName, groupName);
                    binding.tvChooseGroup.setText(title);
                }
            } else {
                List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> list = subjectAndMajorEntity.getGroupList();
                if (list != null && list.size() > 0) {
                    selectedGroupIds.clear();
                    if (chosenGroupIds.isEmpty()) { // 初始状态,选中全部组合
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : list) {
                            long groupId = groupEntity.getGroupId();
                            selectedGroupIds.add(groupId);
                        }
                    } else { // 已选好组合
                        selectedGroupIds.addAll(chosenGroupIds);
                    }
                    binding.tvChooseGroup.setText(subjectName);
                }
            }
        }
    }


    /**
     * Groups are looked up only in the first subject's group list.
     */
    public void applyGroupSubjectSelection() {
        if (subjects != null && subjects.size() > 0) {
            selectedGroupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = subjects.get(0);
            String groupName = "";
            // 已选过组合时沿用该组合
            if (selectedGroupId != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                    long groupId = groupEntity.getGroupId();
                    // If the remembered group is absent from that list, nothing is added, so
                    // selectedGroupIds stays empty and groupName stays "".
                    if (groupId == this.selectedGroupId) {
                        groupName = groupEntity.getGroupName();
                        selectedGroupIds.add(groupEntity.getGroupId());
                        break;
                    }
                }
            } else {
                // 选择默认组合
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity defaultGroup = ReportUtils.pickDefaultGroup(subjectEntity.getGroupList());
                groupName = defaultGroup.getGroupName();
                selectedGroupIds.add(defaultGroup.getGroupId());
            }

            // Single-subject mode selects the first subject and shows subject and group; multi
            // mode restores chosenSubjectIds, or all subjects if none were chosen, and shows the
            // group name.
            if (subjectFirstMode == TYPE_SUBJECT) {
                selectedSubjectIds.clear();
                int subjectId = subjectEntity.getSubjectId();
                String subjectName = subjectEntity.getSubjectName();
                selectedSubjectIds.add(subjectId);
                String title = getString(R.string.text_group_subject, subjectName, groupName);
                binding.tvChooseGroup.setText(title);
            } else {
                selectedSubjectIds.clear();
                if (chosenSubjectIds.isEmpty()) { // 初始状态,选中全部学科
                    for (ReportSubjectEntity.SubjectAndMajorEntity subjectEntity1 : subjects) {
                        int subjectId = subjectEntity1.getSubjectId();
                        selectedSubjectIds.add(subjectId);
                    }
                } else { // 已选好学科
                    selectedSubjectIds.addAll(chosenSubjectIds);
                }
                binding.tvChooseGroup.setText(groupName);
            }
        }
    }


    /**
     * 弹出组合选择菜单
     */
    public void showGroupMenu(View v) {
        // The menu is created once and reused; a second tap while it is open does nothing.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getActivity(), groupFirstMode, majorGroups, selectedGroupIds, v, new ChooseGroupMenu.GroupSelectListener() {
                @Override
                public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                    selectedGroupIds = groupIds;
                    // The loop breaks after the first name, so the bar shows only the first
                    // confirmed group; no names gives an empty label.
                    StringBuilder builder = new StringBuilder();
                    for (String groupName : groupNames) {
                        builder.append(groupName);
                        break;
                    }
                    binding.tvChooseGroup.setText(builder.toString());
                    refreshChildData();
                }

                @Override
                public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                    // A single pick replaces the whole selection with that one group.
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    binding.tvChooseGroup.setText(groupName);
                    refreshChildData();
                }

                @Override
                public void onDismiss() {
                    // Each dismiss undoes the cover and arrow changes made after show.
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                }
            });
            // The cover and arrow change only when the menu has actually been opened.
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * 弹出学科与组合的选择菜单
     */
    public void showGroupSubjectMenu(View v) {
        if (subjectGroupMenu == null) {
            subjectGroupMenu = new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu();
        }
        // Needs at least one selected group; the first one is passed as the menu's current group.
        if (!subjectGroupMenu.isShowing() && selectedGroupIds.size() > 0) {
            subjectGroupMenu.showForGroup(getActivity(), v, selectedSubjectIds, selectedGroupIds.get(0), subjects);
            subjectGroupMenu.setCallBack(new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu.SelectCallBack() {
                @Override
                public void onConfirm(List<Integer> subjectIds, List<String> subjectNames, List<Long> groupIds, List<String> groupNames) {
                    // A copy is kept so that applyGroupSubjectSelection can restore these subjects
                    // after a tab switch; selectedGroupId likewise remembers the first confirmed
                    // group.
                    chosenSubjectIds = new ArrayList<>(subjectIds);
                    selectedSubjectIds = subjectIds;
                    selectedGroupIds = groupIds;
                    selectedGroupId = groupIds.get(0);
                    binding.tvChooseGroup.setText(groupNames.get(0));
                    refreshChildData();
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * 弹出学科及其组合的选择菜单
     */
    public void showSubjectGroupMenu(View v) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        // Needs a selected subject; the first one seeds the menu, which is offset by a 40dp top
        // height.
        if (!subjectMenu.isShowing() && selectedSubjectIds.size() > 0) {
            int topHeight = ScreenUtils.dp2px(getActivity(), 40);
            subjectMenu.showMenu(getActivity(), groupFirstMode, topHeight, v, selectedSubjectIds.get(0), selectedGroupIds, subjects);
            subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                @Override
                public void onConfirm(long taskId, int majorId, int subjectId, String subjectName, List<Long> groupIds, List<String> groupNames) {
                    // Updating the field makes applySubjectGroupSelection pick this subject again
                    // later, and the copied group ids survive its recomputation.
                    CriticalAnalysisFragment.this.subjectId = subjectId;
                    chosenGroupIds = new ArrayList<>(groupIds);
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(subjectId);
                    selectedGroupIds = groupIds;
                    binding.tvChooseGroup.setText(subjectName);
                    refreshChildData();
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * 刷新子Fragment
     */
    public void refreshChildData() {
        // Skipped while the child is not attached; otherwise the child gets the current list
        // references and reloads.
        if (currentFragment.isAdded()) {
            ((CriticalAnalysisChildFragment) currentFragment).setSelectedSubjectIds(selectedSubjectIds);
            ((CriticalAnalysisChildFragment) currentFragment).setSelectedGroupIds(selectedGroupIds);
            ((CriticalAnalysisChildFragment) currentFragment).refreshData();
        }
    }

    private void showTabFragment(FragmentTransaction trc, Fragment fragment, String tag) {
        // Reshowing the same child returns without committing the transaction.
        if (currentFragment == fragment) {
            return;
        }
        // Three cases: first display adds the child; a child not yet added is added while the
        // current one is hidden; an already added child is shown and the current one hidden.
        if (currentFragment == null && !fragment.isAdded()) { // 第一次启动Fragment显示
            trc.add(R.id.content, fragment, tag).commit();
        } else if (!fragment.isAdded()) { // 没有添加到FragmentManager
            trc.hide(currentFragment).add(R.id.content, fragment, tag).commit();
        } else {
            trc.hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
    }

    /**
     * The tag lookup reuses a child the FragmentManager already holds, such as one restored after
     * recreation, instead of adding a duplicate. The selection is pushed into the child before
     * each show. A tabType matching neither case commits nothing.
     */
    public void refreshTabFragment(String tabType) {
        FragmentTransaction trc = getChildFragmentManager().beginTransaction();
        switch (tabType) {
            case KEY_SUBJECT_GROUPS:
                subjectGroupsFragment = getChildFragmentManager().findFragmentByTag(KEY_SUBJECT_GROUPS);
                if (subjectGroupsFragment == null) {
                    subjectGroupsFragment = CriticalAnalysisChildFragment.newInstance(
                            reportType, KEY_SUBJECT_GROUPS, examNo, taskId, subjectId);
                }
                ((CriticalAnalysisChildFragment) subjectGroupsFragment).setSelectedSubjectIds(selectedSubjectIds);
                ((CriticalAnalysisChildFragment) subjectGroupsFragment).setSelectedGroupIds(selectedGroupIds);
                showTabFragment(trc, subjectGroupsFragment, KEY_SUBJECT_GROUPS);
                break;
            case KEY_GROUP_SUBJECTS:
                groupSubjectsFragment = getChildFragmentManager().findFragmentByTag(KEY_GROUP_SUBJECTS);
                if (groupSubjectsFragment == null) {
                    groupSubjectsFragment = CriticalAnalysisChildFragment.newInstance(
                            reportType, KEY_GROUP_SUBJECTS, examNo, taskId, subjectId);
                }
                ((CriticalAnalysisChildFragment) groupSubjectsFragment).setSelectedSubjectIds(selectedSubjectIds);
                ((CriticalAnalysisChildFragment) groupSubjectsFragment).setSelectedGroupIds(selectedGroupIds);
                showTabFragment(trc, groupSubjectsFragment, KEY_GROUP_SUBJECTS);
                break;
        }
    }

    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> data) {
        hideLoading();
        // subjectName is kept for getSubjectName; subjectCode is not used.
        this.subjectName = subjectName;
        this.majorGroups = data;
        applySelection();
        // 显示已选学科/组合信息
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        refreshTabFragment(tabType);
    }

    @Override
    public void initView() {
        // Missing arguments leave every field at its Java default, for example reportType 0, which
        // is treated as a subject report.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reportType = bundle.getInt(KEY_REPORT_TYPE);
            taskId = bundle.getLong(KEY_TASK_ID);
            examNo = bundle.getString(KEY_EXAM_NO);
            subjectId = bundle.getInt(KEY_SUBJECT_CODE);
            gradeId = bundle.getInt(KEY_GRADE_ID);
        }
        teacherId = UserSession.getInstance().getTeacherId();
        // Group reports have no tabs, so they stay on the subject-groups tab set below.
        if (reportType == TYPE_GROUP) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        binding.llChooseSubject.setVisibility(View.GONE);
        binding.llChooseGroup.setVisibility(View.GONE); // 隐藏已选学科/组合信息
        // Always starts on the subject-groups tab, matching tab position 0.
        this.tabType = KEY_SUBJECT_GROUPS;
        applyTabMode(tabType);
        tabTitles = getResources().getStringArray(R.array.upper_line_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is subject-groups and any other position is group-subjects; modes,
                // selection, the shown child and its data are then refreshed in that order.
                if (position == 0) {
                    tabType = KEY_SUBJECT_GROUPS;
                } else {
                    tabType = KEY_GROUP_SUBJECTS;
                }
                applyTabMode(tabType);
                applySelection();
                refreshTabFragment(tabType);
                refreshChildData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    // 获取当前选中项显示的文字
    public String getSelectedLabel() {
        return binding.tvChooseGroup.getText().toString();
    }

    // 获取组合数据返回的学科名称
    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (groupMenu != null && groupMenu.isShowing()) {
            int menuWidth = ScreenUtils.dp2px(getActivity(), 240);
            int menuHeight = ScreenUtils.getRealScreenHeight(getActivity())
                    - ScreenUtils.getActionBarHeight(getActivity())
                    - ScreenUtils.dp2px(getActivity(), 40)
                    - ScreenUtils.dp2px(getActivity(), 40);
            groupMenu.updateSize(menuWidth, menuHeight);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            int menuWidth = ScreenUtils.dp2px(getActivity(), 300);
            int menuHeight = ScreenUtils.getRealScreenHeight(getActivity())
                    - ScreenUtils.getActionBarHeight(getActivity())
                    - ScreenUtils.dp2px(getActivity(), 40)
                    - ScreenUtils.dp2px(getActivity(), 40);
            subjectMenu.updateSize(menuWidth, menuHeight);
        } else if (subjectGroupMenu != null && subjectGroupMenu.isShowing()) {
            int menuWidth = ScreenUtils.dp2px(getActivity(), 300);
            int menuHeight = ScreenUtils.getRealScreenHeight(getActivity())
                    - ScreenUtils.getActionBarHeight(getActivity())
                    - ScreenUtils.dp2px(getActivity(), 40)
                    - ScreenUtils.dp2px(getActivity(), 40);
            subjectGroupMenu.updateSize(menuWidth, menuHeight);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @OnClick({R.id.ll_choose_group, R.id.tv_more})
    public void onClick(View view) {
        // The selection bar opens the group menu for group reports and otherwise the menu that
        // matches the current tab.
        switch (view.getId()) {
            case R.id.ll_choose_group:
                if (reportType == TYPE_GROUP) {
                    showGroupMenu(view);
                } else {
                    if (tabType.equals(KEY_SUBJECT_GROUPS)) {
                        showSubjectGroupMenu(view);
                    } else if (tabType.equals(KEY_GROUP_SUBJECTS)) {
                        showGroupSubjectMenu(view);
                    }
                }
                break;
            case R.id.tv_more: // 更多操作
                showMoreMenu();
                break;
        }
    }

    public void showMoreMenu() {
        // A new menu is built on each tap.
        ReportOperationMenu operationMenu = new ReportOperationMenu();
        operationMenu.show(getActivity(), 4, 0, binding.tvMore);
        operationMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                if (getActivity() != null) {

                    // Group reports export the task id as a string and a single-item list holding
                    // the field subjectId; subject reports export examNo and the selected subject
                    // ids. The first argument is 2 on the subject-groups tab and 1 on the other.
                    // The cast requires the host activity to be a SimpleReportActivity.
                    if (reportType == TYPE_GROUP) {
                        String taskIds = String.valueOf(taskId);
                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(subjectId);
                        if (tabType.equals(KEY_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getActivity()).exportSubjectGroupDetail(2, taskIds, subjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getActivity()).exportSubjectGroupDetail(1, taskIds, subjectIds, selectedGroupIds);
                        }
                    } else {
                        if (tabType.equals(KEY_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getActivity()).exportSubjectGroupDetail(2, examNo, selectedSubjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getActivity()).exportSubjectGroupDetail(1, examNo, selectedSubjectIds, selectedGroupIds);
                        }
                    }
                }

            }

            @Override
            public void onExportReport() { // 跳转到导出简版报告单页面
                // The literal keys equal the values of KEY_REPORT_TYPE, KEY_EXAM_NO and
                // KEY_TASK_ID.
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt(KEY_GRADE_ID, gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is added to the container by the
        // framework.
        binding = FragmentCriticalAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenters are detached before binding is cleared, since their callbacks write to
        // binding.
        super.onDestroyView();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
        binding = null;
    }

    @Override
    public void onDestroy() {
        // The presenters are dropped so that a later onLazyLoad would build new ones.
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
        examPresenter = null;
        reportPresenter = null;
    }

    /**
     * onResume uses this flag to run onLazyLoad on the first resume only.
     */
    boolean needsLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (needsLoad) {
            onLazyLoad();
            needsLoad = false;
        }
    }
}
