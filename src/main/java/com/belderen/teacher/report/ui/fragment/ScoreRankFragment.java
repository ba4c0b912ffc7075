/*
 * Shows a two-tab score ranking screen (group overall and student detail) for a group report keyed
 * by exam number or a student report keyed by task ID. lazyLoad asks one of two presenters for
 * subjects or groups. Their callbacks fill the shared selected subject and group IDs and show the
 * current tab's child fragment. Tab switches, menu choices and the student picker update these
 * shared selections and push them into the current child before asking it to reload. Each tab
 * keeps its own child, hidden rather than removed, and statistics enter and quit events follow the
 * visible tab.
 */
package com.belderen.teacher.report.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.statistics.Statistics;
import com.belderen.statistics.utils.CommonUtils;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentScoreRankBinding;
import com.belderen.teacher.module.contract.ExamReportContract2;
import com.belderen.teacher.module.contract.ExerciseOrderContract;
import com.belderen.teacher.module.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.module.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.module.helper.MenuAnimHelper;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectGroupMenu;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * desc   : 成绩排行榜
 */

public class ScoreRankFragment extends BaseFragment implements ExamReportContract2.ExamReportView, ExerciseOrderContract.ExerciseOrderView {

    /**
     * Report type passed in the arguments. REPORT_TYPE_GROUP loads by exam number through the
     * subject presenter; any other value loads by task ID through the group presenter. The two
     * constants are also reused as the tab marker in export requests.
     */
    public static final int REPORT_TYPE_GROUP = 1;
    public static final int REPORT_TYPE_STUDENT = 2;

    /**
     * Argument keys written by newInstance and read back in initView. The export page receives the
     * same keys.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    /**
     * Tab markers that double as child fragment tags, so showTabFragment can find a child restored
     * by the child FragmentManager.
     */
    private static final String GROUP_WHOLE_TAB = "groupWhole";
    private static final String STUDENT_DETAIL_TAB = "studentDetail";
    private static final String TASK_ID_KEY = "taskId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String SUBJECT_CODE_KEY = "subjectCode";
    private static final String GRADE_ID_KEY = "gradeId";

    private FragmentScoreRankBinding binding;

    private int reportType;
    private String examNo;
    /**
     * Comparison exam picked in either child. It is kept here so the other tab gets it on its next
     * showTabFragment and so export requests include it. It stays null until a child reports a
     * choice.
     */
    private String compareExamNo;
    private String compareExamName;
    private long taskId;
    private int subjectCode;
    private int gradeId;
    /** 当前选中tab（分组整体/学生详情） */
    private String currentTab;
    private String[] tabNames = new String[]{};

    private int tabState;
    /** 1：单选分组，其他：多选分组 */
    private int groupMode;

    private long userId;

    /**
     * Created lazily in lazyLoad and nulled in onDestroy. The subject presenter serves group
     * reports, the group presenter serves student reports, and both report back through the view
     * interfaces implemented here.
     */
    private ExamReportContract2.ExamReportPresenter subjectPresenter;
    private ExerciseOrderContract.ExerciseOrderPresenter groupPresenter;

    /** 科目及分组数据 */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    /** 分组数据 */
    private List<ReportGroup> reportGroups = new ArrayList<>();

    /** 当前选中的组ID */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /** 当前选中的科目ID */
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    /**
     * Children for the two tabs, created on first show or found by tag. currentFragment is the
     * visible one and is the child that refreshChildFragment reloads.
     */
    private Fragment groupWholeFragment;
    private Fragment studentDetailFragment;
    private Fragment currentFragment;

    /**
     * Menus are created once and reused; onConfigurationChanged resizes whichever one is open.
     */
    private ChooseStudentMenu studentMenu;
    private ChooseGroupMenu groupMenu;
    private ChooseSubjectGroupMenu subjectMenu;

    /**
     * Optional; it is notified whenever either child reports a new comparison exam.
     */
    private OnCompareExamChangedListener compareExamListener;

