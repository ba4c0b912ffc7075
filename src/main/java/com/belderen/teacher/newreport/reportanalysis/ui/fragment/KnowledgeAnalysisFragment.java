/*
 * Knowledge-point analysis screen with two tabs, whole-group figures and per-student detail, each
 * shown by its own KnowledgeAnalysisChildFragment. On the first resume, onLazyLoad attaches both
 * presenters and loads subjects with their majors when reportType is 1, and major groups
 * otherwise. The presenter callbacks store the data, set a default selection through
 * refreshSelection, show the toolbar and display the current tab through switchTab. Tab changes,
 * the group, subject and student menus, and the more menu all read and write the shared fields
 * tabType, selectionMode, selectedSubjectIds and groupIds. Selection changes update the
 * tvChooseGroup label, and refreshChildFragment then pushes the selection to the visible child and
 * reloads it.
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
import com.belderen.teacher.databinding.FragmentKnowledgeAnalysisBinding;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 知识点分析页
 */
public class KnowledgeAnalysisFragment extends BaseFragment implements ReportSubjectContract.View2,  MajorGroupContract.View2 {

    /**
     * These values serve both as tabType and as child fragment tags, so switchTab can find a child
     * that the child FragmentManager restored after recreation.
     */
    public static final String TAB_GROUP_WHOLE = "groupWhole";
    public static final String TAB_STUDENT_DETAIL = "studentDetail";
    /** 下载类型：知识点整体情况 */
    public static final int TYPE_GROUP_WHOLE = 1;
    /** 下载类型：知识点学生情况 */
    public static final int TYPE_STUDENT_DETAIL = 2;

    /**
     * These keys read the creation arguments and are also used for the bundle that onExportReport
     * sends to ExportSimpleReportActivity.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";

    private FragmentKnowledgeAnalysisBinding binding;

    //报告类型 =1 传统报告, =2 定制报告
    private int reportType;

    /**
     * Filled from a string array in initView. Tab index 0 maps to the whole-group tab and every
     * other index to student detail.
     */
    private String[] tabTitles = new String[0];

    private String tabType;
    private int tabPageCount;
    /**
     * 选择模式：1，单选 2，多选
     */
    private int selectionMode;
    /**
     * Starts as the subjectCode argument. refreshSubjectSelection prefers the subject with this
     * id, a subject menu confirm overwrites it, and custom-report downloads pass it.
     */
    private int subjectId;
    //年级ID
    private int gradeId;
    private long userId;  //当前登录的用户ID
    //考试编号
    private String examNo;
    //任务ID
    private long taskId;

    /**
     * subjects feeds selection for reports whose type is not 2, and majorGroups feeds custom
     * reports; each presenter callback replaces its list.
     */
    private List<SubjectAndMajorEntity> subjects = new ArrayList<>();
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * Current group selection, passed to children and to downloads. The menu callbacks may point
     * this field at the list the menu hands back instead of filling the existing one.
     */
    private List<Long> groupIds = new ArrayList<>();

    /**
     * Holds at most one subject id here, because every writer clears it before adding.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * Remembers the multi-group choice made on the whole-group tab of the subject menu, so
     * refreshSubjectSelection restores it instead of selecting every group.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Null until a subject menu confirm on the student tab. After that, refreshSubjectSelection
     * only selects a group whose id equals this one.
     */
    private Long selectedGroupId;
    private SubjectGroupMenu subjectMenu;
    private ChooseGroupMenu groupMenu;
    private String subjectName;
    /**
     * Child that is shown now; null until the first switchTab. refreshChildFragment dereferences
     * it, so switchTab must run before any selection change reaches that method.
     */
    private Fragment currentFragment;
    private Fragment groupWholeFragment;
    private Fragment studentDetailFragment;

    /**
     * 【班型或者分类考试】相关
     */
    private ReportSubjectContract.Presenter subjectPresenter;
    /**
     * 【定制考试】相关
     */
    private MajorGroupContract.Presenter reportPresenter;

