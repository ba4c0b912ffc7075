/*
 * Hosts the knowledge-point statistics screen. It starts either a report load or a subject load
 * through a presenter, derives a default class or subject selection from the result, and shows one
 * of two child tabs (class-wide and student detail) that load their data from that selection.
 * initView reads the arguments and sets up the tab bar, and initData then attaches both presenters
 * and starts the load that matches reportType. The filter menus, tab switches and student picker
 * all update selectedSubjectIds and selectedGroupIds, then push them into the visible child
 * through refreshChildFragments. Page enter, quit and click events go to Statistics under page 117
 * or 118, chosen by currentTab.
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
import com.belderen.teacher.databinding.FragmentKnowledgePointStatBinding;
import com.belderen.teacher.component.contract.ExamReportContract2;
import com.belderen.teacher.component.contract.ExerciseOrderContract;
import com.belderen.teacher.component.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.component.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.component.helper.MenuAnimHelper;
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
 * 知识点统计
 */

public class KnowledgePointStatFragment extends BaseFragment implements ExamReportContract2.ExamReportView, ExerciseOrderContract.ExerciseOrderView {

    /**
     * Either REPORT_TYPE_GROUP or REPORT_TYPE_SUBJECT, read from the arguments; it decides which
     * presenter loads, which selector the filter button opens and which identifiers go to
     * Statistics.
     */
    private int reportType;
    private String examNo;
    /**
     * Holds TAB_GROUP_WHOLE or TAB_STUDENT_DETAIL. initView sets it to TAB_GROUP_WHOLE, and many
     * methods call equals on it, so those methods must not run before initView.
     */
    private String currentTab;
    private long taskId;
    private int subjectCode;
    private int gradeId;
    private long userId;
    /**
     * 1 for single choice on the student detail tab and 2 for multiple choice on the class-wide
     * tab, as set by updateTabState; the label methods and the menus branch on it.
     */
    private int selectMode;
    /**
     * Current selections handed to each child fragment; the label methods refill them from loaded
     * data and the menu callbacks overwrite them.
     */
    private List<Integer> selectedSubjectIds;
    private List<Long> selectedGroupIds;

    /**
     * The child currently shown; switchFragment sets it, and refreshChildFragments reloads only
     * this one.
     */
    private Fragment currentFragment;
    /**
     * Each child is looked up by its tab tag before one is created, so a child already held by the
     * child fragment manager is reused.
     */
    private Fragment groupWholeFragment;
    private Fragment studentDetailFragment;

    private ExerciseOrderContract.ExerciseOrderPresenter subjectPresenter;
    private ExamReportContract2.ExamReportPresenter groupPresenter;

