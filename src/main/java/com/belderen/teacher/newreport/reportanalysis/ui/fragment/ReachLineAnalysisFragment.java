/*
 * Drives the reach-line (达线) distribution screen. A tab bar switches between two
 * ReachLineAnalysisChildFragment instances, one for subjects then groups and one for groups then
 * subjects, and a selector row opens a popup for choosing subjects and groups. On the first resume
 * it creates two presenters and loads either exam subjects with their groups or major groups. The
 * matching show callback stores the data, derives default selections and shows the current tab's
 * child. The selectedSubjectIds and selectedGroupIds lists are handed to the child before each
 * reload, while the picked lists keep the user's earlier popup choices so that later default
 * rebuilds reuse them.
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
import com.belderen.teacher.databinding.FragmentReachLineAnalysisBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 达线人数分布:涉及专业选择以及考试科目选择的页面
 */

public class ReachLineAnalysisFragment extends BaseFragment implements ReportSubjectContract.View2, MajorGroupContract.View2 {
    /**
     * 考试视图
     */
    public static final int TYPE_EXAM = 1;
    /**
     * 专业视图
     */
    public static final int TYPE_MAJOR = 2;
    /**
     * Argument keys used by newInstance to write the Bundle and by initView to read it; the two
     * group keys also serve as child fragment tags and as the values held in currentTab.
     */
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GROUP_SUBJECTS = "groupSubjects";
    private static final String KEY_SUBJECT_GROUPS = "subjectGroups";
    private FragmentReachLineAnalysisBinding binding;
    /**
     * 报告类型
     */
    private int reportType;
    /**
     * Read from the session in initView; onLazyLoad reads the session again into a local when
     * building the major group presenter.
     */
    private long teacherId;
    /**
     * 考试任务编号
     */
    private String examNo;
    /**
     * 任务号
     */
    private long taskId;
    /**
     * 科目Id
     */
    private int subjectCode;
    /**
     * 科目名称
     */
    private String subjectName;
    /**
     * 年级id
     */
    private int gradeId;
    /**
     * Tab titles loaded in initView; tab index 0 maps to KEY_SUBJECT_GROUPS and every other index
     * maps to KEY_GROUP_SUBJECTS.
     */
    private String[] tabNames = new String[0];
    /**
     * 当前已选中的分组id
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * 当前已选择的科目Id集合
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * 当前的分组集合
     */
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * 当前的考试科目集合以及科目下的分组
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    /**
     * Created in onLazyLoad and attached on every lazy load. They are detached in both
     * onDestroyView and onDestroy but set to null only in onDestroy, so a recreated view reuses
     * the same instances.
     */
    private MajorGroupContract.Presenter majorGroupPresenter;
    private ReportSubjectContract.Presenter subjectPresenter;
    /**
     * 切换分组选择菜单(专业)
     */
    private ChooseGroupMenu groupChoiceMenu;
    /**
     * 切换科目选择菜单(考试-科目)
     */
    private com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu subjectChoiceMenu;
    /**
     * 按分组切换科目的选择菜单
     */
    private SubjectGroupMenu subjectGroupChoiceMenu;
    /**
     * Looked up again by tag in showTabFragment, so a child that is still held by the child
     * FragmentManager is reused instead of being created a second time.
     */
    private Fragment subjectGroupsFragment;
    private Fragment groupSubjectsFragment;
    /**
     * Holds KEY_SUBJECT_GROUPS or KEY_GROUP_SUBJECTS and decides which child is shown, which popup
     * the selector opens, and the mode number passed when exporting.
     */
    private String currentTab;

    /**
     * The child that is visible in R.id.content; it stays null until switchChildFragment runs for
     * the first time.
     */
    private Fragment currentFragment;
    /**
     * Cleared after the first onResume, so the lazy load runs once per fragment instance and not
     * on every resume.
     */
    boolean needsLoad = true;
    /**
     * 科目菜单中自定义选择的分组Id集合
     */
    private List<Long> pickedGroupIds = new ArrayList<>();
    /**
     * 分组菜单中自定义选择的科目Id集合
     */
    private List<Integer> pickedSubjectIds = new ArrayList<>();
    /**
     * 分组菜单中最近选中的分组Id
     */
    private Long selectedGroupId;
    /**
     * Set by applyTabMode: TYPE_EXAM means a single choice and TYPE_MAJOR means a multiple choice.
     * In the subject-groups tab, for example, subjectTabMode is TYPE_EXAM (one subject) and
     * groupTabMode is TYPE_MAJOR (several groups).
     */
    private int subjectTabMode;
    private int groupTabMode;

