/*
 * Hosts a small-exercise score report as two Flutter pages, a whole-class view and a per-student
 * view, and drives them from native filter menus. On the first resume, one of two presenters loads
 * data: subjects with their classes for group reports, or the class list for single-subject
 * reports. Its callback fills the lists, sets default selections through refreshByReportType and
 * shows the current tab's child fragment. Selection state lives in selectedGroupIds,
 * selectedSubjectIds, subjectId and the label text. Each menu choice, tab switch or direction
 * change rewrites that state and then calls reloadReport, which rebuilds the map buildParams gives
 * new pages and sends it to Flutter as an event.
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

import com.idlefish.flutterboost.FlutterBoost;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.databinding.FragmentSmallExerciseScoreAnalysisBinding;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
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
import com.idlefish.flutterboost.containers.FlutterBoostFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小练成绩分析Fragment
 * 小练成绩分析和单科成绩数据分析
 */
public class SmallExerciseScoreAnalysisFragment extends BaseFragment implements ReportSubjectContract.View2, MajorGroupContract.View2 {

    public static final String TAB_GROUP_WHOLE = "groupWhole";
    public static final String TAB_STUDENT_DETAIL = "studentDetail";

    public static final int REPORT_TYPE_GROUP = 1;   //班级维度成绩分析
    public static final int REPORT_TYPE_SUBJECT = 2; //单科成绩分析

    /**
     * Bundle keys shared by newInstance, initView and the export bundle in showMoreMenu;
     * KEY_SUBJECT_CODE carries the subject id.
     */
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_REPORT_TYPE = "reportType";
    private int gradeId;  //报告参数需要
    /**
     * Chooses which presenter loads data, which label refresh runs, and how buildParams and the
     * exports fill examNo and subjectId.
     */
    private int reportType;
    private String currentTab;  //当前显示的Tab
    private int tabState;       //当前Tab下的一些菜单状态
    /**
     * Set only by updateTabState: 2 on the whole-class tab, 1 on the student tab.
     */
    private int selectMode;     //1:单选, 2:多选
    private String subjectName;
    /**
     * Starts as the subject passed to newInstance; the subject menu overwrites it, and
     * refreshSubjectLabel uses it to pick the default subject, falling back to the first one.
     */
    private int subjectId;
    private String[] tabTitles = {};
    private long taskId;
    private String examNo;
    private long schoolId;

    /**
     * Filled by showSubjectsAndMajors for group reports, while majorGroups is filled by
     * showMajorGroups for single-subject reports; each callback replaces the list object.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    /**
     * Current class filter, sent to Flutter as groupIdList; writers either clear and refill it or
     * replace it with the list a menu returns, so a map built earlier still holds the old list
     * after a replacement.
     */
    private List<Long> selectedGroupIds = new ArrayList<>();
    /**
     * Holds at most one id, because every writer clears it before adding a single subject.
     */
    private List<Integer> selectedSubjectIds = new ArrayList<>();

    private ChooseStudentMenu studentMenu;   //选择学生
    private ChooseGroupMenu groupMenu;       //选择班级
    private SubjectGroupMenu subjectMenu;    //选择学科及班级
    /**
     * Set only by the subject menu on the student tab; refreshSubjectLabel then reselects that
     * class, and it stays null until that first choice.
     */
    private Long selectedGroupId;            //当前选中的班级Id
    private FragmentSmallExerciseScoreAnalysisBinding binding;

    /**
     * Child page now shown; switchFragment updates it and reloadReport reads it, so reloadReport
     * relies on a tab having been shown first.
     */
    private Fragment currentFragment;
    private MajorGroupContract.Presenter scorePresenter;
    private ReportSubjectContract.Presenter subjectPresenter;
    /**
     * Copy of the classes last confirmed in the subject menu on the whole-class tab; while
     * non-empty, refreshSubjectLabel restores it instead of selecting every class.
     */
    private List<Long> subjectGroupIds = new ArrayList<>();  //全局学科筛选服务的班级
    /**
     * Looked up by tag before building, so child fragments restored after recreation are reused
     * instead of duplicated.
     */
    private SmallExerciseScoreAnalysisFlutterFragment groupWholeFragment; //班级报告
    private SmallExerciseScoreAnalysisFlutterFragment studentDetailFragment; //个人报告



