/*
 * Runs a three-tab student distribution screen (score segment, rank segment, excellent). Each tab
 * is a child fragment swapped inside R.id.content, and a subject/group menu, a filter menu and a
 * "more" menu sit above the tabs. On first resume, onLazyLoad attaches three presenters and
 * requests the saved preference. showPreference applies the sort type and the normal-line flag,
 * then loadData fetches either subjects with their groups (reportType 1, by examNo) or major
 * groups (by taskId). The matching callback fills subjectIds and groupIds through
 * updateSelectionLabel, reveals the toolbar and shows the selected tab. Tab switches and menu
 * confirmations change that shared selection state, and reloadCurrentTab pushes it to the visible
 * child and to an activity-scoped view model.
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
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.JsonObject;
import com.belderen.teacher.R;
import com.belderen.teacher.analysis.contract.PreferenceContract;
import com.belderen.teacher.newreport.distribution.menu.StudentDistributionMenu;
import com.belderen.teacher.analysis.presenter.PreferencePresenter;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentStudentDistributionAnalysisBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportanalysis.entity.PreferenceEntity;
import com.belderen.teacher.newreport.reportanalysis.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生分布情况
 */
public class StudentDistributionAnalysisFragment extends BaseFragment implements PreferenceContract.PreferenceView,
        ReportSubjectContract.View2,
        MajorGroupContract.View2 {


    /**
     * Argument keys that newInstance writes and initView reads back; onExportReport uses the same
     * literal strings when it builds the bundle for the export screen.
     */
    private static final String KEY_REPORT_TYPE = "reportType";

    private static final String KEY_TASK_ID = "taskId";

    private static final String KEY_EXAM_NO = "examNo";

    private static final String KEY_SUBJECT_CODE = "subjectCode";

    private static final String KEY_GRADE_ID = "gradeId";

    /**
     * The three segment keys do three jobs: they are the values of selectedTab, the tags used with
     * findFragmentByTag, and the mode passed to each child's newInstance.
     */
    private static final String KEY_SCORE_SEGMENT = "scoreSegment";

    private static final String KEY_RANK_SEGMENT = "rankSegment";

    private static final String KEY_EXCELLENT = "excellent";

    private FragmentStudentDistributionAnalysisBinding binding;

    /**
     * Filled from R.array.student_distribution_array in initView. Its length sets how many tabs
     * the layout draws, while onTabSelect maps only position 0, position 1 and every other
     * position.
     */
    private String[] tabTitles = {};


    /**
     * Selection modes read by the menus and the label builders: single keeps only the first group,
     * multi takes every group or the user's chosen set.
     */
    public static final int MODE_SINGLE_GROUP = 1;
    public static final int MODE_MULTI_GROUP = 2;

    /**
     * Value 1 loads subjects with groups by examNo and opens the subject menu; other values load
     * major groups by taskId. updateSelectionLabel and onDownloadPage test for 2 instead, so
     * values 1 and 2 route every branch the same way.
     */
    private int reportType;

    private long taskId;

    private String examNo;

    private int subjectCode;

    private int gradeId;

    private PreferenceContract.PreferencePresenter distributionPresenter;

    private MajorGroupContract.Presenter majorGroupPresenter;

    private StudentDistributionViewModel viewModel;

    /**
     * The child now in R.id.content. It stays null until the first switchFragment, and
     * reloadCurrentTab calls isAdded() on it, so a tab must have been shown first.
     */
    private Fragment currentFragment;

    /**
     * These three children are looked up again by tag in showTab before any new one is made, so
     * children restored by the fragment manager are reused rather than duplicated.
     */
    private Fragment scoreSegmentFragment;

    private Fragment rankSegmentFragment;

    private Fragment excellentFragment;

    //科目列表
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();

    /**
     * Replaced wholesale by showMajorGroups; updateGroupLabel reads its first entry for the label.
     */
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();


    //组id
    private List<Long> groupIds = new ArrayList<>();

    //科目code集合
    private List<Integer> subjectIds = new ArrayList<>();

    private List<Integer> tabIndexes = new ArrayList<>();

    /**
     * Set only by the subject menu's confirm. Empty means "use every group of the chosen subject"
     * in updateSubjectLabel; otherwise that saved set survives tab switches.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();

    /**
     * Assigned only by resetModes, which sets MODE_MULTI_GROUP, so the single-group branches below
     * run only if that assignment changes.
     */
    private int groupSelectMode;

    private int fallbackMode;

    /**
     * 0 corresponds to the saved flag highAndLowTypes being true and 1 to false; showPreference
     * and savePreference convert in both directions.
     */
    private int highLowType = 0;

    /**
     * Starts true until a saved preference overrides it. It is pushed to the view model for the
     * score and rank tabs, not for the excellent tab.
     */
    private boolean showNormalLine = true;


    private ReportSubjectContract.Presenter reportPresenter;
    private StudentDistributionMenu filterMenu;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectMenu;

    /**
     * One of the three segment keys. initView sets it to the score key, so switch statements and
     * equals calls on it never see null.
     */
    private String selectedTab;

    private static final int DEFAULT_INDEX = 0;

    private static final int FIRST_INDEX = 1;


    /**
     * Read in initView and handed to the filter menu; onLazyLoad reads its own local of the same
     * name for the group presenter.
     */
    private long userId;

    /**
     * Set only by showMajorGroups. updateSubjectLabel declares a local of the same name and leaves
     * this field untouched.
     */
    private String subjectName;


    /**
     * Returns early when the target is already current, which leaves the transaction begun in
     * showTab uncommitted. commit() only schedules the work, so a freshly added target is not yet
     * isAdded() when reloadCurrentTab runs straight after showTab.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment targetFragment, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        // A fresh add with no hide is done only when nothing is shown yet and the target is not
        // attached. Every other path hides currentFragment first, or when none is set yet, every
        // other restored child.
        if (currentFragment == null && !targetFragment.isAdded()) {
            transaction.add(R.id.content, targetFragment, tag).commit();

        } else {
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(R.id.content, targetFragment, tag)
                        .commit();
            } else {
                hideOtherChildren(transaction, targetFragment);
                transaction.show(targetFragment)
                        .commit();
            }
        }
        // Recorded at once, before the scheduled commit runs, so the next showTab call compares
        // against the intended child.
        currentFragment = targetFragment;
    }


    /**
     * Only one of the two presenters is used per report type; its result arrives in
     * showSubjectsAndMajors or showMajorGroups, each of which ends in showTab.
     */
    private void loadData() {
        if (reportType == 1) {
            reportPresenter.loadSubjectsAndMajors(examNo, true, true);
        } else {
            majorGroupPresenter.loadMajorGroups(taskId, true);
        }
    }


    /**
     * The preference key here must match the one in savePreference so that loading and saving
     * address the same stored entry; the boolean is true only for reportType 1.
     */
    private void loadFractionalSegment() {
        if (reportType == 1) {
            distributionPresenter.loadPreference(true, "studentDistribution.fractionalSegment");
        } else {
            distributionPresenter.loadPreference(false, "studentDistribution.fractionalSegment");
        }
    }


    /**
     * Scoped to the host activity, so any fragment in the same activity asking for this class gets
     * this same instance and the values set in reloadCurrentTab.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(StudentDistributionViewModel.class);
    }


    /**
     * gradeId is not used for loading here; it is only forwarded to the export screen in
     * onExportReport.
     */
    public static StudentDistributionAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        StudentDistributionAnalysisFragment fragment = new StudentDistributionAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called on init and on every tab switch, so a tab always starts in multi-group mode before
     * its labels and ids are rebuilt.
     */
    private void resetModes() {
        groupSelectMode = MODE_MULTI_GROUP;
        fallbackMode = MODE_SINGLE_GROUP;
    }

    /**
     * Converts highLowType back to the saved boolean: type 0 saves highAndLowTypes true, and type
     * 1 saves false, the reverse of showPreference. The progress dialog opened here is closed by
     * showPreferenceError or showPreferenceWarning.
     */
    private void savePreference() {
        showProgressDialog();
        JsonObject params = new JsonObject();
        params.addProperty("highAndLowTypes", highLowType == 0);
        params.addProperty("normalDistributionAuxiliaryLine", showNormalLine);
        if (reportType == 1) {
            distributionPresenter.savePreferenceValue(true, "studentDistribution.fractionalSegment", params);
        } else {
            distributionPresenter.savePreferenceValue(false, "studentDistribution.fractionalSegment", params);
        }
    }

    /**
     * Rebuilds groupIds (and subjectIds for subject reports) from the loaded data and writes the
     * label; it must run before showTab so that the children receive fresh ids.
     */
    private void updateSelectionLabel() {
        if (reportType == 2) {
            updateGroupLabel();
        } else {
            updateSubjectLabel();
        }
    }

    @Override
    public void showMajorGroupError(String error) {
        // The retry reruns loadData only; the preference is not requested again, so the sort type
        // and normal-line flag already held are kept.
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        });
    }

    @Override
    public void showPreferenceError(String error) {
        // The locally applied settings remain in effect even though this call only closes the
        // dialog.
        dismissProgressDialog();
    }

    @Override
    public void showSubjectError(String error) {
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        });
    }

    @Override
    public void showSubjectWarning(String warning) {
        showEmptyView(warning, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Any message from an attached presenter triggers a full reload of subjects or groups,
        // which ends in showTab for the selected tab.
        loadData();
    }


    @Override
    public View getStatusTargetView() {
        return binding.flContainer;
    }

    /**
     * Each case reuses a tagged child or creates one, pushes the current subject and group ids
     * into it, and then switches to it. A mode matching none of the cases does nothing and leaves
     * the transaction uncommitted.
     */
    public void showTab(String mode) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (mode) {
            case KEY_SCORE_SEGMENT:
                scoreSegmentFragment = getChildFragmentManager().findFragmentByTag(KEY_SCORE_SEGMENT);
                if (scoreSegmentFragment == null) {
                    scoreSegmentFragment = StudentDistributionAnalysisChildFragment.newInstance(reportType, KEY_SCORE_SEGMENT, examNo, taskId, subjectCode);
                }
                // The filter bar is visible for the score and rank tabs only, so the click path
                // into showFilterMenu cannot start from the excellent tab.
                binding.llFilter.setVisibility(View.VISIBLE);
                ((StudentDistributionAnalysisChildFragment) scoreSegmentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) scoreSegmentFragment).setSelectedGroupIds(groupIds);
                switchFragment(transaction, scoreSegmentFragment, KEY_SCORE_SEGMENT);
                break;

            case KEY_RANK_SEGMENT:
                rankSegmentFragment = getChildFragmentManager().findFragmentByTag(KEY_RANK_SEGMENT);
                if (rankSegmentFragment == null) {
                    rankSegmentFragment = StudentDistributionAnalysisChildFragment.newInstance(reportType, KEY_RANK_SEGMENT, examNo, taskId, subjectCode);
                }
                binding.llFilter.setVisibility(View.VISIBLE);
                ((StudentDistributionAnalysisChildFragment) rankSegmentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) rankSegmentFragment).setSelectedGroupIds(groupIds);
                switchFragment(transaction, rankSegmentFragment, KEY_RANK_SEGMENT);
                break;

            case KEY_EXCELLENT:
                excellentFragment = getChildFragmentManager().findFragmentByTag(KEY_EXCELLENT);
                if (excellentFragment == null) {
                    excellentFragment = StudentDistributionAnalysisChildFragment.newInstance(reportType, KEY_EXCELLENT, examNo, taskId, subjectCode);
                }
                // The excellent tab has no filter bar; its export in onDownloadPage also always
                // sends true for the sort flag.
                binding.llFilter.setVisibility(View.GONE);
                ((StudentDistributionAnalysisChildFragment) excellentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) excellentFragment).setSelectedGroupIds(groupIds);
                switchFragment(transaction, excellentFragment, KEY_EXCELLENT);
                break;
        }
    }



    /**
     * Lets onResume run onLazyLoad only once per fragment instance.
     */
    boolean pendingInit = true;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (reportPresenter == null) {
            reportPresenter = new ReportSubjectPresenter();
        }
        reportPresenter.attachView(this);
        if (majorGroupPresenter == null) {
            long userId = UserSession.getInstance().getUserId();
            majorGroupPresenter = new CustomReportSubjectPresenter(userId);
        }
        majorGroupPresenter.attachView(this);
        if (distributionPresenter == null) {
            distributionPresenter = new PreferencePresenter();
        }
        distributionPresenter.attachView(this);
        showLoading();
        // Data loading is chained: the preference request comes first, and showPreference starts
        // loadData once it arrives.
        loadFractionalSegment();
    }

    @Override
    public void showPreferenceWarning(String warning) {
        dismissProgressDialog();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

    }

    /**
     * Reapplies the whole selection to the visible child, pushes the sort type (and, except for
     * the excellent tab, the normal-line flag) to the shared view model, then asks the child to
     * reload. It does nothing while the child is not yet added.
     */
    public void reloadCurrentTab() {
        if (currentFragment.isAdded()) {
            if (selectedTab.equals(StudentDistributionAnalysisFragment.KEY_EXCELLENT)) {
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedGroupIds(groupIds);
                viewModel.setSortTypeLiveData(highLowType);
                ((StudentDistributionAnalysisChildFragment) currentFragment).reloadData();
            } else if (selectedTab.equals(StudentDistributionAnalysisFragment.KEY_SCORE_SEGMENT)) {
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedGroupIds(groupIds);
                viewModel.setSortTypeLiveData(highLowType);
                viewModel.setShowNormalLiveData(showNormalLine);
                ((StudentDistributionAnalysisChildFragment) currentFragment).reloadData();
            } else {
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedSubjectIds(subjectIds);
                ((StudentDistributionAnalysisChildFragment) currentFragment).setSelectedGroupIds(groupIds);
                viewModel.setSortTypeLiveData(highLowType);
                viewModel.setShowNormalLiveData(showNormalLine);
                ((StudentDistributionAnalysisChildFragment) currentFragment).reloadData();
            }
        }

    }


    @Override
    protected void onVisible() {
        super.onVisible();

    }


    /**
     * The label can hold a group name, a subject name or the formatted subject-and-group text,
     * depending on which path last wrote it.
     */
    public String getGroupText() {
        return binding.tvChooseGroup.getText().toString();
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> entities) {
        hideLoading();

        // The presenter's list replaces the field by reference; an empty or null list makes
        // updateSubjectLabel return early and keeps the previous ids.
        subjectEntities = entities;
        updateSelectionLabel();
        binding.llTool.setVisibility(View.VISIBLE);
        showTab(selectedTab);
    }

    /**
     * With groups A (id 5) and B (id 7) in multi mode, groupIds becomes [5, 7] while the label
     * shows only "A". With a null or empty list, neither the ids nor the label change.
     */
    public void updateGroupLabel() {
        if (groupSelectMode == MODE_SINGLE_GROUP) {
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
                StringBuilder builder = new StringBuilder();
                builder.append(majorGroups.get(0).getGroupName());
                for (MajorGroupInfo groupInfo : majorGroups) {
                    long groupId = groupInfo.getGroupId();
                    groupIds.add(groupId);
                }
                binding.tvChooseGroup.setText(builder.toString());
            }

        }
    }

    @Override
    public void initView() {
        // Arguments are missing only when the fragment was built without newInstance; every field
        // then keeps its default value.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        userId = UserSession.getInstance().getUserId();

        // The toolbar stays hidden until showSubjectsAndMajors or showMajorGroups reveals it, so
        // the menus cannot open before any data exists.
        binding.llChooseSubject.setVisibility(View.GONE);
        binding.llTool.setVisibility(View.GONE);
        selectedTab = KEY_SCORE_SEGMENT;
        for (int i = 0; i < 4; i++) {
            tabIndexes.add(i);
        }

        resetModes();

        tabTitles = getResources().getStringArray(R.array.student_distribution_array);

        binding.tabLayout.setTabData(tabTitles);

        // Index 0 matches the score key set in selectedTab just above, keeping the highlighted tab
        // and the shown child in step.
        binding.tabLayout.setCurrentTab(DEFAULT_INDEX);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String currentTab = KEY_SCORE_SEGMENT;
                // Positions 0 and 1 map to score and rank; every other position maps to excellent.
                if (position == 0) {
                    currentTab = KEY_SCORE_SEGMENT;
                } else if (position == 1) {
                    currentTab = KEY_RANK_SEGMENT;
                } else {
                    currentTab = KEY_EXCELLENT;
                }
                selectedTab = currentTab;
                // A tab switch rebuilds ids from the loaded data. For group reports this resets
                // groupIds to every group: a user who chose only group 7 gets all groups again
                // after switching tabs. For subject reports, the saved subjectCode and
                // selectedGroupIds carry the choice across.
                resetModes();
                updateSelectionLabel();
                showTab(selectedTab);
                reloadCurrentTab();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // reloadCurrentTab writes to viewModel, so this has to have run before any tab selection
        // or menu confirm.
        initViewModel();
    }


    /**
     * Picks the subject whose id equals subjectCode, or the first entry if none matches, and
     * stores it as the single entry of subjectIds. Groups come from that subject: the saved
     * selectedGroupIds if any, else all its groups. When the chosen subject has no groups,
     * groupIds keeps its old contents.
     */
    public void updateSubjectLabel() {
        if (subjectEntities == null || subjectEntities.size() <= 0) {
            return;
        }
        subjectIds.clear();
        ReportSubjectEntity.SubjectAndMajorEntity item = subjectEntities.get(0);
        for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectEntities) {
            // With subjectCode 3 and entries with ids [1, 3], entry 3 is picked; with subjectCode
            // 9 the loop finds nothing and entry 1 stays.
            if (subjectCode == entity.getSubjectId()) {
                item = entity;
                break;
            }
        }
        int subjectId = item.getSubjectId();
        String subjectName = item.getSubjectName();
        subjectIds.add(subjectId);

        if (groupSelectMode == MODE_SINGLE_GROUP) {
            if (item.getGroupList() != null && item.getGroupList().size() > 0) {
                groupIds.clear();
                long groupId = item.getGroupList().get(0).getGroupId();
                String groupName = item.getGroupList().get(0).getGroupName();
                groupIds.add(groupId);
                String text = getString(R.string.text_group_subject,
                        subjectName, groupName);
                binding.tvChooseGroup.setText(text);
            }

        } else {
            if (item.getGroupList() != null && item.getGroupList().size() > 0) {
                groupIds.clear();
                if (selectedGroupIds.isEmpty()) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : item.getGroupList()) {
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

    /**
     * A second call while the menu is open is ignored. The menu receives the current mode, groups
     * and selection so that it can mark the chosen ids.
     */
    public void showGroupMenu(View anchorView) {
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (groupMenu.isShowing()) {
            return;
        }
        groupMenu.showWithDefaultHeader(getBaseActivity(), groupSelectMode, majorGroups, groupIds, anchorView,
                new ChooseGroupMenu.GroupSelectListener() {
                    @Override
                    public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                        groupIds.clear();
                        groupIds.add(groupId);
                        binding.tvChooseGroup.setText(groupName);

                        //已选中组别传过去
                        reloadCurrentTab();

                    }

                    @Override
                    public void onGroupsConfirmed(List<Long> groupIdList, List<String> groupNameList) {
                        // groupIds now points at the menu's own list rather than a copy, so later
                        // clear() calls in updateGroupLabel act on that list.
                        groupIds = groupIdList;
                        StringBuilder builder = new StringBuilder();
                        // The break makes the label the first chosen name only, matching the label
                        // built by updateGroupLabel.
                        for (String name : groupNameList) {
                            builder.append(name);
                            break;
                        }
                        binding.tvChooseGroup.setText(builder.toString());
                        reloadCurrentTab();
                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivGroupArrow);

                    }
                });
        // The dimming cover and the up arrow are undone in onDismiss, so each open path has to
        // pass a listener that does the reverse.
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivGroupArrow);
    }

    /**
     * For subject reports the subject comes from subjectIds, and the method returns silently
     * before any data has loaded; otherwise the subjectCode from the arguments is used. The menu
     * object is created before those early returns.
     */
    public void showFilterMenu(View anchorView) {
        if (filterMenu == null) {
            filterMenu = new StudentDistributionMenu();
        }
        int subjectCode;
        if (reportType == 1) {
            if (subjectIds.size() <= 0) {
                return;
            }
            subjectCode = subjectIds.get(0);

        } else {
            subjectCode = this.subjectCode;
        }
        if (filterMenu.isPopupShowing()) {
            return;
        }
        int sortType;
        // The score tab sends 2 and any other tab sends 3, so from the click path the rank tab
        // sends 3.
        if (selectedTab.equals(KEY_SCORE_SEGMENT)) {
            sortType = 2;
        } else {
            sortType = 3;
        }
        filterMenu.showPopup(getBaseActivity(),
                anchorView,
                userId,
                sortType,
                examNo, subjectCode, highLowType, showNormalLine, new StudentDistributionMenu.Callback2() {
                    @Override
                    public void onConfirm(int type, boolean showNormalLine) {
                        StudentDistributionAnalysisFragment.this.highLowType = type;
                        StudentDistributionAnalysisFragment.this.showNormalLine = showNormalLine;

                        // The new settings are applied locally first. savePreference then shows a
                        // progress dialog, which showPreferenceError or showPreferenceWarning dismiss.
                        reloadCurrentTab();
                        savePreference();

                    }

                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(getBaseActivity(), binding.ivFilterArrow);
                    }
                });
        ReportUtils.showCover(binding.bgCover);
        ReportUtils.rotateArrowUp(getBaseActivity(), binding.ivFilterArrow);

    }


    @Override
    public void showPreference(PreferenceEntity entity) {
        // Each saved field overrides the default only when present. highAndLowTypes true gives
        // highLowType 0 and false gives 1.
        if (entity.getNormalDistributionAuxiliaryLine() != null) {
            showNormalLine = entity.getNormalDistributionAuxiliaryLine();
        }
        if (entity.getHighAndLowTypes() != null) {
            highLowType = entity.getHighAndLowTypes() ? 0 : 1;
        }
        // Runs on every preference result, so a successful preference load is what starts the
        // first subject or group fetch.
        loadData();

    }

    /**
     * Does nothing until at least one subject id exists. The menu gets the single selected
     * subject, the current group ids and every loaded subject entity.
     */
    public void showSubjectMenu(View anchorView) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        if (subjectMenu.isShowing()) {
            return;
        }
        if (subjectIds.size() <= 0) {
            return;
        }
        // A 40 dp margin, for example 80 px on a screen with density 2.0.
        int marginLine = ScreenUtils.dp2px(getBaseActivity(), 40);
        subjectMenu.showMenu(getBaseActivity(),
                groupSelectMode,
                marginLine,
                anchorView, subjectIds.get(0),
                groupIds, subjectEntities);
        subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
            @Override
            public void onConfirm(long taskId, int majorId, int subjectId,
                                  String subjectName, List<Long> groupIdList, List<String> groupNameList) {
                // Storing the chosen subject in subjectCode lets updateSubjectLabel pick it again
                // after a tab switch.
                StudentDistributionAnalysisFragment.this.subjectCode = subjectId;
                // Copied so that the saved choice is independent of groupIds, which shares the
                // menu's list and is cleared by later label rebuilds.
                StudentDistributionAnalysisFragment.this.selectedGroupIds = new ArrayList<>(groupIdList);
                subjectIds.clear();
                subjectIds.add(subjectId);
                groupIds = groupIdList;
                binding.tvChooseGroup.setText(subjectName);
                reloadCurrentTab();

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

    /**
     * A new menu is built on every call, and its callback is set after show().
     */
    public void showMoreMenu() {
        ReportOperationMenu reportMenu = new ReportOperationMenu();
        reportMenu.show(getBaseActivity(),
                4,
                0,
                binding.tvMore);
        reportMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                // Both branches cast the host to SimpleReportActivity, so this fragment must be
                // hosted there or the download throws a ClassCastException.
                if (getBaseActivity() != null) {
                    if (reportType == 2) {
                        // For group reports the task id stands in as the exam number; taskId 1234
                        // is sent as "1234", shadowing the examNo field.
                        String examNo = String.valueOf(taskId);

                        // The export type is 1 for score, 2 for rank and 3 for excellent. The last
                        // flag is highLowType == 0, except for excellent, which always sends true.
                        if (selectedTab.equals(KEY_SCORE_SEGMENT)) {
                            ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                    1,
                                    examNo, subjectCode, groupIds, highLowType == 0);
                        } else if (selectedTab.equals(KEY_RANK_SEGMENT)) {
                            ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                    2,
                                    examNo, subjectCode, groupIds, highLowType == 0);
                        } else {
                            ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                    3,
                                    examNo, subjectCode, groupIds, true);
                        }

                    } else {
                        // For subject reports the first selected subject is exported, and nothing
                        // happens before subjects have loaded.
                        if (subjectIds.size() > 0) {
                            int subjectCode = subjectIds.get(0);
                            if (selectedTab.equals(KEY_SCORE_SEGMENT)) {
                                ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                        1,
                                        examNo, subjectCode, groupIds, highLowType == 0);
                            } else if (selectedTab.equals(KEY_RANK_SEGMENT)) {
                                ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                        2,
                                        examNo, subjectCode, groupIds, highLowType == 0);
                            } else {
                                ((SimpleReportActivity) (getBaseActivity())).exportSortedSubjectReport(
                                        3,
                                        examNo, subjectCode, groupIds, true);
                            }

                        }

                    }
                }


            }

            @Override
            public void onExportReport() {
                // These keys repeat the values of the KEY_ constants, so the export screen reads
                // the same names this fragment writes in newInstance.
                Bundle bundle = new Bundle();
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }


        });
    }

    @OnClick({R.id.ll_choose_group, R.id.ll_filter, R.id.tv_more})
    public void onClick(View v) {
        // The choose-group control opens the subject menu for subject reports (type 1) and the
        // group menu for every other type.
        int id = v.getId();
        if (id == R.id.ll_choose_group) {
            if (reportType == 1) {
                showSubjectMenu(v);
            } else {
                showGroupMenu(v);
            }
        } else if (id == R.id.ll_filter) {
            showFilterMenu(v);
        } else if (id == R.id.tv_more) {
            showMoreMenu();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first open menu found, checked in the order group, filter, subject, is resized.
        // For example, with a 2000 px screen, a 60 px status bar and density 2.0, maxHeight is
        // 2000 - 60 - 80 - 80 = 1780 px.
        if (groupMenu != null && groupMenu.isShowing()) {
            int maxWidth = ScreenUtils.dp2px(getBaseActivity(), 240);
            int screenHeight = ScreenUtils.getScreenHeight(getBaseActivity());
            int statusHeight = ScreenUtils.getStatusBarHeight(getBaseActivity());
            int marginTop = ScreenUtils.dp2px(getBaseActivity(), 40);
            int marginBottom = ScreenUtils.dp2px(getBaseActivity(), 40);
            int maxHeight = screenHeight - statusHeight - marginTop - marginBottom;
            groupMenu.updateSize(maxWidth, maxHeight);

        } else if (filterMenu != null && filterMenu.isPopupShowing()) {
            int maxWidth = ScreenUtils.dp2px(getBaseActivity(), 240);
            int screenHeight = ScreenUtils.getScreenHeight(getBaseActivity());
            int statusHeight = ScreenUtils.getStatusBarHeight(getBaseActivity());
            int marginTop = ScreenUtils.dp2px(getBaseActivity(), 40);
            int marginBottom = ScreenUtils.dp2px(getBaseActivity(), 40);
            int maxHeight = screenHeight - statusHeight - marginTop - marginBottom;
            filterMenu.updatePopupSize(maxWidth, maxHeight);

        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            // The subject menu is allowed 300 dp of width against 240 dp for the other two.
            int maxWidth = ScreenUtils.dp2px(getBaseActivity(), 300);
            int screenHeight = ScreenUtils.getScreenHeight(getBaseActivity());
            int statusHeight = ScreenUtils.getStatusBarHeight(getBaseActivity());
            int marginTop = ScreenUtils.dp2px(getBaseActivity(), 40);
            int marginBottom = ScreenUtils.dp2px(getBaseActivity(), 40);
            int maxHeight = screenHeight - statusHeight - marginTop - marginBottom;
            subjectMenu.updateSize(maxWidth, maxHeight);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is valid only between this call and onDestroyView; callbacks that touch binding
        // need the view to exist.
        binding = FragmentStudentDistributionAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // All three presenters are detached here, and onLazyLoad attaches them again if it runs
        // later.
        super.onDestroy();
        if (reportPresenter != null) {
            reportPresenter.detachView();
        }
        if (majorGroupPresenter != null) {
            majorGroupPresenter.detachView();
        }
        if (distributionPresenter != null) {
            distributionPresenter.detachView();
        }
        reportPresenter = null;
        majorGroupPresenter = null;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after onLazyLoad, so later resumes do not request the preference
        // again.
        if (pendingInit) {
            onLazyLoad();
            pendingInit = false;
        }
    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Override
    public void showMajorGroups(int subjectId, String subjectName, List<MajorGroupInfo> entities) {
        // Mirrors showSubjectsAndMajors for group reports, and also stores the subject name for
        // getSubjectName before the labels are rebuilt.
        hideLoading();
        this.subjectName = subjectName;
        majorGroups = entities;
        updateSelectionLabel();
        binding.llTool.setVisibility(View.VISIBLE);
        showTab(selectedTab);
    }

    @Override
    public void showStatus(int gradeId) {

    }

    @Override
    public void setPresenter(PreferenceContract.PreferencePresenter preferencePresenter) {

    }
}
