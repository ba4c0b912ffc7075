/*
 * Shows a three-rate score analysis screen that hosts one of two child fragments, one comparing
 * subjects and one comparing groups, and keeps the subject and group id lists they display. On
 * first resume, onLazyLoad asks a presenter for either subjects with their groups (subject
 * reports) or major groups (group reports). The view callbacks store the data, derive default ids
 * through refreshSelection, reveal the chooser row and show the child for the current tab. Tab
 * changes and menu confirmations rewrite subjectIds and groupIds and push them into the shown
 * child through refreshChildFragment.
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
import com.belderen.teacher.databinding.FragmentThreeRateScoreAnalysisBinding;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：新三率得分率分析子Fragment
 * </p>
 */
public class ThreeRateScoreAnalysisFragment extends BaseFragment
        implements ReportSubjectContract.View2, MajorGroupContract.View2 {

    /**
     * Argument keys used both by newInstance and by the bundle built for the export screen. The
     * last two also serve as compareTab values and as child fragment tags.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_COMPARE_SUBJECT = "compareSubject";
    private static final String KEY_COMPARE_GROUP = "compareGroup";

    /**
     * Values of reportType. TYPE_SUBJECT loads subjects by examNo and shows the compare tabs;
     * TYPE_GROUP loads major groups by taskId and hides them.
     */
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_GROUP = 2;

    private int reportType;
    private long taskId;
    private int subjectCode;
    private int gradeId;
    private String examNo;

    private long userId;

    /**
     * Current tab, always KEY_COMPARE_SUBJECT or KEY_COMPARE_GROUP; initView resets it from
     * reportType and the tab listener changes it.
     */
    private String compareTab = KEY_COMPARE_SUBJECT;

    private FragmentThreeRateScoreAnalysisBinding binding;

    private ReportSubjectContract.Presenter examPresenter;
    private MajorGroupContract.Presenter taskPresenter;

    /**
     * Child fragments per tab, looked up by tag in switchChildFragment. currentFragment is the one
     * last shown by switchTabFragment and the one refreshChildFragment reloads.
     */
    private Fragment subjectFragment;
    private Fragment groupFragment;
    private Fragment currentFragment;

    private ChooseGroupMenu groupMenu;
    private com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu subjectMenu;
    private SubjectGroupMenu subjectGroupMenu;

    /**
     * Loaded data: subjectEntities is set by showSubjectsAndMajors and majorGroups by
     * showMajorGroups, both by assigning the list passed in.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();

    private List<MajorGroupInfo> majorGroups = new ArrayList<>();

    /**
     * Ids handed to the child fragments. Menu callbacks may replace these lists with the menu's
     * own lists, so every push to a child passes the current references again.
     */
    private List<Long> groupIds = new ArrayList<>();

    private List<Integer> subjectIds = new ArrayList<>();

    /**
     * 切换TabType 切换TabType时需要修改值
     */
    private int subjectSelectMode;
    /**
     * Both modes are set together by setSelectModes. Value 1 makes showGroupNames,
     * applySubjectSelection and applyGroupSelection keep a single id; the other value lets them
     * fill the list with every id or with the last menu choice. The menus also receive these
     * modes.
     */
    private int groupSelectMode;

    /**
     * Choices remembered from the menus so they survive a tab switch: applySubjectSelection reuses
     * selectedGroupIds, and applyGroupSelection reuses selectedGroupId and selectedSubjectIds
     * instead of the defaults.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private Long selectedGroupId;

    /**
     * Shows targetFragment in R.id.content and hides the previous one. The target is added under
     * the given tag only when it is not yet added, then the transaction commits. Picking among the
     * four cases avoids adding a fragment twice or hiding a null one. When the target is already
     * current, the method returns without committing.
     */
    private void switchTabFragment(FragmentTransaction ft, Fragment targetFragment, String type) {
        if (currentFragment == targetFragment) {
            return;
        }
        if (currentFragment == null && !targetFragment.isAdded()) {
            ft.add(R.id.content, targetFragment, type).commit();
        } else if (!targetFragment.isAdded()) {
            ft.hide(currentFragment).add(R.id.content, targetFragment, type).commit();
        } else if (currentFragment == null) {
            ft.show(targetFragment).commit();
        } else {
            ft.hide(currentFragment).show(targetFragment).commit();
        }
        // Recorded after the commit so the next call knows which fragment to hide.
        currentFragment = targetFragment;
    }


    /**
     * Packs the report type, exam number, task id, subject code and grade id into the arguments
     * that initView reads back.
     */
    public static ThreeRateScoreAnalysisFragment newInstance(int type, String examNo,
                                                             long taskId, int subjectCode,
                                                             int gradeId) {
        ThreeRateScoreAnalysisFragment fragment = new ThreeRateScoreAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, type);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putString(KEY_EXAM_NO, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化切换TabType时需要修改的状态
     */
    private void setSelectModes(String tab) {
        // Comparing subjects selects many subjects but one group (subject mode 2, group mode 1);
        // comparing groups is the reverse.
        if (tab.equals(KEY_COMPARE_SUBJECT)) {
            subjectSelectMode = 2;
            groupSelectMode = 1;
        } else {
            subjectSelectMode = 1;
            groupSelectMode = 2;
        }
    }

    /**
     * Group reports only have majorGroups, so they ignore the tab and use showGroupNames. Subject
     * reports derive their ids from subjectEntities.
     */
    private void refreshSelection() {
        if (reportType == TYPE_GROUP) {
            showGroupNames();
        } else {
            applySelection();
        }
    }

    @Override
    public void showMajorGroupError(String message) {
        // Replaces the content with an empty view whose click shows loading and repeats the major
        // group load for taskId.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                taskPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showSubjectError(String message) {
        // Retry repeats the subject load with the last flag false, whereas the first load in
        // onLazyLoad passes true.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String message) {
        // 给出提示带刷新按钮的错误布局
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新执行加载
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return binding.content;
    }

    /**
     * Finds the child for the tab by tag, which also covers a child already held by the fragment
     * manager, or creates one. It then hands the child the current id lists and shows it. The
     * lists are set before the transaction commits.
     */
    public void switchChildFragment(String fragmentName) {
        // check if current fragment contains the new compare type fragment
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (fragmentName) {
            case KEY_COMPARE_SUBJECT:
                subjectFragment = getChildFragmentManager().findFragmentByTag(KEY_COMPARE_SUBJECT);
                if (subjectFragment == null) {
                    subjectFragment = ThreeRateScoreAnalysisChildFragment.newInstance(reportType,
                            KEY_COMPARE_SUBJECT, examNo, taskId, subjectCode);
                }
                ((ThreeRateScoreAnalysisChildFragment) subjectFragment).
                        setSelectedSubjectList(subjectIds);

                ((ThreeRateScoreAnalysisChildFragment) subjectFragment).
                        setSelectedGroupList(groupIds);
                switchTabFragment(ft, subjectFragment, KEY_COMPARE_SUBJECT);
                break;
            case KEY_COMPARE_GROUP:
                groupFragment = getChildFragmentManager().findFragmentByTag(KEY_COMPARE_GROUP);
                if (groupFragment == null) {
                    groupFragment = ThreeRateScoreAnalysisChildFragment.newInstance(reportType,
                            KEY_COMPARE_GROUP, examNo, taskId, subjectCode);

                }
                ((ThreeRateScoreAnalysisChildFragment) groupFragment).
                        setSelectedSubjectList(subjectIds);
                ((ThreeRateScoreAnalysisChildFragment) groupFragment).
                        setSelectedGroupList(groupIds);
                switchTabFragment(ft, groupFragment, KEY_COMPARE_GROUP);
                break;
            default:
        }
    }

    /**
     * Pushes the current id lists into the shown child and asks it to reload. It relies on
     * switchChildFragment having set currentFragment first. The lists are passed again because
     * menu callbacks may have replaced the field references.
     */
    public void refreshChildFragment() {
        if (currentFragment.isAdded()) {
            ((ThreeRateScoreAnalysisChildFragment) currentFragment)
                    .setSelectedSubjectList(subjectIds);
            ((ThreeRateScoreAnalysisChildFragment) currentFragment)
                    .setSelectedGroupList(groupIds);
            ((ThreeRateScoreAnalysisChildFragment) currentFragment).reloadData();
        }
    }

    @Override
    protected void onLazyLoad() {
        // Presenters are created only if missing and are reattached each time; onDestroy detaches
        // and clears them.
        super.onLazyLoad();
        if (examPresenter == null) {
            examPresenter = new ReportSubjectPresenter();
        }
        examPresenter.attachView(this);

        if (taskPresenter == null) {
            taskPresenter = new CustomReportSubjectPresenter(UserSession.getInstance().getUserId());
        }
        taskPresenter.attachView(this);
        showLoading();

        // The report type decides the single first request. Its answer arrives in
        // showSubjectsAndMajors or showMajorGroups, or in an error callback.
        if (reportType == TYPE_SUBJECT) {
            examPresenter.loadSubjectsAndMajors(examNo, true, true);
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

    /**
     * Fills groupIds from majorGroups: only the first group with groupSelectMode 1, otherwise
     * every group. The label shows the first group's name in both cases. A null or empty
     * majorGroups leaves groupIds and the label unchanged.
     */
    public void showGroupNames() {
        if (groupSelectMode == 1) {
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                long groupId = majorGroups.get(0).getGroupId();
                String groupName = majorGroups.get(0).getGroupName();
                groupIds.add(groupId);
                binding.tvChooseGroup.setText(groupName);
            }
        } else {
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                StringBuilder sb = new StringBuilder();
                sb.append(majorGroups.get(0).getGroupName());
                for (MajorGroupInfo info : majorGroups) {
                    long groupId = info.getGroupId();
                    groupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(sb.toString());
            }
        }

    }

    /**
     * When comparing subjects one group is fixed and the subjects vary, so a group is chosen; when
     * comparing groups one subject is fixed.
     */
    public void applySelection() {
        if (compareTab.equals(KEY_COMPARE_SUBJECT)) {
            applyGroupSelection();
        } else {
            applySubjectSelection();
        }
    }

    /**
     * Picks the subject whose id equals subjectCode, falling back to the first entity, and makes
     * it the only entry in subjectIds. Example: with subjectCode 3 and entities with ids 1, 3 and
     * 5, id 3 is picked; with subjectCode 7, id 1 is picked. Nothing changes when subjectEntities
     * is null or empty.
     */
    public void applySubjectSelection() {
        if (subjectEntities != null && subjectEntities.size() > 0) {
            subjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity selectedEntity = subjectEntities.get(0);
            for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectEntities) {
                if (subjectCode == entity.getSubjectId()) {
                    selectedEntity = entity;
                    break;
                }
            }
            int subjectId = selectedEntity.getSubjectId();
            String subjectName = selectedEntity.getSubjectName();
            subjectIds.add(subjectId);
            // With a single group, the subject's first group is used. Otherwise the groups last
            // confirmed in showSubjectMenu are kept, or all of the subject's groups if none were
            // confirmed. A subject without groups leaves groupIds and the label untouched.
            if (groupSelectMode == 1) {
                if (selectedEntity.getGroupList() != null && selectedEntity.getGroupList().size() > 0) {
                    groupIds.clear();
                    long groupId = selectedEntity.getGroupList().get(0).getGroupId();
                    groupIds.add(groupId);
                    binding.tvChooseGroup.setText(subjectName);
                }
            } else {
                if (selectedEntity.getGroupList() != null && selectedEntity.getGroupList().size() > 0) {
                    groupIds.clear();
                    if (selectedGroupIds.isEmpty()) {
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity :
                                selectedEntity.getGroupList()) {
                            long groupId = groupEntity.getGroupId();
                            groupIds.add(groupId);
                        }
                    } else {
                        groupIds.addAll(selectedGroupIds);
                    }
                    binding.tvChooseGroup.setText(subjectName);
                }
            }
        }
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> entities) {
        // Stores the subjects, derives the default ids, then shows the chooser and the child. The
        // ids must be set before switchChildFragment hands them to the child.
        hideLoading();
        subjectEntities = entities;
        refreshSelection();
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        switchChildFragment(compareTab);
    }

    /**
     * Chooses one group from the first subject entity's groups: the one matching selectedGroupId,
     * or ReportUtils.pickDefaultGroup when none was chosen. If selectedGroupId is not found there,
     * groupIds stays empty and the label becomes empty.
     */
    public void applyGroupSelection() {
        if (subjectEntities != null && subjectEntities.size() > 0) {
            groupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity selectedEntity = subjectEntities.get(0);
            String groupName = "";
            if (selectedGroupId != null) {
                for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity :
                        selectedEntity.getGroupList()) {
                    if (groupEntity.getGroupId() == selectedGroupId) {
                        groupName = groupEntity.getGroupName();
                        groupIds.add(groupEntity.getGroupId());
                        break;
                    }
                }
            } else {
                ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity =
                        ReportUtils.pickDefaultGroup(selectedEntity.getGroupList());
                groupName = groupEntity.getGroupName();
                groupIds.add(groupEntity.getGroupId());
            }
            // With a single subject, only the first entity's subject is kept. Otherwise the
            // subjects last confirmed in showSubjectGroupMenu are used, or every subject id, for
            // example 1, 3 and 5 for three entities. The label shows the group name in both
            // branches.
            if (subjectSelectMode == 1) {
                subjectIds.clear();
                int subjectId = selectedEntity.getSubjectId();
                subjectIds.add(subjectId);
                binding.tvChooseGroup.setText(groupName);
            } else {
                subjectIds.clear();
                if (selectedSubjectIds.isEmpty()) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity entity :
                            subjectEntities) {
                        int subjectId = entity.getSubjectId();
                        subjectIds.add(subjectId);
                    }
                } else {
                    subjectIds.addAll(selectedSubjectIds);
                }
                binding.tvChooseGroup.setText(groupName);
            }


        }
    }


    /**
     * Chooser for group reports, opened with the current groupIds and groupSelectMode. A single
     * choice replaces groupIds in place, while a confirmed multiple choice swaps in the menu's
     * list. In both cases the label shows only one name and the child reloads.
     */
    public void showGroupMenu(View anchor) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (groupMenu.isShowing()) {
            return;
        }
        groupMenu.showWithDefaultHeader(getActivity(),
                groupSelectMode, majorGroups
                , groupIds
                , anchor, new ChooseGroupMenu.GroupSelectListener() {

                    @Override
                    public void onGroupChosen(long taskId, int majorId, long groupId,
                                              String groupName) {
                        groupIds.clear();
                        groupIds.add(groupId);
                        binding.tvChooseGroup.setText(groupName);
                        refreshChildFragment();
                    }

                    @Override
                    public void onGroupsConfirmed(List<Long> groupIds, List<String> names) {
                        ThreeRateScoreAnalysisFragment.this.groupIds = groupIds;
                        StringBuilder sb = new StringBuilder();
                        for (String name : names) {
                            sb.append(name);
                            break;
                        }
                        binding.tvChooseGroup.setText(sb.toString());
                        refreshChildFragment();
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                        ReportUtils.hideCover(binding.bgCover);
                    }
                });
        // Arrow and cover are set after the menu opens and undone in onDismiss.
        ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        ReportUtils.showCover(binding.bgCover);
    }

    /**
     * Chooser used when comparing subjects; it opens only with at least one group id, since it
     * receives the first one. Confirming copies the subjects and keeps the first group for later
     * tab switches. It also takes the menu's lists as subjectIds and groupIds and labels the first
     * group name.
     */
    public void showSubjectGroupMenu(View anchor) {
        if (subjectGroupMenu == null) {
            subjectGroupMenu = new SubjectGroupMenu();
        }
        if (subjectGroupMenu.isShowing() || groupIds.size() <= 0 ) {
            return;
        }
        subjectGroupMenu.showForGroup(getActivity(),
                anchor,subjectIds,groupIds.get(0),subjectEntities);
        subjectGroupMenu.setCallBack(new SubjectGroupMenu.SelectCallBack() {
            @Override
            public void onConfirm(List<Integer> subjectIdList,
                                  List<String> subjectNameList,
                                  List<Long> groupIdList,
                                  List<String> groupNameList) {
               selectedSubjectIds = new ArrayList<>(subjectIdList);
               selectedGroupId = groupIdList.get(0);
               subjectIds = subjectIdList;
               groupIds = groupIdList;
               binding.tvChooseGroup.setText(groupNameList.get(0));
               refreshChildFragment();
            }

            @Override
            public void onDismiss() {
                ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                ReportUtils.hideCover(binding.bgCover);
            }
        });
        ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        ReportUtils.showCover(binding.bgCover);

    }


    /**
     * Chooser used when comparing groups; it needs a subject id to open with. Confirming makes the
     * chosen subject the new subjectCode, so applySubjectSelection picks it again after a tab
     * switch. It also keeps a copy of the chosen groups in selectedGroupIds.
     */
    public void showSubjectMenu(View anchor) {
        if (subjectMenu == null) {
            subjectMenu = new com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu();
        }
        if (subjectMenu.isShowing() || subjectIds.size() <= 0) {
            return;
        }
        int marginTop = ScreenUtils.dp2px(getActivity(), 40f);
        subjectMenu.showMenu(getActivity(), groupSelectMode, marginTop,
                anchor, subjectIds.get(0), groupIds, subjectEntities);
        subjectMenu.setCallBack(new com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu.OnSelectListener() {
            @Override
            public void onConfirm(long taskId, int majorId, int subjectId, String subjectName,
                                  List<Long> groupIdList, List<String> groupNames) {
                subjectCode = subjectId;
                selectedGroupIds = new ArrayList<>(groupIdList);
                subjectIds.clear();
                subjectIds.add(subjectId);
                groupIds =  groupIdList;
                binding.tvChooseGroup.setText(subjectName);
                refreshChildFragment();
            }

            @Override
            public void onDismiss() {
                ReportUtils.rotateArrowDown(getActivity(), binding.ivGroupArrow);
                ReportUtils.hideCover(binding.bgCover);
            }
        });

        ReportUtils.rotateArrowUp(getActivity(), binding.ivGroupArrow);
        ReportUtils.showCover(binding.bgCover);
    }


    @Override
    public void initView() {
        // Arguments come from newInstance; without them the fields keep their defaults of 0 and
        // null.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
        }
        userId = UserSession.getInstance().getUserId();
        // default compare init tab
        if (reportType == TYPE_GROUP) {
            // Group reports only have the group comparison, so the tabs are hidden.
            compareTab = KEY_COMPARE_GROUP;
            binding.tabLayout.setVisibility(View.GONE);
            binding.llChooseSubject.setVisibility(View.GONE);
        } else {
            compareTab = KEY_COMPARE_SUBJECT;
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.llChooseSubject.setVisibility(View.GONE);
        }
        // The chooser row stays hidden until a load callback has filled the ids it displays.
        binding.llChooseGroup.setVisibility(View.GONE);
        // Modes must match the starting tab before any data arrives, because the load callbacks
        // read them.
        setSelectModes(compareTab);

        String[] titleArray = getResources().getStringArray(R.array.three_rate_score_array);
        binding.tabLayout.setTabData(titleArray);
        binding.tabLayout.setCurrentTab(0);
        // Position 0 is the subject comparison and any other position the group comparison. Order
        // matters on a change. Modes come first because the selection reads them. The selection
        // comes next so switchChildFragment hands over correct ids. Then the shown child reloads.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    compareTab = KEY_COMPARE_SUBJECT;
                } else {
                    compareTab = KEY_COMPARE_GROUP;
                }

                setSelectModes(compareTab);
                refreshSelection();
                switchChildFragment(compareTab);
                refreshChildFragment();

            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    /**
     * The options menu offers a page download and a full export; the download casts the activity
     * to SimpleReportActivity. For subject reports, comparing subjects exports all current
     * subjects with only the first group as type 1. Comparing groups exports the first subject
     * with all groups as type 2. Group reports send the task id as text with subjectCode.
     */
    public void showMoreMenu() {
        ReportOperationMenu menu = new ReportOperationMenu();
        menu.show(getActivity(), 4,
                0, binding.tvMore);
        menu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                if (getActivity() == null) {
                    return;
                }
                if (reportType == TYPE_SUBJECT) {
                    if (compareTab.equals(KEY_COMPARE_SUBJECT)) {
                        List<Long> groupIdList = new ArrayList<>();
                        if (groupIds.size() > 0) {
                            groupIdList.add(groupIds.get(0));
                        }
                        ((SimpleReportActivity) getActivity())
                                .exportSubjectGroupReport(1,
                                        examNo, subjectIds, groupIdList);
                    } else {
                        List<Integer> subjectIdList = new ArrayList<>();
                        if (subjectIds.size() > 0) {
                            subjectIdList.add(subjectIds.get(0));
                        }
                        ((SimpleReportActivity) getActivity()).
                                exportSubjectGroupReport(2
                                        , examNo, subjectIdList, groupIds);
                    }
                } else {
                    List<Integer> subjectIdList = new ArrayList<>();
                    subjectIdList.add(subjectCode);
                    String taskIdText = String.valueOf(taskId);
                    ((SimpleReportActivity) getActivity()).
                            exportSubjectGroupReport(2
                                    , taskIdText, subjectIdList, groupIds);
                }


            }

            @Override
            public void onExportReport() {
                // Passes the same keys as the fragment's own arguments to
                // ExportSimpleReportActivity.
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_REPORT_TYPE
                        , reportType);
                bundle.putInt(KEY_GRADE_ID, gradeId);
                bundle.putString(KEY_EXAM_NO,examNo);
                bundle.putLong(KEY_TASK_ID, taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class,
                        bundle);
            }
        });
    }

    /**
     * Bound through ThreeRateScoreAnalysisFragment_ViewBinding. The chooser row opens a menu by
     * report type and tab: the group menu for group reports, the subject-group menu when comparing
     * subjects, and the subject menu when comparing groups.
     */
    @OnClick({R.id.ll_choose_group, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group:
                if (reportType == TYPE_GROUP) {
                    showGroupMenu(view);
                } else {
                    if (compareTab.equals(KEY_COMPARE_SUBJECT)) {
                        showSubjectGroupMenu(view);
                    } else if (compareTab.equals(KEY_COMPARE_GROUP)) {
                        showSubjectMenu(view);
                    }
                }

                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
            default:
        }

    }

    /**
     * Resizes the first open menu found to fit the new screen. Height is screen height minus the
     * status bar minus twice 40dp; with a 1920px screen, a 60px status bar and 120px per 40dp,
     * that gives 1920 − 60 − 120 − 120 = 1620px. Width is 240dp for the group menu and 300dp for
     * the others.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getActivity(), 240f);
            int height = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity()) -
                    ScreenUtils.dp2px(getActivity(), 40f) - ScreenUtils.dp2px(getActivity(), 40f);
            groupMenu.updateSize(width, height);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getActivity(), 300f);
            int height = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity()) -
                    ScreenUtils.dp2px(getActivity(), 40f) - ScreenUtils.dp2px(getActivity(), 40f);
            subjectMenu.updateSize(width, height);
        } else if (subjectGroupMenu != null && subjectGroupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getActivity(), 300f);
            int height = ScreenUtils.getScreenHeight(getActivity()) - ScreenUtils.getStatusBarHeight(getActivity()) -
                    ScreenUtils.dp2px(getActivity(), 40f) - ScreenUtils.dp2px(getActivity(), 40f);
            subjectGroupMenu.updateSize(width, height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept until onDestroyView clears it; every view access in this class goes
        // through it.
        binding = FragmentThreeRateScoreAnalysisBinding.inflate(inflater,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached and nulled so a later onLazyLoad builds fresh ones.
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (taskPresenter != null) {
            taskPresenter.detachView();
        }
        examPresenter = null;
        taskPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Makes onLazyLoad run only on the first onResume of this instance; later resumes keep the
     * loaded data.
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

    @Override
    public void showMajorGroups(int subjectId, String majorName,
                                List<MajorGroupInfo> groups) {
        // Stores the groups and shows the chooser; refreshSelection fills groupIds before
        // switchChildFragment passes them to the child.
        hideLoading();
        majorGroups = groups;
        binding.llChooseGroup.setVisibility(View.VISIBLE);
        refreshSelection();
        switchChildFragment(compareTab);
    }

    @Override
    public void showLoading(boolean flag) {
        if (this.isAdded()) {
            if (!flag) {
                showLongToast(getString(R.string.text_report_part_publish_tips));
            }
        }
    }

    @Override
    public void showStatus(int status) {

    }
}