    /**
     * Shows targetFragment in R.id.content and hides the current one. When the target is already
     * current, nothing is committed. The first call hides only restored children, then adds or
     * shows the target.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment targetFragment, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        // Nothing shown yet and the target is new: add it, with nothing to hide.
        if (currentFragment == null && !targetFragment.isAdded()) {
            transaction.add(R.id.content, targetFragment, tag).commit();
            currentFragment = targetFragment;
            return;
        }
        // currentFragment is null but the target is already attached, which happens when children
        // come back from saved state while this field starts out null again.
        if (currentFragment == null) {
            hideOtherChildren(transaction, targetFragment);
            transaction.show(targetFragment).commit();
            currentFragment = targetFragment;
            return;
        }
        // Normal switch: hide the visible page, then add the target on first use or show it again,
        // so the hidden page keeps its state.
        if (!targetFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.content, targetFragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(targetFragment).commit();
        }
        currentFragment = targetFragment;
    }

    /**
     * Builds the map the Flutter page reads, both at creation in showTabFragment and in every
     * reloadReport event. fragmentType becomes analysisType (1 whole class, 2 student), and
     * isHorizontal is read from preferences on each call, so a direction change reaches Flutter on
     * the next reload.
     */
    private Map buildParams(int fragmentType,String studentName){
        Map map = new HashMap<String,Object>();
        map.put("analysisType",fragmentType);
        map.put("isHorizontal", AppConfigPrefs.getInstance().isDisplayDirectionHorizontal());
        map.put("schoolId",schoolId);
        map.put("groupIdList",selectedGroupIds);

        // Single-subject reports send the task id as examNo text (taskId 812 gives "812") with the
        // fixed subjectId; group reports send examNo and the first selected subject, and omit
        // subjectId until a subject is selected.
        if(reportType == REPORT_TYPE_SUBJECT){
            map.put("examNo",String.valueOf(taskId));
            map.put("subjectId",subjectId);
        }else{
            map.put("examNo",examNo);
            if(selectedSubjectIds.size() > 0){
                map.put("subjectId",selectedSubjectIds.get(0));
            }
        }
        // Added only when a student was just picked; later reloads pass null and so send no name.
        if(studentName != null){
            map.put("studentName",studentName);
        }
        return map;
    }