    private String[] tabNames = new String[0];
    private FragmentKnowledgePointStatBinding binding;
    private int tabLevel;
    /**
     * These start as empty lists so the label and menu code can iterate before any load returns;
     * the load callbacks replace them with the delivered lists.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();
    private List<ReportGroup> groupList = new ArrayList<>();

    @Override
    protected void onHiddenPage() {
        super.onHiddenPage();
        trackPageQuitForTab();
    }

    @Override
    protected void onShownPage() {
        super.onShownPage();
        trackPageEnterForTab();
    }

    /**
     * Page 117 maps to the class-wide tab and 118 to student detail; any other currentTab value
     * reports nothing.
     */
    private void trackPageEnterForTab() {
        if (currentTab.equals(TAB_GROUP_WHOLE)) {
            trackPageEnter(117);
        } else if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            trackPageEnter(118);
        }
    }

    private void trackPageQuitForTab() {
        if (currentTab.equals(TAB_GROUP_WHOLE)) {
            trackPageQuit(117);
        } else if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            trackPageQuit(118);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Reporting entry here needs currentTab to be already set by initView.
        trackPageEnterForTab();
        // Each presenter is created only once and then kept, so a repeated initData reattaches the
        // same instance; both are attached even though only one of them loads below.
        if (groupPresenter == null) {
            groupPresenter = new ExamReportPresenterImpl2();
        }
        groupPresenter.attachView(this);

        if (subjectPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            subjectPresenter = new ExerciseOrderPresenterImpl(userId);
        }

        subjectPresenter.attachView(this);
        showLoading();
        // A group report starts loadReport on examNo and any other type loads the subjects for
        // taskId; the matching callback below hides the loading state.
        if (reportType == REPORT_TYPE_GROUP) {
            groupPresenter.loadReport(examNo, true, false);
        } else {
            subjectPresenter.loadSubjects(taskId, true);
        }
    }

    @Override
    public void onDestroy() {
        // Views are detached before the references are dropped, so no presenter callback reaches
        // this fragment after it is destroyed.
        super.onDestroy();
        if (groupPresenter != null) {
            groupPresenter.detachView();
        }
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        groupPresenter = null;
        subjectPresenter = null;
    }

    @Override
    public View getTargetView() {
        return binding.llContainer;
    }

    /**
     * 考试班级改变
     *
     * @param gradeId
     */
    @Override
    public void onGradeChanged(int gradeId) {
    }

    @Override
    public void onGroupsLoaded(List<ReportGroup> groupDataList) {
        // binding is null once onDestroyView has run, so a result that arrives after the view is
        // gone is ignored.
        if (binding == null) {
            return;
        }
        hideLoading();
        // The selection is derived from the new data before showTabFragment, so the child receives
        // filled id lists; the filter bar stays hidden until this first successful load.
        groupList = groupDataList;
        refreshSelectionLabel();
        binding.llFilter.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    @Override
    public void onGroupLoadError(String msg) {
        // The retry action shows the loading state and repeats the same report request.
        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                groupPresenter.loadReport(examNo, true, false);
            }
        });
    }

    @Override
    public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectDataList) {
        if (binding == null) {
            return;
        }
        hideLoading();
        // Same order as onGroupsLoaded: keep the list, derive the default selection, reveal the
        // filter bar, then show the tab.
        subjectList = subjectDataList;
        refreshSelectionLabel();
        binding.llFilter.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    @Override
    public void onSubjectLoadError(String msg) {
        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Retries the subject load for the same taskId.
                subjectPresenter.loadSubjects(taskId, false);
            }
        });
    }

    @Override
    public void onPublishStateChanged(boolean publish) {

    }

    @Override
    public void onSubjectLoadFailed(String msg) {
        // The retry repeats the report request on groupPresenter with the same arguments as
        // initData.
        showLoadError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                groupPresenter.loadReport(examNo, true, false);
            }
        });
    }


    /**
     * 显示切换Tab后的Fragment
     *
     * @param tab
     */
    public void showTabFragment(String tab) {
        // Finds the child for the tab by its tag, creates it with the report arguments if absent,
        // pushes the current subject and group ids into it and then switches to it. A tab string
        // other than the two constants leaves the transaction uncommitted.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (tab) {
            case TAB_GROUP_WHOLE:
                //班级整体
                groupWholeFragment = getChildFragmentManager().findFragmentByTag(TAB_GROUP_WHOLE);
                if (null == groupWholeFragment) {
                    groupWholeFragment = KnowledgePointStatChildFragment.newInstance(reportType,TAB_GROUP_WHOLE, examNo, taskId, subjectCode);
                }
                ((KnowledgePointStatChildFragment)groupWholeFragment).setSelectedSubjects(selectedSubjectIds);
                ((KnowledgePointStatChildFragment)groupWholeFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(transaction, groupWholeFragment, TAB_GROUP_WHOLE);
                break;
            case TAB_STUDENT_DETAIL:
                studentDetailFragment = getChildFragmentManager().findFragmentByTag(TAB_STUDENT_DETAIL);
                if (null == studentDetailFragment) {
                    studentDetailFragment = KnowledgePointStatChildFragment.newInstance(reportType,TAB_STUDENT_DETAIL, examNo, taskId, subjectCode);
                }
                ((KnowledgePointStatChildFragment)studentDetailFragment).setSelectedSubjects(selectedSubjectIds);
                ((KnowledgePointStatChildFragment)studentDetailFragment).setSelectedGroups(selectedGroupIds);
                switchFragment(transaction, studentDetailFragment, TAB_STUDENT_DETAIL);
                break;
        }
    }

    /**
     * 切换显示Fragment
     *
     * @param transaction
     * @param to
     */
    private void switchFragment(FragmentTransaction transaction, Fragment to, String tag) {
        // Asking for the child already on screen does nothing and commits nothing.
        if (currentFragment == to) {
            return;
        }
        // There are four cases. With nothing shown yet, a child not yet added is added, while an
        // already added child (for example one found by tag after the fragment was recreated) is
        // shown after hideOtherChildren runs on the transaction. Otherwise the current child is
        // hidden and the target is either added or just shown. Hiding rather than removing keeps
        // each child alive across tab switches.
        if (null == currentFragment && !to.isAdded()) {
            transaction.add(R.id.content, to, tag).commit();
        } else if (null == currentFragment) {
            hideOtherChildren(transaction, to);
            transaction.show(to).commit();
        } else if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.content, to, tag).commit();
        } else {
            transaction.hide(currentFragment).show(to).commit();
        }
        // Recorded after the commit so the next switch can hide this child.
        currentFragment = to;
    }

    /**
     * Tags under which the children are added; they are also the values that currentTab takes.
     */
    public static final String TAB_GROUP_WHOLE = "groupWhole";
    public static final String TAB_STUDENT_DETAIL = "studentDetail";


    /**
     * Report types passed to newInstance. Some branches test for REPORT_TYPE_GROUP and others for
     * REPORT_TYPE_SUBJECT, and each treats every other value as the opposite type.
     */
    public static final int REPORT_TYPE_GROUP = 1;
    public static final int REPORT_TYPE_SUBJECT = 2;

    /**
     * Argument keys written by newInstance and read in initView; the export action reuses them for
     * the activity it launches.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";


    /**
     * The selection lists exist from construction, before any data loads.
     */
    public KnowledgePointStatFragment() {
        selectedSubjectIds = new ArrayList<>();
        selectedGroupIds = new ArrayList<>();
    }

    public void trackClickEvent(int eventId) {
        // Uses page 117 on the class-wide tab and 118 on any other tab. A group report sends
        // examNo with a zero task id, and a subject report sends an empty exam number with taskId;
        // both also send gradeId and the current pvId.
        int pageId = 0;
        if(currentTab.equals(TAB_GROUP_WHOLE)){
            pageId = 117;
        } else {
            pageId = 118;
        }

        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onClickEvent(eventId, pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onClickEvent(eventId, pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }


    /**
     * Same parameters as trackClickEvent, but the caller supplies the page id.
     */
    public void trackPageQuit(int pageId) {
        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onQuitEvent(pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onQuitEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    public void trackPageEnter(int pageId) {
        if (reportType == REPORT_TYPE_GROUP) {
            Statistics.onEnterEvent(pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onEnterEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    /**
     * 页面指标: 117-知识点统计-班级整体维度, 118-知识点统计-学生详情维度
     * 切换tab时, 先退出另一个tab的页面, 再重新生成pvId并进入当前tab的页面
     */
    public void resetPageState() {
        // Called from the tab listener after showTabFragment, so the newly chosen child already
        // exists. The other tab's page is closed only when its child has been created. For
        // example, switching from class-wide to student detail with groupWholeFragment set quits
        // 117, takes a fresh pvId from the current time and enters 118.
        if (currentTab.equals(TAB_GROUP_WHOLE)) {
            if (studentDetailFragment != null) {
                //退出这个页面
                trackPageQuit(118);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackPageEnter(117);
        } else if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            if (groupWholeFragment != null) {
                //退出这个页面
                trackPageQuit(117);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackPageEnter(118);
        }
    }

    /**
     * 更新班级切换tab状态
     * 班级整体: 隐藏"学生"按钮,多选
     * 学生详情: 显示"学生"按钮,单选
     *
     * @param tab
     */
    private void updateTabState(String tab) {
        // Must run before refreshSelectionLabel, whose label methods branch on selectMode.
        if (tab.equals(TAB_GROUP_WHOLE)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            selectMode = 2;
            tabLevel = 1;
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
            selectMode = 1;
            tabLevel = 1;
        }
    }

    /**
     * gradeId is used here only for Statistics and the export bundle, while subjectCode goes to
     * the children and to the short report request of a subject report.
     */
    public static KnowledgePointStatFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        KnowledgePointStatFragment fragment = new KnowledgePointStatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView() {
        // Without arguments the fields keep their defaults, so reportType is 0, which matches
        // neither report type constant.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }

        userId = UserSession.getInstance().getUserId();

        // The filter bar stays hidden until a load callback succeeds.
        binding.llTips.setVisibility(View.GONE);
        binding.llFilter.setVisibility(View.GONE);
        //默认选择第一个tab
        this.currentTab = TAB_GROUP_WHOLE;
        updateTabState(TAB_GROUP_WHOLE);
        // Tab index 0 is the class-wide tab; the listener maps every other index to student
        // detail.
        tabNames = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabNames);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = TAB_GROUP_WHOLE;
                } else {
                    currentTab = TAB_STUDENT_DETAIL;
                }
                // The order matters. selectMode must change before the labels are recomputed, and
                // the child must exist and be current before page tracking and the reload.
                // refreshChildFragments then makes the newly shown child load with the recomputed
                // ids.
                updateTabState(currentTab);
                refreshSelectionLabel();
                showTabFragment(currentTab);
                resetPageState();
                refreshChildFragments(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 根据报告类型刷新班级/学科的选择标签
     */
    private void refreshSelectionLabel() {
        // A subject report chooses classes and any other report chooses a subject with its
        // classes, matching the menu that onClick opens.
        if (reportType == REPORT_TYPE_SUBJECT) {
            updateGroupLabel();
        } else {
            updateSubjectLabel();
        }
    }

    /**
     * 根据选择模式更新班级按钮的名称
     */
    public void updateGroupLabel() {
        // Single mode takes the first class with a positive id, so groups with ids 0, 5 and 7
        // select only 5. If no class qualifies, the previous selection and label stay.
        if (selectMode == 1) {
            //单选班级
            List<ReportGroup> ggroups = filterNamedGroups();
            if (ggroups != null && ggroups.size() > 0) {
                selectedGroupIds.clear();
                long groupId = ggroups.get(0).getGroupId();
                String groupName = ggroups.get(0).getGroupName();
                selectedGroupIds.add(groupId);
                binding.tvGroupName.setText(groupName);
            }

        } else {
            // 多选班级
            if (groupList != null && groupList.size() > 0) {
                // Multi mode selects every class (on the student tab only those with a positive
                // id) and joins their names with commas. For example, ids 0, 5 and 7 named All, A
                // and B give [0, 5, 7] and "All,A,B" on the class-wide tab. A null or empty list
                // leaves the selection untouched.
                selectedGroupIds.clear();
                int add = 0;
                StringBuilder sb = new StringBuilder();
                for (ReportGroup group : groupList) {
                    if (currentTab.equals(TAB_STUDENT_DETAIL)) {
                        //学生详情只保留groupId大于0的班级
                        if (group.getGroupId() > 0) {
                            add = appendGroupName(sb, add, group);
                        }
                    } else {
                        add = appendGroupName(sb, add, group);
                    }

                }
                binding.tvGroupName.setText(sb.toString());
            }
        }
    }

    /**
     * add counts the names written so far, and a comma precedes every name except the first. As a
     * side effect the group id is appended to selectedGroupIds, and the returned count must be
     * passed to the next call.
     */
    public int appendGroupName(StringBuilder sb, int add, ReportGroup group) {
        if (add > 0) {
            sb.append(",");
        }
        add++;

        long groupId = group.getGroupId();
        String groupName = group.getGroupName();

        selectedGroupIds.add(groupId);
        sb.append(groupName);
        return add;
    }

    /**
     * 学生详情tab.过滤item
     *
     * @return
     */
    public List<ReportGroup> filterNamedGroups() {
        // Returns a new list holding only groups with a positive id, in their original order; the
        // list is empty when none qualify.
        List<ReportGroup> list = new ArrayList<>();
        for (ReportGroup reportGroup : groupList) {
            if (reportGroup.getGroupId() > 0) {
                list.add(reportGroup);
            }
        }
        return list;
    }

    /**
     * 更新科目label标题
     */
    public void updateSubjectLabel() {
        // Always selects the first subject and resets selectedSubjectIds to that subject alone;
        // with no subjects nothing changes.
        if (subjectList != null && subjectList.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity = subjectList.get(0);
            int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);

            // Single mode takes the first qualifying class of that subject and stops: any class
            // counts on the class-wide tab, only positive ids elsewhere. The label is the subject
            // name on the class-wide tab, or text_group_subject filled with subject and class
            // otherwise. If the subject has no classes, selectedGroupIds keeps its old content.
            if (selectMode == 1) {
                //处理单选,选择第一个班级
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity entity : subjectAndMajorEntity.getGroupList()) {
                        if (currentTab.equals(TAB_GROUP_WHOLE) || entity.getGroupId() > 0) {
                            long groupId = entity.getGroupId();
                            String groupName = entity.getGroupName();
                            selectedGroupIds.add(groupId);

                            if(currentTab.equals(TAB_GROUP_WHOLE)){
                                //班级整体只显示科目名称
                                binding.tvGroupName.setText(subjectName);
                            }else{
                                //显示科目-班级
                                String text = getString(R.string.text_group_subject, subjectName, groupName);
                                binding.tvGroupName.setText(text);
                            }
                            break;
                        }
                    }
                }
            } else {
                //处理多选
                if (subjectAndMajorEntity.getGroupList() != null && subjectAndMajorEntity.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    StringBuilder sb = new StringBuilder();
                    int add = 0;
                    // Multi mode collects every qualifying class. The comma-joined names appear
                    // only in the student tab label; for example, a subject with classes A and B
                    // fills text_group_subject with the subject name and "A,B".
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity entity : subjectAndMajorEntity.getGroupList()) {
                        if (currentTab.equals(TAB_GROUP_WHOLE) || entity.getGroupId() > 0) {
                            if (add > 0) {
                                sb.append(",");
                            }
                            add++;
                            long groupId = entity.getGroupId();
                            String groupName = entity.getGroupName();
                            selectedGroupIds.add(groupId);
                            sb.append(groupName);
                        }
                    }

                    if(currentTab.equals(TAB_GROUP_WHOLE)){
                        //班级整体只显示科目名称
                        binding.tvGroupName.setText(subjectName);
                    }else{
                        //显示科目-班级
                        String text = getString(R.string.text_group_subject, subjectName, sb.toString());
                        binding.tvGroupName.setText(text);
                    }

                }
            }
        }
    }

    /**
     * 班级筛选
     */
    private ChooseGroupMenu groupMenu;

    /**
     * The student tab offers only classes with a positive id, matching the default from
     * updateGroupLabel. The menu opens only if it is not already showing, and the cover and arrow
     * animation start together with it.
     */
    public void showGroupMenu(View v) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        List<ReportGroup> ggroups = groupList;
        if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            ggroups = filterNamedGroups();
        }

        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getBaseActivity(), selectMode, ggroups, selectedGroupIds, v, new ChooseGroupMenu.Callback2() {
                @Override
                public void onConfirm(List<Long> ids, List<String> names) {
                    // The menu's id list replaces selectedGroupIds as a whole; the label shows
                    // only the first chosen name because the loop stops after one item.
                    selectedGroupIds = ids;
                    StringBuilder sb = new StringBuilder();
                    for (String name : names) {
                        sb.append(name);
                        break;
                    }
                    binding.tvGroupName.setText(sb.toString());
                    refreshChildFragments(null); //刷新当前Fragment
                }

                @Override
                public void onItemSelected(long taskId, int majorId, long groupId, String groupName) {
                    // Single choice: the selection becomes exactly this class.
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    binding.tvGroupName.setText(groupName);
                    refreshChildFragments(null); //刷新当前Fragment
                }

                @Override
                public void onDismiss() {
                    // Dismissing the menu undoes the cover and the arrow set up when it opened.
                    MenuAnimHelper.hideCover(binding.viewCover);
                    MenuAnimHelper.restoreArrow(getBaseActivity(), binding.ivGroupArrow);
                }
            });
            MenuAnimHelper.showCover(binding.viewCover);
            MenuAnimHelper.rotateArrow(getBaseActivity(), binding.ivGroupArrow);
        }
    }


    /**
     * 学生切换
     */
    private ChooseStudentMenu studentMenu;

    /**
     * Choosing a student leaves the class and subject ids as they are and reloads the current
     * child with that student's name.
     */
    public void showStudentMenu(View v) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (!studentMenu.isPopupShowing()) {
            studentMenu.showSimple(getBaseActivity(), v, new ChooseStudentMenu.OnStudentSelectListener() {
                @Override
                public void onStudentSelected(long studentId, String studentName, String paperId, boolean isAttend) {
                    refreshChildFragments(studentName);
                }

                @Override
                public void onDismiss() {
                    MenuAnimHelper.hideCover(binding.viewCover);
                    MenuAnimHelper.restoreArrow(getBaseActivity(), binding.ivStudentArrow);
                }
            });
            MenuAnimHelper.showCover(binding.viewCover);
            MenuAnimHelper.rotateArrow(getBaseActivity(), binding.ivStudentArrow);
        }
    }

    /**
     * Pushes the current id lists into the shown child and asks it to reload; studentName is null
     * except right after a student is picked. currentFragment must already have been set by
     * switchFragment, and a child not yet added is skipped.
     */
    public void refreshChildFragments(String studentName) {
        if (currentFragment.isAdded()) {
            ((KnowledgePointStatChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((KnowledgePointStatChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((KnowledgePointStatChildFragment) currentFragment).loadData(studentName);
        }
    }


    /**
     * 科目切换
     */
    private ChooseSubjectMenu2 subjectMenu;

    public void showSubjectMenu(View v) {
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectMenu2();
        }
        if (!subjectMenu.isShowing()) {
            // The menu opens only once a subject is selected, which updateSubjectLabel ensures
            // after subjects load. It receives the first selected subject, the class ids and the
            // full subject list; simpleDisplay is true on the class-wide tab.
            if (selectedSubjectIds.size() > 0) {
                boolean simpleDisplay = currentTab.equals(TAB_GROUP_WHOLE) ? true : false;
                subjectMenu.show(getBaseActivity(), selectMode, v, simpleDisplay, selectedSubjectIds.get(0), selectedGroupIds, subjectList);
                subjectMenu.setOnSubjectSelectListener(new ChooseSubjectMenu2.SubjectSelectListener() {
                    @Override
                    public void onSubjectSelected(long taskId, int majorId, int subjectId, String subjectName, List<Long> groupIds, List<String> groupNames) {
                        // A selection replaces the subject list with this single subject and takes
                        // over the menu's class id list; on the student tab the label combines the
                        // subject with only the first class name.
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(subjectId);
                        selectedGroupIds = groupIds;
                        if(currentTab.equals(TAB_GROUP_WHOLE)){
                            //班级整体只显示科目名称
                            binding.tvGroupName.setText(subjectName);
                        }else{
                            //显示科目-班级
                            StringBuilder sb = new StringBuilder();
                            for(String name : groupNames){
                                sb.append(name);
                                break;
                            }
                            String text = getString(R.string.text_group_subject, subjectName, sb.toString());
                            binding.tvGroupName.setText(text);
                        }
                        refreshChildFragments(null);
                    }

                    @Override
                    public void onDismiss() {
                        MenuAnimHelper.hideCover(binding.viewCover);
                        MenuAnimHelper.restoreArrow(getBaseActivity(), binding.ivGroupArrow);
                    }
                });
                MenuAnimHelper.showCover(binding.viewCover);
                MenuAnimHelper.rotateArrow(getBaseActivity(), binding.ivGroupArrow);
            }
        }
    }


    /**
     * 更多功能
     */
    public void showMoreMenu() {
        // A new ExportMenu is built on every call and anchored to tvMore.
        ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getBaseActivity(), 3, 0, binding.tvMore);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onExportClicked() {
                //18-更多-导出操作
                trackClickEvent(18);
                // The export screen gets the report type, grade, exam number and task id under the
                // same keys this fragment reads, but no subject code.
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE, reportType);
                bundle.putInt(KEY_GRADE_ID, gradeId);
                bundle.putString(KEY_EXAM_NO, examNo);
                bundle.putLong(KEY_TASK_ID, taskId);
                launchActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onSimpleReportClicked() {
                //19-更多-生成短报告操作
                trackClickEvent(19);
                // The host activity is cast to SimpleReportActivity, so this action requires that
                // activity. The first request argument is 1 on the class-wide tab and 2 on the
                // student tab.
                if (getBaseActivity() != null) {
                    if (reportType == REPORT_TYPE_SUBJECT) {
                        // For a subject report, taskId is turned into the exam number string, and
                        // the subjectCode field from the arguments is sent.
                        String examNo = String.valueOf(taskId);
                        if (currentTab.equals(TAB_GROUP_WHOLE)) {
                            ((SimpleReportActivity) getBaseActivity()).requestScoreDistribution(1, examNo, subjectCode, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getBaseActivity()).requestScoreDistribution(2, examNo, subjectCode, selectedGroupIds);
                        }
                    } else {
                        // For a group report the first selected subject replaces subjectCode
                        // locally; with no subject selected nothing is requested.
                        if (selectedSubjectIds.size() > 0) {
                            int subjectCode = selectedSubjectIds.get(0);
                            if (currentTab.equals(TAB_GROUP_WHOLE)) {
                                ((SimpleReportActivity) getBaseActivity()).requestScoreDistribution(1, examNo, subjectCode, selectedGroupIds);
                            } else {
                                ((SimpleReportActivity) getBaseActivity()).requestScoreDistribution(2, examNo, subjectCode, selectedGroupIds);
                            }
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


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKnowledgePointStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        // The class button logs click 7 and opens the class menu for a subject report, or the
        // subject menu otherwise. The student button logs 6. The more button logs nothing here,
        // because its menu items log 18 and 19.
        int id = view.getId();
        if (id == R.id.ll_choose_group) {
            trackClickEvent(7);
            if (reportType == REPORT_TYPE_SUBJECT) {
                // 群组-班级
                showGroupMenu(view);
            } else {
                // 科目-班级
                showSubjectMenu(view);
            }
        } else if (id == R.id.ll_choose_student) {
            //学生对象的切换
            trackClickEvent(6);
            showStudentMenu(view);
        } else if (id == R.id.tv_more) {
            showMoreMenu();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the first open menu, checked in the order group, student, subject, is resized.
        // Width is dp2px of 240, or of 300 for the subject menu. Height is the screen height minus
        // the status bar height minus two dp2px(40) terms.
        super.onConfigurationChanged(newConfig);
        // 屏幕尺寸变化时更新正在显示的菜单的尺寸
        if (null != groupMenu && groupMenu.isShowing()) {
            int width = DensityUtils.dp2px(getBaseActivity(), 240.0F);
            int height = DensityUtils.getScreenHeight(getBaseActivity())
                    - DensityUtils.getStatusBarHeight(getBaseActivity())
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F)
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F);
            groupMenu.updateSize(width, height);
        } else if (null != studentMenu && studentMenu.isPopupShowing()) {
            int width = DensityUtils.dp2px(getBaseActivity(), 240.0F);
            int height = DensityUtils.getScreenHeight(getBaseActivity())
                    - DensityUtils.getStatusBarHeight(getBaseActivity())
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F)
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F);
            studentMenu.updatePopupSize(width, height);
        } else if (null != subjectMenu && subjectMenu.isShowing()) {
            int width = DensityUtils.dp2px(getBaseActivity(), 300.0F);
            int height = DensityUtils.getScreenHeight(getBaseActivity())
                    - DensityUtils.getStatusBarHeight(getBaseActivity())
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F)
                    - DensityUtils.dp2px(getBaseActivity(), 40.0F);
            subjectMenu.updateSize(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the load callbacks, which check binding, skip their work after the view is
        // gone.
        binding = null;
    }
}
