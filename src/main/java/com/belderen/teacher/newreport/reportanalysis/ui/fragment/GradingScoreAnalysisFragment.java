/*
 * Shows grading score statistics in switchable tabs: subject comparison, group comparison and
 * per-student detail. An exam report gets its subjects and groups from reportPresenter, and a
 * group report gets them from taskPresenter. Their callbacks, showSubjectsAndMajors and
 * showMajorGroups, store the data, set analysisMode, work out a default selection for the current
 * tab and show that tab's child fragment. The working selection lives in selectedSubjectIds and
 * selectedGroupIds, which every menu callback rewrites before calling filterByStudent to reload
 * the visible child. initView must read the arguments before onLazyLoad, which the first onResume
 * starts, sends any request.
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.databinding.FragmentGradingScoreAnalysisBinding;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.model.ReportDefaults;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：阅卷评分统计
 */

public class GradingScoreAnalysisFragment extends BaseFragment implements ReportSubjectContract.View2, MajorGroupContract.View2 {

    /**
     * Argument keys written by newInstance and read back in initView; onExportReport reuses four
     * of them for the export screen's bundle.
     */
    private static final String REPORT_TYPE_ARG = "reportType";
    private static final String EXAM_NO_ARG = "examNo";
    private static final String TASK_ID_ARG = "taskId";
    private static final String SUBJECT_CODE_ARG = "subjectCode";
    private static final String GRADE_ID_ARG = "gradeId";

    /**
     * Each tab name serves as the value of currentTab and as the child fragment's tag, so showTab
     * can find an existing child through findFragmentByTag.
     */
    private static final String COMPARE_SUBJECT_TAB = "compareSubject";
    private static final String COMPARE_GROUP_TAB = "compareGroup";
    private static final String STUDENT_DETAIL_TAB = "studentDetail";

    /**
     * Branches test these two values unevenly: initView, refreshSelection and the click routing
     * check for REPORT_TYPE_GROUP, while onLazyLoad, resolveAnalysisMode, onRefreshGradingSubject
     * and the download callback check for REPORT_TYPE_EXAM.
     */
    public static final int REPORT_TYPE_EXAM = 1;
    public static final int REPORT_TYPE_GROUP = 2;
    private Fragment compareSubjectFragment;
    private Fragment compareGroupFragment;
    private Fragment studentDetailFragment;
    /**
     * Child that is shown right now; it stays null until the first switchFragment, which checks it
     * to decide between a plain add and hide-then-add.
     */
    private Fragment currentFragment;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectGroupMenu;
    private FragmentGradingScoreAnalysisBinding binding;
    private int reportType;
    /**
     * Default tab only; initView sets it again from the report type before any data is loaded.
     */
    private String currentTab = COMPARE_SUBJECT_TAB;
    private MajorGroupContract.Presenter taskPresenter;
    private ReportSubjectContract.Presenter reportPresenter;
    /**
     * Comes from the arguments. In a group report it is the only subject ever selected; in an exam
     * report it decides which subject the group comparison opens on, and the subject-group menu
     * overwrites it.
     */
    private int subjectCode;
    private long taskId;
    /**
     * Entities from the latest subject list that are both grading and selected, kept as received,
     * so their group lists are not merged like those in allSubjects.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> gradingSubjects = new ArrayList<>();  // 阅卷科目
    /**
     * Copies built by prepareSubjects, one per received subject, each with a group list merged and
     * sorted by group id; only the student-detail tab and its menu read them.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> allSubjects = new ArrayList<>();
    /**
     * Groups from the latest showMajorGroups call; the reference is replaced, not filled, on each
     * load.
     */
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    private String examNo;
    private long userId;
    /**
     * 总排名类型
     */
    private int analysisMode;
    /**
     * 当前选择的班级和科目
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Working selection handed to child fragments and export. Menu callbacks sometimes swap in a
     * new list object rather than clearing this one, so it is passed to the child again before
     * each load.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    /**
     * 班级比较页选择的班级
     */
    private List<Long> selectedGroupIdsForSubject = new ArrayList<>();
    /**
     * 选择模式，1：单选，2：多选
     */
    private int subjectSelectMode;
    /**
     * Set only by applyTabMode together with subjectSelectMode: subject comparison is many
     * subjects with one group, group comparison is one subject with many groups, and student
     * detail is many of both.
     */
    private int groupSelectMode;

    /**
     * 科目比较页选择的科目
     */
    private List<Integer> selectedSubjectIdsForGroup = new ArrayList<>();

    /**
     * Choice remembered from the student-detail menu; while empty, applyStudentDetailSelection
     * falls back to every subject and every group.
     */
    private List<Long> selectedGroupIdsForStudent = new ArrayList<>();
    private List<Integer> selectedSubjectIdsForStudent = new ArrayList<>();

