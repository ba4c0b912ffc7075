/*
 * Shows the three-rate analysis of a report by hosting two ThreeRateScoreChildFragment children,
 * one comparing subjects and one comparing groups, and switching between them from a tab bar. When
 * the fragment first becomes visible, it loads one of two lists. An exam report loads a subject
 * list through the exam presenter, and any other report loads a group list through the exercise
 * presenter. The success callbacks pick default subject and group ids and show the matching child.
 * The selection menus then replace those ids and push them into the visible child through
 * refreshChildFragment. currentTab, queryMode and viewMode, the two selection lists and pvId are
 * shared state that every step reads, so switchFragment must have run before refreshChildFragment
 * uses currentFragment.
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
import com.belderen.teacher.databinding.FragmentThreeRateScoreBinding;
import com.belderen.teacher.mvp.contract.ExamReportContract2;
import com.belderen.teacher.mvp.contract.ExerciseOrderContract;
import com.belderen.teacher.mvp.helper.MenuAnimHelper;
import com.belderen.teacher.mvp.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.mvp.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectMenu2;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 三率分析
 *
 */
public class ThreeRateScoreFragment extends BaseFragment
        implements ExamReportContract2.ExamReportView, ExerciseOrderContract.ExerciseOrderView {

    /**
     * Keys for the argument bundle written by newInstance and read back in initView.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";
    private static final String ARG_SUBJECT_CODE = "subjectCode";
    private static final String ARG_GRADE_ID = "gradeId";
    /**
     * The two tab identifiers double as the child fragment tags, so findFragmentByTag can find a
     * child the fragment manager restored.
     */
    private static final String TAB_COMPARE_SUBJECT = "compareSubject";
    private static final String TAB_COMPARE_GROUP = "compareGroup";
    /**
     * Report type values. Several methods below compare reportType with the literals 1 and 2
     * instead of these constants.
     */
    public static final int REPORT_TYPE_EXAM = 1;
    public static final int REPORT_TYPE_EXERCISE = 2;
    /**
     * Set in onCreateView and cleared in onDestroyView; the request success callbacks return early
     * while it is null.
     */
    private FragmentThreeRateScoreBinding binding;
    /**
     * The child last passed to showFragment, or null before the first switch; showFragment
     * compares against it to choose between hide, show and add.
     */
    private Fragment currentFragment;
    private Fragment subjectFragment;
    private Fragment groupFragment;
    private String currentTab = TAB_COMPARE_SUBJECT;
    /**
     * Always the opposite of queryMode: 2 when queryMode is 1, and 1 when it is 2. Only
     * updateQueryMode sets it.
     */
    private int viewMode;
    //当前查询字段，1为查询学科，2为查询班级
    private int queryMode;
    //用户编号
    private long userId;
    //测试报告编号
    private String examNo;
    //测试编号
    private long taskId;
    /**
     * Handed to both children, and used as the only subject when an exercise report is shared.
     */
    private int subjectCode;
    //年级编号
    private int gradeId;
    //类型，1为测试，2练习
    private int reportType;
    //练习报告的查询
    private ExerciseOrderContract.ExerciseOrderPresenter exerciseOrderPresenter;
    //测试报告的查询
    private ExamReportContract2.ExamReportPresenter examReportPresenter;
    //科目数据源，为服务器返回的数据
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectList = new ArrayList<>();
    //班级数据源
    private List<ReportGroup> groupList = new ArrayList<>();
    //已经选择的班级
    private List<Long> selectedGroupIds = new ArrayList<>();
    //已经选择的科目
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    /**
     * The menus are created lazily on first use and then reused; onConfigurationChanged resizes
     * whichever one is showing.
     */
    private ChooseGroupMenu chooseGroupMenu;
    private ChooseSubjectMenu2 chooseSubjectMenu;
    private ChooseSubjectGroupMenu chooseSubjectGroupMenu;


    /**
     * examNo identifies exam reports and taskId exercise reports; both are stored whatever the
     * type, and the unused one is simply ignored later.
     */
    public static ThreeRateScoreFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        ThreeRateScoreFragment fragment = new ThreeRateScoreFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putLong(ARG_TASK_ID, taskId);
        args.putInt(ARG_SUBJECT_CODE, subjectCode);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments, picks the starting tab for the report type and wires the tab listener.
     * If there are no arguments, reportType stays 0 and the exam branch below is taken.
     */
    @Override
    public void initView() {
        if (getArguments() != null) {
            reportType = getArguments().getInt(ARG_REPORT_TYPE);
            taskId = getArguments().getLong(ARG_TASK_ID);
            subjectCode = getArguments().getInt(ARG_SUBJECT_CODE);
            gradeId = getArguments().getInt(ARG_GRADE_ID);
            examNo = getArguments().getString(ARG_EXAM_NO);
        }
        // The exercise presenter created in onFirstUserVisible reads the user id again itself, so
        // this field is not what it uses.
        userId = UserManager.getInstance().getUserId();
        // Any value other than 2, including 0, gets the tab bar; exercise reports hide it and stay
        // on the group tab for good.
        if (reportType != REPORT_TYPE_EXERCISE) {
            //测试，查学科 学科-班级组
            currentTab = TAB_COMPARE_SUBJECT;
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.optionLayout.setVisibility(View.GONE);
        } else {
            //练习只能查班级
            currentTab = TAB_COMPARE_GROUP;
            binding.tabLayout.setVisibility(View.GONE);
            binding.optionLayout.setVisibility(View.GONE);
        }
        // The container stays hidden until a subject or group list arrives in a success callback.
        binding.llContainer.setVisibility(View.GONE);
        updateQueryMode(currentTab);
        // Tab position 0 maps to the subject tab and any other position to the group tab, so the
        // order of the titles in the array must match.
        String[] mTitles = getResources().getStringArray(R.array.three_rate_score_array);
        binding.tabLayout.setTabData(mTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The order matters here. updateQueryMode runs before resetSelection because the
                // default pick branches on queryMode and viewMode. switchFragment runs before
                // refreshChildFragment so that currentFragment already points at the new child.
                if (position == 0) {
                    currentTab = TAB_COMPARE_SUBJECT;
                } else {
                    currentTab = TAB_COMPARE_GROUP;
                }
                updateQueryMode(currentTab);
                //重置已选的科目和班级
                resetSelection();
                switchFragment(currentTab);
                //切换统计页面
                switchStatisticsPage();
                refreshChildFragment();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Commits one transaction that leaves `to` as the visible child. For example, the first switch
     * to the subject tab adds that child; switching to groups hides subject and adds group;
     * switching back hides group and shows subject. When `to` is already current, nothing is
     * committed.
     */
    private void showFragment(FragmentTransaction transaction, Fragment to, String tag) {
        if (currentFragment == to) {
            return;
        }
        // First child ever shown; children the manager restored are hidden.
        if (currentFragment == null) {
            // A restored child is already attached, so the other children are hidden and this one
            // is shown rather than added a second time.
            if (to.isAdded()) {
                hideOtherChildren(transaction, to);
                transaction.show(to).commit();
            } else {
                transaction.add(R.id.content, to, tag).commit();
            }
        } else if (!to.isAdded()) {
            transaction.hide(currentFragment).add(R.id.content, to, tag).commit();
        } else {
            transaction.hide(currentFragment).show(to).commit();
        }
        // Recorded straight away although commit runs asynchronously, so the next call compares
        // against the new child.
        currentFragment = to;
    }

    /**
     * Page id 104 is sent for the subject tab and 105 otherwise. Exam reports send examNo with
     * task id 0; others send an empty string with taskId, together with the current pvId.
     */
    public void sendClickEvent(int eventCode) {
        int pageId = 0;
        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
            pageId = 104;
        } else {
            pageId = 105;
        }
        if (reportType == REPORT_TYPE_EXAM) {
            Statistics.onClickEvent(eventCode, pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onClickEvent(eventCode, pageId, 1, 2, "", taskId, gradeId, pvId);
        }

    }

    /**
     * Reuses a child the manager already holds under the tab's tag, or creates one in that mode.
     * Both selection lists are pushed into it before it is shown. A mode matching neither case
     * does nothing.
     */
    public void switchFragment(String mode) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (mode) {
            case TAB_COMPARE_SUBJECT:
                subjectFragment = getChildFragmentManager().findFragmentByTag(TAB_COMPARE_SUBJECT);
                if (subjectFragment == null) {
                    subjectFragment = ThreeRateScoreChildFragment.newInstance(reportType, TAB_COMPARE_SUBJECT, examNo, taskId, subjectCode);
                }
                ((ThreeRateScoreChildFragment) subjectFragment).setSelectedSubjects(selectedSubjectIds);
                ((ThreeRateScoreChildFragment) subjectFragment).setSelectedGroups(selectedGroupIds);
                showFragment(transaction, subjectFragment, TAB_COMPARE_SUBJECT);
                break;
            case TAB_COMPARE_GROUP:
                groupFragment = getChildFragmentManager().findFragmentByTag(TAB_COMPARE_GROUP);
                if (groupFragment == null) {
                    groupFragment = ThreeRateScoreChildFragment.newInstance(reportType, TAB_COMPARE_GROUP, examNo, taskId, subjectCode);
                }
                ((ThreeRateScoreChildFragment) groupFragment).setSelectedSubjects(selectedSubjectIds);
                ((ThreeRateScoreChildFragment) groupFragment).setSelectedGroups(selectedGroupIds);
                showFragment(transaction, groupFragment, TAB_COMPARE_GROUP);
                break;
        }
    }

    /**
     * For example, TAB_COMPARE_SUBJECT gives viewMode 2 and queryMode 1, and any other string
     * gives viewMode 1 and queryMode 2.
     */
    private void updateQueryMode(String mode) {
        switch (mode) {
            case TAB_COMPARE_SUBJECT:
                //当前查看方式为 查看学科，行为查看班级
                viewMode = 2;
                queryMode = 1;
                break;
            default:
                viewMode = 1;
                queryMode = 2;
                break;
        }
    }

    /**
     * 查询班级的第一个
     */
    public void selectDefaultGroups() {
        // With queryMode 1, only the first group is selected. Otherwise every group is selected
        // while the label shows only the first group's name: groups A(11) and B(12) give ids [11,
        // 12] and the label "A". A null or empty groupList leaves both the ids and the label
        // unchanged.
        if (queryMode == 1) {
            if (groupList != null && groupList.size() > 0) {
                selectedGroupIds.clear();
                long gId = groupList.get(0).getGroupId();
                String cName = groupList.get(0).getGroupName();
                selectedGroupIds.add(gId);
                binding.tvChooseGroup.setText(cName);
            }
        } else {
            if (groupList != null && groupList.size() > 0) {
                selectedGroupIds.clear();
                StringBuilder sb = new StringBuilder();
                sb.append(groupList.get(0).getGroupName());
                for (ReportGroup code : groupList) {
                    // This local holds a group id and hides the subjectCode field, which stays
                    // untouched.
                    long subjectCode = code.getGroupId();
                    selectedGroupIds.add(subjectCode);
                }
                binding.tvChooseGroup.setText(sb.toString());
            }
        }
    }

    /**
     * 查询学科和班级的第一个
     */
    public void selectDefaultSubjectForGroup() {
        //查询学科第一个，对应一个或多个班级
        if (subjectList != null && subjectList.size() > 0) {
            // Used on the group tab of an exam report. The first subject is always selected. If
            // that subject has no groups, the group ids and label from before are kept.
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity firstEntity = subjectList.get(0);
            //当前选择的学科编号
            int subCode = firstEntity.getSubjectId();
            String cName = firstEntity.getSubjectName();
            selectedSubjectIds.add(subCode);
            // queryMode 1 selects only the subject's first group; otherwise all of its groups are
            // selected, and the label shows the subject name either way.
            if (queryMode == 1) {
                if (firstEntity.getGroupList() != null && firstEntity.getGroupList().size() > 0) {
                    //清空以前选择的班级
                    selectedGroupIds.clear();
                    //默认选择第一个班级
                    long seId = firstEntity.getGroupList().get(0).getGroupId();
                    selectedGroupIds.add(seId);
                    binding.tvChooseGroup.setText(cName);
                }
            } else {
                if (firstEntity.getGroupList() != null && firstEntity.getGroupList().size() > 0) {
                    //清空以前选择的班级
                    selectedGroupIds.clear();
                    long gId = 0;
                    //默认选择所有班级
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity e : firstEntity.getGroupList()) {
                        gId = e.getGroupId();
                        selectedGroupIds.add(gId);
                    }
                    binding.tvChooseGroup.setText(cName);
                }
            }
        }
    }

    /**
     * 查询学科和班级的第一个
     */
    public void selectDefaultGroupForSubject() {
        //查询学科第一个，对应一个或多个班级
        if (subjectList != null && subjectList.size() > 0) {
            // Used on the subject tab of an exam report. The group comes from
            // MenuAnimHelper.findDefaultGroup over the first subject's groups, and the label shows
            // that group's name, even though the local is called subjectName.
            selectedGroupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity firstEntity = subjectList.get(0);
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity entity = MenuAnimHelper.findDefaultGroup(firstEntity.getGroupList());
            String subjectName = entity.getGroupName();
            selectedGroupIds.add(entity.getGroupId());
            // viewMode 1 selects only the first subject. viewMode 2 selects all of them in list
            // order, so subjects with ids 3 and 1 give [3, 1].
            if (viewMode == 1) {
                //当前选择的学科编号
                selectedSubjectIds.clear();
                int subCode = firstEntity.getSubjectId();
                selectedSubjectIds.add(subCode);
                binding.tvChooseGroup.setText(subjectName);
            } else {
                selectedSubjectIds.clear();
                //默认选择所有学科
                int subCode = 0;
                for (ReportSubjectEntity.SubjectAndMajorEntity e : subjectList) {
                    subCode = e.getSubjectId();
                    selectedSubjectIds.add(subCode);
                }
                binding.tvChooseGroup.setText(subjectName);
            }
        }
    }

    /**
     * A quit event goes to the page being left only if its child was ever created, and it still
     * carries the old pvId. After that, a new pvId is made from the current time before the enter
     * event, so the two pages never share a pvId.
     */
    public void switchStatisticsPage() {
        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
            if (groupFragment != null) {
                sendQuitEvent(105);
            }
            //修改PageId，模拟页面重新开始
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            sendEnterEvent(104);
        } else if (currentTab.equals(TAB_COMPARE_GROUP)) {
            if (subjectFragment != null) {
                sendQuitEvent(104);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            sendEnterEvent(105);
        }
    }

    /**
     * Pushes the lists again because the menu callbacks replace the list objects, then asks the
     * child to load. It needs currentFragment set by an earlier switchFragment, and it skips
     * loading while the child is not added.
     */
    public void refreshChildFragment() {
        if (currentFragment.isAdded()) {
            ((ThreeRateScoreChildFragment) currentFragment).setSelectedSubjects(selectedSubjectIds);
            ((ThreeRateScoreChildFragment) currentFragment).setSelectedGroups(selectedGroupIds);
            ((ThreeRateScoreChildFragment) currentFragment).loadData();
        }
    }

    /**
     * 打开班级选择
     */
    public void showChooseGroupMenu(View view) {
        // Opened only for exercise reports. queryMode is passed so the menu can tell single from
        // multiple selection, and a second call while the menu is showing does nothing.
        if (chooseGroupMenu == null) {
            chooseGroupMenu = new ChooseGroupMenu();
        }
        if (chooseGroupMenu.isShowing()) {
            return;
        }
        chooseGroupMenu.showWithDefaultHeader(getHostActivity(), queryMode, groupList, selectedGroupIds, view, new ChooseGroupMenu.Callback2() {

            @Override
            public void onConfirm(List<Long> chooseGIds, List<String> groupNameList) {
                StringBuilder sb = new StringBuilder();
                // Takes the menu's own list object, so the child receives it on the next refresh.
                selectedGroupIds = chooseGIds;
                Iterator<String> iterator = groupNameList.iterator();
                // Only the first chosen name is shown; with no names, the label becomes empty.
                if (iterator.hasNext()) {
                    sb.append(iterator.next());
                }
                //显示第一个
                binding.tvChooseGroup.setText(sb.toString());
                refreshChildFragment();
            }


            @Override
            public void onItemSelected(long taskId, int subjectId, long groupId, String groupName) {
                // Clears in place, so a list received earlier from onConfirm is changed as well.
                selectedGroupIds.clear();
                selectedGroupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
                refreshChildFragment();
            }

            @Override
            public void onDismiss() {
                // Each dismiss undoes the arrow rotation and mask that were started just after the
                // menu was shown.
                MenuAnimHelper.rotateArrowBack(binding.ivArrow);
                MenuAnimHelper.hideMask(getHostActivity(), binding.viewMask);
            }
        });
        MenuAnimHelper.rotateArrow(binding.ivArrow);
        MenuAnimHelper.showMask(getHostActivity(), binding.viewMask);
    }

    /**
     * 打开科目选择
     *
     * @param view
     */
    public void showChooseSubjectMenu(View view) {
        // Does nothing until a subject is selected, which happens only after the subject list has
        // loaded. The first selected subject is passed as the current one.
        if (chooseSubjectMenu == null) {
            chooseSubjectMenu = new ChooseSubjectMenu2();
        }
        if (chooseSubjectMenu.isShowing()) {
            return;
        }
        if (selectedSubjectIds.size() <= 0) {
            return;
        }
        chooseSubjectMenu.show(getHostActivity(), queryMode, view, selectedSubjectIds.get(0), selectedGroupIds, subjectList);
        // The listener is set again every time the menu opens, replacing the previous one.
        chooseSubjectMenu.setSubjectSelectListener(new ChooseSubjectMenu2.SubjectSelectListener() {
            @Override
            public void onSubjectSelected(long taskId, int subjectId, int subjectCode, String subjectName,
                                          List<Long> checkedGroupIdList, List<String> checkedGroupNameList) {
                selectedSubjectIds.clear();
                // subjectCode is stored here, not subjectId, and the group ids become the menu's
                // checked list.
                selectedSubjectIds.add(subjectCode);
                selectedGroupIds = checkedGroupIdList;
                binding.tvChooseGroup.setText(subjectName);
                refreshChildFragment();
            }

            @Override
            public void onDismiss() {
                MenuAnimHelper.rotateArrowBack(binding.ivArrow);
                MenuAnimHelper.hideMask(getHostActivity(), binding.viewMask);
            }
        });
        MenuAnimHelper.rotateArrow(binding.ivArrow);
        MenuAnimHelper.showMask(getHostActivity(), binding.viewMask);
    }

    /**
     * 打开学科班级选择
     *
     * @param view
     */
    public void showChooseSubjectGroupMenu(View view) {
        // Needs at least one selected group, because the first group id is passed as the current
        // group.
        if (chooseSubjectGroupMenu == null) {
            chooseSubjectGroupMenu = new ChooseSubjectGroupMenu();
        }
        if (chooseSubjectGroupMenu.isShowing()) {
            return;
        }
        if (selectedGroupIds.size() <= 0) {
            return;
        }
        chooseSubjectGroupMenu.show(getHostActivity(), view, selectedSubjectIds, selectedGroupIds.get(0), subjectList);
        chooseSubjectGroupMenu.setSelectListener(new ChooseSubjectGroupMenu.SubjectGroupSelectListener() {
            @Override
            public void onSubjectGroupSelected(List<Integer> cSubjectCodeList, List<String> cSubjectNameList,
                                               List<Long> cGroupList, List<String> cGroupNameList) {
                // Both lists are replaced by the menu's lists, and the label shows the first
                // chosen group's name.
                selectedSubjectIds = cSubjectCodeList;
                selectedGroupIds = cGroupList;
                binding.tvChooseGroup.setText(cGroupNameList.get(0));
                refreshChildFragment();
            }

            @Override
            public void onDismiss() {
                MenuAnimHelper.rotateArrowBack(binding.ivArrow);
                MenuAnimHelper.hideMask(getHostActivity(), binding.viewMask);
            }
        });
        MenuAnimHelper.rotateArrow(binding.ivArrow);
        MenuAnimHelper.showMask(getHostActivity(), binding.viewMask);
    }

    /**
     * 打开更多菜单（导出、分享）
     */
    public void showMoreMenu() {
        // A new menu is built on every tap. Export opens the export screen with the same report
        // keys used in the arguments.
        final ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getHostActivity(), 3, 0, binding.tvMore);
        exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onExportClick() {
                sendClickEvent(18);
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                launchActivity(ExportSimpleReportActivity.class, bundle);
            }

            @Override
            public void onShareClick() {
                sendClickEvent(19);
                // The casts below need the host to be a SimpleReportActivity.
                if (getHostActivity() != null) {
                    if (reportType == 1) {
                        // The subject tab shares all selected subjects with only the first group,
                        // under type 1. The group tab shares only the first subject with all
                        // groups, under type 2.
                        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
                            List<Long> gIdList = new ArrayList<>();
                            if (selectedGroupIds.size() > 0) {
                                gIdList.add(selectedGroupIds.get(0));
                            }
                            ((SimpleReportActivity) getHostActivity()).shareReport(1, examNo, selectedSubjectIds, gIdList);
                        } else {
                            List<Integer> subjectIdList = new ArrayList<>();
                            if (selectedSubjectIds.size() > 0) {
                                subjectIdList.add(selectedSubjectIds.get(0));
                            }
                            ((SimpleReportActivity) getHostActivity()).shareReport(2, examNo, subjectIdList, selectedGroupIds);
                        }
                    } else {
                        //练习报告的三率分析
                        List<Integer> subjectCodeList = new ArrayList<>();
                        subjectCodeList.add(subjectCode);
                        // Exercise reports share taskId as text where exam reports pass examNo,
                        // and use subjectCode as the only subject.
                        String examNo = String.valueOf(taskId);
                        ((SimpleReportActivity) getHostActivity()).shareReport(2, examNo, subjectCodeList, selectedGroupIds);
                    }
                }
            }

            // The remaining menu items and onDismiss do nothing here.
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

    /**
     * 根据当前报告类型，重置默认选择
     */
    private void resetSelection() {
        // Exercise reports pick default groups from groupList; other types pick from subjectList
        // according to the current tab.
        if (reportType == 2) {
            //练习只能按班级选择
            selectDefaultGroups();
        } else {
            selectDefaultSubjects();
        }
    }

    /**
     * 查询科目和班级时，设置默认选择
     */
    public void selectDefaultSubjects() {
        // The subject tab selects one default group with subjects, and the group tab selects one
        // subject with its groups.
        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
            //选择的是学科
            selectDefaultGroupForSubject();
        } else {
            //选择的是班级
            selectDefaultSubjectForGroup();
        }
    }

    /**
     * Unlike switchStatisticsPage, this keeps the current pvId, so visibility changes stay on the
     * same page view.
     */
    private void sendCurrentEnterEvent() {
        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
            sendEnterEvent(104);
        } else if (currentTab.equals(TAB_COMPARE_GROUP)) {
            sendEnterEvent(105);
        }
    }

    /**
     * Type 1 sends examNo with task id 0; any other type sends an empty string with taskId.
     */
    public void sendQuitEvent(int pageId) {
        //1为测试，2为练习
        if (reportType == 1) {
            Statistics.onQuitEvent(pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onQuitEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    public void sendEnterEvent(int pageId) {
        //1为测试，2为练习
        if (reportType == 1) {
            Statistics.onEnterEvent(pageId, 1, 1, examNo, 0, gradeId, pvId);
        } else {
            Statistics.onEnterEvent(pageId, 1, 2, "", taskId, gradeId, pvId);
        }
    }

    @Override
    public View getContentView() {
        return binding.rlContent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = FragmentThreeRateScoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that request callbacks arriving after the view is gone return early.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached and dropped only when the fragment itself is destroyed, so they
        // survive view recreation.
        if (examReportPresenter != null) {
            examReportPresenter.detachView();
        }
        if (exerciseOrderPresenter != null) {
            exerciseOrderPresenter.detachView();
        }
        examReportPresenter = null;
        exerciseOrderPresenter = null;
    }

    /**
     * Wired by the generated binding class. Click event 7 is sent before any menu opens. Exercise
     * reports open the group menu, the subject tab opens the subject-group menu and the group tab
     * opens the subject menu.
     */
    @OnClick({R.id.ll_choose_group, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_group:
                sendClickEvent(7);
                if (reportType == 2) {
                    //通过班级加载的
                    showChooseGroupMenu(v);
                } else {
                    //通过学科加载的,可选择班级
                    if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
                        //查询学科-班级
                        showChooseSubjectGroupMenu(v);
                    } else if (currentTab.equals(TAB_COMPARE_GROUP)) {
                        //查询班级-科目
                        showChooseSubjectMenu(v);
                    }

                }
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }

    @Override
    public void onRequestSubjectsError(String errorMessage) {
        // Retrying calls requestSubjects with false as its third argument, whereas the first
        // request passes true.
        showError(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examReportPresenter.requestSubjects(examNo, true, false);
            }
        });
    }

    @Override
    public void onRequestGroupsFailed(String errorMessage) {
        showError(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Retrying passes false, whereas the first request in onFirstUserVisible passes
                // true.
                exerciseOrderPresenter.requestGroups(taskId, false);
            }
        });
    }

    @Override
    public void onRequestSubjectsSuccess(List<ReportSubjectEntity.SubjectAndMajorEntity> objects) {
        // The response may arrive after onDestroyView, so it is dropped when there is no view.
        if (binding == null) {
            return;
        }
        hideLoading();
        subjectList = objects;
        binding.llContainer.setVisibility(View.VISIBLE);
        // Defaults are picked from the new list before switchFragment pushes them into the child.
        resetSelection();
        switchFragment(currentTab);
    }

    @Override
    public void onRequestGroupsSuccess(List<ReportGroup> groupList) {
        if (binding == null) {
            return;
        }
        hideLoading();
        // The parameter hides the field of the same name, which is why this.groupList is used
        // here.
        this.groupList = groupList;
        binding.llContainer.setVisibility(View.VISIBLE);
        resetSelection();
        switchFragment(currentTab);
    }


    @Override
    public void onRequestSubjectsFailed(String errorMessage) {
        showError(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examReportPresenter.requestSubjects(examNo, true, false);
            }
        });
    }

    @Override
    public void onPublishStateChanged(boolean isPublish) {
        // Warns only when the report is not published and the fragment is still attached.
        if (isAdded()) {
            if (!isPublish) {
                showToast(getString(R.string.text_report_part_publish_tips));
            }
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Sends the enter event for the current tab before anything loads.
        sendCurrentEnterEvent();
        if (examReportPresenter == null) {
            examReportPresenter = new ExamReportPresenterImpl2();
        }
        examReportPresenter.attachView(this);
        // Each presenter is created once, but attached again on this call.
        if (exerciseOrderPresenter == null) {
            // This local hides the field of the same name.
            long userId = UserManager.getInstance().getUserId();
            exerciseOrderPresenter = new ExerciseOrderPresenterImpl(userId);
        }
        exerciseOrderPresenter.attachView(this);
        showLoading();
        // Only type 1 asks for subjects; any other type asks for groups, and showLoading runs
        // before either request.
        if (reportType == REPORT_TYPE_EXAM) {
            examReportPresenter.requestSubjects(examNo, true, true);
        } else {
            exerciseOrderPresenter.requestGroups(taskId, true);
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Leaving the screen sends a quit event for the current tab under the current pvId.
        sendCurrentQuitEvent();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        sendCurrentEnterEvent();
    }

    private void sendCurrentQuitEvent() {
        if (currentTab.equals(TAB_COMPARE_SUBJECT)) {
            sendQuitEvent(104);
        } else if (currentTab.equals(TAB_COMPARE_GROUP)) {
            sendQuitEvent(105);
        }
    }

    @Override
    public void onGradeChanged(int gradeCode) {
    }

    /**
     * Only the first menu found showing is resized. The group menu is 240dp wide and the others
     * are 300dp. Height is the screen height minus the status bar and two 40dp strips: a 2000px
     * screen with a 60px status bar at density 3 gives 2000 − 60 − 120 − 120 = 1700px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (chooseGroupMenu != null && chooseGroupMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 240);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            chooseGroupMenu.updateSize(width, height);
        } else if (chooseSubjectMenu != null && chooseSubjectMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 300);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            chooseSubjectMenu.updateSize(width, height);
        } else if (chooseSubjectGroupMenu != null && chooseSubjectGroupMenu.isShowing()) {
            int width = DensityUtils.dp2px(getHostActivity(), 300);
            int height = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity())
                    - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            chooseSubjectGroupMenu.updateSize(width, height);
        }
    }
}