    /**
     * Packs the five arguments into the bundle that initView reads back; without this bundle,
     * initView leaves those fields at their defaults.
     */
    public static SmallExerciseScoreAnalysisFragment newInstance(int reportType, String examNo, long taskId, int subjectId,int gradeId) {
        SmallExerciseScoreAnalysisFragment fragment = new SmallExerciseScoreAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putLong(KEY_TASK_ID, taskId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putInt(KEY_SUBJECT_CODE, subjectId);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据报告类型重新调整分类选择标签--根据当前情况调整状态
     */
    private void refreshByReportType() {
        //单科成绩分析只按班级筛选
        if (reportType == REPORT_TYPE_SUBJECT) {
            refreshGroupLabel();
        } else {
            // Group reports filter by subject and class, so both selected subject and classes are
            // reset from subjectEntities.
            refreshSubjectLabel();
        }
    }

    @Override
    public void showMajorGroupError(String msg) {
        // Retry repeats the single-subject load, but passes false as its second argument where
        // onLazyLoad passes true.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                scorePresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public void showSubjectError(String msg) {
        // Retry repeats the same call onLazyLoad makes for group reports.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public void showSubjectWarning(String msg) {
        // Retry repeats the subject and major load, the same as showSubjectError.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        // Reads binding, which onDestroyView sets to null, so this works only while the view
        // exists.
        return binding.container;
    }

    /**
     * These contract callbacks have no effect here; this fragment calls the no-argument
     * showLoading() and hideLoading() itself.
     */
    @Override
    public void showStatus(int gradeId) {
    }

    @Override
    public void showLoading(boolean allPublish) {
    }

    /**
     * 切换Fragment
     *
     * @param tab
     */
    public void showTabFragment(String tab) {
        // One transaction per call; switchFragment commits it, or drops it uncommitted when the
        // tab is already shown.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (tab) {
            case TAB_GROUP_WHOLE: //班级成绩分析
                // Reuses a child restored under this tag; otherwise builds a page on a cached
                // Flutter engine for the smallExerciseScoreAnalysis route, with analysisType 1 and
                // the current filters.
                groupWholeFragment = (SmallExerciseScoreAnalysisFlutterFragment) getChildFragmentManager().findFragmentByTag(TAB_GROUP_WHOLE);
                if (null == groupWholeFragment) {
                    Map params = buildParams(1,null);
                    FlutterBoostFragment.CachedEngineFragmentBuilder newEngine = new FlutterBoostFragment.CachedEngineFragmentBuilder(SmallExerciseScoreAnalysisFlutterFragment.class);
                    groupWholeFragment = (SmallExerciseScoreAnalysisFlutterFragment) newEngine.url("smallExerciseScoreAnalysis").urlParams(params).build();
                }
                switchFragment(transaction, groupWholeFragment, TAB_GROUP_WHOLE);
                break;
            case TAB_STUDENT_DETAIL:
                // Same as above with analysisType 2; the map holds the filters current when the
                // page is first built, and later changes arrive through reloadReport.
                studentDetailFragment = (SmallExerciseScoreAnalysisFlutterFragment) getChildFragmentManager().findFragmentByTag(TAB_STUDENT_DETAIL);
                if (null == studentDetailFragment) {
                    Map params = buildParams(2,null);
                    FlutterBoostFragment.CachedEngineFragmentBuilder newEngine = new FlutterBoostFragment.CachedEngineFragmentBuilder(SmallExerciseScoreAnalysisFlutterFragment.class);
                    studentDetailFragment = (SmallExerciseScoreAnalysisFlutterFragment) newEngine
                            .url("smallExerciseScoreAnalysis")
                            .urlParams(params).build();
                }
                switchFragment(transaction, studentDetailFragment, TAB_STUDENT_DETAIL);
                break;
        }
    }

    /**
     * 刷新Fragment的java数据重新构建Map，发送event给flutter
     */
    public void reloadReport(String name){
        // Needs an attached child page; currentTab picks analysisType (the student tab gives 2),
        // and name is forwarded as studentName.
        if(!currentFragment.isAdded()){
            return;
        }
        boolean isTabGroup = currentTab.equals(TAB_GROUP_WHOLE);
        Map params = buildParams(isTabGroup ? 1 : 2,name);
        FlutterBoost.instance().sendEventToFlutter("updateSmallExerciseScoreReport", params);
    }

    /**
     * Returns the filter label now on screen, such as the subject name on the whole-class tab.
     */
    public String getSelectedLabel() {
        return binding.chooseGroupText.getText().toString();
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
     * onResume calls this on the first resume. Presenters are created only when missing but
     * re-attached on each call; reportType picks which one loads, and the results arrive in
     * showSubjectsAndMajors or showMajorGroups.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if(subjectPresenter == null){
            subjectPresenter = new ReportSubjectPresenter();
        }
        subjectPresenter.attachView(this);
        if(scorePresenter == null){
            // This local schoolId shadows the field; both are read from UserSession.
            long schoolId = UserSession.getInstance().getSchoolId();
            scorePresenter = new CustomReportSubjectPresenter(schoolId);
        }
        scorePresenter.attachView(this);
        showLoading();
        if (reportType == REPORT_TYPE_GROUP) {  //班级维度成绩分析
            subjectPresenter.loadSubjectsAndMajors(examNo, true, false);
        } else {  //单科成绩数据分析
            scorePresenter.loadMajorGroups(taskId, true);
        }
    }

    public String getSubjectName(){
        return subjectName;
    }
    /**
     * 刷新顶部班级标签
     */
    public void refreshGroupLabel() {
        // Single select ignores classes with id 0 or below and picks the first remaining one: ids
        // [0, 11, 12] select 11 and show its name. With no such class, the selection and label
        // keep their earlier values.
        if (selectMode == 1) { //单选
            List<MajorGroupInfo> groups = getValidGroups();
            if (groups != null && groups.size() > 0) {
                selectedGroupIds.clear();
                long defaultGroupId = groups.get(0).getGroupId();
                String defaultGroupName = groups.get(0).getGroupName();
                selectedGroupIds.add(defaultGroupId);
                binding.chooseGroupText.setText(defaultGroupName);
            }
        } else {
            // Multi select keeps every class, including non-positive ids, but labels only the
            // first name: [0, 11, 12] selects all three and shows the name of class 0.
            if (majorGroups != null && majorGroups.size() > 0) {
                selectedGroupIds.clear();
                StringBuilder groupBuffer = new StringBuilder();
                groupBuffer.append(majorGroups.get(0).getGroupName());
                for (MajorGroupInfo entity : majorGroups) {
                    long groupId = entity.getGroupId();
                    selectedGroupIds.add(groupId);
                }
                binding.chooseGroupText.setText(groupBuffer.toString());
            }
        }
    }
    /**
     * 刷新分析报告顶部学科标签
     */
    public void refreshSubjectLabel() {
        // Does nothing on an empty list. Picks the subject whose id equals subjectId, falling back
        // to the first: ids [3, 5] with subjectId 5 select 5, with subjectId 9 select 3, and
        // selectedSubjectIds becomes that single id.
        if (subjectEntities != null && subjectEntities.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity defaultSubject = subjectEntities.get(0);
            for (ReportSubjectEntity.SubjectAndMajorEntity subject : subjectEntities) {
                if (subjectId == subject.getSubjectId()) {
                    defaultSubject = subject;
                    break;
                }
            }
            int defaultSubjectId = defaultSubject.getSubjectId();
            String defaultSubjectName = defaultSubject.getSubjectName();
            selectedSubjectIds.add(defaultSubjectId);

            if (selectMode == 1) {  //单选
                if (defaultSubject.getGroupList() != null && defaultSubject.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    boolean isGlobalGroup = currentTab.equals(TAB_GROUP_WHOLE);
                    // On the student tab, non-positive class ids are skipped. With no earlier
                    // class choice, the first remaining class is selected. With selectedGroupId 12
                    // among [0, 11, 12], the loop passes 11 and selects 12. If no class matches,
                    // selectedGroupIds stays empty and the label is unchanged.
                    for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : defaultSubject.getGroupList()) {
                        if (!isGlobalGroup && group.getGroupId() <= 0) {
                            continue;
                        }
                        long defaultGroupId = group.getGroupId();
                        if (selectedGroupId == null) {
                            String defaultGroupName = group.getGroupName();
                            selectedGroupIds.add(defaultGroupId);
                            // The label joins subject and class names through the
                            // text_group_subject format string.
                            String groupSubjectName = getString(R.string.text_group_subject, defaultSubjectName, defaultGroupName);
                            binding.chooseGroupText.setText(groupSubjectName);
                            break;
                        } else if (selectedGroupId == defaultGroupId) { //匹配到之前选择的班级
                            String defaultGroupName = group.getGroupName();
                            selectedGroupIds.add(defaultGroupId);
                            String groupSubjectName = getString(R.string.text_group_subject, defaultSubjectName, defaultGroupName);
                            binding.chooseGroupText.setText(groupSubjectName);
                            break;
                        }
                    }
                }
            } else {  //多选，复选 --
                if (defaultSubject.getGroupList() != null && defaultSubject.getGroupList().size() > 0) {
                    selectedGroupIds.clear();
                    // Multi select occurs only on the whole-class tab, so the id filter below
                    // keeps every class; classes confirmed earlier in the subject menu take
                    // precedence over selecting all.
                    if (subjectGroupIds.isEmpty()) {
                        boolean isGlobalGroup = currentTab.equals(TAB_GROUP_WHOLE);
                        for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity group : defaultSubject.getGroupList()) {
                            if (!isGlobalGroup && group.getGroupId() <= 0) {
                                continue;
                            }
                            long defaultGroupId = group.getGroupId();
                            selectedGroupIds.add(defaultGroupId);
                        }
                    } else {
                        selectedGroupIds.addAll(subjectGroupIds);
                    }
                    // Only the subject name is shown, since several classes may be selected.
                    binding.chooseGroupText.setText(defaultSubjectName);
                }
            }
        }
    }

    /**
     * Returns a new list of the classes with positive ids; the student tab menu and the
     * single-select default in refreshGroupLabel use only these.
     */
    public List<MajorGroupInfo> getValidGroups(){
        List<MajorGroupInfo> groupEntities = new ArrayList<>();
        for (MajorGroupInfo entity : majorGroups) {
            if (entity.getGroupId() > 0) {
                groupEntities.add(entity);
            }
        }
        return groupEntities;
    }

    /**
     * 选择班级
     */
    public void showGroupMenu(View view) {
        // The menu object is created once and reused; a tap while it is open does nothing.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        List<MajorGroupInfo> totalGroups;
        // The student tab lists only positive-id classes; the whole-class tab lists all of them,
        // including non-positive ids.
        if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            totalGroups = getValidGroups();
        } else {
            totalGroups = majorGroups;
        }
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getHostActivity(), selectMode, totalGroups, selectedGroupIds, view, new ChooseGroupMenu.GroupSelectListener() {
                @Override
                public void onGroupChosen(long taskId, int subjectCode, long groupId, String groupName) {
                    // A single choice replaces the selection with one class and reloads.
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    binding.chooseGroupText.setText(groupName);
                    reloadReport(null);
                }

                @Override
                public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                    // A multi choice adopts the menu's list object as the selection and labels it
                    // with the first name only; an empty name list leaves the label empty.
                    selectedGroupIds = groupIds;
                    StringBuilder labelBuilder = new StringBuilder();
                    for (String groupName : groupNames) {
                        labelBuilder.append(groupName);
                        break;
                    }
                    binding.chooseGroupText.setText(labelBuilder.toString());
                    reloadReport(null);
                }

                @Override
                public void onDismiss() {
                    //操作区域backgroundCover隐藏
                    ReportUtils.hideCover(binding.backgroundCover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.groupArrow);
                }
            });
            //显示背景选择变灰
            ReportUtils.showCover(binding.backgroundCover);
            // The grey cover and the upward arrow are undone in onDismiss.
            ReportUtils.rotateArrowUp(getHostActivity(), binding.groupArrow);
        }
    }

    /**
     * 选择学生查看个人报告
     */
    public void showStudentMenu(View view) {
        if (studentMenu == null) {
            studentMenu = new ChooseStudentMenu();
        }
        if (!studentMenu.isPopupShowing()) {
            studentMenu.showSearchOnly(getHostActivity(), view, new ChooseStudentMenu.StudentPickListener() {
                @Override
                public void onStudentPicked(long studentId, String studentName, String classSn, boolean isInNumberMap) {
                    // The picked name is not stored: it reaches Flutter in this one reload only,
                    // and the class selection stays unchanged.
                    reloadReport(studentName);
                }

                @Override
                public void onDismiss() {
                    //操作区域backgroundCover隐藏
                    ReportUtils.hideCover(binding.backgroundCover);
                    ReportUtils.rotateArrowDown(getHostActivity(), binding.studentArrow);
                }
            });
            //显示背景选择变灰
            ReportUtils.showCover(binding.backgroundCover);
            ReportUtils.rotateArrowUp(getHostActivity(), binding.studentArrow);
        }
    }

    /**
     * 选择学科及班级
     *
     * @param view
     */
    public void showSubjectMenu(View view) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        if (!subjectMenu.isShowing()) {
            // Opens only once a subject is selected, that is after subject data has loaded; the
            // menu receives the current subject, the selected classes, the full subject list and a
            // 40 dp anchor width.
            if (selectedSubjectIds.size() > 0) {
                int anchorWidth = ScreenUtils.dp2px(getHostActivity(), 40);
                //是否为班级整体标签
                boolean isWholeGroup = currentTab.equals(TAB_GROUP_WHOLE);
                subjectMenu.showMenuWithAllGrade(getHostActivity(),
                        selectMode, anchorWidth, view, isWholeGroup, selectedSubjectIds.get(0), selectedGroupIds, subjectEntities);
                subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                    @Override
                    public void onConfirm(long taskId, int subjectCode, int majorId, String selectedSubjectName, List<Long> groupIds, List<String> groupNames) {
                        // The chosen major id becomes both subjectId and the single selected
                        // subject, so refreshSubjectLabel keeps it on later tab switches.
                        subjectId = majorId;
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(majorId);
                        selectedGroupIds = groupIds;
                        // The whole-class tab keeps a copy of the classes for refreshSubjectLabel
                        // to restore; the student tab remembers the first class as selectedGroupId
                        // and labels it with the subject through text_group_subject.
                        if (currentTab.equals(TAB_GROUP_WHOLE)) {
                            binding.chooseGroupText.setText(selectedSubjectName);
                            subjectGroupIds = new ArrayList<>(groupIds);
                        } else {
                            selectedGroupId = groupIds.get(0);
                            StringBuilder labelBuilder = new StringBuilder();
                            for (String groupName : groupNames) {
                                labelBuilder.append(groupName);
                                break;
                            }
                            String label = getString(R.string.text_group_subject, selectedSubjectName, labelBuilder.toString());
                            binding.chooseGroupText.setText(label);
                        }
                        reloadReport(null);
                    }

                    @Override
                    public void onDismiss() {
                        //操作区域backgroundCover隐藏
                        ReportUtils.hideCover(binding.backgroundCover);
                        // Rotates the group arrow, since this menu opens from the same label as
                        // the class menu.
                        ReportUtils.rotateArrowDown(getHostActivity(), binding.groupArrow);
                    }
                });
                //显示背景选择变灰
                ReportUtils.showCover(binding.backgroundCover);
                ReportUtils.rotateArrowUp(getHostActivity(), binding.groupArrow);
            }
        }
    }

    @Override
    public void initView() {
        // Without arguments, the fields keep their defaults: zero ids and a null examNo.
        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectId = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId = getArguments().getInt(KEY_GRADE_ID);
        }

        schoolId = UserSession.getInstance().getSchoolId();
        //数据加载前隐藏
        binding.toolLayout.setVisibility(View.GONE);
        binding.toolLayout.setVisibility(View.GONE);
        //默认显示班级
        currentTab = TAB_GROUP_WHOLE;
        updateTabState(TAB_GROUP_WHOLE);
        tabTitles = getResources().getStringArray(R.array.question_type_stat_array);
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Order matters: tab and select mode change first, then defaults are recomputed
                // for the new mode, the page is shown, and finally the current filters are sent to
                // it.
                if (position == 0) {
                    currentTab = TAB_GROUP_WHOLE;
                } else {
                    currentTab = TAB_STUDENT_DETAIL;
                }
                updateTabState(currentTab);
                refreshByReportType();
                showTabFragment(currentTab);
                reloadReport(null);
            }
        });
    }

    /**
     * Group reports open the subject-and-class menu from the class label; single-subject reports
     * open the class-only menu.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_choose_student, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_group:
                if (reportType == REPORT_TYPE_GROUP) {
                    showSubjectMenu(v);
                } else {
                    showGroupMenu(v);
                }
                break;
            case R.id.ll_choose_student:
                showStudentMenu(v);

                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }

    /**
     * 显示更多菜单
     */
    public void showMoreMenu() {
        // Menu type is 4 on the whole-class tab. On the student tab it is 3 unless a selected id
        // is 0 or below: selection [11] gives 3 and [0] gives 4.
        int type = 4;
        if (currentTab.equals(TAB_STUDENT_DETAIL)) {
            boolean hasWholeGroup = false;
            for (Long selectedGroupId : selectedGroupIds) {
                if (selectedGroupId <= 0) {
                    hasWholeGroup = true;
                    break;
                }
            }
            if (!hasWholeGroup) {
                type = 3;
            }
        }
        ReportOperationMenu menu = new ReportOperationMenu();
        menu.show(getHostActivity(), true, type, 0, binding.moreText);
        menu.setCallback(new ReportOperationMenu.OperationCallback() {
            @Override
            public void onDownloadPage() {
                // Exports go through the host, which must be a SimpleReportActivity for the cast
                // to succeed; without a host nothing happens.
                if (getHostActivity() == null) {
                    return;
                }
                // The first export argument is 1 on the whole-class tab and 2 on the student tab.
                // Single-subject reports send the task id as text with subjectId; group reports
                // send examNo with the selected subject, and do nothing before one is selected.
                if (reportType == REPORT_TYPE_SUBJECT) {
                    String smallExamNo = String.valueOf(taskId);
                    if (currentTab.equals(TAB_GROUP_WHOLE)) {  //班级维度
                            ((SimpleReportActivity) getHostActivity()).exportSubjectDetail(1, smallExamNo, subjectId, selectedGroupIds);
                    } else {  //指定班级
                        ((SimpleReportActivity) getHostActivity()).exportSubjectDetail(2, smallExamNo, subjectId, selectedGroupIds);
                    }
                } else {
                    if (selectedSubjectIds.size() > 0) {
                        // This local subjectId shadows the field with the currently selected
                        // subject.
                        int subjectId = selectedSubjectIds.get(0);
                        if (currentTab.equals(TAB_GROUP_WHOLE)) {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectDetail(1, examNo, subjectId, selectedGroupIds);
                        } else {
                            ((SimpleReportActivity) getHostActivity()).exportSubjectDetail(2, examNo, subjectId, selectedGroupIds);
                        }
                    }
                }
            }

            @Override
            public void onDownloadScore(int type) {
                if (getHostActivity() == null) {
                    return;
                }
                // Score export uses only the first selected class. Single-subject reports pass
                // taskId; group reports pass 0 with the selected subject. Nothing is sent while a
                // needed list is empty.
                if (reportType == REPORT_TYPE_SUBJECT) {
                    if (!selectedGroupIds.isEmpty()) {
                        ((SimpleReportActivity) getHostActivity()).exportScoreTypeReport(type, taskId, subjectId, selectedGroupIds.get(0));
                    }

                } else if (!selectedGroupIds.isEmpty() && !selectedSubjectIds.isEmpty()) {
                    ((SimpleReportActivity) getHostActivity()).exportScoreTypeReport(type, 0L, selectedSubjectIds.get(0), selectedGroupIds.get(0));
                }
            }

            @Override
            public void onDirectionChanged(boolean isHorizontal) {
                // Saved first so that buildParams reads the new value during the reload.
                AppConfigPrefs.getInstance().setDisplayDirectionHorizontal(isHorizontal);
                reloadReport(null);
            }

            @Override
            public void onExportReport() {
                // Passes the report's identity to the export screen under the same keys as
                // newInstance; subject and class selections are not included.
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
     * 切换标签下的各种菜单可用状态
     *
     * @param tabCode
     */
    private void updateTabState(String tabCode) {
        // The whole-class tab hides the student chooser and allows multi select; the student tab
        // shows it and uses single select.
        if (tabCode.equals(TAB_GROUP_WHOLE)) {
            binding.chooseStudentLayout.setVisibility(View.GONE);
            selectMode = 2;
            tabState = 1;
        } else {
            binding.chooseStudentLayout.setVisibility(View.VISIBLE);
            selectMode = 1;
            tabState = 1;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSmallExerciseScoreAnalysisBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached and dropped only when the fragment itself is destroyed, while
        // binding is released earlier in onDestroyView; callbacks arriving in between are dropped
        // by the binding null checks.
        if (subjectPresenter != null) {
            subjectPresenter.detachView();
        }
        if (scorePresenter != null) {
            scorePresenter.detachView();
        }
        subjectPresenter = null;
        scorePresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the first open menu, checked in the order class, student, subject, is resized.
        // Height is the real screen height minus the action bar and two 40 dp bands: if 40 dp
        // converts to 120 px, a 1920 px screen with a 144 px action bar gives 1920 - 144 - 240 =
        // 1536 px.
        if (null != groupMenu && groupMenu.isShowing()) {
            int width = ScreenUtils.dp2px(getHostActivity(), 240);
            int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            groupMenu.updateSize(width, height);
        } else if (null != studentMenu && studentMenu.isPopupShowing()) {
            int width = ScreenUtils.dp2px(getHostActivity(), 240);
            int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            studentMenu.updatePopupSize(width, height);
        } else if (null != subjectMenu && subjectMenu.isShowing()) {
            // The subject menu is wider, at 300 dp instead of 240 dp.
            int width = ScreenUtils.dp2px(getHostActivity(), 300);
            int height = ScreenUtils.getRealScreenHeight(getHostActivity()) - ScreenUtils.getActionBarHeight(getHostActivity())
                    - ScreenUtils.dp2px(getHostActivity(), 40) - ScreenUtils.dp2px(getHostActivity(), 40);
            subjectMenu.updateSize(width, height);
        }
    }

    /**
     * Per-instance flag, so a recreated fragment loads again on its own first resume.
     */
    private boolean firstResume = true;

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            onLazyLoad();
            firstResume = false;
        }
    }

    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectsAndMajors) {
        // Results that arrive after the view is gone are dropped.
        if (binding == null) {
            return;
        }
        hideLoading();
        // Stores the list, recomputes defaults for the current tab, reveals the toolbar and shows
        // the tab page, which on first use is built with these defaults.
        subjectEntities = subjectsAndMajors;
        refreshByReportType();
        binding.toolLayout.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }

    @Override
    public void showMajorGroups(int subjectId, String subjectName, List<MajorGroupInfo> groups) {
        if (binding == null) {
            return;
        }
        hideLoading();
        // Same sequence for single-subject reports; subjectName is kept for getSubjectName.
        this.subjectName = subjectName;
        majorGroups = groups;
        refreshByReportType();
        binding.toolLayout.setVisibility(View.VISIBLE);
        showTabFragment(currentTab);
    }


}