    /**
     * 科目比较页选择的班级
     */
    private Long selectedGroupId;

    /**
     * Not used for loading; only forwarded to the export screen.
     */
    private int gradeId;
    /**
     * One instance serves both the student-detail menu and the subject-comparison menu, and each
     * show installs a new callback, so only the last one opened reacts.
     */
    private com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu majorMenu;
    private ChooseStudentMenu studentMenu;

    /**
     * Hides the previous child rather than removing it, so a tab the user comes back to keeps its
     * fragment instance.
     */
    private void switchFragment(FragmentTransaction ft, Fragment fragment, String tabName) {
        // Choosing the tab that is already shown commits nothing, and the transaction that was
        // begun is left unused.
        if (currentFragment == fragment) {
            return;
        }

        // On the first switch there is nothing to hide, so the child is only added into the
        // content container under its tag.
        if (currentFragment == null && !fragment.isAdded()) {
            ft.add(R.id.content, fragment, tabName).commit();
        } else {
            // The next child is added on its first visit and simply shown on later visits.
            if (!fragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.content, fragment, tabName).commit();
            } else {
                ft.hide(currentFragment).show(fragment).commit();
            }
        }
        // Recorded after the commit call so the next switch knows which child to hide.
        currentFragment = fragment;
    }

    /**
     * 将未勾选科目的班级加入每个科目的班级列表中
     *
     * @param subjectAndMajorList
     */
    private void prepareSubjects(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorList) {
        // First pass gathers the groups of subjects that are not selected. It skips negative group
        // ids and uses contains, which relies on GroupEntity's equals, to avoid duplicates.
        List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupEntities = new ArrayList<>();
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectAndMajorList) {
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> majorGroupList = entity.getGroupList();
            // 收集未勾选科目的班级
            if (!entity.isSelect()) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : majorGroupList) {
                    if (!groupEntities.contains(groupEntity) && groupEntity.getGroupId() >= 0) {
                        groupEntities.add(groupEntity);
                    }
                }
            }
        }

        // Copies are appended to allSubjects, so the caller must clear it first, as
        // showSubjectsAndMajors does. Only the copies get new group lists; the received entities
        // are not changed.
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectAndMajorList) {
            ReportSubjectEntity.SubjectAndMajorEntity temp = new ReportSubjectEntity.SubjectAndMajorEntity();
            temp.setGroupList(entity.getGroupList());
            temp.setSubjectId(entity.getSubjectId());
            temp.setSubjectName(entity.getSubjectName());
            temp.setCheck(entity.isCheck());
            temp.setSelect(entity.isSelect());
            allSubjects.add(temp);
        }

        // Each copy's own groups are de-duplicated, the collected groups it lacks are appended,
        // and the result is sorted by ascending group id. For example, a copy with groups 3 and 1,
        // plus an unselected subject holding groups 2 and -1, ends up with 1, 2, 3.
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : allSubjects) {
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> majorGroupList = entity.getGroupList();
            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> finalList = new ArrayList<>();
            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : majorGroupList) {
                if (!finalList.contains(groupEntity)) {
                    finalList.add(groupEntity);
                }
            }

            for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity temp : groupEntities) {
                // 跳过已有的班级
                if (!finalList.contains(temp)) {
                    finalList.add(temp);
                }
            }
            // Orders groups by the difference of their long ids, cast to int.
            Collections.sort(finalList, (o1, o2) -> {
                return (int) (o1.getGroupId() - o2.getGroupId());
            });
            entity.setGroupList(finalList);
        }
    }

    /**
     * 提供类的实例，根据各自的标题标签创建实例对象
     *
     * @param reportType 报告类型
     * @param examNo     统一考试编号
     * @param taskId     自定义统考Id
     */

    public static GradingScoreAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        // Puts all five values into the arguments bundle so initView can restore them after the
        // fragment is recreated.
        GradingScoreAnalysisFragment fragment = new GradingScoreAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_ARG, reportType);
        args.putLong(TASK_ID_ARG, taskId);
        args.putInt(SUBJECT_CODE_ARG, subjectCode);
        args.putInt(GRADE_ID_ARG, gradeId);
        args.putString(EXAM_NO_ARG, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the selection modes the menus and the apply methods read, and shows the student chooser
     * only on the detail tab. Any name other than the two compare tabs counts as student detail.
     */
    private void applyTabMode(String currentTab) {
        if (currentTab.equals(COMPARE_SUBJECT_TAB)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            subjectSelectMode = 2;
            groupSelectMode = 1;
        } else if (currentTab.equals(COMPARE_GROUP_TAB)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            subjectSelectMode = 1;
            groupSelectMode = 2;
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
            subjectSelectMode = 2;
            groupSelectMode = 2;
        }
    }

    /**
     * Group reports always use the major groups with subjectCode; exam reports pick a default for
     * the current tab from the subject lists.
     */
    private void refreshSelection() {
        if (reportType == REPORT_TYPE_GROUP) {
            applyMajorSelection();
        } else {
            applyCurrentSelection();
        }
    }

    /**
     * 根据是否存在历史选科或物理选科的班级确定总排名类型
     */
    private void resolveAnalysisMode() {
        // Sets analysisMode, which starts at 0 until data arrives: 1 if a group is named one of
        // the two tested names, otherwise 2. Exam reports look only at the first grading subject's
        // groups, and group reports look at every major group. An empty list leaves the old value
        // in place.
        if (reportType == REPORT_TYPE_EXAM) {
            if (gradingSubjects.size() > 0) {
                boolean isHistory = false;
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : gradingSubjects.get(0).getGroupList()) {
                    if ("历史选科".equals(group.getGroupName()) ||
                            "物理选科".equals(group.getGroupName())) {
                        isHistory = true;
                        break;
                    }
                }
                if (isHistory) {
                    analysisMode = 1;
                } else {
                    analysisMode = 2;
                }
            }

        } else {
            if (majorGroups.size() > 0) {
                boolean isHistory = false;
                for (MajorGroupInfo group : majorGroups) {
                    if ("历史选科".equals(group.getGroupName()) ||
                            "物理选科".equals(group.getGroupName())) {
                        isHistory = true;
                        break;
                    }
                }
                if (isHistory) {
                    analysisMode = 1;
                } else {
                    analysisMode = 2;
                }
            }
        }
    }

    /**
     * 科目班级获取失败重试
     *
     * @param info
     */
    @Override
    public void showMajorGroupError(String info) {
        // Replaces the content with a message whose click shows loading and requests the major
        // groups again, with false as the second argument where the first load passes true.
        showEmptyView(info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                taskPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    /**
     * 专业班级获取失败重试
     *
     * @param info
     */
    @Override
    public void showSubjectError(String info) {
        // Retry repeats the exam subject request with the same user id and exam number as the
        // first load.
        showEmptyView(info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.loadMajorList(userId, examNo);
            }
        });
    }

    /**
     * 专业班级提示，点击重试
     */
    @Override
    public void showSubjectWarning(String info) {
        // Handled like showSubjectError: the warning text is shown and a click reloads the subject
        // list.
        showEmptyView(info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                reportPresenter.loadMajorList(userId, examNo);
            }
        });
    }

    /**
     * 这里返回对应的占位父控件
     *
     * @return
     */
    @Override
    public View getStatusTargetView() {
        // Loading, empty and error views are placed in this container rather than over the tool
        // bar.
        return binding.flContainer;
    }

    @Override
    protected void onLazyLoad() {
        // Each presenter is created once but attached on every call, so a repeated call still has
        // views attached. Only the presenter for the report type sends a request, and its result
        // callback hides the loading view.
        super.onLazyLoad();
        if (reportPresenter == null) {
            reportPresenter = new ReportSubjectPresenter();
        }
        reportPresenter.attachView(this);
        if (taskPresenter == null) {
            long orgId = UserSession.getInstance().getUserId();
            // The custom presenter is built with the user id from the session.
            taskPresenter = new CustomReportSubjectPresenter(orgId);
        }
        taskPresenter.attachView(this);
        showLoading();

        if (reportType == REPORT_TYPE_EXAM) {
            reportPresenter.loadMajorList(userId, examNo);
        } else {
            taskPresenter.loadMajorGroups(taskId, true);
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

    public void showTab(String text) {
        // Finds or creates the tab's child, gives it the current selection and then switches to it
        // in one transaction. An unknown name falls through the switch and commits nothing.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        switch (text) {
            case COMPARE_SUBJECT_TAB:
                // The tag lookup reuses a child that the child fragment manager already holds, so
                // no second instance is created.
                compareSubjectFragment = fm.findFragmentByTag(COMPARE_SUBJECT_TAB);
                if (compareSubjectFragment == null) {
                    // Both compare tabs use the same child class and differ only in the tab name
                    // passed to it.
                    compareSubjectFragment = GradingScoreAnalysisChildFragment.newInstance(reportType, COMPARE_SUBJECT_TAB, examNo, taskId, subjectCode);
                }
                ((GradingScoreAnalysisChildFragment) compareSubjectFragment).setSelectedSubjects(selectedSubjectIds);
                ((GradingScoreAnalysisChildFragment) compareSubjectFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(ft, compareSubjectFragment, COMPARE_SUBJECT_TAB);
                break;
            case COMPARE_GROUP_TAB:
                compareGroupFragment = fm.findFragmentByTag(COMPARE_GROUP_TAB);
                if (compareGroupFragment == null) {
                    compareGroupFragment = GradingScoreAnalysisChildFragment.newInstance(reportType, COMPARE_GROUP_TAB, examNo, taskId, subjectCode);
                }
                ((GradingScoreAnalysisChildFragment) compareGroupFragment).setSelectedSubjects(selectedSubjectIds);
                ((GradingScoreAnalysisChildFragment) compareGroupFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(ft, compareGroupFragment, COMPARE_GROUP_TAB);
                break;
            case STUDENT_DETAIL_TAB:
                studentDetailFragment = fm.findFragmentByTag(STUDENT_DETAIL_TAB);
                if (studentDetailFragment == null) {
                    // Only the student-detail child also gets analysisMode as its total rank type.
                    studentDetailFragment = GradingScoreStudentAnalysisChildFragment.newInstance(reportType, examNo, taskId);
                }
                ((GradingScoreStudentAnalysisChildFragment) studentDetailFragment).setSelectedSubjectIds(selectedSubjectIds);
                ((GradingScoreStudentAnalysisChildFragment) studentDetailFragment).setSelectedGroupIds(selectedGroupIds);
                ((GradingScoreStudentAnalysisChildFragment) studentDetailFragment).setTotalRankType(analysisMode);
                switchFragment(ft, studentDetailFragment, STUDENT_DETAIL_TAB);
                break;
        }
    }

    /**
     * 根据学生过滤数据
     *
     * @param nameKey
     */
    public void filterByStudent(String nameKey) {
        // Requires currentFragment to be set, that is, showTab must already have run. The current
        // selection is passed again before loading because menu callbacks may have replaced the
        // list objects. A null name comes from tab and menu changes; a name comes from the student
        // search.
        if (currentFragment.isAdded()) {
            if (currentFragment instanceof GradingScoreAnalysisChildFragment) {
                ((GradingScoreAnalysisChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
                ((GradingScoreAnalysisChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
                ((GradingScoreAnalysisChildFragment) currentFragment).loadData(nameKey);
            } else if (currentFragment instanceof GradingScoreStudentAnalysisChildFragment) {
                ((GradingScoreStudentAnalysisChildFragment) currentFragment).setSelectedSubjectIds(selectedSubjectIds);
                ((GradingScoreStudentAnalysisChildFragment) currentFragment).setSelectedGroupIds(selectedGroupIds);
                ((GradingScoreStudentAnalysisChildFragment) studentDetailFragment).setTotalRankType(analysisMode);
                ((GradingScoreStudentAnalysisChildFragment) currentFragment).refreshData(nameKey);
            }
        }
    }

    /**
     * 提供无论什么情况下获取选择项文字
     */
    public String getSelectionText() {
        // Returns whatever label the last selection step or menu callback wrote into the chooser.
        return binding.tvChooseGroup.getText().toString();
    }

    /**
     * 只保留参与阅卷且已勾选的科目
     */
    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorList) {
        // Order matters: both subject lists are rebuilt before resolveAnalysisMode and
        // refreshSelection read them, and showTab runs last so the child gets the new selection.
        hideLoading();
        // Cleared because refresh events reload the same report and the filter below only appends.
        gradingSubjects.clear();
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectAndMajorList) {
            if (entity.isGrading() && entity.isSelect()) {
                gradingSubjects.add(entity);
            }
        }
        // prepareSubjects appends, so without this clear every reload would add the subjects
        // again.
        allSubjects.clear();
        prepareSubjects(subjectAndMajorList);
        resolveAnalysisMode();
        refreshSelection();
        binding.llTool.setVisibility(View.VISIBLE);
        showTab(currentTab);
    }

    @Override
    public void initView() {
        // Without arguments, every field keeps its default, and a report type of 0 takes the exam
        // branches that check for REPORT_TYPE_GROUP.
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_ARG);
            taskId = getArguments().getLong(TASK_ID_ARG);
            subjectCode = getArguments().getInt(SUBJECT_CODE_ARG);
            gradeId = getArguments().getInt(GRADE_ID_ARG);
            examNo = getArguments().getString(EXAM_NO_ARG);
        }
        userId = UserSession.getInstance().getUserId();
        String[] tabMenu;
        // Group reports open on group comparison with a two-tab menu; exam reports open on subject
        // comparison with a three-tab menu. Tab position 0 always matches the currentTab set here.
        if (reportType == REPORT_TYPE_GROUP) {
            currentTab = COMPARE_GROUP_TAB;
            tabMenu = getResources().getStringArray(R.array.grading_score_array2);
        } else {
            currentTab = COMPARE_SUBJECT_TAB;
            tabMenu = getResources().getStringArray(R.array.grading_score_array);
        }
        // The tool bar stays hidden until one of the data callbacks has prepared a selection.
        binding.llTool.setVisibility(View.GONE);
        applyTabMode(currentTab);
        binding.tabLayout.setTabData(tabMenu);
        binding.tabLayout.setCurrentTab(0);


        // Maps the position to a tab name by report type. Position 1 means student detail in a
        // group report but group comparison in an exam report.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (reportType == REPORT_TYPE_GROUP) {
                    if (position == 0) {
                        currentTab = COMPARE_GROUP_TAB;
                    } else {
                        currentTab = STUDENT_DETAIL_TAB;
                    }
                } else {
                    if (position == 0) {
                        currentTab = COMPARE_SUBJECT_TAB;
                    } else if (position == 1) {
                        currentTab = COMPARE_GROUP_TAB;
                    } else {
                        currentTab = STUDENT_DETAIL_TAB;
                    }
                }
                // Modes are set first because the apply methods read them. The selection is
                // rebuilt before showTab hands it over, and filterByStudent(null) then reloads the
                // child.
                applyTabMode(currentTab);
                refreshSelection();
                showTab(currentTab);
                filterByStudent(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    public void applyMajorSelection() {
        // The subject is always subjectCode alone. With single group mode only the first major
        // group is kept; otherwise all of them are kept. Both label the chooser with the first
        // group's name. An empty group list leaves the old group ids and label untouched.
        selectedSubjectIds.clear();
        selectedSubjectIds.add(subjectCode);

        if (groupSelectMode == 1) {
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
                for (MajorGroupInfo groupEntity : majorGroups) {
                    long groupId = groupEntity.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(majorGroups.get(0).getGroupName());
            }
        }
    }

    public void applyCurrentSelection() {
        // Any tab that is not one of the two compare tabs gets the student-detail defaults.
        if (currentTab.equals(COMPARE_SUBJECT_TAB)) {
            applySubjectCompareSelection();
        } else if (currentTab.equals(COMPARE_GROUP_TAB)) {
            applyGroupCompareSelection();
        } else {
            applyStudentDetailSelection();
        }

    }

    public void applyGroupCompareSelection() {
        // Uses the grading subject whose id equals subjectCode, else the first one. For example,
        // with subjectCode 5 and grading subjects 2 and 3, subject 2 is used.
        if (gradingSubjects != null && gradingSubjects.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = gradingSubjects.get(0);
            for (ReportSubjectEntity.SubjectAndMajorEntity temp : gradingSubjects) {
                if (subjectCode == temp.getSubjectId()) {
                    subjectEntity = temp;
                    break;
                }
            }

            int subjectId = subjectEntity.getSubjectId();
            String subjectName = subjectEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);

            // Single mode keeps only the first group. Multi mode reuses the groups last confirmed
            // in the subject-group menu, or all of the subject's groups if none were confirmed. If
            // the subject has no groups, the old group ids stay while the subject id is replaced.
            if (groupSelectMode == 1) {
                if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    long groupId = subjectEntity.getGroupList().get(0).getGroupId();
                    selectedGroupIds.add(groupId);
                    binding.tvChooseGroup.setText(subjectName);

                }
            } else {
                if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    if (selectedGroupIdsForSubject.isEmpty()) {
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                            long groupId = groupEntity.getGroupId();
                            selectedGroupIds.add(groupId);
                        }
                    } else {
                        selectedGroupIds.addAll(selectedGroupIdsForSubject);
                    }
                    binding.tvChooseGroup.setText(subjectName);
                }

            }
        } else {
            // Without grading subjects, both lists are emptied and the label keeps its previous
            // text.
            selectedGroupIds.clear();
            selectedSubjectIds.clear();
        }
    }

    public void applySubjectCompareSelection() {
        // The group always comes from the first grading subject's unmerged list: the remembered
        // selectedGroupId if it is present there, else the default chosen by ReportUtils. If the
        // remembered id is absent, no group is selected and the label becomes empty.
        if (gradingSubjects != null && gradingSubjects.size() > 0) {
            String groupName = "";
            selectedGroupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = gradingSubjects.get(0);
            if (selectedGroupId != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                    if (groupEntity.getGroupId() == selectedGroupId) {
                        groupName = groupEntity.getGroupName();
                        selectedGroupIds.add(groupEntity.getGroupId());
                        break;
                    }
                }
            } else {
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = ReportUtils.pickDefaultGroup(subjectEntity.getGroupList());
                groupName = groupEntity.getGroupName();
                selectedGroupIds.add(groupEntity.getGroupId());
            }

            // Single mode keeps the first grading subject. Multi mode reuses subjects confirmed
            // earlier in the subject menu, or every grading subject if none were confirmed. Both
            // label the chooser with the group name.
            if (subjectSelectMode == 1) {
                selectedSubjectIds.clear();
                int subjectId = subjectEntity.getSubjectId();
                selectedSubjectIds.add(subjectId);
                binding.tvChooseGroup.setText(groupName);

            } else {
                selectedSubjectIds.clear();
                if (selectedSubjectIdsForGroup.isEmpty()) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity temp : gradingSubjects) {
                        int subjectId = temp.getSubjectId();
                        selectedSubjectIds.add(subjectId);
                    }
                } else {
                    selectedSubjectIds.addAll(selectedSubjectIdsForGroup);
                }

                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            selectedGroupIds.clear();
            selectedSubjectIds.clear();
        }
    }

    public void applyStudentDetailSelection() {
        // Uses allSubjects, so subjects outside the grading filter are offered too. Groups come
        // from the first copy's merged list unless the student menu stored a choice.
        if (allSubjects != null && allSubjects.size() > 0) {
            ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = allSubjects.get(0);

            selectedSubjectIds.clear();
            if (selectedSubjectIdsForStudent.isEmpty()) {
                for (ReportSubjectEntity.SubjectAndMajorEntity temp : allSubjects) {
                    int subjectId = temp.getSubjectId();
                    selectedSubjectIds.add(subjectId);
                }
            } else {
                selectedSubjectIds.addAll(selectedSubjectIdsForStudent);
            }

            if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
                selectedGroupIds.clear();
                if (selectedGroupIdsForStudent.isEmpty()) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity.getGroupList()) {
                        long groupId = groupEntity.getGroupId();
                        selectedGroupIds.add(groupId);
                    }
                } else {
                    selectedGroupIds.addAll(selectedGroupIdsForStudent);
                }
            }
            // The label is fixed text here rather than a chosen name.
            binding.tvChooseGroup.setText("科目班级");

        } else {
            selectedGroupIds.clear();
            selectedSubjectIds.clear();
        }
    }

    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        // Group reports always open the plain group menu; exam reports open a different menu for
        // each of the three tabs.
        switch (view.getId()) {
            case R.id.ll_choose_group:
                if (reportType == REPORT_TYPE_GROUP) {
                    showGroupMenu(view);
                } else {
                    if (currentTab.equals(COMPARE_SUBJECT_TAB)) {
                        showSubjectMenu(view);
                    } else if (currentTab.equals(COMPARE_GROUP_TAB)) {
                        showSubjectGroupMenu(view);
                    } else {
                        showMajorMenu(view);
                    }
                }
                break;
            case R.id.ll_choose_student:
                showStudentMenu(view);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first open menu in the order checked here is resized. For example, with a real
        // screen height of 2000 px, a 100 px action bar and each 40 converted to 80 px, the height
        // is 1740 px.
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getBaseActivity(), 240);
            int height = ScreenUtils.getRealScreenHeight(getBaseActivity()) - ScreenUtils.getActionBarHeight(getBaseActivity()) - ScreenUtils.dp2px(getBaseActivity(), 40) - ScreenUtils.dp2px(getBaseActivity(), 40);
            groupMenu.updateSize(width, height);
        } else if (subjectGroupMenu != null && subjectGroupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getBaseActivity(), 300);
            int height = ScreenUtils.getRealScreenHeight(getBaseActivity()) - ScreenUtils.getActionBarHeight(getBaseActivity()) - ScreenUtils.dp2px(getBaseActivity(), 40) - ScreenUtils.dp2px(getBaseActivity(), 40);
            subjectGroupMenu.updateSize(width, height);
        } else if (majorMenu != null && majorMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getBaseActivity(), 300);
            int height = ScreenUtils.getRealScreenHeight(getBaseActivity()) - ScreenUtils.getActionBarHeight(getBaseActivity()) - ScreenUtils.dp2px(getBaseActivity(), 40) - ScreenUtils.dp2px(getBaseActivity(), 40);
            majorMenu.updateSize(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for @Subscribe events such as onRefreshGradingSubject; onDestroy unregisters
        // it to match.
        ClientHolder.getClient().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding exists only between onCreateView and onDestroyView, and every view reference
        // in callbacks goes through it.
        binding = FragmentGradingScoreAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached and dropped here, so a later onLazyLoad would build new ones.
        super.onDestroy();
        ClientHolder.getClient().unregister(this);
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
        if (taskPresenter != null) {
            taskPresenter.detachView();
        }
        reportPresenter = null;
        taskPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held after the view goes away.
        binding = null;
    }

    @Subscribe
    public void onRefreshGradingSubject(ReportDefaults defaults) {
        // Reloads after a one-second delay. isAdded and the presenter null checks cover the
        // fragment being detached or destroyed during that wait.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    showLoading();
                    if (reportType == REPORT_TYPE_EXAM) {
                        if (reportPresenter != null) {
                            reportPresenter.loadMajorList(userId, examNo);
                        }
                    } else {
                        if (taskPresenter != null) {
                            taskPresenter.loadMajorGroups(taskId, true);
                        }
                    }

                }

            }
        }, 1000L);
    }

    /**
     * Lets the first onResume start loading; since it is never set back to true, later resumes do
     * not reload.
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


    public void showGroupMenu(View anchor) {
        // The menu is created once and reused, and it is not opened a second time while already
        // showing.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (groupMenu.isShowing()) {
            return;
        }
        groupMenu.showWithDefaultHeader(getBaseActivity(), groupSelectMode, majorGroups, selectedGroupIds, anchor, new ChooseGroupMenu.GroupSelectListener() {
            @Override
            public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                // A single-choice pick replaces the selection with that one group.
                selectedGroupIds.clear();
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
                filterByStudent(null);
            }

            @Override
            public void onGroupsConfirmed(List<Long> selectedGroups, List<String> selectedNames) {
                // A multi-choice confirm takes the menu's list object as the selection, and only
                // the first name is shown. For example, names A and B show A; no names show an
                // empty label.
                selectedGroupIds = selectedGroups;
                StringBuilder sb = new StringBuilder();
                Iterator<String> iterator = selectedNames.iterator();
                if (iterator.hasNext()) {
                    sb.append(iterator.next());
                }
                binding.tvChooseGroup.setText(sb.toString());
                filterByStudent(null);
            }

            @Override
            public void onDismiss() {
                ReportUtils.hideCover(binding.bgCover);
                ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivGroupArrow);
            }
        });
        // The cover and the arrow are restored in the menu's onDismiss.
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivGroupArrow);
    }

    public void showMajorMenu(View anchor) {
        if (majorMenu == null) {
            majorMenu = new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu();
        }

        // Opens only while at least one group is selected. On confirm, copies are kept so
        // applyStudentDetailSelection can restore this choice after a tab switch. groupNames must
        // hold at least one name for the label.
        if (!majorMenu.isShowing()) {
            if (selectedGroupIds.size() > 0) {
                majorMenu.show(getBaseActivity(), 2, anchor, selectedSubjectIds, selectedGroupIds, allSubjects);
                majorMenu.setCallBack(new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu.SelectCallBack() {
                    @Override
                    public void onConfirm(List<Integer> subjectIds, List<String> subjectNames, List<Long> groupIds, List<String> groupNames) {
                        selectedSubjectIdsForStudent = new ArrayList<>(subjectIds);
                        selectedGroupIdsForStudent = new ArrayList<>(groupIds);
                        selectedSubjectIds = subjectIds;
                        selectedGroupIds = groupIds;
                        binding.tvChooseGroup.setText(groupNames.get(0));
                        filterByStudent(null);
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivGroupArrow);
                    }
                });
                ReportUtils.showCover(binding.bgCover);
                ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivGroupArrow);
            }
        }
    }

    public void showSubjectMenu(View anchor) {
        if (majorMenu == null) {
            majorMenu = new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu();
        }
        if (!majorMenu.isShowing()) {
            // The menu is given the first selected group and the grading subjects. On confirm, the
            // subjects and the first group are remembered for applySubjectCompareSelection.
            if (selectedGroupIds.size() > 0) {
                majorMenu.showForGroup(getBaseActivity(), anchor, selectedSubjectIds, selectedGroupIds.get(0), gradingSubjects);
                majorMenu.setCallBack(new com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu.SelectCallBack() {
                    @Override
                    public void onConfirm(List<Integer> subjectIds, List<String> subjectNames, List<Long> groupIds, List<String> groupNames) {
                        selectedSubjectIdsForGroup = new ArrayList<>(subjectIds);
                        selectedGroupId = groupIds.get(0);
                        selectedSubjectIds = subjectIds;
                        selectedGroupIds = groupIds;
                        binding.tvChooseGroup.setText(groupNames.get(0));
                        filterByStudent(null);
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivGroupArrow);
                    }
                });
                ReportUtils.showCover(binding.bgCover);
                ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivGroupArrow);
            }
        }
    }

    @Override
    public void showMajorGroups(int majorId, String majorName, List<MajorGroupInfo> majorGroupList) {
        // Follows the same order as showSubjectsAndMajors: store the groups, set analysisMode,
        // rebuild the selection, then show the tab.
        hideLoading();
        majorGroups = majorGroupList;
        binding.llTool.setVisibility(View.VISIBLE);
        resolveAnalysisMode();
        refreshSelection();
        showTab(currentTab);
    }

    public void showStudentMenu(View view) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        // Search-only picker; only the picked student's name is passed on, as the filter key for
        // the visible child.
        if (!studentMenu.isPopupShowing()) {
            studentMenu.showSearchOnly(getBaseActivity(), view, new ChooseStudentMenu.StudentPickListener() {
                @Override
                public void onStudentPicked(long id, String name, String studentNo, boolean isAttend) {
                    filterByStudent(name);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivStudentArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivStudentArrow);
        }
    }

    public void showSubjectGroupMenu(View anchor) {
        if (subjectGroupMenu == null) {
            subjectGroupMenu = new SubjectGroupMenu();
        }
        if (subjectGroupMenu.isShowing()) {
            return;
        }
        // Opens only when a subject is selected and starts from the first one. Confirming sets
        // subjectCode, so a later applyGroupCompareSelection opens on that subject with the
        // remembered groups.
        if (selectedSubjectIds.size() > 0) {
            int width = ScreenUtils.dp2px(getBaseActivity(), 40);
            subjectGroupMenu.showMenu(getBaseActivity(), groupSelectMode, width, anchor, selectedSubjectIds.get(0), selectedGroupIds, gradingSubjects);
            subjectGroupMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                @Override
                public void onConfirm(long taskId, int majorId, int subjectId, String subjectName, List<Long> selectedGroup, List<String> selectedGroupNames) {
                    subjectCode = subjectId;
                    selectedGroupIdsForSubject = new ArrayList<>(selectedGroup);
                    selectedSubjectIds.clear();
                    selectedSubjectIds.add(subjectId);
                    selectedGroupIds = selectedGroup;
                    binding.tvChooseGroup.setText(subjectName);
                    filterByStudent(null);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivGroupArrow);
        }
    }

    public void showMoreMenu() {
        // A new menu is made on each call. Both actions expect the host activity to be a
        // SimpleReportActivity.
        ReportOperationMenu mMenu = new ReportOperationMenu();
        mMenu.show(getBaseActivity(), 4, 0, binding.tvMore);
        mMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                if (getBaseActivity() != null) {
                    if (reportType == REPORT_TYPE_EXAM) {
                        // Exam reports export type 1, 2 or 3 for subject comparison, group
                        // comparison or student detail, keyed by the exam number.
                        if (currentTab.equals(COMPARE_SUBJECT_TAB)) {
                            ((SimpleReportActivity) getBaseActivity()).exportSubjectGroupStatistics(1, examNo, selectedSubjectIds, selectedGroupIds);
                        } else if (currentTab.equals(COMPARE_GROUP_TAB)) {
                            ((SimpleReportActivity) getBaseActivity()).exportSubjectGroupStatistics(2, examNo, selectedSubjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getBaseActivity()).exportSubjectGroupStatistics(3, examNo, selectedSubjectIds, selectedGroupIds);
                        }
                    } else {
                        // Group reports export subjectCode alone, keyed by the task id as text:
                        // type 2 on group comparison and type 3 otherwise.
                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(subjectCode);
                        String orderCode = String.valueOf(taskId);
                        if (currentTab.equals(COMPARE_GROUP_TAB)) {
                            ((SimpleReportActivity) getBaseActivity()).exportSubjectGroupStatistics(2, orderCode, subjectIds, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getBaseActivity()).exportSubjectGroupStatistics(3, orderCode, subjectIds, selectedGroupIds);
                        }
                    }
                }
            }

            @Override
            public void onExportReport() {
                // The export screen gets the report type, grade, exam number and task id, but not
                // the subject code.
                Bundle args = new Bundle();
                args.putInt(REPORT_TYPE_ARG, reportType);
                args.putInt(GRADE_ID_ARG, gradeId);
                args.putString(EXAM_NO_ARG, examNo);
                args.putLong(TASK_ID_ARG, taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, args);
            }
        });
    }

    @Override
    public void showLoading(boolean allPublish) {
        // A toast appears only while the fragment is attached and the flag is false.
        if (isAdded() && !allPublish) {
            showLongToast(getString(R.string.text_report_part_publish_tips));
        }
    }

    @Override
    public void showStatus(int gradeId) {
    }

}