    /**
     * Swaps the visible child and commits the passed transaction, so each call needs a fresh one.
     * Returns early when the target is already current. The first call hides any restored child
     * and adds or shows the target; later switches hide the current child and add or show the
     * target. currentFragment is updated after the commit.
     */
    private void switchFragment(FragmentTransaction ft, Fragment to, String tag) {
        // A repeat call for the current child returns here, and the transaction it was given is
        // never committed.
        if (currentFragment == to) return;

        // currentFragment is null only on the first switch after creation, when restored children
        // may already be attached.
        if (currentFragment == null) {
            hideOtherChildren(ft, to);
            // Adding a fragment that is already added makes FragmentManager throw, so add only
            // when needed and otherwise just show.
            if (!to.isAdded()) ft.add(R.id.content, to, tag);
            ft.show(to).commit();
        } else if (!to.isAdded()) {
            ft.hide(currentFragment).add(R.id.content, to, tag).commit();
        } else {
            ft.hide(currentFragment).show(to).commit();
        }
        currentFragment = to;
    }

    /**
     * The subject code is stored under KEY_SUBJECT_CODE and read back into subjectId in initView.
     */
    public static KnowledgeAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        KnowledgeAnalysisFragment fragment = new KnowledgeAnalysisFragment();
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
        // With no arguments, the fields keep their defaults: zero ids and types, and a null
        // examNo.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectId = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        userId = UserSession.getInstance().getUserId();
        // The toolbar stays hidden until a presenter callback delivers data.
        binding.llChooseSubject.setVisibility(View.GONE);
        binding.llTool.setVisibility(View.GONE);
        // Starting on the whole-group tab sets selectionMode to 2 (multi) before any data arrives.
        tabType = TAB_GROUP_WHOLE;
        applyTabState(tabType);
        tabTitles = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Index 0 is the whole-group tab; any other index is student detail.
                if (position == 0) {
                    tabType = TAB_GROUP_WHOLE;
                } else {
                    tabType = TAB_STUDENT_DETAIL;
                }
                // The order matters. applyTabState sets selectionMode, which refreshSelection
                // reads to pick single or multiple defaults. switchTab then hands that selection
                // to the target child, and refreshChildFragment reloads it with no student name.
                applyTabState(tabType);
                refreshSelection();
                switchTab(tabType);
                refreshChildFragment(null);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * 根据选中的tab标签,其他视图对应变化
     *
     * @param tabType
     */
    private void applyTabState(String tabType) {
        // The whole-group tab uses multi-select and hides the student chooser. Student detail uses
        // single-select and shows it.
        if (tabType.equals(TAB_GROUP_WHOLE)) {
            binding.llChooseStudent.setVisibility(View.GONE);
            selectionMode = 2;
            tabPageCount = 1;
        } else {
            binding.llChooseStudent.setVisibility(View.VISIBLE);
            selectionMode = 1;
            tabPageCount = 1;
        }
    }


    private void refreshSelection() {
        // Custom reports (type 2) take defaults from majorGroups; every other type takes them from
        // subjects.
        if (reportType == 2) {
            refreshGroupSelection();
        } else {
            refreshSubjectSelection();
        }
    }

