/*
 * Hosts a ranking analysis for one exam or one homework task by embedding two Flutter child
 * screens: a whole-group ranking and a per-student detail, both on the route "scoreRankAnalysis".
 * On the first onResume, onLazyLoad attaches three presenters and loads either the exam's subjects
 * and groups or the task's groups. The matching callback (showSubjectsAndMajors or
 * showMajorGroups) fills the subject and group ID filters, shows the toolbar and calls switchTab,
 * which builds or reuses the child for currentTab. After that, tab switches, filter menus, student
 * picks and compare-exam results do not rebuild children: reloadReport sends an "updateRankReport"
 * event to Flutter with freshly built params.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.fragment;

import com.belderen.teacher.component.prefs.UserSession;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.ListenerRemover;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentScoreRankAnalysisBinding;
import com.belderen.teacher.analysis.contract.DisplayContract;
import com.belderen.teacher.analysis.presenter.ReportSwitchPresenter;
import com.belderen.teacher.newreport.distribution.menu.SubjectGroupMenu;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.BatchCompareExamActivity;
import com.belderen.teacher.newreport.reportanalysis.ui.activity.CompareHomeworkListActivity;
import com.belderen.teacher.newreport.reportdetail.ui.activity.SimpleReportActivity;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseStudentMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ReportOperationMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.newreport.reportexport.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.newreport.reportsetting.ui.activity.CompareExamListActivity;
import com.belderen.teacher.utils.ScreenUtils;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩排名分析
 */

public class ScoreRankAnalysisFragment extends BaseFragment implements DisplayContract.DisplayView, ReportSubjectContract.View2, MajorGroupContract.View2 {
    /**
     * These keys are used in the argument bundle written by newInstance and read by initView, and
     * also as the extra names on the compare-activity intents, so renaming one changes what those
     * activities receive.
     */
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_REPORT_TYPE = "reportType";
    /**
     * buildParams, refreshFilters, the modify click and the export path test for
     * REPORT_TYPE_HOMEWORK and treat any other value as exam; onLazyLoad, showProgress and the
     * group click test for REPORT_TYPE_EXAM and treat any other value as homework.
     */
    public static final int REPORT_TYPE_EXAM = 1;
    public static final int REPORT_TYPE_HOMEWORK = 2;
    /**
     * Assigned in onCreateView and set back to null in onDestroyView, so every method that touches
     * views relies on the view currently existing.
     */
    FragmentScoreRankAnalysisBinding binding;
    /**
     * The child currently shown in R.id.content. switchFragment reads it to decide what to hide,
     * and reloadReport checks whether it is attached.
     */
    private Fragment currentFragment;
    /**
     * These references are looked up again by tag in switchTab, so a child that the
     * FragmentManager restored is reused instead of being built a second time.
     */
    private ScoreRankAnalysisFlutterFragment groupWholeFragment;
    private ScoreRankAnalysisFlutterFragment groupDetailFragment;
    /**
     * Each value serves both as a FragmentManager tag and as a currentTab value; switchTab,
     * reloadReport and the export path compare against TAB_GROUP_WHOLE and treat anything else as
     * the detail tab.
     */
    private final static String TAB_GROUP_WHOLE = "groupWhole";
    private final static String TAB_STUDENT_DETAIL = "studentDetail";
    private String currentTab;
    private String[] tabTitles = new String[]{};
    private int gradeId;//年段
    private long schoolId;
    private String examNo;//考试编号
    private int subjectCode;//科目代码
    private long taskId;//学案/作业任务Id
    private String compareExamNo;//对比考试编号
    private String compareExamName;
    private int reportType;//1:考试2:学案/作业

    private ReportSubjectContract.Presenter examPresenter;
    private MajorGroupContract.Presenter taskPresenter;
    private DisplayContract.DisplayPresenter subjectPresenter;
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();//学科列表
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();//分组列表