    /** 对比考试变化监听 */
    public interface OnCompareExamChangedListener {
        void onCompareExamChanged(String examNo, String examName);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setCompareExamListener(OnCompareExamChangedListener listener) {
        this.compareExamListener = listener;
    }

    /**
     * 从外部设置年级ID
     */
    @Override
    public void setGradeId(int gradeId) {
        // initView reads the grade ID from the arguments when they exist, so a value set here
        // before initView runs is replaced. A value set afterwards is used by children created
        // later, by tracking and by export.
        this.gradeId = gradeId;
    }

    /**
     * Stores every construction value in the arguments bundle so the values survive fragment
     * recreation; initView reads them back.
     */
    public static ScoreRankFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        ScoreRankFragment fragment = new ScoreRankFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(REPORT_TYPE_KEY, reportType);
        arguments.putLong(TASK_ID_KEY, taskId);
        arguments.putString(EXAM_NO_KEY, examNo);
        arguments.putInt(SUBJECT_CODE_KEY, subjectCode);
        arguments.putInt(GRADE_ID_KEY, gradeId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        // Without arguments, the fields keep their defaults (0 or null).
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            subjectCode = getArguments().getInt(SUBJECT_CODE_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
        }

        // Read from the session singleton; lazyLoad reads it again to build the group presenter.
        userId = UserSession.getInstance().getUserId();

        if (reportType == REPORT_TYPE_STUDENT) {
            binding.llChooseSubject.setVisibility(View.GONE);
        } else {
            binding.llChooseSubject.setVisibility(View.GONE);
        }

        binding.llTool.setVisibility(View.GONE);

        // Starts on the group-whole tab, matching setCurrentTab(0) below.
        currentTab = GROUP_WHOLE_TAB;
        resetTabState(GROUP_WHOLE_TAB);

        // Position 0 maps to group whole and every other position maps to student detail, so the
        // order of the string array must match.
        tabNames = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabNames);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = GROUP_WHOLE_TAB;
                } else {
                    currentTab = STUDENT_DETAIL_TAB;
                }
                // Order matters. Selections are reset to defaults for the new tab, then
                // showTabFragment pushes them into the child. Tracking runs after the child fields
                // are set so its null checks see them, and only then does the current child
                // reload.
                resetTabState(currentTab);
                updateSelectedIds();
                showTabFragment(currentTab);
                switchTabTracking();
                // 切换tab后重新加载数据
                refreshChildFragment(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Shows the student chooser only on the student-detail tab. Both modes are reset to 2, which
     * collectGroupIds treats as multi-select.
     */
    private void resetTabState(String tab) {
        if (tab.equals(GROUP_WHOLE_TAB)) {
            binding.llChooseStudent.setVisibility(View.GONE);
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
        }
        groupMode = 2;
        tabState = 2;
    }

    /**
     * Student reports derive their defaults from the task's groups; group reports derive them from
     * the loaded subjects and their groups.
     */
    private void updateSelectedIds() {
        if (reportType == REPORT_TYPE_STUDENT) {
            collectGroupIds();
        } else {
            collectSubjectGroupIds();
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Sends the enter event for whichever tab is current when the page becomes visible.
        trackEnterForTab();

        // Presenters survive repeated lazy loads and are only re-attached here; onDestroy detaches
        // and clears them.
        if (subjectPresenter == null) {
            subjectPresenter = new ExamReportPresenterImpl2();
        }
        subjectPresenter.attachView(this);
        if (groupPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            groupPresenter = new ExerciseOrderPresenterImpl(userId);
        }
        groupPresenter.attachView(this);

        hideErrorView();
        // Results come back through onSubjectsLoaded or onGroupsLoaded, and failures through the
        // error callbacks below. The first load passes true as the last loadReport argument, while
        // the retries pass false.
        if (reportType == REPORT_TYPE_GROUP) {
            subjectPresenter.loadReport(examNo, true, true);
        } else {
            groupPresenter.loadReportByTask(taskId, true);
        }
    }

    @Override
    protected void onStopTracking() {
        super.onStopTracking();

        trackQuitForTab();
    }

    @Override
    protected void onStartTracking() {
        super.onStartTracking();

        trackEnterForTab();
    }

    @Override
    public void showLoadError(String error) {
        // The retry reloads through the subject presenter, which is the one that serves group
        // reports.
        showErrorView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorView();
                subjectPresenter.loadReport(examNo, true, false);
            }
        });
    }

    @Override
    public void showError(String error) {
        showErrorView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorView();
                subjectPresenter.loadReport(examNo, true, false);
            }
        });
    }

    @Override
    public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities) {
        // The view may be destroyed while a request is in flight. onDestroyView clears binding, so
        // late results are dropped here.
        if (binding == null) {
            return;
        }
        hideLoading();
        // Replaces the list reference. The IDs are then collected again and the toolbar revealed
        // before the current tab's child is shown with them.
        this.subjectEntities = subjectEntities;

        updateSelectedIds();
        binding.llTool.setVisibility(View.VISIBLE);

        showTabFragment(currentTab);
    }

    /**
     * 收集组ID
     */
    public void collectGroupIds() {
        // Mode 1 selects just the first group. Any other mode selects every group but labels the
        // chooser with the first group's name. Example: groups A (id 5) and B (id 9) in multi mode
        // give selectedGroupIds [5, 9] and the label A. A null or empty list leaves the previous
        // selection and label unchanged.
        if (groupMode == 1) {
            // 单选
            if (reportGroups != null && reportGroups.size() > 0) {
                selectedGroupIds.clear();
                long groupId = reportGroups.get(0).getGroupId();
                String groupName = reportGroups.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            // 多选
            if (reportGroups != null && reportGroups.size() > 0) {
                selectedGroupIds.clear();
                for (ReportGroup group : reportGroups) {
                    long groupId = group.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(reportGroups.get(0).getGroupName());
            }
        }
    }

    /**
     * 收集科目ID和班级ID
     */
    public void collectSubjectGroupIds() {
        // A null or empty subject list leaves earlier selections untouched. Otherwise every
        // subject is selected, plus every distinct group across subjects. Example: subject 1 with
        // groups 10 and 11 plus subject 2 with group 11 gives groups [10, 11].
        if (subjectEntities != null && subjectEntities.size() > 0) {
            // 收集所有科目ID
            selectedSubjectIds.clear();
            for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectEntities) {
                int subjectId = entity.getSubjectId();
                selectedSubjectIds.add(subjectId);
            }

            // 收集所有班级ID（去重）
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groups = new ArrayList<>();
            for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectEntities) {
                List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupList = entity.getGroupList();
                if (groupList != null) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groupList) {
                        // Duplicates are detected with List.contains, so two entries count as one
                        // group only when GroupEntity.equals says so. Each check scans the list,
                        // so collection is quadratic in the number of groups.
                        if (!groups.contains(group)) {
                            groups.add(group);
                        }
                    }
                }
            }

            // 设置默认选中的组ID
            selectedGroupIds.clear();
            if (groups.size() > 0) {
                // 默认选中所有班级
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : groups) {
                    long groupId = group.getGroupId();
                    selectedGroupIds.add(groupId);
                }
            }

            // The label shows a fixed resource text here rather than group names.
            binding.tvChooseGroup.setText(R.string.text_choose_subject_group);
        }
    }

    @Override
    public void showRequestError(String error) {
        showErrorView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideErrorView();
                // Retries through the group presenter, which serves student reports.
                groupPresenter.loadReportByTask(taskId, false);
            }
        });
    }

    @Override
    public void onGroupsLoaded(List<ReportGroup> groups) {
        if (binding == null) {
            return;
        }
        hideLoading();
        // Same flow as onSubjectsLoaded, but for student reports: the stored groups feed
        // collectGroupIds.
        reportGroups = groups;
        updateSelectedIds();
        binding.llTool.setVisibility(View.VISIBLE);

        showTabFragment(currentTab);
    }

    public void showTabFragment(String tab) {
        // One transaction is begun per call and handed to switchFragment, which commits it unless
        // the target is already current.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        switch (tab) {
            case GROUP_WHOLE_TAB:
                // 分组整体
                groupWholeFragment = getChildFragmentManager().findFragmentByTag(GROUP_WHOLE_TAB);
                if (groupWholeFragment == null) {
                    groupWholeFragment = ScoreRankChildFragment.newInstance(reportType, GROUP_WHOLE_TAB,
                            examNo, taskId, subjectCode, gradeId);
                }
                ((ScoreRankChildFragment) groupWholeFragment).setCompareCallback(new ScoreRankChildFragment.CompareExamCallback() {
                    @Override
                    public void onCompareExamSelected(String examNo, String examName) {
                        // Storing the choice here lets the other tab receive it through
                        // setCompareExam when that tab is next shown.
                        compareExamNo = examNo;
                        compareExamName = examName;
                        // 通知对比考试变化
                        if (compareExamListener != null) {
                            compareExamListener.onCompareExamChanged(compareExamNo, compareExamName);
                        }
                    }
                });
                ((ScoreRankChildFragment) groupWholeFragment).setCompareExam(compareExamNo, compareExamName);
                ((ScoreRankChildFragment) groupWholeFragment).setSelectedSubjects(selectedSubjectIds);
                ((ScoreRankChildFragment) groupWholeFragment).setSelectedGroups(selectedGroupIds);
                // The callback, comparison exam and selections are pushed on every call before
                // switching. A restored child is a new instance without them, and a reused child
                // may hold older filters.
                switchFragment(ft, groupWholeFragment, GROUP_WHOLE_TAB);
                break;
            case STUDENT_DETAIL_TAB:
                // 学生详情
                studentDetailFragment = getChildFragmentManager().findFragmentByTag(STUDENT_DETAIL_TAB);
                if (studentDetailFragment == null) {
                    // Created with the same arguments as the group-whole child; only the tab
                    // marker differs.
                    studentDetailFragment = ScoreRankChildFragment.newInstance(reportType, STUDENT_DETAIL_TAB,
                            examNo, taskId, subjectCode, gradeId);
                }
                ((ScoreRankChildFragment) studentDetailFragment).setCompareCallback(new ScoreRankChildFragment.CompareExamCallback() {
                    @Override
                    public void onCompareExamSelected(String examNo, String examName) {
                        compareExamNo = examNo;
                        compareExamName = examName;
                        // 通知对比考试变化
                        if (compareExamListener != null) {
                            compareExamListener.onCompareExamChanged(compareExamNo, compareExamName);
                        }
                    }
                });
                ((ScoreRankChildFragment) studentDetailFragment).setCompareExam(compareExamNo, compareExamName);
                ((ScoreRankChildFragment) studentDetailFragment).setSelectedSubjects(selectedSubjectIds);
                ((ScoreRankChildFragment) studentDetailFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(ft, studentDetailFragment, STUDENT_DETAIL_TAB);
                break;
        }
    }

    /**
     * Asking for the current child again does nothing, and the transaction is never committed.
     * Otherwise the old child is hidden, not removed, so each tab keeps its state. The first child
     * is added, or shown with the other restored children hidden; later ones are added or shown.
     */
    private void switchFragment(FragmentTransaction ft, Fragment targetFragment, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        // currentFragment is null on the first show and after this fragment is recreated, when a
        // restored child may already be added.
        if (currentFragment == null) {
            if (targetFragment.isAdded()) {
                hideOtherChildren(ft, targetFragment);
                ft.show(targetFragment).commit();
            } else {
                // The first child is added under its tab tag, which showTabFragment later uses to
                // find it.
                ft.add(R.id.content, targetFragment, tag).commit();
            }
        } else {
            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment)
                        .add(R.id.content, targetFragment, tag)
                        .commit();
            } else {
                ft.hide(currentFragment)
                        .show(targetFragment)
                        .commit();
            }
        }
        // refreshChildFragment and the next switch both rely on this reference.
        currentFragment = targetFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding lives between onCreateView and onDestroyView; the load callbacks check it
        // for null before touching views.
        binding = FragmentScoreRankBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; presenter callbacks that arrive later
        // see null and return.
        binding = null;
    }

    @Override
    public View getContentView() {
        return binding.flContainer;
    }

    /**
     * Bound by ScoreRankFragment_ViewBinding through debounced listeners.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.ll_choose_group == viewId) {
            trackClickEvent(7);
            // Group reports choose subjects and groups together; student reports choose groups
            // only.
            if (reportType == REPORT_TYPE_GROUP) {
                showSubjectMenu(view);
            } else {
                showGroupMenu(view);
            }
        } else if (R.id.ll_choose_student == viewId) {
            trackClickEvent(6);
            showStudentMenu(view);
        } else if (R.id.tv_more == viewId) {
            showMoreMenu();
        }
    }

    public void showGroupMenu(View view) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (!groupMenu.isShowing()) {
            // Passes the current mode, which resetTabState sets to 2.
            int groupType = groupMode;
            groupMenu.showWithDefaultHeader(getHostActivity(), groupType, reportGroups, selectedGroupIds,
                    view, new ChooseGroupMenu.Callback2() {
                        @Override
                        public void onConfirm(List<Long> selectedGroups, List<String> selectedGroupName) {
                            // Confirm replaces the list with the menu's list. The label shows only
                            // the first selected name, or empty text when none is selected.
                            selectedGroupIds = selectedGroups;
                            StringBuilder stringBuilder = new StringBuilder();
                            Iterator<String> iterator = selectedGroupName.iterator();
                            if (iterator.hasNext()) {
                                stringBuilder.append(iterator.next());
                            }
                            binding.tvChooseGroup.setText(stringBuilder.toString());
                            // 重新加载数据
                            refreshChildFragment(null);
                        }

                        @Override
                        public void onItemSelected(long taskId, int majorId, long groupId, String groupName) {
                            // A single pick replaces the selection in place with that one group.
                            selectedGroupIds.clear();
                            selectedGroupIds.add(groupId);
                            binding.tvChooseGroup.setText(groupName);
                            // 重新加载数据
                            refreshChildFragment(null);
                        }

                        @Override
                        public void onDismiss() {
                            MenuAnimHelper.hideCover(binding.bgCover);
                            MenuAnimHelper.restoreArrow(getHostActivity(), binding.ivGroupArrow);
                        }
                    });
            // The cover and arrow are animated after the menu is shown; onDismiss reverses both.
            MenuAnimHelper.showCover(binding.bgCover);
            MenuAnimHelper.rotateArrow(getHostActivity(), binding.ivGroupArrow);
        }
    }

    public void trackClickEvent(int actionId) {
        int pageId;
        // The page ID is 108 on the group-whole tab and 109 otherwise. Group reports send examNo
        // with task 0 and 1 as the fourth argument; student reports send an empty exam number with
        // taskId and 2.
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            pageId = 108;
        } else {
            pageId = 109;
        }
        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onClickEvent(actionId, pageId, 1, 1, examNo, 0L, gradeId, pvId);
        } else {
            Statistics.onClickEvent(actionId, pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first open menu in this order is resized. Height is screen height minus the
        // status bar and two 40 dp allowances. Example: at density 3, a 1920 px screen with a 60
        // px status bar gives 1920 - 60 - 120 - 120 = 1620 px, and the 240 dp width is 720 px.
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 240.0F);
            int screenHeight = DensityUtils.getScreenHeight(getHostActivity());
            int statusHeight = DensityUtils.getStatusBarHeight(getHostActivity());
            int navigationHeight = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int margin = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int height = screenHeight - statusHeight - navigationHeight - margin;

            groupMenu.updateSize(width, height);
        } else if (studentMenu != null && studentMenu.isPopupShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 240.0F);
            int screenHeight = DensityUtils.getScreenHeight(getHostActivity());
            int statusHeight = DensityUtils.getStatusBarHeight(getHostActivity());
            int navigationHeight = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int margin = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int height = screenHeight - statusHeight - navigationHeight - margin;

            studentMenu.updatePopupSize(width, height);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            // The subject menu is wider, at 300 dp, and follows the same height rule.
            int width = DensityUtils.dp2px(getHostActivity(), 300.0F);
            int screenHeight = DensityUtils.getScreenHeight(getHostActivity());
            int statusHeight = DensityUtils.getStatusBarHeight(getHostActivity());
            int navigationHeight = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int margin = DensityUtils.dp2px(getHostActivity(), 40.0F);
            int height = screenHeight - statusHeight - navigationHeight - margin;

            subjectMenu.updateSize(width, height);
        }
    }

    public void showStudentMenu(View view) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        // Opens only when not already showing, so repeated taps do not stack popups.
        if (!studentMenu.isPopupShowing()) {
            // Only the chosen student's name is used, passed on to the current child's reload; the
            // ID, number and attendance flag are ignored.
            studentMenu.showSimple(getHostActivity(), view, new ChooseStudentMenu.OnStudentSelectListener() {
                @Override
                public void onStudentSelected(long id, String studentName, String studentNo, boolean isAttend) {
                    // 学生选择改变，重新加载数据
                    refreshChildFragment(studentName);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.hideCover(binding.bgCover);
                    MenuAnimHelper.restoreArrow(getHostActivity(), binding.ivStudentArrow);
                }
            });
            MenuAnimHelper.showCover(binding.bgCover);
            MenuAnimHelper.rotateArrow(getHostActivity(), binding.ivStudentArrow);
        }
    }

    public void showSubjectMenu(View view) {
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectGroupMenu();
        }
        if (!subjectMenu.isShowing()) {
            // With no group selected the click does nothing, so this menu cannot open before the
            // default selections are collected.
            if (selectedGroupIds.size() > 0) {
                subjectMenu.show(getHostActivity(), 2, view, selectedSubjectIds,
                        selectedGroupIds, subjectEntities);
                // The listener is set after show. A selection replaces both lists and reloads the
                // current child.
                subjectMenu.setOnSelectListener(new ChooseSubjectGroupMenu.OnSubjectGroupSelectListener() {
                    @Override
                    public void onSubjectGroupSelected(List<Integer> selectedSubjects,
                                                       List<String> subjectNames,
                                                       List<Long> selectedGroups,
                                                       List<String> groupNames) {
                        selectedSubjectIds = selectedSubjects;
                        selectedGroupIds = selectedGroups;
                        // 重新加载数据
                        refreshChildFragment(null);
                    }

                    @Override
                    public void onDismiss() {
                        MenuAnimHelper.hideCover(binding.bgCover);
                        MenuAnimHelper.restoreArrow(getHostActivity(), binding.ivGroupArrow);
                    }
                });
                MenuAnimHelper.showCover(binding.bgCover);
                MenuAnimHelper.rotateArrow(getHostActivity(), binding.ivGroupArrow);
            }
        }
    }

    public void showMoreMenu() {
        // A new export menu is built on each tap; the page and export items carry the handlers.
        ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getHostActivity(), 3, 0, binding.tvMore);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onOpenExportPage() {
                trackClickEvent(18);
                // Passes the same keys that newInstance uses, so the export page receives the
                // type, grade, exam number and task ID.
                Bundle arguments = new Bundle();
                arguments.putInt(REPORT_TYPE_KEY, reportType);
                arguments.putInt(GRADE_ID_KEY, gradeId);
                arguments.putString(EXAM_NO_KEY, examNo);
                arguments.putLong(TASK_ID_KEY, taskId);
                openActivity(ExportSimpleReportActivity.class, arguments);
            }

            @Override
            public void onExportRequested() {
                trackClickEvent(19);
                // The host is cast to SimpleReportActivity, so this path requires that activity as
                // host.
                if (getHostActivity() != null) {
                    // Student reports send the task ID as text with the single subject code; group
                    // reports send examNo with the selected subjects. In both cases the first
                    // argument is REPORT_TYPE_GROUP on the group-whole tab and REPORT_TYPE_STUDENT
                    // on the detail tab. The comparison exam (possibly null) and the selected
                    // groups are sent alongside.
                    if (reportType == REPORT_TYPE_STUDENT) {
                        String taskId2Str = String.valueOf(taskId);
                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(subjectCode);
                        if (currentTab.equals(GROUP_WHOLE_TAB)) {
                            ((SimpleReportActivity) getHostActivity())
                                    .requestCompareScore(REPORT_TYPE_GROUP, taskId2Str, compareExamNo, subjectIds,
                                            selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity())
                                    .requestCompareScore(REPORT_TYPE_STUDENT, taskId2Str, compareExamNo, subjectIds,
                                            selectedGroupIds);
                        }
                    } else {
                        if (currentTab.equals(GROUP_WHOLE_TAB)) {
                            ((SimpleReportActivity) getHostActivity())
                                    .requestCompareScore(REPORT_TYPE_GROUP, examNo, compareExamNo, selectedSubjectIds,
                                            selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity())
                                    .requestCompareScore(REPORT_TYPE_STUDENT, examNo, compareExamNo, selectedSubjectIds,
                                            selectedGroupIds);
                        }
                    }
                }
            }

            @Override
            public void onMenuItem3() {

            }

            @Override
            public void onMenuItem4() {

            }

            @Override
            public void onMenuItem5() {

            }

            @Override
            public void onMenuItem6() {

            }

            @Override
            public void onMenuItem7() {

            }

            @Override
            public void onMenuItem8() {

            }

            @Override
            public void onMenuItem9() {

            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    public void onPublishStateChanged(boolean published) {

    }

    /**
     * 按当前tab上报进入页面事件
     */
    private void trackEnterForTab() {
        // Maps the tab to page 108 or 109 for the enter event; trackQuitForTab mirrors this for
        // quit. Both are driven by lazyLoad and the base class's tracking hooks.
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            trackEnterEvent(108);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            trackEnterEvent(109);
        }
    }

    private void trackQuitForTab() {
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            trackQuitEvent(108);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            trackQuitEvent(109);
        }
    }

    public void switchTabTracking() {
        // The quit for the previous tab is sent with the old pvId, and only if that tab's child
        // exists. A fresh pvId is then taken from the current time, so the new tab's enter event
        // starts a new view. This is called after showTabFragment, so the child just shown is
        // already set.
        if (currentTab.equals(GROUP_WHOLE_TAB)) {
            if (studentDetailFragment != null) {
                trackQuitEvent(109);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackEnterEvent(108);
        } else if (currentTab.equals(STUDENT_DETAIL_TAB)) {
            if (groupWholeFragment != null) {
                trackQuitEvent(108);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackEnterEvent(109);
        }
    }

    public void trackEnterEvent(int pageId) {
        // Same argument shape as trackClickEvent: the exam number with task 0 for group reports,
        // and an empty exam number with taskId otherwise.
        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onEnterEvent(pageId, 1, 1, examNo, 0L, gradeId, pvId);
        } else {
            Statistics.onEnterEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    public void trackQuitEvent(int pageId) {
        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onQuitEvent(pageId, 1, 1, examNo, 0L, gradeId, pvId);
        } else {
            Statistics.onQuitEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    /**
     * 刷新子fragment数据
     */
    public void refreshChildFragment(String name) {
        // Works on whichever child switchFragment made current. The selections are pushed first so
        // the child reloads with them. name comes from the student menu and is null for tab and
        // group changes.
        if (currentFragment.isAdded()) {
            // 直接调用子fragment的重新加载方法，不重新创建
            ((ScoreRankChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((ScoreRankChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((ScoreRankChildFragment) currentFragment).reloadData(name);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching stops presenter results from reaching this fragment; clearing the fields makes
        // a later lazyLoad build new presenters.
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }

        subjectPresenter = null;
        groupPresenter = null;
    }
}