    /**
     * Group chooser for custom reports. On the student tab it lists only entries with a positive
     * group id.
     */
    public void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }

        // 如果是学生详情tab,班型下拉只显示【班级】,过滤掉非班级
        List<MajorGroupInfo> groups = tabType.equals(TAB_STUDENT_DETAIL) ?
                getGroupsWithId() : majorGroups;

        // The isShowing guard stops repeated taps from reopening the menu. Cover and arrow change
        // only when the menu opens and are restored in onDismiss.
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getBaseActivity(), selectionMode, groups, groupIds, anchor,
                    new ChooseGroupMenu.GroupSelectListener() {
                        @Override
                        public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                            // A single choice replaces the whole selection with that one group.
                            groupIds.clear();
                            groupIds.add(groupId);
                            binding.tvChooseGroup.setText(groupName);
                            refreshChildFragment(null);
                        }

                        @Override
                        public void onGroupsConfirmed(List<Long> selectedGroupIds, List<String> selectedGroupNames) {
                            // The field takes the confirmed list as given. The label shows only
                            // the first name because the loop breaks after one append; for example
                            // ["A","B"] gives "A".
                            groupIds = selectedGroupIds;
                            StringBuilder groupNamesBuilder = new StringBuilder();
                            for (String name : selectedGroupNames) {
                                groupNamesBuilder.append(name);
                                break;
                            }
                            binding.tvChooseGroup.setText(groupNamesBuilder.toString());
                            refreshChildFragment(null);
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

    private ChooseStudentMenu studentMenu;

    /**
     * Search-only student picker that is reused between openings and opened only when not already
     * showing.
     */
    public void showStudentMenu(View anchor) {

        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }

        if (!studentMenu.isPopupShowing()) {
            studentMenu.showSearchOnly(getBaseActivity(), anchor, new ChooseStudentMenu.StudentPickListener() {
                @Override
                public void onStudentPicked(long studentId, String studentName, String studentNo, boolean isAttend) {
                    // The picked name is the only value passed on, as the argument to loadData.
                    refreshChildFragment(studentName);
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


    /**
     * Applies the current subject and group selection to the visible child, then calls loadData.
     * Tab switches and menu confirms pass null. A commit is asynchronous, so a child may not be
     * added yet; that is why switchTab also sets the selections before committing.
     */
    public void refreshChildFragment(String studentName) {
        if (currentFragment.isAdded()) {
            ((KnowledgeAnalysisChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((KnowledgeAnalysisChildFragment) currentFragment).setSelectedGroups(groupIds);
            ((KnowledgeAnalysisChildFragment) currentFragment).loadData(studentName);
        }
    }

    public void switchTab(String type) {
        // Each call needs a new transaction because switchFragment commits the one it receives.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        switch (type) {
            case TAB_STUDENT_DETAIL:
                // Looking up by tag first reuses a restored child instead of adding a second one
                // under the same tag.
                studentDetailFragment = getChildFragmentManager().findFragmentByTag(TAB_STUDENT_DETAIL);
                if (studentDetailFragment == null) {
                    studentDetailFragment = KnowledgeAnalysisChildFragment.newInstance(reportType, TAB_STUDENT_DETAIL,
                            examNo, taskId, subjectId);
                }
                ((KnowledgeAnalysisChildFragment) studentDetailFragment).setSelectedSubjects(selectedSubjectIds);
                ((KnowledgeAnalysisChildFragment) studentDetailFragment).setSelectedGroups(groupIds);
                switchFragment(transaction, studentDetailFragment, TAB_STUDENT_DETAIL);
                break;
            case TAB_GROUP_WHOLE:
                groupWholeFragment = getChildFragmentManager().findFragmentByTag(TAB_GROUP_WHOLE);
                if (groupWholeFragment == null) {
                    groupWholeFragment = KnowledgeAnalysisChildFragment.newInstance(reportType, TAB_GROUP_WHOLE,
                            examNo, taskId, subjectId);
                }
                ((KnowledgeAnalysisChildFragment) groupWholeFragment).setSelectedSubjects(selectedSubjectIds);
                ((KnowledgeAnalysisChildFragment) groupWholeFragment).setSelectedGroups(groupIds);
                switchFragment(transaction, groupWholeFragment, TAB_GROUP_WHOLE);
                break;
        }
    }

    /**
     * Subject-and-group chooser for reports other than custom. It does nothing until
     * refreshSubjectSelection has put a subject into selectedSubjectIds, which needs at least one
     * loaded subject.
     */
    public void showSubjectMenu(View anchor) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }

        if (!subjectMenu.isShowing()) {
            if (selectedSubjectIds.size() > 0) {
                // Width offset of 40dp, converted to pixels for the current density.
                int widthOffset = ScreenUtils.dp2px(getBaseActivity(), 40.0F);
                // The title-change flag is true only on the whole-group tab.
                boolean isChangeTitle = tabType.equals(TAB_GROUP_WHOLE) ? true : false;
                subjectMenu.showMenuWithAllGrade(getBaseActivity(), selectionMode, widthOffset, anchor, isChangeTitle,
                        selectedSubjectIds.get(0), groupIds, subjects);

                subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                    @Override
                    public void onConfirm(long taskId, int majorId, int currentSubjectId, String currentSubjectName, List<Long> selectGroups,
                                          List<String> selectedGroupNames) {

                        // Storing the chosen subject id lets a later refreshSubjectSelection, such
                        // as one after a tab change, keep this subject.
                        KnowledgeAnalysisFragment.this.subjectId = currentSubjectId;

                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(currentSubjectId);

                        groupIds = selectGroups;
                        if (tabType.equals(TAB_GROUP_WHOLE)) {
                            // 【班型】tab标签
                            binding.tvChooseGroup.setText(currentSubjectName);
                            // The copy keeps the remembered multi-selection separate from
                            // groupIds, which the refresh methods clear.
                            selectedGroupIds = new ArrayList<>(selectGroups);
                        } else {
                            // The student tab keeps only the first group. get(0) needs the menu to
                            // return at least one group id.
                            selectedGroupId = selectGroups.get(0);
                            StringBuilder groupNamesBuilder = new StringBuilder();
                            for (String name : selectedGroupNames) {
                                groupNamesBuilder.append(name);
                                break;
                            }
                            // The label combines the subject name with only the first confirmed
                            // group name, through the text_group_subject format.
                            String content = getString(R.string.text_group_subject, currentSubjectName, groupNamesBuilder.toString());
                            binding.tvChooseGroup.setText(content);
                        }
                        refreshChildFragment(null);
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


    /**
     * Butterknife routes clicks here through KnowledgeAnalysisFragment_ViewBinding. For custom
     * reports (type 2) the group row opens the group menu, and for other types it opens the
     * subject menu.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group:
                if (reportType == 2) {
                    showGroupMenu(view);
                } else {
                    showSubjectMenu(view);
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
    public void showSubjectsAndMajors(List<SubjectAndMajorEntity> subjects) {
        // The result can arrive after onDestroyView has cleared binding, so the method stops there
        // instead of touching views.
        if (binding == null) {
            return;
        }
        this.hideLoading();
        this.subjects = subjects;
        // Selection is computed before switchTab so the child is created with these subject and
        // group ids.
        refreshSelection();
        binding.llTool.setVisibility(View.VISIBLE);
        switchTab(tabType);
    }

    @Override
    public void showSubjectError(String error) {
        // Retry repeats the same request that onLazyLoad makes when reportType is 1.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String error) {
        // A warning is handled the same way as an error: an empty view with a retry button that
        // reloads subjects.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }



    @Override
    public void showMajorGroups(int subjectId, String subjectName, List<MajorGroupInfo> majorGroups) {
        // The same guard against a cleared binding; the subjectId parameter is not stored.
        if (binding == null) {
            return;
        }
        hideLoading();
        this.subjectName = subjectName;
        this.majorGroups = majorGroups;
        refreshSelection();
        binding.llTool.setVisibility(View.VISIBLE);
        switchTab(tabType);
    }


    @Override
    public void showMajorGroupError(String error) {
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Retry reloads major groups by task id, passing false where onLazyLoad passes
                // true.
                reportPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showStatus(int gradeId) {

    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    /**
     * 更多按钮的菜单
     */
    public void showMoreMenu() {
        // A new operations menu is created on each tap and anchored on tvMore.
        ReportOperationMenu moreMenu = new ReportOperationMenu();

        moreMenu.show(getBaseActivity(), 4, 0, binding.tvMore);
        moreMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                // The host activity may be gone by the time the callback fires, so nothing is
                // exported then.
                if (getBaseActivity() != null) {
                    //定制报告
                    if (reportType == 2) {
                        // Custom reports export by task id with the subjectId field. Other types
                        // export by examNo with the first selected subject, and do nothing when no
                        // subject is selected.
                        String taskIds = String.valueOf(taskId);
                        if (tabType.equals(TAB_GROUP_WHOLE)) {
                            //知识点整体情况
                            SimpleReportActivity reportActivity = (SimpleReportActivity) getBaseActivity();
                            reportActivity.exportSubjectSummary(TYPE_GROUP_WHOLE, taskIds, subjectId, groupIds);
                        } else {
                            //知识点学生情况
                            SimpleReportActivity reportActivity = (SimpleReportActivity) getBaseActivity();
                            reportActivity.exportSubjectSummary(TYPE_STUDENT_DETAIL, taskIds, subjectId, groupIds);
                        }

                    } else {
                        //传统报告
                        if (selectedSubjectIds.size() > 0) {
                            int subjectId = selectedSubjectIds.get(0);
                            if (tabType.equals(TAB_GROUP_WHOLE)) {
                                SimpleReportActivity reportActivity = (SimpleReportActivity) getBaseActivity();
                                reportActivity.exportSubjectSummary(TYPE_GROUP_WHOLE, examNo, subjectId, groupIds);
                            } else {
                                SimpleReportActivity reportActivity = (SimpleReportActivity) getBaseActivity();
                                reportActivity.exportSubjectSummary(TYPE_STUDENT_DETAIL, examNo, subjectId, groupIds);
                            }
                        }
                    }
                }
            }

            @Override
            public void onExportReport() {
                // The same keys used for this fragment's own arguments.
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
     * 返回当前选中项显示的名称
     *
     * @return
     */
    public String getSelectedText() {
        // Reads the label text, so it requires a live view; binding is null after onDestroyView.
        return binding.tvChooseGroup.getText().toString();
    }



    /**
     * Keeps only entries whose group id is positive, in order. For example, ids [0, 12, -1, 15]
     * give [12, 15].
     */
    public List<MajorGroupInfo> getGroupsWithId() {
        List<MajorGroupInfo> list = new ArrayList<>();
        for (MajorGroupInfo g : majorGroups) {
            if (g.getGroupId() > 0) {
                list.add(g);
            }
        }
        return list;
    }

    public String getSubjectName() {
        return subjectName;
    }


    /**
     * 设置默认选中的班级并显示其名称
     */
    public void refreshGroupSelection() {
        // Single mode selects the first entry with a positive id. If there is none, groupIds and
        // the label stay as they were.
        if (selectionMode == 1) {
            List<MajorGroupInfo> majorGroups = getGroupsWithId();
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                long groupId = majorGroups.get(0).getGroupId();
                String groupName = majorGroups.get(0).getGroupName();
                groupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            // Multi mode selects every entry, or only positive ids on the student tab. Names are
            // joined with commas, so "A" and "B" give "A,B". An empty or null list leaves the
            // selection unchanged.
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                StringBuilder groupNamesBuilder = new StringBuilder();
                int count = 0;
                for (MajorGroupInfo majorGroup : majorGroups) {
                    if (tabType.equals(TAB_STUDENT_DETAIL)) {
                        //知识点spinner, 学生布局,只能选择到班级
                        if (majorGroup.getGroupId() > 0) {
                            count = appendGroupName(groupNamesBuilder, count, majorGroup);
                        }
                    } else {
                        count = appendGroupName(groupNamesBuilder, count, majorGroup);
                    }
                }

                binding.tvChooseGroup.setText(groupNamesBuilder.toString());
            }
        }
    }

    /**
     * The chosen subject is the one whose id equals subjectId, or the first subject if none
     * matches. A null or empty list changes nothing.
     */
    public void refreshSubjectSelection() {

        if (subjects != null && subjects.size() > 0) {
            selectedSubjectIds.clear();
            SubjectAndMajorEntity subject = subjects.get(0);
            for (SubjectAndMajorEntity item : subjects) {
                if (subjectId == item.getSubjectId()) {
                    subject = item;
                    break;
                }
            }

            int currentSubjectId = subject.getSubjectId();
            String currentSubjectName = subject.getSubjectName();

            selectedSubjectIds.add(currentSubjectId);
            int count = 0;
            // Single mode returns at the first accepted group. With no remembered id, that is the
            // first eligible group. With a remembered id, only that group is accepted; if it is
            // absent, groupIds stays empty and the label is unchanged.
            if (selectionMode == 1) {
                if (subject.getGroupList() != null && subject.getGroupList().size() > 0) {
                    groupIds.clear();

                    for (GroupEntity group : subject.getGroupList()) {
                        if (!tabType.equals(TAB_GROUP_WHOLE)) {
                            //学生详情时,只能获取到班级信息
                            if (group.getGroupId() <= 0) {
                                continue;
                            }
                        }

                        long groupId = group.getGroupId();
                        String groupName;
                        if (selectedGroupId == null) {
                            groupName = group.getGroupName();
                            groupIds.add(groupId);
                            String content = getString(R.string.text_group_subject, currentSubjectName,
                                    groupName);
                            binding.tvChooseGroup.setText(content);
                            return;
                        } else {
                            // selectedGroupId is a Long and groupId a long, so == unboxes and
                            // compares the values.
                            if (selectedGroupId == groupId) {
                                groupName = group.getGroupName();
                                groupIds.add(groupId);
                                String content = getString(R.string.text_group_subject, currentSubjectName,
                                        groupName);
                                binding.tvChooseGroup.setText(content);
                                return;
                            }
                        }

                    }
                }

            } else {
                if (subject.getGroupList() != null && subject.getGroupList().size() > 0) {
                    groupIds.clear();
                    // In multi mode with nothing remembered, every eligible group is selected. The
                    // label shows only the subject name in both branches.
                    if (selectedGroupIds.isEmpty()) {
                        StringBuilder groupNamesBuilder = new StringBuilder();

                        //用户未选择过班级时,默认选中全部班级
                        for (GroupEntity group : subject.getGroupList()) {
                            if (!tabType.equals(TAB_GROUP_WHOLE)) {
                                //学生详情时,只能获取到班级信息
                                if (group.getGroupId() <= 0) {
                                    continue;
                                }
                            }
                            if (count > 0) {
                                groupNamesBuilder.append(",");
                            }
                            count++;
                            long groupId = group.getGroupId();
                            String groupName = group.getGroupName();
                            groupIds.add(groupId);
                            groupNamesBuilder.append(groupName);
                        }

                    } else {
                        // A remembered multi-selection from the subject menu is restored as is.
                        groupIds.addAll(selectedGroupIds);
                    }
                    binding.tvChooseGroup.setText(currentSubjectName);
                }
            }

        }
    }

    /**
     * Adds the group's id to groupIds and its name to the builder, with a comma before every name
     * but the first, and returns the new count. For example, count 0 with "A" gives "A" and
     * returns 1; the next call with "B" gives "A,B" and returns 2.
     */
    public int appendGroupName(StringBuilder groupNamesBuilder, int count, MajorGroupInfo group) {
        if (count > 0) {
            groupNamesBuilder.append(",");
        }
        count++;
        long groupId = group.getGroupId();
        String groupName = group.getGroupName();
        groupIds.add(groupId);
        groupNamesBuilder.append(groupName);
        return count;
    }


    /**
     * 根据报告类型加载数据
     */
    @Override
    protected void onLazyLoad() {
        // Presenters are created once but attached on every call. Type 1 loads subjects by exam
        // number; any other type loads major groups by task id.
        super.onLazyLoad();
        if (subjectPresenter == null) {
            subjectPresenter = new ReportSubjectPresenter();
        }
        subjectPresenter.attachView(this);
        if (reportPresenter == null) {
            reportPresenter = new CustomReportSubjectPresenter(UserSession.getInstance().getUserId());
        }
        reportPresenter.attachView(this);
        showLoading();
        if (reportType == 1) {
            subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
        } else {
            reportPresenter.loadMajorGroups(taskId, true);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept for the view's lifetime and cleared in onDestroyView.
        binding = FragmentKnowledgeAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching stops presenter callbacks. Nulling the fields makes the next onLazyLoad build
        // new presenters.
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
        subjectPresenter = null;
        reportPresenter = null;
    }

    @Override
    public View getStatusTargetView() {
        // Target view for the empty and retry views shown by the error callbacks.
        return binding.flContainer;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter callbacks check for this null before touching views.
        binding = null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the menu that is showing is resized, checked in this order. Width is 240dp, or
        // 300dp for the subject menu. Height is the real screen height minus the action bar and
        // two 40dp bands; for example 2000 − 150 − 120 − 120 = 1610 px at density 3.
        if (groupMenu != null && groupMenu.isShowing()) {
            int menuWidth = ScreenUtils.dp2px(getBaseActivity(), 240.0F);
            int menuHeight = ScreenUtils.getRealScreenHeight(getBaseActivity())
                    - ScreenUtils.getActionBarHeight(getBaseActivity())
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F)
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F);
            groupMenu.updateSize(menuWidth, menuHeight);
        } else if (studentMenu != null && studentMenu.isPopupShowing()) {
            int menuWidth = ScreenUtils.dp2px(getBaseActivity(), 240.0F);
            int menuHeight = ScreenUtils.getRealScreenHeight(getBaseActivity())
                    - ScreenUtils.getActionBarHeight(getBaseActivity())
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F)
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F);
            studentMenu.updatePopupSize(menuWidth, menuHeight);

        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            int menuWidth = ScreenUtils.dp2px(getBaseActivity(), 300.0F);
            int menuHeight = ScreenUtils.getRealScreenHeight(getBaseActivity())
                    - ScreenUtils.getActionBarHeight(getBaseActivity())
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F)
                    - ScreenUtils.dp2px(getBaseActivity(), 40.0F);
            subjectMenu.updateSize(menuWidth, menuHeight);
        }
    }

    /**
     * Makes onResume call onLazyLoad only on this instance's first resume.
     */
    boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            onLazyLoad();
            firstResume = false;
        }
    }
}