    private ChooseStudentMenu studentMenu;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectMenu;
    /**
     * groupIds and subjectIds are the live filter that buildParams sends and the menus start from.
     * The selected lists hold the last choice confirmed in the subject menu, so
     * refreshSubjectLabel restores that choice instead of resetting to all.
     */
    private List<Long> groupIds = new ArrayList<>();//当前选中的分组Id列表
    private List<Integer> subjectIds = new ArrayList<>();//当前选中的学科Id列表
    private List<Long> selectedGroupIds = new ArrayList<>();//菜单中确认的分组Id
    private List<Integer> selectedSubjectIds = new ArrayList<>();//菜单中确认的学科Id

    /**
     * Only updateTabVisibility assigns this field, and it sets it to 2. refreshGroupLabel
     * therefore takes its all-groups branch, and ChooseGroupMenu receives 2.
     */
    private int groupMode;//1-单选 2-多选
    private int tabState;

    /**
     * Set by showProgress. It decides which compare screen the modify button opens, and whether an
     * OK result just reloads or reads compare extras.
     */
    private boolean isSettingMode; // 是否为对比设置模式
    private CompareExamCallback compareExamCallback; // 对比考试回调
    /**
     * The handle is kept so onDestroy can unregister the lambda, which holds this fragment.
     */
    private ListenerRemover compareExamListener; // 对比考试事件监听

    /**
     * Invoked only from the activity-result path. The Flutter "updateCompareExam" event updates
     * the label without calling it.
     */
    public interface CompareExamCallback {
        void onCompareExamSelected(String compareExamNo, String compareExamName);
    }

