/*
 * Hosts a question-score report page with two tabs, group overview and student detail, each shown
 * by its own QuestionScoreChildFragment in the child fragment manager and switched by hide and
 * show. The arguments from newInstance decide whether the report is for an exam or a task.
 * lazyLoad asks the matching presenter for subjects or groups, and onSubjectsLoaded or
 * onGroupsLoaded stores them, picks a default selection, reveals the content and shows the current
 * tab. Tab changes and the chooser, student and filter menus all rewrite the shared
 * selectedSubjectIds and selectedGroupIds, then push them into the visible child and reload it.
 * Enter, quit and click statistics use page id 106 for the group tab and 107 for the student tab,
 * tagged with the current pvId.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.belderen.statistics.Statistics;
import com.belderen.statistics.utils.CommonUtils;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentQuestionScoreBinding;
import com.belderen.teacher.mvp.contract.SubjectAndMajorContract;
import com.belderen.teacher.mvp.contract.TaskGroupContract;
import com.belderen.teacher.mvp.helper.MenuAnimHelper;
import com.belderen.teacher.mvp.presenter.SubjectAndMajorPresenter;
import com.belderen.teacher.mvp.presenter.TaskGroupPresenter;
import com.belderen.teacher.report.datasource.GroupItem;
import com.belderen.teacher.report.entity.ReportSubjectEntity.SubjectAndMajorEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectGroupMenu;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.report.ui.menu.OpenHotMenu;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionScoreFragment extends BaseFragment implements SubjectAndMajorContract.View, TaskGroupContract.View {
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    /**
     * These values serve both as child fragment tags and as the currentTab state. Tab position 0
     * maps to GROUP_WHOLE_TAB and every other position maps to STUDENT_DETAIL_TAB.
     */
    public static final String STUDENT_DETAIL_TAB = "studentDetail";
    public static final String GROUP_WHOLE_TAB = "groupWhole";
    /**
     * The statistics calls send the same literal numbers, 1 for exams and 2 for tasks, as their
     * third argument.
     */
    public static final int REPORT_TYPE_EXAM = 1;
    public static final int REPORT_TYPE_TASK = 2;
    private long taskId;
    private String examNo;
    private int subjectCode;
    private long teacherId;
    private FragmentQuestionScoreBinding binding;
    private String[] questionTypeNames = new String[]{};
    private List<SubjectAndMajorEntity> subjects = new ArrayList<>();
    private List<GroupItem> groups = new ArrayList<>();
    /**
     * This is 1 on the student tab, where one group is chosen, and 2 on the group tab, where all
     * groups start selected. Only applyTabState sets it.
     */
    private int groupSelectType;
    private int groupSelectMode;
    /**
     * The children receive this selection. onConfirm and the subject menu replace the list with
     * the menu's own list, while the other paths clear it and refill it in place.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Holds at most one subject id, and the exam paths read element 0.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private int reportType;
    private String currentTab;
    private int gradeId;
    private SubjectAndMajorContract.Presenter examPresenter;
    private TaskGroupContract.Presenter groupPresenter;
    /**
     * Stays null until the first switchFragment. refreshChildFragment dereferences it, so that
     * method may run only after a tab has been shown.
     */
    private Fragment currentFragment;
    private Fragment groupWholeFragment;
    private Fragment studentDetailFragment;
    private OpenHotMenu filterMenu;
    private ChooseStudentMenu studentMenu;
    private ChooseGroupMenu groupMenu;
    private ChooseSubjectGroupMenu subjectMenu;

    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        teacherId = UserSession.getInstance().getUserId();

        // The content stays hidden until a presenter callback delivers subjects or groups.
        binding.extraLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        // The page always opens on the group tab, which matches tab position 0 selected below.
        currentTab = GROUP_WHOLE_TAB;
        applyTabState(currentTab);

        questionTypeNames = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(questionTypeNames);
        binding.tabLayout.setCurrentTab(0);
        // On a tab change the order matters. First the selection type and chooser visibility are
        // set, then a default selection is computed for the new tab, then the child is shown with
        // it. After that, statistics move to the new page and the now-current child reloads.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = GROUP_WHOLE_TAB;
                } else {
                    currentTab = STUDENT_DETAIL_TAB;
                }
                applyTabState(currentTab);
                refreshSelectionLabel();
                showTabFragment(currentTab);
                switchTabReport();
                refreshChildFragment(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuestionScoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Sends a quit for the other tab's page and an enter for this one. The quit is skipped while
     * the other tab's child has never been created, meaning that tab was never shown. pvId is
     * renewed between the two calls, so the quit carries the old id and the enter carries the new
     * one.
     */
    public void switchTabReport() {
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            if (studentDetailFragment != null) {
                reportQuitEvent(107);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            reportEnterEvent(106);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            if (groupWholeFragment != null) {
                reportQuitEvent(106);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            reportEnterEvent(107);
        }
    }

    /**
     * Creates each presenter once, reattaches it, shows the loading state and requests subjects
     * for an exam or groups for a task. The answer arrives in onSubjectsLoaded or onGroupsLoaded,
     * or in one of the show*Error methods.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        reportEnterForCurrentTab();
        if (examPresenter == null) {
            examPresenter = new SubjectAndMajorPresenter();
        }
        examPresenter.attachView(this);
        if (groupPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            groupPresenter = new TaskGroupPresenter(userId);
        }
        groupPresenter.attachView(this);
        showLoading();
        if (reportType == REPORT_TYPE_EXAM) {
            examPresenter.loadSubjects(examNo, true, false);
        } else {
            groupPresenter.loadGroups(taskId, true);
        }
    }

    private void reportEnterForCurrentTab() {
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            reportEnterEvent(106);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            reportEnterEvent(107);
        }
    }

    /**
     * Exam events carry examNo with task id 0, while task events carry an empty exam string and
     * taskId.
     */
    public void reportEnterEvent(int actionEvent) {
        if (reportType == REPORT_TYPE_EXAM) {
            Statistics.onEnterEvent(actionEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onEnterEvent(actionEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    @Override
    protected void onPageStart() {
        super.onPageStart();
        reportEnterForCurrentTab();
    }

    @Override
    protected void onPageStop() {
        super.onPageStop();
        reportQuitForCurrentTab();
    }

    private void reportQuitForCurrentTab() {
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            reportQuitEvent(106);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            reportQuitEvent(107);
        }
    }

    public void reportQuitEvent(int actionEvent) {
        if (reportType == REPORT_TYPE_EXAM) {
            Statistics.onQuitEvent(actionEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onQuitEvent(actionEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    /**
     * On the group tab the student chooser is hidden and the type is 2 (all groups). On the
     * student tab the chooser is visible and the type is 1 (one group). groupSelectMode is 1
     * either way.
     */
    private void applyTabState(String tab) {
        if (tab.equals(GROUP_WHOLE_TAB)) {
            binding.studentChooserLayout.setVisibility(View.GONE);
            groupSelectType = 2;
            groupSelectMode = 1;
        } else {
            binding.studentChooserLayout.setVisibility(View.VISIBLE);
            groupSelectType = 1;
            groupSelectMode = 1;
        }
    }

    /**
     * Each chooser tap logs a click with its action id before opening its menu: 7 for the group or
     * subject chooser, 6 for student, 9 for filter. The more button logs only inside its export
     * options.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.ll_filter, R.id.tv_more})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_choose_group) {
            reportClickEvent(7);
            if (reportType == REPORT_TYPE_EXAM) {
                showSubjectMenu(view);
            } else {
                showGroupMenu(view);
            }
        } else if (viewId == R.id.ll_choose_student) {
            reportClickEvent(6);
            showStudentMenu(view);
        } else if (viewId == R.id.ll_filter) {
            reportClickEvent(9);
            showFilterMenu(view);
        } else if (viewId == R.id.tv_more) {
            showMoreMenu();
        }
    }

    /**
     * Task reports pick groups, and every other report type picks a subject and its groups.
     */
    private void refreshSelectionLabel() {
        if (reportType == REPORT_TYPE_TASK) {
            updateGroupLabel();
        } else {
            updateSubjectLabel();
        }
    }

    /**
     * Resets the selection to the first subject and its groups. On the group tab every group
     * qualifies, and on the student tab only ids above 0 qualify. Type 1 keeps the first
     * qualifying group and shows subject plus group; type 2 keeps all qualifying groups and shows
     * only the subject. Example with group ids [0, 12, 15]: the student tab gives [12] and the
     * group tab gives [0, 12, 15]. An empty group list leaves the group selection and the label
     * unchanged.
     */
    public void updateSubjectLabel() {
        if (subjects != null && subjects.size() > 0) {
            selectedSubjectIds.clear();
            SubjectAndMajorEntity subjectEntity = subjects.get(0);
            int subjectId = subjectEntity.getSubjectId();
            String subjectName = subjectEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            if (groupSelectType == 1) {
                if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    for (SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                        if (currentTab.equals(GROUP_WHOLE_TAB) || groupEntity.getGroupId() > 0) {
                            long groupId = groupEntity.getGroupId();
                            String groupName = groupEntity.getGroupName();
                            selectedGroupIds.add(groupId);
                            String subjectAndGroup = getString(R.string.text_group_subject, subjectName, groupName);
                            binding.tvSelectedName.setText(subjectAndGroup);
                            break;
                        }
                    }
                }
            } else {
                if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    for (SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                        if (currentTab.equals(GROUP_WHOLE_TAB) || groupEntity.getGroupId() > 0) {
                            long groupId = groupEntity.getGroupId();
                            selectedGroupIds.add(groupId);
                        }
                    }
                    binding.tvSelectedName.setText(subjectName);
                }
            }
        }
    }

    /**
     * Type 1 selects the first group with an id above 0 and shows its name. Type 2 selects every
     * group, including ids of 0 or below, and shows only the first group's name. Example: groups
     * [0 'A', 12 'B'] give [12] with label 'B' on type 1, and [0, 12] with label 'A' on type 2. An
     * empty list leaves the selection and the label as they were.
     */
    public void updateGroupLabel() {
        // 单选
        if (groupSelectType == 1) {
            List<GroupItem> groupList = getValidGroups();
            if (groupList != null && groupList.size() > 0) {
                selectedGroupIds.clear();
                long groupId = groupList.get(0).getGroupId();
                String groupName = groupList.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvSelectedName.setText(groupName);
            }
        } else {
            if (groups != null && groups.size() > 0) {
                selectedGroupIds.clear();
                StringBuilder groupBuilder = new StringBuilder();
                groupBuilder.append(groups.get(0).getGroupName());
                for (GroupItem group : groups) {
                    long groupId = group.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.tvSelectedName.setText(groupBuilder.toString());
            }
        }
    }

    /**
     * Looks the child up by tag first, so a child the manager already holds, for example after a
     * restore, is reused rather than added a second time. The selection lists are handed over
     * before the switch so the child starts with them.
     */
    public void showTabFragment(String showTab) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        switch (showTab) {
            case STUDENT_DETAIL_TAB:
                studentDetailFragment = getChildFragmentManager().findFragmentByTag(STUDENT_DETAIL_TAB);
                if (studentDetailFragment == null) {
                    studentDetailFragment = QuestionScoreChildFragment.newInstance(reportType, STUDENT_DETAIL_TAB,
                            examNo, taskId, subjectCode);
                }
                ((QuestionScoreChildFragment) studentDetailFragment).setSelectedSubjects(selectedSubjectIds);
                ((QuestionScoreChildFragment) studentDetailFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(fragmentTransaction, studentDetailFragment, STUDENT_DETAIL_TAB);
                break;
            case GROUP_WHOLE_TAB:
                groupWholeFragment = getChildFragmentManager().findFragmentByTag(GROUP_WHOLE_TAB);
                if (groupWholeFragment == null) {
                    groupWholeFragment = QuestionScoreChildFragment.newInstance(reportType, GROUP_WHOLE_TAB, examNo, taskId, subjectCode);
                }
                ((QuestionScoreChildFragment) groupWholeFragment).setSelectedSubjects(selectedSubjectIds);
                ((QuestionScoreChildFragment) groupWholeFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(fragmentTransaction, groupWholeFragment, GROUP_WHOLE_TAB);
                break;
        }
    }

    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment displayFragment, String tag) {
        // Returning here leaves the transaction uncommitted, because showing the visible child
        // again needs no change.
        if (currentFragment == displayFragment) {
            return;
        }
        // The first child is added, or shown with the other restored children hidden if the
        // manager already holds it. Later switches hide the current child and either add or show
        // the target.
        if (currentFragment == null) {
            if (!displayFragment.isAdded()) {
                fragmentTransaction.add(R.id.content, displayFragment, tag).commit();
            } else {
                hideOtherChildren(fragmentTransaction, displayFragment);
                fragmentTransaction.show(displayFragment).commit();
            }
        } else {
            if (!displayFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.content, displayFragment, tag).commit();
            } else {
                fragmentTransaction.hide(currentFragment).show(displayFragment).commit();
            }
        }
        // Recorded after the commit is queued, so the next switch hides this child.
        currentFragment = displayFragment;
    }

    /**
     * Pushes the shared selection into the visible child and asks it to reload. The student menu
     * passes the chosen student's name as the argument, and every other caller passes null.
     * Nothing happens while that child is not added.
     */
    public void refreshChildFragment(String simulateStudentId) {
        if (currentFragment.isAdded()) {
            ((QuestionScoreChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((QuestionScoreChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((QuestionScoreChildFragment) currentFragment).loadData(simulateStudentId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that presenter callbacks arriving after the view is gone return early.
        binding = null;
    }

    @Override
    public View getStatusView() {
        return binding.statusLayout;
    }

    /**
     * The retry repeats lazyLoad's subject request with identical arguments, behind a fresh
     * loading state.
     */
    @Override
    public void showExamError(String error) {
        showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjects(examNo, true, false);
            }
        });
    }

    @Override
    public void showExamRetryError(String error) {
        showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjects(examNo, true, false);
            }
        });
    }

    /**
     * Unlike lazyLoad, this retry passes false as the second argument of loadGroups.
     */
    @Override
    public void showTaskError(String error) {
        showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                groupPresenter.loadGroups(taskId, false);
            }
        });
    }

    @Override
    public void onPublishStatusLoaded(boolean enablePublish) {

    }

    @Override
    public void onGradeLoaded(int gradeId) {

    }

    /**
     * Does nothing once the view is destroyed. The default selection is derived before
     * showTabFragment, so the child is created with the chosen ids.
     */
    @Override
    public void onSubjectsLoaded(List<SubjectAndMajorEntity> list) {
        if (binding == null) {
            return;
        }
        showContent();
        subjects = list;
        refreshSelectionLabel();
        binding.contentLayout.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    /**
     * Follows the same sequence as onSubjectsLoaded, but the label and selection come from the
     * groups and groupSelectType.
     */
    @Override
    public void onGroupsLoaded(List<GroupItem> list) {
        if (binding == null) {
            return;
        }
        showContent();
        groups = list;
        refreshSelectionLabel();
        binding.contentLayout.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    /**
     * Returns a new list of the groups with ids above 0, in their original order; it is never null
     * but may be empty. The student tab uses it so that entries with id 0 or below cannot be
     * chosen there.
     */
    public List<GroupItem> getValidGroups() {
        List<GroupItem> groupList = new ArrayList<>();
        for (GroupItem group : groups) {
            if (group.getGroupId() > 0) {
                groupList.add(group);
            }
        }
        return groupList;
    }

    /**
     * The menu is created once and reused, and a tap while it is open does nothing. A switch
     * change refreshes both added children, not only the visible one, so the hidden tab is already
     * current when shown. The mask fades in and the arrow turns up on open, and onDismiss reverses
     * both.
     */
    public void showFilterMenu(View view) {
        if (filterMenu == null) {
            filterMenu = new OpenHotMenu();
        }
        if (!filterMenu.isShowing()) {
            filterMenu.show(getHostActivity(), view, new OpenHotMenu.OnHotSwitchListener() {
                @Override
                public void onHotChanged(boolean enableHot) {
                    if (groupWholeFragment != null && groupWholeFragment.isAdded()) {
                        ((QuestionScoreChildFragment) groupWholeFragment).refreshPanel();
                        ((QuestionScoreChildFragment) groupWholeFragment).refreshExportVisibility();
                    }
                    if (studentDetailFragment != null && studentDetailFragment.isAdded()) {
                        ((QuestionScoreChildFragment) studentDetailFragment).refreshPanel();
                        ((QuestionScoreChildFragment) studentDetailFragment).refreshExportVisibility();
                    }
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.fadeOutBackground(binding.maskView);
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivFilterArrow);
                }
            });
            MenuAnimHelper.fadeInBackground(binding.maskView);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivFilterArrow);
        }
    }

    /**
     * The group tab lists every group, and the student tab lists only ids above 0. groupSelectType
     * tells the menu to pick one group (1) or several (2), with selectedGroupIds as the
     * preselection.
     */
    public void showGroupMenu(View view) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        List<GroupItem> datas = groups;
        if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            datas = getValidGroups();
        }
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getHostActivity(), groupSelectType, datas, selectedGroupIds, view, new ChooseGroupMenu.Callback2() {
                @Override
                public void onItemSelected(long taskId, int exportType, long groupId, String groupName) {
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    binding.tvSelectedName.setText(groupName);
                    refreshChildFragment(null);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.fadeOutBackground(binding.maskView);
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }

                @Override
                public void onConfirm(List<Long> selectedGroups, List<String> groupNames) {
                    selectedGroupIds = selectedGroups;
                    StringBuilder groupBuilder = new StringBuilder();
                    for (String groupName : groupNames) {
                        groupBuilder.append(groupName);
                        break;
                    }
                    binding.tvSelectedName.setText(groupBuilder.toString());
                    refreshChildFragment(null);
                }
            });
            MenuAnimHelper.fadeInBackground(binding.maskView);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Choosing a student reloads the visible child with that student's name and leaves the group
     * and subject selection untouched.
     */
    public void showStudentMenu(View view) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (!studentMenu.isPopupShowing()) {
            studentMenu.showSimple(getHostActivity(), view, new ChooseStudentMenu.OnStudentSelectListener() {
                @Override
                public void onStudentSelected(long studentId, String studentName, String studentNo, boolean isAttended) {
                    refreshChildFragment(studentName);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.fadeOutBackground(binding.maskView);
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivStudentArrow);
                }
            });
            MenuAnimHelper.fadeInBackground(binding.maskView);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivStudentArrow);
        }
    }

    public void showSubjectMenu(View view) {
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectGroupMenu();
        }
        // Taps are ignored until a subject has been selected, which first happens when subjects
        // load.
        if (!subjectMenu.isShowing() && selectedSubjectIds.size() > 0) {
            // Groups are offered only on the group tab, and selectedSubjectIds.get(0) is the
            // preselected subject.
            boolean showGroup = currentTab.equals(GROUP_WHOLE_TAB);
            subjectMenu.show(getHostActivity(), groupSelectType, view, showGroup, selectedSubjectIds.get(0), selectedGroupIds, subjects);
            // The listener is set again on each opening, after show, because the menu object is
            // reused.
            subjectMenu.setOnSubjectGroupSelectListener(new ChooseSubjectGroupMenu.OnSubjectGroupSelectListener() {
                @Override
                public void onSubjectGroupSelected(long taskId, int exportType, int subjectId, String subjectName, List<Long> selectedGroups,
                              List<String> groupNames) {
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(subjectId);
                    selectedGroupIds = selectedGroups;
                    // On the group tab the label is just the subject. On the student tab it
                    // combines the subject with the first chosen group's name through
                    // text_group_subject.
                    if (currentTab.equals(GROUP_WHOLE_TAB)) {
                        binding.tvSelectedName.setText(subjectName);
                    } else {
                        StringBuilder groupBuilder = new StringBuilder();
                        for (String groupName : groupNames) {
                            groupBuilder.append(groupName);
                            break;
                        }
                        String subjectAndGroup = getString(R.string.text_group_subject, subjectName, groupBuilder.toString());
                        binding.tvSelectedName.setText(subjectAndGroup);
                    }
                    refreshChildFragment(null);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.fadeOutBackground(binding.maskView);
                    // Uses the group arrow because this menu opens from the same ll_choose_group
                    // chooser.
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }
            });
            MenuAnimHelper.fadeInBackground(binding.maskView);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Builds a new menu on every tap, anchored at moreAnchor; only the two export options do
     * anything.
     */
    public void showMoreMenu() {
        ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getHostActivity(), 3, 0, binding.moreAnchor);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onOption3() {

            }

            @Override
            public void onOption4() {

            }

            @Override
            public void onOption5() {

            }

            @Override
            public void onOption6() {

            }

            @Override
            public void onOption7() {

            }

            @Override
            public void onOption8() {

            }

            @Override
            public void onOption9() {

            }

            @Override
            public void onExportReport() {
                reportClickEvent(18);
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE, reportType);
                bundle.putInt(KEY_GRADE_ID, gradeId);
                bundle.putString(KEY_EXAM_NO, examNo);
                bundle.putLong(KEY_TASK_ID, taskId);
                launchActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onExportReportDownload() {
                reportClickEvent(19);
                if (getHostActivity() != null) {
                    if (reportType == REPORT_TYPE_TASK) {
                        String taskIdStr = String.valueOf(taskId);
                        if (currentTab.equals(GROUP_WHOLE_TAB)) {
                            ((SimpleReportActivity) getHostActivity()).requestUpperLineStats(1, taskIdStr, subjectCode, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).requestUpperLineStats(2, taskIdStr, subjectCode, selectedGroupIds);
                        }
                    } else {
                        if (selectedSubjectIds.size() > 0) {
                            int defaultSubject = selectedSubjectIds.get(0);
                            if (currentTab.equals(GROUP_WHOLE_TAB)) {
                                ((SimpleReportActivity) getHostActivity()).requestUpperLineStats(1, examNo, defaultSubject, selectedGroupIds);
                            } else {
                                ((SimpleReportActivity) getHostActivity()).requestUpperLineStats(2, examNo, defaultSubject, selectedGroupIds);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * The page id comes from the tab (106 for group, 107 for student). The other arguments mirror
     * reportEnterEvent, so a click shares the pvId of that page's enter event.
     */
    public void reportClickEvent(int actionEvent) {
        int pageEvent;
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            pageEvent = 106;
        } else {
            pageEvent = 107;
        }
        if (reportType == REPORT_TYPE_EXAM) {
            Statistics.onClickEvent(actionEvent, pageEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onClickEvent(actionEvent, pageEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached and dropped, and lazyLoad creates new ones whenever they
        // are null.
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
        examPresenter = null;
        groupPresenter = null;
    }

    /**
     * examId is stored under the examNo key, and initView reads all five values back.
     */
    public static QuestionScoreFragment newInstance(int reportType, String examId, long taskId, int subjectCode, int gradeId) {
        QuestionScoreFragment fragment = new QuestionScoreFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_EXAM_NO, examId);
        args.putInt(KEY_SUBJECT_CODE, subjectCode);
        args.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the first open menu, checked in the order group, student, subject, filter, is resized.
     * Width is 240 dp, or 300 dp for the subject menu, and height is screen height minus status
     * bar minus two 40 dp margins. Example at 3 px per dp with a 1920 px screen and a 60 px status
     * bar: 1920 - 60 - 120 - 120 = 1620 px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = DensityUtils.dipToPx(getHostActivity(), 240);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dipToPx(getHostActivity(), 40) - DensityUtils.dipToPx(getHostActivity(), 40);
            groupMenu.updateSize(width, height);
        } else if (studentMenu != null && studentMenu.isPopupShowing()) {
            int width = DensityUtils.dipToPx(getHostActivity(), 240);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dipToPx(getHostActivity(), 40) - DensityUtils.dipToPx(getHostActivity(), 40);
            studentMenu.updatePopupSize(width, height);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            int width = DensityUtils.dipToPx(getHostActivity(), 300);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dipToPx(getHostActivity(), 40) - DensityUtils.dipToPx(getHostActivity(), 40);
            subjectMenu.updateSize(width, height);
        } else if (filterMenu != null && filterMenu.isShowing()) {
            int width = DensityUtils.dipToPx(getHostActivity(), 240);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dipToPx(getHostActivity(), 40) - DensityUtils.dipToPx(getHostActivity(), 40);
            filterMenu.updateSize(width, height);
        }
    }
}
