/*
 * Shows a two-tab question-type statistics screen, with a group-wide tab and a per-student tab,
 * for either an exam report or a task report as chosen by reportType. On lazy load it asks one of
 * two presenters for the subject list (reportType 1) or the group list (otherwise). Each load
 * callback stores its list, derives the default selections and filter label, reveals the filter
 * bar, and creates or shows the child fragment for the current tab. Filter menus and tab switches
 * write selectedSubjectIds and selectedGroupIds, push them into the visible child and ask it to
 * reload. The current tab also sets groupSelectType and picks the statistics page event.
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
import com.belderen.teacher.databinding.FragmentQuestionTypeStatBinding;
import com.belderen.teacher.module.contract.ExamReportContract2;
import com.belderen.teacher.module.contract.ExerciseOrderContract;
import com.belderen.teacher.module.helper.MenuAnimHelper;
import com.belderen.teacher.module.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.module.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectMenu2;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：题型统计：1. 班级整体 2. 个人详情
 */
public class QuestionTypeStatFragment extends BaseFragment implements ExamReportContract2.View, ExerciseOrderContract.View {

    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";

    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";

    /**
     * These values match the literal 1 and 2 that the methods below compare reportType against.
     */
    public static final int TYPE_EXAM = 1;
    public static final int TYPE_TASK = 2;
    /**
     * Tab identifiers, used both as values of currentTab and as the tags of the two child
     * fragments.
     */
    public static final String GROUP_WHOLE = "groupWhole";
    public static final String STUDENT_DETAIL = "studentDetail";
    private FragmentQuestionTypeStatBinding binding;

    private String tabTitles[] = new String[]{};
    private ExamReportContract2.Presenter examPresenter;
    private ExerciseOrderContract.Presenter orderPresenter;

    private String examNo;

    private ChooseStudentMenu studentMenu;
    private ChooseGroupMenu groupMenu;
    private ChooseSubjectMenu2 subjectMenu;
    /**
     * Replaced wholesale by onSubjectsLoaded; its first entry drives the default subject and group
     * selection.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();
    /**
     * Replaced wholesale by onGroupsLoaded; entries with groupId <= 0 are left out on the student
     * tab.
     */
    private List<ReportGroup> groupList = new ArrayList<>();
    private Fragment groupFragment;
    private Fragment studentFragment;

    /**
     * Set by updateTabState to 2 on the group tab and 1 on the student tab; 1 makes the default
     * selection a single group, any other value selects every group.
     */
    private int groupSelectType;
    /**
     * Current group filter; it is handed to child fragments and menus, and replaced by the lists
     * the menus return.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * Child fragment now shown; only switchFragment changes it, and refreshChildData reloads it.
     */
    private Fragment currentFragment;
    private long userId;
    private String currentTab;
    private int sbjectCode;
    private int selectType;
    private int gradeId;
    private long taskId;
    private int reportType;

    /**
     * Packs the report identifiers into the arguments Bundle, which Android keeps across fragment
     * re-creation; initView reads them back.
     */
    public static QuestionTypeStatFragment newInstance(int reportType, String examNo,
                                                       long taskId, int subjectCode, int gradeId) {
        QuestionTypeStatFragment fragment = new QuestionTypeStatFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putLong(KEY_TASK_ID, taskId);
        args.putString(KEY_EXAM_NO, examNo);
        args.putInt(KEY_SUBJECT_CODE, subjectCode);
        args.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments the fields keep their defaults, so reportType 0 is handled by the
        // non-task branches.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            sbjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);

        }
        userId = UserSession.getInstance().getUserId();
        // The filter bar stays hidden until onSubjectsLoaded or onGroupsLoaded has data for it.
        binding.tvTip.setVisibility(View.GONE);
        binding.llFilter.setVisibility(View.GONE);

        // currentTab must be set here before anything calls equals on it, and updateTabState must
        // run so groupSelectType is valid before a menu or label update uses it.
        currentTab = GROUP_WHOLE;
        updateTabState(currentTab);