    public ReachLineAnalysisFragment() {

    }

    /**
     * Each branch commits the transaction it receives, so callers must pass a fresh one. When the
     * target is already current, the method returns early and leaves that transaction uncommitted.
     */
    private void switchChildFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        if (currentFragment == fragment) {
            return;
        }

        // Four cases. With nothing current, the target is added if it is new; if it was already
        // added, the other children are hidden before it is shown. With a current child, that
        // child is hidden before the target is added or shown.
        if (currentFragment == null && !fragment.isAdded()) {
            transaction.add(R.id.content, fragment, tag).commit();
        } else if (currentFragment == null) {
            hideOtherChildren(transaction, fragment);
            transaction.show(fragment).commit();
        } else if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.content, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }

        currentFragment = fragment;
    }

    /**
     * subjectCode sets the subject that updateSubjectGroupsSelection tries to preselect; gradeId
     * is only passed on to the export screen.
     */
    public static ReachLineAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        ReachLineAnalysisFragment reachLineAnalysisFragment = new ReachLineAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        reachLineAnalysisFragment.setArguments(bundle);
        return reachLineAnalysisFragment;
    }

    /**
     * The two modes are always opposite. The subject-groups tab gives one subject with many
     * groups, and the group-subjects tab gives one group with many subjects.
     */
    private void applyTabMode(String currentTab) {
        if (currentTab.equals(KEY_SUBJECT_GROUPS)) {
            groupTabMode = TYPE_MAJOR;
            subjectTabMode = TYPE_EXAM;
        } else {
            groupTabMode = TYPE_EXAM;
            subjectTabMode = TYPE_MAJOR;
        }
    }

    /**
     * Major reports rebuild the selection from majorGroups, and exam reports rebuild it from
     * subjectEntities according to the current tab. Call this after applyTabMode so the modes
     * already match the tab.
     */
    private void refreshSelectionText() {
        if (reportType == TYPE_MAJOR) {
            updateMajorGroupText();
        } else {
            updateSubjectText();
        }
    }

    /**
     * Each error callback shows an empty view whose retry calls the same loader again, but with
     * false as the last argument, whereas the first load in onLazyLoad passes true.
     */
    @Override
    public void showMajorGroupError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                majorGroupPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showSubjectError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }


    @Override
    public View getStatusTargetView() {
        return binding.flContainer;
    }


    /**
     * The current selection lists are pushed into the target child before the switch, so the child
     * holds them by the time it is shown.
     */
    public void showTabFragment(String currentTab) {
        //切换界面
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // A tab string matching neither case reaches no branch, so nothing is switched and the
        // transaction is never committed.
        switch (currentTab) {
            case KEY_SUBJECT_GROUPS:
                subjectGroupsFragment = getChildFragmentManager().findFragmentByTag(KEY_SUBJECT_GROUPS);
                if (subjectGroupsFragment == null) {
                    subjectGroupsFragment = ReachLineAnalysisChildFragment.newInstance(reportType, KEY_SUBJECT_GROUPS, examNo, taskId, subjectCode);
                }
                ((ReachLineAnalysisChildFragment) subjectGroupsFragment).setSelectedSubjects(selectedSubjectIds);
                ((ReachLineAnalysisChildFragment) subjectGroupsFragment).setSelectedGroups(selectedGroupIds);
                switchChildFragment(transaction, subjectGroupsFragment, KEY_SUBJECT_GROUPS);
                break;
            case KEY_GROUP_SUBJECTS:
                groupSubjectsFragment = getChildFragmentManager().findFragmentByTag(KEY_GROUP_SUBJECTS);
                if (groupSubjectsFragment == null) {
                    groupSubjectsFragment = ReachLineAnalysisChildFragment.newInstance(reportType, KEY_GROUP_SUBJECTS, examNo, taskId, subjectCode);
                }
                ((ReachLineAnalysisChildFragment) groupSubjectsFragment).setSelectedSubjects(selectedSubjectIds);
                ((ReachLineAnalysisChildFragment) groupSubjectsFragment).setSelectedGroups(selectedGroupIds);
                switchChildFragment(transaction, groupSubjectsFragment, KEY_GROUP_SUBJECTS);
                break;
        }
    }

    /**
     * 加载子Fragemnt的数据
     */
    public void refreshChildFragment() {
        // Hands the latest lists to the visible child and asks it to reload. A child that is not
        // attached is skipped, because showTabFragment has already given it the lists.
        if (currentFragment.isAdded()) {
            ((ReachLineAnalysisChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((ReachLineAnalysisChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((ReachLineAnalysisChildFragment) currentFragment).loadData();
        }
    }

    /**
     * Exam reports fetch subjects and their groups by examNo and get the result in
     * showSubjectsAndMajors. Every other report type fetches major groups by taskId and gets the
     * result in showMajorGroups.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (subjectPresenter == null) {
            subjectPresenter = new ReportSubjectPresenter();
        }
        subjectPresenter.attachView(this);
        if (majorGroupPresenter == null) {
            long teacherId = UserSession.getInstance().getTeacherId();
            majorGroupPresenter = new CustomReportSubjectPresenter(teacherId);
        }
        majorGroupPresenter.attachView(this);
        showLoading();
        if (reportType == ReachLineAnalysisFragment.TYPE_EXAM) {
            subjectPresenter.loadSubjectsAndMajors(examNo, true, true);
        } else {
            majorGroupPresenter.loadMajorGroups(taskId, true);
        }
    }

    @Override
    public void showStatus(int gradeId) {

    }


    /**
     * Returns the text currently shown on the selector label, as last set by the selection updates
     * or menu callbacks.
     */
    public String getSelectedText() {
        return binding.tvChooseGroup.getText().toString();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }


    /**
     * 更新专业视图下之前班级的选择情况
     * 专业视图
     */
    public void updateMajorGroupText() {
        // In single-group mode only the first group is selected: groups A(7) and B(9) give
        // selectedGroupIds [7] and the label "A". A null or empty list leaves the previous
        // selection and label unchanged.
        if (groupTabMode == TYPE_EXAM) {
            //转化为单选
            if (majorGroups != null && majorGroups.size() > 0) {
                selectedGroupIds.clear();
                long groupId = majorGroups.get(0).getGroupId();
                String groupName = majorGroups.get(0).getGroupName();
                //默认选择第一个班级
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            //转化为多选状态
            if (majorGroups != null && majorGroups.size() > 0) {
                // In multi-group mode every group id is selected, but the label shows only the
                // first name: A(7) and B(9) give [7, 9] with the label "A".
                selectedGroupIds.clear();
                StringBuilder groupNamesBuilder = new StringBuilder();
                groupNamesBuilder.append(majorGroups.get(0).getGroupName());
                for (MajorGroupInfo info : majorGroups) {
                    long groupId = info.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(groupNamesBuilder.toString());
            }
        }
    }

    /**
     * 考试视图
     */
    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> list) {
        // Stores the list before deriving selections, because the update methods read
        // subjectEntities. It then reveals the toolbar and shows the current tab's child.
        hideLoading();
        subjectEntities = list;
        refreshSelectionText();
        binding.llTool.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    public void updateSubjectText() {
        if (currentTab.equals(KEY_SUBJECT_GROUPS)) {
            updateSubjectGroupsSelection();
        } else {
            updateGroupSubjectsSelection();
        }
    }

    /**
     * 更新按分组下 科目的选择情况
     */
    public void updateSubjectGroupsSelection() {
        // With a null or empty list nothing changes, and the previous selections remain.
        if (subjectEntities != null && subjectEntities.size() > 0) {
            selectedSubjectIds.clear();
            // Starts with the first subject and replaces it with the one whose id equals
            // subjectCode; if none matches, the first subject stays. For example, subject ids [3,
            // 5] with subjectCode 5 select subject 5.
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity = subjectEntities.get(0);
            //设置当前选中的科目名称以及科目Id
            for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndEntity : subjectEntities) {
                if (subjectCode == subjectAndEntity.getSubjectId()) {
                    subjectAndMajorEntity = subjectAndEntity;
                    break;
                }
            }
            //如果是分组下选择单个科目的时候默认选择科目第一个
            int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            // In single-group mode the subject's first group is chosen, and the label is formatted
            // from text_group_subject as the subject name plus the group name.
            if (groupTabMode == TYPE_EXAM) {
                //如果是单选
                //1.设置选择的分组id
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    long groupId = subjectAndMajorEntity.getGroupList().get(0).getGroupId();
                    String groupName = subjectAndMajorEntity.getGroupList().get(0).getGroupName();
                    selectedGroupIds.add(groupId);
                    String text = getString(R.string.text_group_subject, subjectName, groupName);
                    binding.tvChooseGroup.setText(text);
                }
            } else {
                //多选的情况
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    // In multi-group mode every group of the subject is selected, unless
                    // showSubjectMenu stored earlier picks in pickedGroupIds, which are then used
                    // instead. A subject with no groups keeps the old group selection.
                    if (pickedGroupIds.isEmpty()) {
                        //默认选择
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : subjectAndMajorEntity.getGroupList()) {
                            long groupId = group.getGroupId();
                            selectedGroupIds.add(groupId);
                        }
                    } else {
                        selectedGroupIds.addAll(pickedGroupIds);
                    }
                    binding.tvChooseGroup.setText(subjectName);
                }
            }
        }
    }

    /**
     * 考试->专业的选择统一更新下
     */
    public void updateGroupSubjectsSelection() {
        // The group is always resolved from the first subject's group list, whichever subject is
        // selected later.
        if (subjectEntities != null && subjectEntities.size() > 0) {
            selectedGroupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity = subjectEntities.get(0);

            String groupName = "";
            //获取之前选中的分组的数据
            if (selectedGroupId != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectAndMajorEntity.getGroupList()) {
                    if (groupEntity.getGroupId() == selectedGroupId) {
                        groupName = groupEntity.getGroupName();
                        selectedGroupIds.add(groupEntity.getGroupId());
                        break;
                    }
                }
            } else {
                //如果之前没有选中的分组,就选择默认的分组
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = ReportUtils.pickDefaultGroup(subjectAndMajorEntity.getGroupList());
                groupName = groupEntity.getGroupName();
                //默认选择一个班级
                selectedGroupIds.add(groupEntity.getGroupId());
            }
            // In single-subject mode the first subject is selected, and the label combines its
            // name with the group name.
            if (subjectTabMode == TYPE_EXAM) {
                selectedSubjectIds.clear();
                //单选的情况
                //1.设置选择的科目名称以及科目Id
                int subjectId = subjectAndMajorEntity.getSubjectId();
                String subjectName = subjectAndMajorEntity.getSubjectName();
                selectedSubjectIds.add(subjectId);
                String text = getString(R.string.text_group_subject, subjectName, groupName);
                binding.tvChooseGroup.setText(text);
            } else {
                //多选的情况
                //1.设置选择科目的名称以及科目Id
                selectedSubjectIds.clear();
                // In multi-subject mode every subject id is selected, unless showSubjectGroupMenu
                // stored earlier picks; the label shows only the group name.
                if (pickedSubjectIds.isEmpty()) {
                    //默认选择全部
                    for (ReportSubjectEntity.SubjectAndMajorEntity subject : subjectEntities) {
                        int subjectId = subject.getSubjectId();
                        selectedSubjectIds.add(subjectId);
                    }
                } else {
                    //用户自定义选择的科目
                    selectedSubjectIds.addAll(pickedSubjectIds);
                }
                binding.tvChooseGroup.setText(groupName);
            }
        }
    }

    /**
     * 显示专业性列表
     *
     * @param view 专业专用
     */
    public void showGroupMenu(View view) {
        if (groupChoiceMenu == null) {
            groupChoiceMenu = new ChooseGroupMenu();
        }
        if (!groupChoiceMenu.isShowing()) {
            groupChoiceMenu.showWithDefaultHeader(getHostActivity(), groupTabMode, majorGroups,
                    selectedGroupIds, view, new ChooseGroupMenu.GroupSelectListener() {
                        @Override
                        public void onGroupChosen(long taskId, int subjectAndEntityId, long selectedGroupId, String selectedGroupName) {
                            //将选择的分组Id设置
                            selectedGroupIds.clear();
                            selectedGroupIds.add(selectedGroupId);
                            binding.tvChooseGroup.setText(selectedGroupName);
                            refreshChildFragment();
                        }

                        @Override
                        public void onGroupsConfirmed(List<Long> selectedMajorIds, List<String> groupNames) {
                            //专业多选
                            selectedGroupIds = selectedMajorIds;
                            // The loop breaks after the first name, so the label shows one group,
                            // and an empty list gives an empty label.
                            StringBuilder groupNamesBuilder = new StringBuilder();
                            for (String groupName : groupNames) {
                                groupNamesBuilder.append(groupName);
                                break;
                            }
                            binding.tvChooseGroup.setText(groupNamesBuilder.toString());
                            refreshChildFragment();
                        }

                        @Override
                        public void onDismiss() {
                            // Undoes the cover and arrow rotation that are applied right after the
                            // menu is shown.
                            ReportUtils.hideCover(binding.bgCover);
                            ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                        }
                    });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        teacherId = UserSession.getInstance().getTeacherId();
        if (reportType == TYPE_MAJOR) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        binding.llChooseSubject.setVisibility(View.GONE);
        binding.llTool.setVisibility(View.GONE);
        currentTab = KEY_SUBJECT_GROUPS;
        applyTabMode(currentTab);
        tabNames = getResources().getStringArray(R.array.upper_line_array);
        binding.tabLayout.setTabData(tabNames);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = KEY_SUBJECT_GROUPS;
                } else {
                    currentTab = KEY_GROUP_SUBJECTS;
                }
                applyTabMode(currentTab);
                refreshSelectionText();
                showTabFragment(currentTab);
                refreshChildFragment();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 分科情况下选择科目以及班级
     */
    public void showSubjectGroupMenu(View view) {
        if (subjectGroupChoiceMenu == null) {
            subjectGroupChoiceMenu = new SubjectGroupMenu();
        }
        if (!subjectGroupChoiceMenu.isShowing() && selectedGroupIds.size() > 0) {
            subjectGroupChoiceMenu.showForGroup(getHostActivity(), view, selectedSubjectIds, selectedGroupIds.get(0), subjectEntities);
            subjectGroupChoiceMenu.setCallBack(new SubjectGroupMenu.SelectCallBack() {
                @Override
                public void onConfirm(List<Integer> selectedSubjectIds, List<String> selectedSubjectNames, List<Long> selectedGroupIds, List<String> selectedGroupNames) {
                    //更新科目的选择信息
                    //1.更新科目的id设置科目自定义选择的科目Id集合
                    pickedSubjectIds = new ArrayList<>(selectedSubjectIds);
                    //更新选择的科目的名称,科目Id,分组Id集合,和分组名称
                    ReachLineAnalysisFragment.this.selectedSubjectIds = selectedSubjectIds;
                    ReachLineAnalysisFragment.this.selectedGroupIds = selectedGroupIds;
                    //更新默认的选择的班级的Id号
                    selectedGroupId = selectedGroupIds.get(0);
                    binding.tvChooseGroup.setText(selectedGroupNames.get(0));
                    refreshChildFragment();
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * 按科目切换班级的选择
     */
    public void showSubjectMenu(View view) {
        if (subjectChoiceMenu == null) {
            subjectChoiceMenu = new com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu();
        }
        if (!subjectChoiceMenu.isShowing() && selectedSubjectIds.size() > 0) {
            int headerHeight = ScreenUtils.dp2px(getHostActivity(), 40);
            subjectChoiceMenu.showMenu(getHostActivity(), groupTabMode, headerHeight, view, selectedSubjectIds.get(0), selectedGroupIds, subjectEntities);
            subjectChoiceMenu.setCallBack(new com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu.OnSelectListener() {
                @Override
                public void onConfirm(long taskId, int subjectAndEntityId, int selectedSubjectId, String selectedSubjectName, List<Long> selectedGroupIds, List<String> names) {
                    // Updating subjectCode makes updateSubjectGroupsSelection pick this subject
                    // again when the selection is rebuilt.
                    subjectCode = selectedSubjectId;
                    //更新
                    //自定义选择班级改变
                    pickedGroupIds = new ArrayList<>(selectedGroupIds);
                    ReachLineAnalysisFragment.this.selectedSubjectIds.clear();
                    ReachLineAnalysisFragment.this.selectedSubjectIds.add(selectedSubjectId);
                    ReachLineAnalysisFragment.this.selectedGroupIds = selectedGroupIds;
                    binding.tvChooseGroup.setText(selectedSubjectName);
                    //刷新子Fragment的数据
                    refreshChildFragment();
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Opens the operation menu anchored on the "more" button; the values 4 and offsetX are passed
     * on to the menu unchanged.
     */
    public void showMoreMenu() {
        final ReportOperationMenu reportMenu = new ReportOperationMenu();
        int offsetX = 0;
        reportMenu.show(getHostActivity(), 4, offsetX, binding.tvMore);
        reportMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                // Major reports export with taskId as a string and a single-item list holding
                // subjectCode, while exam reports use examNo and selectedSubjectIds. The first
                // argument is 2 for the subject-groups tab and 1 for the group-subjects tab.
                if (getHostActivity() != null) {
                    if (reportType == TYPE_MAJOR) {
                        String majorId = String.valueOf(taskId);

                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(subjectCode);
                        if (currentTab.equals(KEY_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectGroupSummary(2, majorId, subjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectGroupSummary(1, majorId, subjectIds, selectedGroupIds);
                        }

                    } else {
                        if (currentTab.equals(KEY_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectGroupSummary(2, examNo, selectedSubjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectGroupSummary(1, examNo, selectedSubjectIds, selectedGroupIds);
                        }
                    }
                }
            }

            @Override
            public void onExportReport() {
                //导出报告
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE, reportType);
                bundle.putInt(KEY_GRADE_ID, gradeId);
                bundle.putString(KEY_EXAM_NO, examNo);
                bundle.putLong(KEY_TASK_ID, taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }
        });
    }

    /**
     * Bound through Butter Knife. The selector row opens the group menu for major reports, and for
     * exam reports it opens the popup that matches the current tab.
     */
    @OnClick({R.id.ll_choose_group, R.id.tv_more})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_choose_group) {
            if (reportType == TYPE_MAJOR) {
                showGroupMenu(view);
            } else {
                if (currentTab.equals(KEY_SUBJECT_GROUPS)) {
                    showSubjectMenu(view);
                } else if (currentTab.equals(KEY_GROUP_SUBJECTS)) {
                    showSubjectGroupMenu(view);
                }
            }
        } else if (id == R.id.tv_more) {
            showMoreMenu();
        }
    }

    /**
     * After a configuration change only the popup that is showing is resized: 240dp wide for the
     * group menu, 300dp for the others. The height is the real screen height minus the action bar
     * minus two 40dp bars; for example, a 2000px screen with a 150px action bar at density 3 gives
     * 2000-150-120-120=1610.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (groupChoiceMenu != null && groupChoiceMenu.isShowing()) {
            final int width = ScreenUtils.dp2px(getHostActivity(), 240);
            final int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            groupChoiceMenu.updateSize(width, height);
        } else if (subjectChoiceMenu != null && subjectChoiceMenu.isShowing()) {
            final int width = ScreenUtils.dp2px(getHostActivity(), 300);
            final int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            subjectChoiceMenu.updateSize(width, height);
        } else if (subjectGroupChoiceMenu != null && subjectGroupChoiceMenu.isShowing()) {
            final int width = ScreenUtils.dp2px(getHostActivity(), 300);
            final int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            subjectGroupChoiceMenu.updateSize(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReachLineAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Also drops the presenters, unlike onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (majorGroupPresenter != null) {
            majorGroupPresenter.detachView();
        }
        subjectPresenter = null;
        majorGroupPresenter = null;
    }

    /**
     * The binding is cleared here, so any code reached after this point must not use binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (majorGroupPresenter != null) {
            majorGroupPresenter.detachView();
        }
        binding = null;
    }

    /**
     * The first resume runs the lazy load; the flag is cleared afterwards so later resumes skip
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (needsLoad) {
            onLazyLoad();
            needsLoad = false;
        }
    }


    /**
     * 专业选择处理
     */
    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> majorGroupEntities) {
        hideLoading();
        this.subjectName = subjectName;
        majorGroups = majorGroupEntities;
        refreshSelectionText();
        binding.llTool.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }
}
