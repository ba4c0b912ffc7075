/*
 * Drives the question-type analysis screen. When reportType is 1 it loads subjects with their
 * groups by examNo; otherwise it loads major groups by taskId, each through its own presenter. The
 * loaded data becomes a default subject and group selection, and one of two child fragments
 * (group-wide or per-student) is shown in the content container. The selection lives in shared
 * lists, plus pending ids that keep a subject-menu choice across tab switches. Every menu confirm,
 * tab switch or student pick writes those lists, updates the chooser label, and pushes the lists
 * into the shown child before asking it to refresh.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.flyco.tablayout.listener.OnTabSelectListener;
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

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentExerciseTypeAnalysisBinding;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ExerciseTypeAnalysisFragment extends BaseFragment implements
        ReportSubjectContract.View2, MajorGroupContract.View2 {
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String TASK_ID_KEY = "taskId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    private static final String GRADE_ID_KEY = "gradeId";
    /**
     * These two strings serve both as tab keys and as child fragment tags in the child fragment
     * manager.
     */
    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";
    /**
     * Values for chooseType, which is passed to the menus to select one group or several.
     */
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    private FragmentExerciseTypeAnalysisBinding binding;
    private int reportType;
    private long taskId;
    private String examNo;
    private int subjectCode;
    private int gradeId;

    private ReportSubjectContract.Presenter reportSubjectPresenter;
    private MajorGroupContract.Presenter majorGroupPresenter;
    private long userId;
    private ChooseGroupMenu chooseGroupMenu;
    private ChooseStudentMenu chooseStudentMenu;
    /**
     * TYPE_MULTI on the group-wide tab and TYPE_SINGLE on the student tab, as set by
     * updateTabVisibility; the selection code and the menus branch on it.
     */
    private int chooseType;
    private SubjectGroupMenu subjectGroupMenu;
    private String currentTab;
    /**
     * Stays null until the first showTab, and refreshCurrentTab dereferences it, so a child must
     * be shown before any refresh.
     */
    private Fragment currentFragment;
    private Fragment groupWholeFragment;
    private Fragment studentDetailFragment;

    private String[] tabTitles = new String[]{};
    private String subjectName;
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajors = new ArrayList<>();
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * Menu callbacks can replace this list with the list they receive, not just change its
     * contents.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * Group ids confirmed in the subject menu on the group-wide tab; selectDefaultSubjectGroup
     * reapplies them when the selection is rebuilt, for example after a tab switch.
     */
    private List<Long> pendingGroupIds = new ArrayList<>();
    /**
     * Single group id confirmed in the subject menu on the student tab, reapplied the same way;
     * null means "take the first eligible group".
     */
    private Long pendingGroupId;
    private int selectedTab;

    /**
     * Covers four cases: first display with a new child, first display with a child that is
     * already added, a swap to a new child, or a swap between added children; the same fragment is
     * a no-op.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragment, String tag) {
        if (currentFragment == fragment) {
            return;
        }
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
        // Updated only after the commit, so the next call hides the fragment shown here.
        currentFragment = fragment;
    }

    /**
     * Arguments are read back in initView under the same keys.
     */
    public static ExerciseTypeAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        ExerciseTypeAnalysisFragment fragment = new ExerciseTypeAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_KEY, reportType);
        args.putLong(TASK_ID_KEY, taskId);
        args.putString(EXAM_NO_KEY, examNo);
        args.putInt(SUBJECT_CODE_KEY, subjectCode);
        args.putInt(GRADE_ID_KEY, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The student chooser appears only on the student tab, and the choice mode flips with it;
     * selectedTab is set to TYPE_SINGLE in both branches.
     */
    private void updateTabVisibility(String pageType) {
        if (pageType.equals(GROUP_WHOLE)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            chooseType = TYPE_MULTI;
            selectedTab = TYPE_SINGLE;
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
            chooseType = TYPE_SINGLE;
            selectedTab = TYPE_SINGLE;
        }
    }

    /**
     * reportType 2 builds the selection from the flat major-group list; any other type builds it
     * from subjects and their groups.
     */
    private void refreshSelection() {
        if (reportType == 2) {
            selectDefaultGroups();
        } else {
            selectDefaultSubjectGroup();
        }
    }

    @Override
    public void showMajorGroupError(String message) {
        // The retry shows loading again and reruns the group load, passing false where onLazyLoad
        // passes true.
        this.showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                majorGroupPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showSubjectError(String message) {
        // The retry reruns the same subject load that onLazyLoad starts.
        this.showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportSubjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String message) {
        this.showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportSubjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return binding.flContainer;
    }

    /**
     * An existing child is looked up by tag so it is never added twice. The current selection is
     * pushed into the child before the switch, so even a newly created child starts with the
     * lists. A tab name other than the two keys commits nothing.
     */
    public void showTab(String tabName) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tabName) {
            case GROUP_WHOLE:
                groupWholeFragment = getChildFragmentManager().findFragmentByTag(GROUP_WHOLE);
                if (groupWholeFragment == null) {
                    groupWholeFragment = ExerciseTypeAnalysisChildFragment.newInstance(
                            reportType, GROUP_WHOLE, examNo, taskId, subjectCode
                    );
                }
                ((ExerciseTypeAnalysisChildFragment) groupWholeFragment).setSelectedSubjects(selectedSubjectIds);
                ((ExerciseTypeAnalysisChildFragment) groupWholeFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(transaction, groupWholeFragment, GROUP_WHOLE);
                break;
            case STUDENT_DETAIL:
                studentDetailFragment = getChildFragmentManager().findFragmentByTag(STUDENT_DETAIL);
                if (studentDetailFragment == null) {
                    studentDetailFragment = ExerciseTypeAnalysisChildFragment.newInstance(
                            reportType, STUDENT_DETAIL, examNo, taskId, subjectCode
                    );
                }
                ((ExerciseTypeAnalysisChildFragment) studentDetailFragment).setSelectedSubjects(selectedSubjectIds);
                ((ExerciseTypeAnalysisChildFragment) studentDetailFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(transaction, studentDetailFragment, STUDENT_DETAIL);
                break;
        }
    }

    /**
     * target is the student name picked in the student menu, or null for selection changes; the
     * lists are pushed again first, because menus may have replaced them.
     */
    public void refreshCurrentTab(String target) {
        // A child that is not yet added is skipped; it gets the lists from showTab instead.
        if (currentFragment.isAdded()) {
            ((ExerciseTypeAnalysisChildFragment) currentFragment).setSelectedSubjects(
                    selectedSubjectIds);
            ((ExerciseTypeAnalysisChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((ExerciseTypeAnalysisChildFragment) currentFragment).refreshData(target);
        }
    }

    /**
     * Returns the chooser label as shown, which may be a comma-joined list, a subject name or a
     * formatted subject/group text.
     */
    public String getSelectedGroupName() {
        return binding.tvChooseGroup.getText().toString();
    }

    /**
     * Appends a comma before every entry except the first and records the group id as a side
     * effect. Example: entries ids 5 "A" then 7 "B" with index 0 give "A,B", selectedGroupIds
     * gains [5, 7], and 2 is returned.
     */
    public int appendGroupName(StringBuilder builder, int index, MajorGroupInfo majorGroup) {
        if (index > 0) {
            builder.append(",");
        }
        index = index + 1;
        long groupId = majorGroup.getGroupId();
        String groupName = majorGroup.getGroupName();
        selectedGroupIds.add(groupId);
        builder.append(groupName);
        return index;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenters are created once and reused, but they are re-attached on every call,
        // since onDestroy detaches and clears them.
        if (reportSubjectPresenter == null) {
            reportSubjectPresenter = new ReportSubjectPresenter();
        }
        reportSubjectPresenter.attachView(this);
        if (majorGroupPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            majorGroupPresenter = new CustomReportSubjectPresenter(userId);
        }
        majorGroupPresenter.attachView(this);
        showLoading();
        // Only one of the two loads runs; its success callback hides the loading view and builds
        // the selection.
        if (reportType == 1) {
            reportSubjectPresenter.loadSubjectsAndMajors(examNo, true, false);
        } else {
            majorGroupPresenter.loadMajorGroups(taskId, true);
        }
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Keeps groups with a positive id. Example: ids 0, 5 and 7 give [5, 7]; the group with id 0 is
     * the whole-group entry that the student tab excludes.
     */
    public List<MajorGroupInfo> getValidMajorGroups() {
        List<MajorGroupInfo> filters = new ArrayList<>();
        for (MajorGroupInfo group : majorGroups) {
            if (group.getGroupId() > 0L) {
                filters.add(group);
            }
        }
        return filters;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void showStatus(int gradeId) {

    }

    /**
     * Single mode picks the first valid group. Multi mode selects every group (on the student tab
     * only those with a positive id) and joins their names for the label. An empty list leaves
     * both the selection and the label unchanged.
     */
    public void selectDefaultGroups() {
        if (chooseType == TYPE_SINGLE) {
            List<MajorGroupInfo> filters = getValidMajorGroups();
            if (filters != null && filters.size() > 0) {
                selectedGroupIds.clear();
                final long groupId = filters.get(0).getGroupId();
                String selectionText = filters.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(selectionText);
            }
        } else {
            if (majorGroups != null && majorGroups.size() > 0) {
                selectedGroupIds.clear();
                StringBuilder builder = new StringBuilder();
                int index = 0;
                for (MajorGroupInfo majorGroup : majorGroups) {
                    if (currentTab.equals(STUDENT_DETAIL)) {
                        //学生明细不包含整体分组（groupId <= 0）
                        if (majorGroup.getGroupId() > 0L) {
                            index = appendGroupName(builder, index, majorGroup);
                        }
                    } else {
                        // Example: groups 0 "Whole", 5 "A" and 7 "B" on the group-wide tab give
                        // the label "Whole,A,B" and ids [0, 5, 7].
                        index = appendGroupName(builder, index, majorGroup);
                    }
                }
                binding.tvChooseGroup.setText(builder.toString());
            }
        }
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> subjects) {
        // The selection is built before showTab so the child receives filled lists.
        hideLoading();
        subjectAndMajors = subjects;
        refreshSelection();
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        showTab(currentTab);
    }

    /**
     * 选择当前科目（找不到时取第一个科目）及默认专业，并刷新专业行
     *
     */
    public void selectDefaultSubjectGroup() {
        // Does nothing on a null or empty list. If the chosen subject has no groups, the subject
        // id is still replaced, while selectedGroupIds and the label keep their earlier values.
        if (subjectAndMajors != null && subjectAndMajors.size() > 0) {
            selectedSubjectIds.clear();
            // Falls back to the first subject when none matches subjectCode; the subject menu
            // updates subjectCode so a confirmed subject wins here later.
            SubjectAndMajorEntity subjectAndMajorEntity = subjectAndMajors.get(0);
            for (SubjectAndMajorEntity subject : subjectAndMajors) {
                if (subjectCode == subject.getSubjectId()) {
                    subjectAndMajorEntity = subject;
                    break;
                }
            }
            final int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            if (chooseType == TYPE_SINGLE) {
                //单选专业
                if (subjectAndMajorEntity.getGroupList() != null
                        && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    final List<SubjectAndMajorEntity.GroupEntity> groups = subjectAndMajorEntity.getGroupList();
                    for (SubjectAndMajorEntity.GroupEntity group : groups) {
                        //学生明细不包含整体分组（groupId <= 0）
                        if (!currentTab.equals(GROUP_WHOLE) && group.getGroupId() <= 0L) {
                            continue;
                        }
                        final long groupId = group.getGroupId();
                        // With no pending id, the first eligible group is taken. Example on the
                        // student tab: groups 0, 3 and 8 with pending id 8: group 0 is skipped, 3
                        // does not match, 8 is selected.
                        if (pendingGroupId == null) {
                            String groupName = group.getGroupName();
                            selectedGroupIds.add(groupId);
                            String selectionText = getString(R.string.text_group_subject,
                                    subjectName, groupName);
                            binding.tvChooseGroup.setText(selectionText);
                            break;
                        } else if (pendingGroupId == groupId) {
                            String groupName = group.getGroupName();
                            selectedGroupIds.add(groupId);
                            String selectionText = getString(R.string.text_group_subject,
                                    subjectName, groupName);
                            binding.tvChooseGroup.setText(selectionText);
                            break;
                        }
                    }
                }
            } else {
                //多选专业
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    // Without pending ids, all eligible groups are selected and the label shows
                    // only the subject name.
                    if (pendingGroupIds.isEmpty()) {
                        StringBuilder groupNameBuilder = new StringBuilder();
                        List<SubjectAndMajorEntity.GroupEntity> groups = subjectAndMajorEntity.getGroupList();
                        groupNameBuilder.append(groups.get(0).getGroupName());
                        for (SubjectAndMajorEntity.GroupEntity group : groups) {
                            //学生明细不包含整体分组（groupId <= 0）
                            if (!currentTab.equals(GROUP_WHOLE) && group.getGroupId() <= 0L) {
                                continue;
                            }
                            long groupId = group.getGroupId();
                            selectedGroupIds.add(groupId);
                        }
                    } else {
                        // Pending ids are reused as they are, without checking them against this
                        // subject's groups.
                        selectedGroupIds.addAll(pendingGroupIds);
                    }
                    binding.tvChooseGroup.setText(subjectName);
                }
            }
        }
    }

    /**
     * Used when reportType is 2. The student tab lists only groups with a positive id. A second
     * tap while the menu is open does nothing.
     */
    public void showGroupMenu(View anchor) {
        if (chooseGroupMenu == null) {
            chooseGroupMenu = new ChooseGroupMenu();
        }
        List<MajorGroupInfo> majorGroupsInMenu = null;
        if (currentTab.equals(STUDENT_DETAIL)) {
            majorGroupsInMenu = getValidMajorGroups();
        } else {
            majorGroupsInMenu = majorGroups;
        }
        if (!chooseGroupMenu.isShowing()) {
            chooseGroupMenu.showWithDefaultHeader(getHostActivity(), chooseType, majorGroupsInMenu, selectedGroupIds, anchor,
                    new ChooseGroupMenu.GroupSelectListener() {
                        @Override
                        public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                            // Single choice replaces the whole selection with the one id.
                            selectedGroupIds.clear();
                            selectedGroupIds.add(groupId);
                            binding.tvChooseGroup.setText(groupName);
                            refreshCurrentTab(null);
                        }

                        @Override
                        public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                            // The list from the menu becomes the selection itself, and the label
                            // shows only the first name.
                            selectedGroupIds = groupIds;
                            StringBuilder groupNameBuilder = new StringBuilder();
                            Iterator<String> iterator = groupNames.iterator();
                            if (iterator.hasNext()) {
                                groupNameBuilder.append(iterator.next());
                            }
                            binding.tvChooseGroup.setText(groupNameBuilder.toString());
                            refreshCurrentTab(null);
                        }

                        @Override
                        public void onDismiss() {
                            ReportUtils.hideCover(binding.bgCover);
                            ReportUtils.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                        }
                    }
            );
            // The cover and up-arrow are undone in onDismiss.
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Opens a student search popup once. A pick refreshes the shown child with that student's name
     * as the target, leaving the group selection as it is.
     */
    public void showStudentMenu(View anchor) {
        if (chooseStudentMenu == null) {
            chooseStudentMenu = new ChooseStudentMenu();
        }
        if( chooseStudentMenu.isPopupShowing()){
            return;
        }
        chooseStudentMenu.showSearchOnly(getHostActivity(), anchor, new ChooseStudentMenu.StudentPickListener() {
            @Override
            public void onStudentPicked(long id, String studentName, String studentNo, boolean isAttend) {
                refreshCurrentTab(studentName);
            }

            @Override
            public void onDismiss() {
                ReportUtils.hideCover(binding.bgCover);
                ReportUtils.rotateArrowDown(getHostActivity(), binding.ivStudentArrow);
            }
        });
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getHostActivity(), binding.ivStudentArrow);

    }

    /**
     * Used when reportType is not 2. It needs a selected subject, so it does nothing until the
     * subject data has loaded and a selection exists.
     */
    public void showSubjectMenu(View anchor) {
        if (subjectGroupMenu == null) {
            subjectGroupMenu = new SubjectGroupMenu();
        }
        if (subjectGroupMenu.isShowing()) {
            return;
        }
        if (selectedSubjectIds.size() > 0) {
            int subjectMenuWidth = ScreenUtils.dp2px(getHostActivity(), 40.0F);
            // The whole-group entry is offered only on the group-wide tab, matching the filters in
            // selectDefaultSubjectGroup.
            boolean showGroupWhole = currentTab.equals(GROUP_WHOLE);
            final int selectedSubjectId = selectedSubjectIds.get(0);
            subjectGroupMenu.showMenuWithAllGrade(
                    getHostActivity(),
                    chooseType,
                    subjectMenuWidth,
                    anchor,
                    showGroupWhole,
                    selectedSubjectId,
                    selectedGroupIds,
                    subjectAndMajors);
            subjectGroupMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                @Override
                public void onConfirm(long taskId, int majorId, int subjectId, String subjectName,
                                      List<Long> groupIds, List<String> groupNames) {
                    // Pending ids of either tab belong to the old subject once it changes.
                    if (subjectId != selectedSubjectId) {
                        pendingGroupIds.clear();
                        pendingGroupId = null;
                    }
                    // Updating subjectCode makes selectDefaultSubjectGroup choose this subject
                    // when the selection is rebuilt.
                    ExerciseTypeAnalysisFragment.this.subjectCode = subjectId;
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(subjectId);
                    selectedGroupIds = groupIds;
                    if (currentTab.equals(GROUP_WHOLE)) {
                        binding.tvChooseGroup.setText(subjectName);
                        // A copy is kept, so later changes to selectedGroupIds do not alter what
                        // is reapplied.
                        pendingGroupIds = new ArrayList<>(groupIds);
                    } else {
                        // The student tab needs at least one group id here; an empty list would
                        // throw.
                        pendingGroupId = groupIds.get(0);
                        StringBuilder groupNameBuilder = new StringBuilder();
                        Iterator<String> iterator = groupNames.iterator();
                        if (iterator.hasNext()) {
                            groupNameBuilder.append(iterator.next());
                        }
                        String selectionText = getString(R.string.text_group_subject,
                                subjectName, groupNameBuilder.toString());
                        binding.tvChooseGroup.setText(selectionText);
                    }
                    refreshCurrentTab(null);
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

    @Override
    public void initView() {
        // Missing arguments leave every field at its Java default.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
        }
        userId = UserSession.getInstance().getUserId();
        // Choosers stay hidden until a load succeeds and makes the group chooser visible.
        binding.llChooseSubject.setVisibility(View.GONE);
        binding.llChooseGroup.setVisibility(View.GONE);
        currentTab = GROUP_WHOLE;
        updateTabVisibility(currentTab);
        tabTitles = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the group-wide tab; any other position is the student tab.
                if (position == 0) {
                    currentTab = GROUP_WHOLE;
                } else {
                    currentTab = STUDENT_DETAIL;
                }
                // The order matters: chooseType must be updated before refreshSelection reads it,
                // and showTab must set currentFragment before refreshCurrentTab uses it.
                updateTabVisibility(currentTab);
                refreshSelection();
                showTab(currentTab);
                refreshCurrentTab(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The export callback needs the host to be a SimpleReportActivity, because the download path
     * casts to it.
     */
    public void showMoreMenu() {
        ReportOperationMenu reportOperationMenu = new ReportOperationMenu();
        reportOperationMenu.show(getHostActivity(),
                4, 0,
                binding.tvMore);
        reportOperationMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                if (getHostActivity() != null) {
                    // reportType 2 exports by taskId and subjectCode; other types use examNo and
                    // the first selected subject. The first argument is 1 on the group-wide tab
                    // and 2 on the student tab.
                    if (reportType == 2) {
                        String taskId = String.valueOf(ExerciseTypeAnalysisFragment.this.taskId);
                        if (currentTab.equals(GROUP_WHOLE)) {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectReport(1,
                                    taskId, subjectCode, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectReport(2,
                                    taskId, subjectCode, selectedGroupIds);
                        }
                    } else {
                        // With no selected subject, nothing is exported.
                        if (selectedSubjectIds.size() > 0) {
                            int subjectId = selectedSubjectIds.get(0);
                            if (currentTab.equals(GROUP_WHOLE)) {
                                ((SimpleReportActivity) getHostActivity()).exportSubjectReport(1,
                                        examNo, subjectId, selectedGroupIds);
                            } else {
                                ((SimpleReportActivity) getHostActivity()).exportSubjectReport(2,
                                        examNo, subjectId, selectedGroupIds);
                            }
                        }
                    }
                }
            }

            @Override
            public void onExportReport() {
                // Opens the export screen with the same identifiers this fragment received.
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_group:
                // The group chooser opens the group menu for reportType 2 and the subject menu
                // otherwise.
                if (reportType == 2) {
                    showGroupMenu(v);
                } else {
                    showSubjectMenu(v);
                }
                break;
            case R.id.ll_choose_student:
                showStudentMenu(v);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Resizes only the first open menu, checked in order: group, student, subject. Height is the
     * screen height minus the action bar minus 80dp. Example: 2000px screen, 150px action bar,
     * density 2 gives 2000 − 150 − 80 − 80 = 1690px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (chooseGroupMenu != null && chooseGroupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getHostActivity(), 240.0F);
            int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40)
                    - ScreenUtils.dp2px(getHostActivity(), 40);
            chooseGroupMenu.updateSize(width, height);
        } else {
            if (chooseStudentMenu != null && chooseStudentMenu.isPopupShowing()) {
                int width = ScreenUtils.dp2px(getHostActivity(), 240.0F);
                int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                        - ScreenUtils.dp2px(getHostActivity(), 40)
                        - ScreenUtils.dp2px(getHostActivity(), 40);
                chooseStudentMenu.updatePopupSize(width, height);
            } else {
                if (subjectGroupMenu != null && subjectGroupMenu.isShowing()) {
                    int width = ScreenUtils.dp2px(getHostActivity(), 300.0F);
                    int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                            - ScreenUtils.dp2px(getHostActivity(), 40)
                            - ScreenUtils.dp2px(getHostActivity(), 40);
                    subjectGroupMenu.updateSize(width, height);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExerciseTypeAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Presenters are detached and cleared, so a later onLazyLoad builds new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (reportSubjectPresenter != null) {
            reportSubjectPresenter.detachView();
        }
        if (majorGroupPresenter != null) {
            majorGroupPresenter.detachView();
        }
        reportSubjectPresenter = null;
        majorGroupPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this point the binding is gone, so callbacks that touch it must not run.
        binding = null;
    }

    /**
     * Makes onResume start loading only the first time it runs for this instance.
     */
    boolean pendingLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLoad) {
            onLazyLoad();
            pendingLoad = false;
        }
    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Override
    public void showMajorGroups(final int subjectCode, final String subjectName, final List<MajorGroupInfo> majorGroups) {
        hideLoading();
        this.subjectName = subjectName;
        this.majorGroups = majorGroups;
        refreshSelection();
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        showTab(currentTab);

    }

}