        tabTitles = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        // The order matters: updateTabState sets groupSelectType first, so the label update
        // computes defaults for the new tab; showTabFragment then hands those selections to the
        // child; resetPage logs the tab change; the reload goes last.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 is the first title of the string array and maps to the group tab;
                // every other position maps to the student tab.
                if (position == 0) {
                    currentTab = GROUP_WHOLE;
                } else {
                    currentTab = STUDENT_DETAIL;
                }
                updateTabState(currentTab);
                updateSubjectOrGroupLabel();
                showTabFragment(currentTab);
                resetPage();
                refreshChildData(null);
            }

            @Override
            public void onTabReselect(int p) {
            }
        });

    }

    /**
     * Each click is logged before its menu opens; the group chooser shows groups for task reports
     * (type 2) and subjects otherwise, matching which list lazyLoad requested.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_choose_group) {
            statClick(7);
            if (reportType == 2) {
                showGroupMenu(view);
            } else {
                showSubjectMenu(view);
            }
        } else if (viewId == R.id.ll_choose_student) {
            statClick(6);
            showStudentMenu(view);
        } else if (viewId == R.id.tv_more) {
            showMoreMenu();
        }

    }

    /**
     * The host activity must be a SimpleReportActivity, because the simple-report action casts it.
     */
    public void showMoreMenu() {
        ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getHostActivity(), 3, 0, binding.tvMore);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onExportClick() {
                statClick(18);
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                launchActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onSimpleReportClick() {
                statClick(19);
                if (getHostActivity() != null) {
                    // Task reports pass taskId as a string in the exam-number slot together with
                    // sbjectCode; the first argument is 1 on the group tab and 2 on the student
                    // tab.
                    if (reportType == 2) {
                        String examNO = String.valueOf(taskId);
                        if (currentTab.equals(GROUP_WHOLE)) {
                            ((SimpleReportActivity) getHostActivity()).requestRateScore(1, examNO, sbjectCode, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).requestRateScore(2, examNO, sbjectCode, selectedGroupIds);
                        }
                    } else {
                        // For exam reports the first selected subject is used; with no subject
                        // selected nothing is requested.
                        if (selectedSubjectIds.size() > 0) {
                            int subjectCode = selectedSubjectIds.get(0);
                            if (currentTab.equals(GROUP_WHOLE)) {
                                ((SimpleReportActivity) getHostActivity()).requestRateScore(1, examNo, subjectCode, selectedGroupIds);
                            } else {
                                ((SimpleReportActivity) getHostActivity()).requestRateScore(2, examNo, subjectCode, selectedGroupIds);
                            }
                        }
                    }
                }
            }

            @Override
            public void onShareClick() {

            }

            @Override
            public void onSaveClick() {

            }

            @Override
            public void onEmailClick() {

            }

            @Override
            public void onPrintClick() {

            }

            @Override
            public void onDownloadClick() {

            }

            @Override
            public void onRefreshClick() {

            }

            @Override
            public void onHelpClick() {

            }

            @Override
            public void onMoreClick() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * The menu is created once and reused; it opens only when not already showing and a subject is
     * selected, which needs a non-empty subject list.
     */
    public void showSubjectMenu(View view) {
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectMenu2();
        }
        if (!subjectMenu.isPopupShowing()) {
            if (selectedSubjectIds.size() > 0) {
                boolean isGroupWhole = currentTab.equals(GROUP_WHOLE) ? true : false;
                subjectMenu.show(getHostActivity(), groupSelectType, view, isGroupWhole, selectedSubjectIds.get(0),
                        selectedGroupIds, subjectList);
                subjectMenu.setSubjectSelectListener(new ChooseSubjectMenu2.SubjectSelectListener() {

                    @Override
                    public void onSubjectSelected(long Id, int type, int subjectCode, String subjectName, List<Long> groupIdList, List<String> groupNameList) {

                        // A choice replaces the subject filter with that single code and the group
                        // filter with the menu's list.
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(subjectCode);

                        selectedGroupIds = groupIdList;

                        if (currentTab.equals(GROUP_WHOLE)) {
                            //班级整体的科目 只显示科目名称
                            binding.tvGroupName.setText(subjectName);
                        } else {
                            // Only the first group name is used; for groups "A" and "B" with
                            // subject "Math" the label is text_group_subject formatted with "Math"
                            // and "A".
                            StringBuilder groupName = new StringBuilder();
                            String groupSubject;
                            for (String name : groupNameList) {
                                groupName.append(name);
                                break;
                            }
                            groupSubject = getString(R.string.text_group_subject, subjectName, groupName.toString());
                            binding.tvGroupName.setText(groupSubject);
                        }
                        refreshChildData(null);

                    }

                    @Override
                    public void onDismiss() {
                        MenuAnimHelper.hideMaskView(binding.viewMask);
                        MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                    }
                });

                // Mask and arrow change after the menu opens; onDismiss reverses both.
                MenuAnimHelper.showMaskView(binding.viewMask);
                MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
            }
        }
    }

    /**
     * The student choice passes only the name to the child reload; subject and group filters stay
     * as they are.
     */
    public void showStudentMenu(View view) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (!studentMenu.isShowing()) {
            studentMenu.show(getHostActivity(), view, new ChooseStudentMenu.OnStudentSelectListener() {
                @Override
                public void onStudentSelected(long studentId, String name, String studentCode, boolean isEmpty) {
                    refreshChildData(name);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.hideMaskView(binding.viewMask);
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivStudentArrow);
                }
            });
            MenuAnimHelper.showMaskView(binding.viewMask);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivStudentArrow);
        }

    }

    /**
     * @param studentName 学生的名称，切换学生的时候使用
     * <p>
     * 刷新子fragment的数据
     */
    public void refreshChildData(String studentName) {
        //不需要根据科目切换，更新科目信息即可
        if (currentFragment.isAdded()) {
            ((QuestionTypeStatChildFragment) currentFragment).setSelectedSubjectList(selectedSubjectIds);
            ((QuestionTypeStatChildFragment) currentFragment).setSelectedGroupList(selectedGroupIds);

            ((QuestionTypeStatChildFragment) currentFragment).loadData(studentName);
        }
    }

    /**
     * On the student tab the menu lists only groups with a positive id; on the group tab it lists
     * every loaded group.
     */
    public void showGroupMenu(View view) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }

        List<ReportGroup> validEntityList;
        if (currentTab.equals(STUDENT_DETAIL)) {
            //只保留groupId大于0的分组
            validEntityList = getValidGroups();
        } else {
            validEntityList = groupList;
        }

        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getHostActivity(), groupSelectType, validEntityList, selectedGroupIds, view, new ChooseGroupMenu.Callback2() {
                @Override
                public void onConfirm(List<Long> selectedGroupList, List<String> selectedGroupNameList) {
                    // Confirm replaces the filter with the menu's list, and the label shows only
                    // the first chosen name.
                    selectedGroupIds = selectedGroupList;
                    StringBuilder groupName = new StringBuilder();
                    for (String name : selectedGroupNameList) {
                        groupName.append(name);
                        break;//只拿第一个名字
                    }
                    binding.tvGroupName.setText(groupName.toString());

                    refreshChildData(null);
                }

                @Override
                public void onItemSelected(long taskId, int taskType, long groupId, String groupName) {
                    // A single pick replaces the filter's contents with that one id.
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    //存储选中的groupId

                    binding.tvGroupName.setText(groupName);

                    refreshChildData(null);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.hideMaskView(binding.viewMask);
                    MenuAnimHelper.rotateArrowDown(getHostActivity(), binding.ivGroupArrow);
                }
            });

            MenuAnimHelper.showMaskView(binding.viewMask);
            MenuAnimHelper.rotateArrowUp(getHostActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * Builds a new list of the groups with groupId > 0 and leaves groupList unchanged; the result
     * is empty when none qualify.
     */
    public List<ReportGroup> getValidGroups() {
        List<ReportGroup> entityList = new ArrayList<>();
        for (ReportGroup item : groupList) {
            if (item.getGroupId() > 0) {
                entityList.add(item);
            }
        }
        return entityList;
    }

    public void updateSubjectOrGroupLabel() {
        if (reportType == 2) {
            updateGroupLabel();
        } else {
            updateSubjectLabel();
        }
    }

    /**
     * Uses only the first subject; with a null or empty subject list no selection or label
     * changes.
     */
    public void updateSubjectLabel() {
        if (subjectList != null && subjectList.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity = subjectList.get(0);
            int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);

            String groupName;
            String groupSubject;

            // Single-group mode (student tab) selects the first group with a positive id; for
            // groups (0,"All"),(5,"A") it selects [5] and the label combines the subject with "A".
            // When no id qualifies, the group filter is left empty and the label unchanged.
            if (groupSelectType == 1) {
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectAndMajorEntity.getGroupList()) {
                        if (!currentTab.equals(GROUP_WHOLE) && groupEntity.getGroupId() <= 0) {
                            continue;
                        }
                        long groupId = groupEntity.getGroupId();
                        groupName = groupEntity.getGroupName();
                        selectedGroupIds.add(groupId);
                        if (currentTab.equals(GROUP_WHOLE)) {
                            //班级整体的科目 只显示科目名称
                            binding.tvGroupName.setText(subjectName);
                        } else {
                            groupSubject = getString(R.string.text_group_subject, subjectName, groupName);
                            binding.tvGroupName.setText(groupSubject);
                        }
                        break;//只拿第一个显示
                    }
                }
            } else {
                // Multi-group mode selects every group, skipping non-positive ids on the student
                // tab; on the group tab the label is the subject name alone.
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    StringBuilder builder = new StringBuilder();
                    List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupList = subjectAndMajorEntity.getGroupList();
                    // The label takes the first entry's name even when that entry is skipped
                    // below.
                    builder.append(groupList.get(0).getGroupName());

                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : groupList) {
                        if (!currentTab.equals(GROUP_WHOLE) && groupEntity.getGroupId() <= 0) {
                            continue;
                        }
                        long groupId = groupEntity.getGroupId();
                        selectedGroupIds.add(groupId);
                    }
                    if (currentTab.equals(GROUP_WHOLE)) {
                        //班级整体的科目 只显示科目名称
                        binding.tvGroupName.setText(subjectName);
                    } else {
                        groupSubject = getString(R.string.text_group_subject, subjectName, builder.toString());
                        binding.tvGroupName.setText(groupSubject);
                    }
                }
            }
        }
    }

    /**
     * When no valid group exists in single mode, the earlier selection and label are kept.
     */
    public void updateGroupLabel() {
        String groupName;
        if (groupSelectType == 1) {
            //只拿第一个分组
            List<ReportGroup> groupList = getValidGroups();
            if (groupList != null && groupList.size() > 0) {
                selectedGroupIds.clear();
                long groupId = groupList.get(0).getGroupId();
                groupName = groupList.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvGroupName.setText(groupName);
            }
        } else {
            //拼接分组名称

            if (groupList != null && groupList.size() > 0) {
                // The names are joined by appendGroup; groups (0,"All"),(3,"A"),(4,"B") give
                // "All,A,B" with ids [0,3,4], and with the student-tab skip they give "A,B" with
                // ids [3,4].
                selectedGroupIds.clear();
                StringBuilder builder = new StringBuilder();
                int pos = 0;
                for (ReportGroup groupEntity : groupList) {
                    if (currentTab.equals(STUDENT_DETAIL)) {
                        //个人详情只拼接groupId大于0的分组
                        if (groupEntity.getGroupId() <= 0) {
                            continue;
                        }
                        pos = appendGroup(builder, pos, groupEntity);
                    } else {
                        pos = appendGroup(builder, pos, groupEntity);
                    }
                }
                binding.tvGroupName.setText(builder.toString());
            }
        }
    }

    /**
     * pos counts the groups appended so far: a comma goes before every name except the first, the
     * group's id is added to selectedGroupIds as a side effect, and pos+1 is returned.
     */
    public int appendGroup(StringBuilder builder, int pos, ReportGroup groupEntity) {
        if (pos > 0) {
            builder.append(",");
        }
        pos++;
        long groupId = groupEntity.getGroupId();
        String groupName = groupEntity.getGroupName();
        selectedGroupIds.add(groupId);
        builder.append(groupName);
        return pos;
    }

    /**
     * Presenters that survived onDestroyView are attached again to the new view here.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentQuestionTypeStatBinding.inflate(inflater, container, false);
        if (examPresenter != null) {
            examPresenter.attachView(this);
        }
        if (orderPresenter != null) {
            orderPresenter.attachView(this);
        }
        return binding.getRoot();
    }

    /**
     * Presenters are created once and kept; every lazy load attaches them, shows loading and
     * starts the request, and the load callback finishes the setup.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onEnterPage();
        if (examPresenter == null) {
            examPresenter = new ExamReportPresenterImpl2();
        }
        examPresenter.attachView(this);

        if (orderPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            orderPresenter = new ExerciseOrderPresenterImpl(userId);
        }
        orderPresenter.attachView(this);

        showLoading();
        // Exam reports start from the subject list, other report types from the task's group list.
        if (reportType == 1) {
            examPresenter.loadSubjectList(examNo, true, false);
        } else {
            orderPresenter.loadGroupList(taskId, true);
        }
    }

    /**
     * Enter and quit events follow the fragment's visibility to the user.
     */
    @Override
    protected void onUserEnter() {
        super.onUserEnter();
        onEnterPage();
    }

    @Override
    protected void onUserLeave() {
        super.onUserLeave();
        onQuitPage();
    }

    /**
     * Gives the content area back to the base class, which presumably swaps it with loading and
     * error states.
     */
    @Override
    public View getContentView() {
        return binding.llContent;
    }

    /**
     * The group tab logs page event 115 and the student tab 116.
     */
    public void onEnterPage() {
        if (currentTab.equals(GROUP_WHOLE)) {
            statEnter(115);
        } else if (currentTab.equals(STUDENT_DETAIL)) {
            statEnter(116);
        }
    }

    public void onQuitPage() {
        if (currentTab.equals(GROUP_WHOLE)) {
            statQuit(115);
        } else if (currentTab.equals(STUDENT_DETAIL)) {
            statQuit(116);
        }
    }

    /**
     * Called after showTabFragment has created the new tab's child; the previous tab's quit event
     * is sent only if that tab's child exists, then a new pvId from the current time opens the new
     * tab's enter event.
     */
    public void resetPage() {
        if (currentTab.equals(GROUP_WHOLE)) {
            if (studentFragment != null) {
                statQuit(116);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            statEnter(115);
        } else if (currentTab.equals(STUDENT_DETAIL)) {
            if (groupFragment != null) {
                statQuit(115);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            statEnter(116);
        }
    }

    /**
     * A child found by tag is reused and a new one is made otherwise; selections are pushed in
     * before it is shown, so it starts with the current filter.
     */
    public void showTabFragment(String tabName) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (tabName) {
            case GROUP_WHOLE:
                groupFragment = getChildFragmentManager().findFragmentByTag(GROUP_WHOLE);
                if (groupFragment == null) {
                    groupFragment = QuestionTypeStatChildFragment.newInstance(reportType, GROUP_WHOLE, examNo, taskId, sbjectCode);
                }
                ((QuestionTypeStatChildFragment) groupFragment).setSelectedSubjectList(selectedSubjectIds);
                ((QuestionTypeStatChildFragment) groupFragment).setSelectedGroupList(selectedGroupIds);

                switchFragment(ft, groupFragment, GROUP_WHOLE);
                break;
            case STUDENT_DETAIL:
                studentFragment = getChildFragmentManager().findFragmentByTag(STUDENT_DETAIL);
                if (studentFragment == null) {
                    studentFragment = QuestionTypeStatChildFragment.newInstance(reportType, STUDENT_DETAIL, examNo, taskId, sbjectCode);
                }
                ((QuestionTypeStatChildFragment) studentFragment).setSelectedSubjectList(selectedSubjectIds);
                ((QuestionTypeStatChildFragment) studentFragment).setSelectedGroupList(selectedGroupIds);

                switchFragment(ft, studentFragment, STUDENT_DETAIL);
                break;
        }
    }

    /**
     * Four cases: with nothing shown yet, the child is either added or, if already attached, shown
     * after its siblings are hidden; otherwise the current child is hidden and the new one added
     * or shown. The same child returns at once without committing.
     */
    private void switchFragment(FragmentTransaction ft, Fragment cur, String tag) {
        if (currentFragment == cur) {
            return;
        }
        if (currentFragment == null && !cur.isAdded()) {
            ft.add(R.id.content, cur, tag).commit();
        } else if (currentFragment == null) {
            hideOtherChildren(ft, cur);
            ft.show(cur).commit();
        } else if (!cur.isAdded()) {
            ft.hide(currentFragment).add(R.id.content, cur, tag).commit();
        } else {
            ft.hide(currentFragment).show(cur).commit();
        }
        currentFragment = cur;
    }

    /**
     * The list is stored and defaults derived before showTabFragment, so the child receives the
     * new selections.
     */
    @Override
    public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> entityList) {
        hideLoading();
        this.subjectList = entityList;
        updateSubjectOrGroupLabel();
        binding.llFilter.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    /**
     * Same sequence as onSubjectsLoaded for the group list of a task report.
     */
    @Override
    public void onGroupsLoaded(List<ReportGroup> groupList) {
        hideLoading();
        this.groupList = groupList;
        updateSubjectOrGroupLabel();
        binding.llFilter.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    @Override
    public void onGradeLoaded(int gradeId) {

    }

    @Override
    public void onPublishStateLoaded(boolean isPublish) {

    }

    /**
     * Retry shows loading and sends the subject request again.
     */
    @Override
    public void onSubjectError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjectList(examNo, true, false);
            }
        });
    }

    @Override
    public void onGroupError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjectList(examNo, true, false);
            }
        });
    }

    /**
     * The retry passes false as the second argument, while lazyLoad passes true.
     */
    @Override
    public void onOrderError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                orderPresenter.loadGroupList(taskId, false);
            }
        });
    }

    /**
     * Only the first showing menu is resized, checked in the order group, student, subject; height
     * is screen height minus status bar minus 80dp, e.g. 2000px − 60px − 240px at density 3 gives
     * 1700px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 240f);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) -
                    DensityUtils.dp2px(getHostActivity(), 40f) - DensityUtils.dp2px(getHostActivity(), 40f);

            groupMenu.updateSize(width, height);
        } else if (studentMenu != null && studentMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 240f);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) -
                    DensityUtils.dp2px(getHostActivity(), 40f) - DensityUtils.dp2px(getHostActivity(), 40f);

            studentMenu.updateSize(width, height);
        } else if (subjectMenu != null && subjectMenu.isPopupShowing()) {
            // The subject menu is 300dp wide, the other two menus 240dp.
            int width = DensityUtils.dp2px(getHostActivity(), 300f);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) -
                    DensityUtils.dp2px(getHostActivity(), 40f) - DensityUtils.dp2px(getHostActivity(), 40f);

            subjectMenu.updateSize(width, height);

        }
    }

    /**
     * The student chooser is visible only on the student tab; groupSelectType becomes 2 on the
     * group tab and 1 on the student tab.
     */
    public void updateTabState(String tabName) {
        if (tabName.equals(GROUP_WHOLE)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            groupSelectType = 2;
            selectType = 1;
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
            groupSelectType = 1;
            selectType = 1;
        }
    }

    /**
     * Presenters are detached and dropped, so a later lazyLoad builds new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
        examPresenter = null;
        orderPresenter = null;

    }

    /**
     * Presenters are detached but kept for onCreateView to attach again; binding is cleared so no
     * views are held after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (orderPresenter != null) {
            orderPresenter.detachView();
        }
        binding = null;
    }

    /**
     * Exam reports send examNo with taskId 0 and a type argument of 1; task reports send a blank
     * exam number with taskId and 2.
     */
    public void statEnter(int pageEvent) {
        if (reportType == 1) {
            Statistics.onEnterEvent(pageEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onEnterEvent(pageEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    public void statQuit(int pageEvent) {
        if (reportType == 1) {
            Statistics.onQuitEvent(pageEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onQuitEvent(pageEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    /**
     * The page event comes from the current tab, 115 for the group tab and 116 for the student
     * tab.
     */
    public void statClick(int clickEvent) {
        int pageEvent;
        if (currentTab.equals(GROUP_WHOLE)) {
            pageEvent = 115;
        } else {
            pageEvent = 116;
        }
        if (reportType == 1) {
            Statistics.onClickEvent(clickEvent, pageEvent, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onClickEvent(clickEvent, pageEvent, 1, 2, "", taskId, gradeId, pvId);
        }
    }
}