    public void setCompareExamCallback(CompareExamCallback callback) {
        this.compareExamCallback = callback;
    }

    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment fragment, String TAG) {
        // Outcomes by case: the same child returns without committing. Nothing shown and child not
        // added means add. A child not added while another is shown means hide the current one,
        // then add. An added child with currentFragment null (the field is reset on recreation
        // while the manager keeps its children) means hide every other child, then show. Otherwise
        // hide the current one and show the new one.
        if (currentFragment == fragment) {
            return;
        } else if (currentFragment == null && !fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment, TAG).commit();
        } else if (!fragment.isAdded()) {
            fragmentTransaction.hide(currentFragment).add(R.id.content, fragment, TAG).commit();
        } else if (currentFragment == null) {
            hideOtherChildren(fragmentTransaction, fragment);
            fragmentTransaction.show(fragment).commit();
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment).commit();
        }
        // Updated only after a commit, so the next call hides the fragment that is really visible.
        currentFragment = fragment;
    }

    private Map buildParams(int analysisType, String studentName) {
        // Keys are built in a fixed order; "studentName" is added last and only when it is
        // non-null, so Flutter sees the key missing rather than null. "compareExamNo" is put even
        // when it is null.
        Map map = new HashMap();
        map.put("analysisType", analysisType);
        map.put("schoolId", schoolId);
        map.put("groupIdList", groupIds);
        map.put("compareExamNo", compareExamNo);
        // For homework the task ID goes in as the exam number and the only subject is subjectCode.
        // For example, taskId 5021 and subjectCode 3 give examNo "5021" and subjectIdList [3]. The
        // exam branch sends examNo and the current subjectIds list.
        if (reportType == REPORT_TYPE_HOMEWORK) {
            map.put("examNo", String.valueOf(taskId));
            List subjects = new ArrayList(); //学案需要学科Code
            subjects.add(subjectCode);
            map.put("subjectIdList", subjects);
        } else {
            map.put("examNo", examNo);
            map.put("subjectIdList", subjectIds);
        }
        if (studentName != null) {
            map.put("studentName", studentName);
        }
        return map;
    }

    /**
     * 创建新的实例
     */
    public static ScoreRankAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectCode, int gradeId) {
        // The bundle is read back in initView; fragment arguments survive recreation, unlike the
        // fields this sets from them.
        ScoreRankAnalysisFragment subjectReportFragment = new ScoreRankAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectCode);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        subjectReportFragment.setArguments(bundle);
        return subjectReportFragment;
    }

    private void updateTabVisibility(String tab) {
        // The student picker appears only on the detail tab, because a picked name is only
        // meaningful for per-student ranking.
        if (tab.equals(TAB_GROUP_WHOLE)) {
            binding.chooseStudent.setVisibility(View.GONE);
        } else {
            binding.chooseStudent.setVisibility(View.VISIBLE);
        }
        groupMode = 2;
        tabState = 2;

    }

    private void refreshFilters() {
        // For homework, groups come from majorGroups. For an exam, both subjects and groups are
        // derived from subjectEntities.
        if (reportType == REPORT_TYPE_HOMEWORK) {
            refreshGroupLabel();
        } else {
            refreshSubjectLabel();
        }
    }

    @Override
    public void showMajorGroupError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRankAnalysisFragment.this.showLoading();
                // Retry repeats the homework group load; showSubjectError and showSubjectWarning repeat the
                // exam subject load.
                taskPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showSubjectError(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRankAnalysisFragment.this.showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String msg) {
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScoreRankAnalysisFragment.this.showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showProgress(boolean isSetting) {
        // The flag is stored for both report types, but the label changes only for an exam in
        // setting mode, and nothing here changes it back.
        this.isSettingMode = isSetting;
        if (isSetting && reportType == REPORT_TYPE_EXAM) {
            binding.modify.setText(R.string.text_setting);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Override
    public View getStatusTargetView() {
        return binding.container;
    }

    @Override
    protected void onLazyLoad() {
        // Presenters are created once and then attached again on each call. Attaching comes before
        // any load so the results reach this view. subjectPresenter.loadData starts before the
        // main load.
        super.onLazyLoad();
        if (examPresenter == null) {
            examPresenter = new ReportSubjectPresenter();
        }
        examPresenter.attachView(this);
        if (taskPresenter == null) {
            // The school is read from the session when the presenter is created; later session
            // changes do not reach this instance.
            long currentSchoolId = UserSession.getInstance().getSchoolId();
            taskPresenter = new CustomReportSubjectPresenter(currentSchoolId);
        }
        taskPresenter.attachView(this);
        if (subjectPresenter == null) {
            subjectPresenter = new ReportSwitchPresenter();
        }
        subjectPresenter.attachView(this);
        subjectPresenter.loadData();
        showLoading();
        // Only one of the two loads runs. Its success callback is what first calls switchTab, so
        // no Flutter child exists before data arrives.
        if (reportType == REPORT_TYPE_EXAM) {
            examPresenter.loadSubjectsAndMajors(examNo, true, true);
        } else {
            taskPresenter.loadMajorGroups(taskId, true);
        }
    }


    /**
     * 切换tab
     */
    public void switchTab(String tabTag) {
        // A newly built child gets the filters of this moment as url params. A child that already
        // exists keeps its original params and gets later changes only through reloadReport's
        // event. An unknown tag leaves the transaction uncommitted.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        switch (tabTag) {
            case TAB_GROUP_WHOLE:
                groupWholeFragment = (ScoreRankAnalysisFlutterFragment) getChildFragmentManager().findFragmentByTag(TAB_GROUP_WHOLE);
                if (groupWholeFragment == null) {
                    // Analysis type 1 (whole group) matches the mapping in reloadReport and the
                    // export type in showMoreMenu.
                    Map map = buildParams(1, null);
                    // The child reuses a cached Flutter engine and opens the "scoreRankAnalysis"
                    // route, with the params map passed as url params.
                    FlutterBoostFragment.CachedEngineFragmentBuilder builder = new FlutterBoostFragment.CachedEngineFragmentBuilder(ScoreRankAnalysisFlutterFragment.class)
                            .url("scoreRankAnalysis").urlParams(map);
                    groupWholeFragment = (ScoreRankAnalysisFlutterFragment) builder.build();
                }
                switchFragment(fragmentTransaction, groupWholeFragment, TAB_GROUP_WHOLE);
                break;
            case TAB_STUDENT_DETAIL:
                groupDetailFragment = (ScoreRankAnalysisFlutterFragment) getChildFragmentManager().findFragmentByTag(TAB_STUDENT_DETAIL);
                if (groupDetailFragment == null) {
                    Map map = buildParams(2, null);
                    FlutterBoostFragment.CachedEngineFragmentBuilder builder = new FlutterBoostFragment.CachedEngineFragmentBuilder(ScoreRankAnalysisFlutterFragment.class)
                            .url("scoreRankAnalysis").urlParams(map);
                    groupDetailFragment = (ScoreRankAnalysisFlutterFragment) builder.build();
                }
                switchFragment(fragmentTransaction, groupDetailFragment, TAB_STUDENT_DETAIL);
                break;
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * 重新加载报告
     */
    public void reloadReport(String studentName) {
        // Precondition: switchTab has already set currentFragment. The analysis type comes from
        // currentTab; for example, the detail tab with a picked name sends analysisType 2 plus
        // that studentName.
        if (currentFragment.isAdded()) {
            // 1-整体 2-学生明细
            int analysisType = 2;
            if (currentTab.equals(TAB_GROUP_WHOLE)) {
                analysisType = 1;
            }
            Map params = buildParams(analysisType, studentName);
            // The event goes through FlutterBoost instead of a specific child, so the Flutter side
            // decides which screen handles it.
            FlutterBoost.instance().sendEventToFlutter("updateRankReport", params);
        }
    }

    /**
     * Guards onLazyLoad so only the first onResume of this instance loads data; a recreated
     * fragment is a new instance and loads again.
     */
    boolean firstResume = true;

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> entities) {
        hideLoading();
        this.subjectEntities = entities;
        refreshFilters();
        binding.tool.setVisibility(View.VISIBLE);
        switchTab(currentTab);
    }

    public void refreshGroupLabel() {
        // Mode 1 keeps only the first group. Otherwise every group is selected and the label shows
        // the first one's name; for example, groups A(11) and B(12) give groupIds [11, 12] and the
        // label "A". A null or empty list leaves the IDs and label unchanged.
        if (groupMode == 1) {
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                long groupId = majorGroups.get(0).getGroupId();
                String groupName = majorGroups.get(0).getGroupName();
                groupIds.add(groupId);
                binding.chooseGroupText.setText(groupName);
            }
        } else {
            if (majorGroups != null && majorGroups.size() > 0) {
                groupIds.clear();
                for (MajorGroupInfo majorGroupInfo : majorGroups) {
                    long groupId = majorGroupInfo.getGroupId();
                    groupIds.add(groupId);
                }
                binding.chooseGroupText.setText(majorGroups.get(0).getGroupName());
            }
        }
    }

    public void refreshSubjectLabel() {
        // Worked example: subject 1 with groups 7 and 8, subject 2 with group 8, and no saved
        // choice. That gives subjectIds [1, 2] and groupIds [7, 8]. When a confirmed choice
        // exists, it replaces the defaults for that list. A null or empty subject list changes
        // nothing.
        if (subjectEntities != null && subjectEntities.size() > 0) {
            subjectIds.clear();
            if (selectedSubjectIds.isEmpty()) {
                for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : subjectEntities) {
                    int subjectId = subjectAndMajorEntity.getSubjectId();
                    subjectIds.add(subjectId);
                }
            } else {
                subjectIds.addAll(selectedSubjectIds);
            }

            List<ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity> groupList = new ArrayList<>();
            for (ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity : subjectEntities) {
                if (subjectAndMajorEntity.getGroupList()!=null){
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectAndMajorEntity.getGroupList()) {
                        // Duplicate removal goes through contains, which uses GroupEntity.equals.
                        // If equals is not overridden, the same group coming from two subjects is
                        // kept twice.
                        if (!groupList.contains(groupEntity)) {
                            groupList.add(groupEntity);
                        }
                    }
                }

            }
            groupIds.clear();
            if (selectedGroupIds.isEmpty()) {
                if (groupList.size() > 0) {
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity majorEntity : groupList) {
                        long groupId = majorEntity.getGroupId();
                        groupIds.add(groupId);
                    }
                }
            } else {
                groupIds.addAll(selectedGroupIds);
            }
            // For an exam the label is a fixed caption, not the names of the chosen groups.
            binding.chooseGroupText.setText(R.string.text_choose_subject_group);
        }
    }

    @Override
    public void showStatus(int gradeId) {
        // Replaces the grade passed in arguments; later compare intents and the export bundle use
        // this value.
        this.gradeId = gradeId;
    }

    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> entities) {
        // Mirrors showSubjectsAndMajors for homework: it stores the groups, rebuilds the filter
        // and shows the current tab.
        hideLoading();
        this.majorGroups = entities;
        refreshFilters();
        binding.tool.setVisibility(View.VISIBLE);
        switchTab(currentTab);
    }

    @Override
    public void initView() {
        // Without arguments, the type, IDs and subject stay at 0 or null, and both buildParams and
        // the loads use those defaults.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }
        schoolId = UserSession.getInstance().getSchoolId();

        // The toolbar stays hidden until a load callback succeeds, so the filter menus cannot be
        // opened while their lists are still empty.
        binding.tool.setVisibility(View.GONE);
        currentTab = TAB_GROUP_WHOLE;
        updateTabVisibility(currentTab);
        // Position 0 maps to the whole-group tab and every other position to the detail tab.
        tabTitles = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    currentTab = TAB_GROUP_WHOLE;
                } else {
                    currentTab = TAB_STUDENT_DETAIL;
                }
                updateTabVisibility(currentTab);
                refreshFilters();
                // reloadReport runs before switchTab, so the event goes out while the previous
                // child is still current. A child that switchTab then builds gets the same filters
                // through its url params.
                reloadReport(null);
                switchTab(currentTab);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        ActivityResultLauncher<Intent> launcher;
        // Registration happens during setup because the AndroidX result API rejects a first
        // registration made from a later callback such as the click handler below.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK with non-null data counts. In setting mode the extras are
                        // ignored and the report is just reloaded; otherwise a compareExamNo is
                        // required, while the name may be null, which hides the title.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                // 如果是对比设置模式，直接刷新报告
                                if (isSettingMode) {
                                    reloadReport(null);
                                } else {
                                    // 选择对比考试模式
                                    String newCompareExamNo = data.getStringExtra("compareExamNo");
                                    String newCompareExamName = data.getStringExtra("compareExamName");
                                    if (newCompareExamNo != null) {
                                        setCompareExam(newCompareExamNo, newCompareExamName);
                                        if (compareExamCallback != null) {
                                            compareExamCallback.onCompareExamSelected(newCompareExamNo, newCompareExamName);
                                        }
                                        // 刷新报告
                                        reloadReport(null);
                                    }
                                }
                            }
                        }
                    }
                });

        // 对比考试（设置）- 根据模式跳转不同页面
        binding.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The homework compare list receives examNo, not taskId, along with the grade and
                // subjectCode.
                if (reportType == REPORT_TYPE_HOMEWORK) {
                    // 学案报告：跳转到对比作业列表
                    intent = new Intent(getHostActivity(), CompareHomeworkListActivity.class);
                    intent.putExtra(KEY_GRADE_ID, gradeId);
                    intent.putExtra(KEY_EXAM_NO, examNo);
                    intent.putExtra(KEY_SUBJECT_CODE, subjectCode);
                } else {
                    // 考试报告根据 showProgress 的结果决定跳转
                    if (isSettingMode) {
                        // 设置模式：跳转到批量对比考试界面
                        intent = new Intent(getHostActivity(), BatchCompareExamActivity.class);
                        intent.putExtra(KEY_GRADE_ID, gradeId);
                        intent.putExtra(KEY_EXAM_NO, examNo);
                    } else {
                        // 普通模式：跳转到对比考试列表
                        intent = new Intent(getHostActivity(), CompareExamListActivity.class);
                        intent.putExtra(KEY_GRADE_ID, gradeId);
                        intent.putExtra(KEY_EXAM_NO, examNo);
                    }
                }
                // Every branch launches through the same launcher, so every result comes back
                // through the callback registered above.
                launcher.launch(intent);
            }
        });

        // 监听对比考试更新事件
        compareExamListener = FlutterBoost.instance().addEventListener("updateCompareExam", (event, params) -> {
            onCompareExamUpdated(event, params);
        });
    }


    /**
     * 选择分组
     */
    public void showGroupMenu(View view) {
        // If the menu is already showing, this call does nothing. Otherwise it opens in groupMode
        // with the current groupIds preselected.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        final boolean toClose = groupMenu.isShowing();
        if (!toClose) {
            groupMenu.showWithDefaultHeader(getHostActivity(), groupMode, majorGroups, groupIds, view, new ChooseGroupMenu.GroupSelectListener() {

                @Override
                public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                    // A single-choice pick replaces the filter with exactly one group and labels
                    // it by that group's name.
                    groupIds.clear();
                    groupIds.add(groupId);
                    binding.chooseGroupText.setText(groupName);
                    reloadReport(null);
                }

                @Override
                public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                    // Takes the menu's list as the new filter. The label shows only the first
                    // name, because the loop breaks after one append; for example, ["Class 1",
                    // "Class 2"] gives "Class 1", and an empty list gives an empty label.
                    ScoreRankAnalysisFragment.this.groupIds = groupIds;
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String name : groupNames) {
                        stringBuilder.append(name);
                        break;
                    }
                    binding.chooseGroupText.setText(stringBuilder.toString());
                    reloadReport(null);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.cover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.groupArrow);
                }
            });
            // The cover and the rotated arrow are shown only once the menu is open; onDismiss
            // reverses both.
            ReportUtils.showCover(binding.cover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.groupArrow);
        }
    }


    /**
     * 选择学生
     */
    public void showStudentMenu(View view) {
        // Same toggle pattern as the group menu. A pick filters the Flutter report by student name
        // only; the ID and code are not sent.
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        final boolean toClose = studentMenu.isPopupShowing();
        if (!toClose) {
            studentMenu.showSearchOnly(getHostActivity(), view, new ChooseStudentMenu.StudentPickListener() {
                @Override
                public void onStudentPicked(long studentId, String studentName, String studentCode, boolean attenceState) {
                    reloadReport(studentName);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.cover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.studentArrow);
                }
            });
            ReportUtils.showCover(binding.cover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.studentArrow);
        }
    }

    /**
     * 选择学科专业
     */
    public void showSubjectMenu(View view) {
        // The menu opens only when groupIds is non-empty, which means a load found at least one
        // group or a user confirmed some.
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        final boolean toClose = subjectMenu.isShowing();
        if (!toClose && groupIds.size() > 0) {
            subjectMenu.show(getHostActivity(), 2, view, subjectIds, groupIds, subjectEntities);
            subjectMenu.setCallBack(new SubjectGroupMenu.SelectCallBack() {
                @Override
                public void onConfirm(List<Integer> selectedSubjects, List<String> subjectNames, List<Long> groupIds, List<String> groupNames) {
                    // Copies are kept in the selected lists so refreshSubjectLabel can restore
                    // this choice. The menu's own lists become the live filter that buildParams
                    // sends.
                    ScoreRankAnalysisFragment.this.selectedSubjectIds = new ArrayList<>(selectedSubjects);
                    ScoreRankAnalysisFragment.this.selectedGroupIds = new ArrayList<>(groupIds);
                    ScoreRankAnalysisFragment.this.subjectIds = selectedSubjects;
                    ScoreRankAnalysisFragment.this.groupIds = groupIds;
                    reloadReport(null);
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.cover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.groupArrow);
                }
            });
            ReportUtils.showCover(binding.cover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.groupArrow);
        }
    }

    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            // For an exam, the group button opens the combined subject-and-group menu; for
            // homework it opens the plain group menu.
            case R.id.ll_choose_group://分组
                if (reportType == REPORT_TYPE_EXAM) {
                    showSubjectMenu(view);
                } else {
                    showGroupMenu(view);
                }

                break;
            case R.id.ll_choose_student://学生
                showStudentMenu(view);
                break;
            case R.id.tv_more://更多导出报告
                showMoreMenu();
                break;
        }
    }

    /**
     * 显示更多菜单
     */
    public void showMoreMenu() {
        // A new menu is built on each tap, so no state is carried over between openings.
        ReportOperationMenu moreMenu = new ReportOperationMenu();
        int menuType = 4;
        moreMenu.show(getHostActivity(), menuType, 0, binding.more);
        moreMenu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                // The host must be a SimpleReportActivity for the casts below. The export type (1
                // for whole group, 2 for detail) follows the same mapping as reloadReport's
                // analysisType.
                if (getHostActivity() != null) {
                    if (reportType == REPORT_TYPE_HOMEWORK) {
                        // Homework exports use the task ID as the report ID and [subjectCode] as
                        // the subject list, matching buildParams.
                        String reportId = String.valueOf(taskId);
                        List<Integer> subjectCodes = new ArrayList<>();
                        subjectCodes.add(subjectCode);
                        if (currentTab.equals(TAB_GROUP_WHOLE)) {
                            ((SimpleReportActivity) getHostActivity()).exportCompareReport(1, reportId, compareExamNo, subjectCodes, groupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportCompareReport(2, reportId, compareExamNo, subjectCodes, groupIds);
                        }
                    } else {
                        if (currentTab.equals(TAB_GROUP_WHOLE)) {
                            ((SimpleReportActivity) getHostActivity()).exportCompareReport(1, examNo, compareExamNo, subjectIds, groupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportCompareReport(2, examNo, compareExamNo, subjectIds, groupIds);
                        }
                    }
                }
            }

            @Override
            public void onExportReport() {
                Bundle bundle = new Bundle();
                // These literal keys have the same values as the KEY_ constants.
                bundle.putInt("reportType", reportType);
                bundle.putInt("gradeId", gradeId);
                bundle.putString("examNo", examNo);
                bundle.putLong("taskId", taskId);
                startActivityWithBundle(ExportSimpleReportActivity.class, bundle);
            }
        });
    }

    /**
     * 设置对比考试信息
     */
    public void setCompareExam(String compareExamNo, String compareExamName) {
        // Both the activity-result path and the Flutter event end here. A null name sets the title
        // to INVISIBLE, which keeps its layout space, and clears the text.
        this.compareExamNo = compareExamNo;
        this.compareExamName = compareExamName;
        if (compareExamName != null) {
            binding.title.setVisibility(View.VISIBLE);
            binding.name.setText(compareExamName);
        } else {
            binding.title.setVisibility(View.INVISIBLE);
            binding.name.setText("");
        }
    }
    
    /**
     * 对比考试更新事件处理
     */
    private void onCompareExamUpdated(String event, Map params) {
        // Each value is cast to String; a missing key gives null, which hides the title.
        String newCompareExamNo = (String) params.get("compareExamNo");
        String newCompareExamName = (String) params.get("compareExamName");
        setCompareExam(newCompareExamNo, newCompareExamName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first open menu is resized, checked in the order group, student, subject.
        // Height is the real screen height minus the action bar and two 40dp bars; for example,
        // 2000px − 150px − 120px − 120px = 1610px at density 3.
        if (groupMenu != null && groupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getHostActivity(), 240.0F);
            int headerHeight = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity()) - ScreenUtils.dp2px(getHostActivity(), 40.0F) - ScreenUtils.dp2px(getHostActivity(), 40.0F);
            groupMenu.updateSize(width, headerHeight);
        } else if (studentMenu != null && studentMenu.isPopupShowing()) {
            int width = ScreenUtils.dp2px(getHostActivity(), 240.0F);
            int headerHeight = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity()) - ScreenUtils.dp2px(getHostActivity(), 40.0F) - ScreenUtils.dp2px(getHostActivity(), 40.0F);
            studentMenu.updatePopupSize(width, headerHeight);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            // The subject menu is wider (300dp) than the other two (240dp).
            int width = ScreenUtils.dp2px(getHostActivity(), 300.0F);
            int headerHeight = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity()) - ScreenUtils.dp2px(getHostActivity(), 40.0F) - ScreenUtils.dp2px(getHostActivity(), 40.0F);
            subjectMenu.updateSize(width, headerHeight);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentScoreRankAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached and nulled, so a later onLazyLoad would create new ones. The
        // Flutter listener is removed so the event bus no longer holds this fragment.
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
            examPresenter = null;
        }
        if (taskPresenter != null) {
            taskPresenter.detachView();
            taskPresenter = null;
        }
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
            subjectPresenter = null;
        }
        // 移除对比考试事件监听
        if (compareExamListener != null) {
            compareExamListener.remove();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onLazyLoad runs once per instance, on the first resume, after the view and initView
        // setup exist.
        if (firstResume) {
            onLazyLoad();
            firstResume = false;
        }
    }

}
