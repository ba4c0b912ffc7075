/*
 * Hosts an upper-line statistics report that shows one of two child views, subject-by-groups or
 * group-by-subjects, and holds the subject, group and level selections that both children receive.
 * initView reads the arguments, picks the default tab and levels and wires the tab control, and
 * onLazyLoad attaches the exam and task presenters and starts the load that matches reportType.
 * Results come back through onSubjectsLoaded or onGroupsLoaded, which store the list, write
 * default selections into the header and show the current child. The filter-bar menus then rewrite
 * the selection lists and push them into the visible child. Enter, quit and click statistics
 * events use page id 113 or 114 for the current tab, plus a pvId that is renewed on each tab
 * switch.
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
import com.belderen.teacher.databinding.FragmentUpperLineStatBinding;
import com.belderen.teacher.exam.contract.ExamReportContract2;
import com.belderen.teacher.exam.contract.ExerciseOrderContract;
import com.belderen.teacher.exam.presenter.ExamReportPresenterImpl2;
import com.belderen.teacher.exam.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.exam.util.MenuAnimHelper;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseLevelMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectMenu2;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both presenter views, so one fragment serves exam reports (reportType 1) and task
 * reports (reportType 2). Both presenters are attached, but only the one that matches reportType
 * is asked to load.
 */
public class UpperLineStatFragment extends BaseFragment implements ExerciseOrderContract.ExerciseOrderView, ExamReportContract2.ExamReportView {

    /**
     * Set in onCreateView and cleared in onDestroyView; the data callbacks return early while it
     * is null, so results that arrive after the view is gone are dropped.
     */
    private FragmentUpperLineStatBinding binding;

    /**
     * Filled from a string array in initView; in the tab listener, position 0 maps to
     * TAB_SUBJECT_GROUPS and any other position maps to TAB_GROUP_SUBJECTS.
     */
    private String[] tabTitles = new String[]{};


    // Fragment 标签
    private static final String TAB_SUBJECT_GROUPS = "subjectGroups";
    /**
     * These strings serve as child-fragment tags and as tabType values, so switchToTab finds an
     * added child by the same string it switches on.
     */
    private static final String TAB_GROUP_SUBJECTS = "groupSubjects";


    /**
     * Holds one of the two tag constants and is set in initView; the tracking methods call equals
     * on it, so they need it to be non-null.
     */
    private String tabType;

    // 应试类型：考试和训练
    public final static int REPORT_TYPE_EXAM = 1;
    /**
     * trackEnter, trackQuit and trackClick compare reportType with the literal 1, which equals
     * REPORT_TYPE_EXAM.
     */
    public final static int REPORT_TYPE_TASK = 2;

    /**
     * Bundle keys shared by newInstance, initView and the export launch in showMoreMenu.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_SUBJECT_CODE = "subjectCode";
    private static final String KEY_GRADE_ID = "gradeId";

    private int reportType;
    private long taskId;
    private String examNo;
    private int subjectCode;
    /**
     * Used only in statistics events and in the arguments for the export screen.
     */
    private int gradeId; // for trace
    /**
     * Read in initView; onLazyLoad reads the user id again into a local of the same name for the
     * task presenter.
     */
    private long userId;

    // 用于视图互选
    private Fragment currentFragment;
    /**
     * switchToTab refreshes these from the child fragment manager by tag, so a child restored
     * after recreation is reused instead of being added a second time. restartPageTrack treats a
     * non-null reference to the other child as a sign that its page was entered.
     */
    private Fragment groupSubjectsFragment;
    private Fragment subjectGroupsFragment;

    // 分组弹窗
    private ChooseGroupMenu groupMenu;

    // 学科分组弹窗
    private ChooseSubjectGroupMenu subjectGroupMenu;

    // 分组学科弹窗
    private ChooseSubjectMenu2 subjectMenu;

    // 等级筛选弹窗
    private ChooseLevelMenu levelMenu;

    /**
     * Created once in onLazyLoad, attached each time it runs, and detached and nulled in
     * onDestroy.
     */
    private ExamReportContract2.ExamReportPresenter examPresenter;
    private ExerciseOrderContract.ExerciseOrderPresenter taskPresenter;
    // 学科列表
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    // 行政班级列表
    private List<ReportGroup> groupEntities = new ArrayList<>();
    // 分组ID版本（多个）
    private List<Long> groupIds = new ArrayList<>();
    // 已选择的学科
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    /**
     * Level filter values; initView seeds 1, 2, 3, 5 and 6, and the level menu replaces the whole
     * list.
     */
    private List<Integer> levels = new ArrayList<>();


    /**
     * Set only by updateTabFlags: the subject-groups tab uses 2 and 1 (several groups, one
     * subject), and the group-subjects tab uses 1 and 2. The header updaters and menus read these
     * to decide between keeping one id and keeping all ids.
     */
    private int groupMode; //分组方式，1 单组，2 多组
    private int subjectMode; //学科方式，1 单科，2 多科

    /**
     * Shows one child at a time by hiding the current one and showing or adding the target, so the
     * hidden child keeps its view and loaded data. Selecting the child already shown commits
     * nothing. The first child is added, or, if the manager already holds it, shown with the other
     * restored children hidden.
     */
    private void switchFragment(FragmentTransaction ft, Fragment targetFragment, String targetTag) {
        if (currentFragment == targetFragment) return;

        if (currentFragment == null) {
            // 第一次添加时直接add并显示
            if (targetFragment.isAdded()) {
                hideOtherChildren(ft, targetFragment);
                ft.show(targetFragment).commit();
            } else {
                ft.add(R.id.content, targetFragment, targetTag).commit();
            }
        } else {
            if (!targetFragment.isAdded()) {
                ft.hide(currentFragment).add(R.id.content, targetFragment, targetTag).commit();
            } else {
                ft.hide(currentFragment).show(targetFragment).commit();
            }
        }
        // Recorded after the transaction is queued, so the next switch hides this child.
        currentFragment = targetFragment;
    }
    /**
     * Sends an enter event with page id 113 for subject groups or 114 for group subjects; any
     * other tabType sends nothing.
     */
    private void trackEnterForTab() {
        if(tabType.equals(TAB_SUBJECT_GROUPS)){
            trackEnter(113);
        }else if(tabType.equals(TAB_GROUP_SUBJECTS)){
            trackEnter(114);
        }
    }

    /**
     * Stores the report identity in the arguments so it survives fragment recreation; initView
     * reads it back. Both examNo and taskId are stored, and loading uses examNo for exams and
     * taskId for tasks.
     */
    public static UpperLineStatFragment newInstance(int reportType, String examNo, long taskId, int subjectCode,int gradeId) {
        UpperLineStatFragment fragment = new UpperLineStatFragment();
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
     * Mirrors trackEnterForTab with quit events for the same page ids.
     */
    private void trackQuitForTab() {
        if(tabType.equals(TAB_SUBJECT_GROUPS)){
            trackQuit(113);
        }else if(tabType.equals(TAB_GROUP_SUBJECTS)){
            trackQuit(114);
        }
    }
    /**
     * Any type other than TAB_SUBJECT_GROUPS, including TAB_GROUP_SUBJECTS, gives one group with
     * several subjects.
     */
    private void updateTabFlags(String type) {
        if(type.equals(TAB_SUBJECT_GROUPS)){
            groupMode=2;
            subjectMode=1;
        }else{
            groupMode=1;
            subjectMode=2;
        }
    }
    /**
     * Task reports fill the header from the group list and exam reports from the subject list.
     * Both paths reset groupIds, and the exam path also resets selectedSubjectIds, to defaults, so
     * this call discards earlier menu choices whenever the list it reads is non-empty.
     */
    private void updateHeaderText() {
        if(reportType==REPORT_TYPE_TASK){
            updateGroupHeader();
        }else{
            updateSubjectHeader();
        }
    }

    /**
     * Reads binding, so it only works between onCreateView and onDestroyView.
     */
    @Override
    public View getStatusView() {
        return binding.statusView;
    }
    /**
     * The retry button reloads with false as the second argument, while the first load in
     * onLazyLoad passes true.
     */
    @Override
    public void onTaskReportError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                taskPresenter.loadTaskReport(taskId, false);
            }
        });
    }

    /**
     * The retry button reloads with false as the third argument, while the first load in
     * onLazyLoad passes true.
     */
    @Override
    public void onExamDataError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadExamReport(examNo, true, false);
            }
        });
    }

    /**
     * Uses the same retry call as onExamDataError.
     */
    @Override
    public void onExamInfoError(String errorMsg) {
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                examPresenter.loadExamReport(examNo, true, false);
            }
        });
    }



    /**
     * Looks up the child by tag and creates it only when the manager has none. It then copies the
     * current subject, group and level selections into the child and shows it through
     * switchFragment. An unknown tabType switches nothing but still restarts tracking. The casts
     * require each child under these tags to be an UpperLineStatChildFragment.
     */
    public void switchToTab(String tabType) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        switch (tabType) {
            case TAB_SUBJECT_GROUPS:
                subjectGroupsFragment = getChildFragmentManager().findFragmentByTag(TAB_SUBJECT_GROUPS);
                if (subjectGroupsFragment == null) {
                    // The child gets the same report identity plus the tab tag, which is how the
                    // two children differ.
                    subjectGroupsFragment = UpperLineStatChildFragment.newInstance(reportType, TAB_SUBJECT_GROUPS, examNo, taskId, subjectCode);
                }

                ((UpperLineStatChildFragment) subjectGroupsFragment).setSelectedSubjectCodes(selectedSubjectIds);
                ((UpperLineStatChildFragment) subjectGroupsFragment).setSelectedGroups(groupIds);
                ((UpperLineStatChildFragment) subjectGroupsFragment).setSelectedFilters(levels);

                // The selections are set before the transaction, so a newly added child already
                // holds them when it is attached.
                switchFragment(ft, subjectGroupsFragment, TAB_SUBJECT_GROUPS);
                break;

            case TAB_GROUP_SUBJECTS:
                groupSubjectsFragment = getChildFragmentManager().findFragmentByTag(TAB_GROUP_SUBJECTS);
                if (groupSubjectsFragment == null) {
                    groupSubjectsFragment = UpperLineStatChildFragment.newInstance(reportType, TAB_GROUP_SUBJECTS, examNo, taskId, subjectCode);
                }

                ((UpperLineStatChildFragment) groupSubjectsFragment).setSelectedSubjectCodes(selectedSubjectIds);
                ((UpperLineStatChildFragment) groupSubjectsFragment).setSelectedGroups(groupIds);
                ((UpperLineStatChildFragment) groupSubjectsFragment).setSelectedFilters(levels);

                switchFragment(ft, groupSubjectsFragment, TAB_GROUP_SUBJECTS);
                break;
        }
        // Each call, including the calls from the data callbacks, ends the other tab's page view
        // if that tab's child exists and starts a new one for the current tab.
        restartPageTrack();
    }

    /**
     * The page id is 113 for subject groups and 114 for anything else. Exam clicks send examNo
     * with a zero task id, and task clicks send an empty exam number with taskId; both carry
     * gradeId and the current pvId.
     */
    public void trackClick(int clickType) {
        int pageId;
        if(tabType.equals(TAB_SUBJECT_GROUPS)){
            pageId=113;
        }else{
            pageId=114;
        }
        if(reportType==1){
            Statistics.onClickEvent(clickType,pageId,1,1,examNo,0L,gradeId,pvId);
        }else{
            Statistics.onClickEvent(clickType,pageId,1,2,"",taskId,gradeId,pvId);
        }

    }
    /**
     * 重启页面追踪
     */
    public void restartPageTrack() {
        // A quit for the other tab is sent only if that tab's child has been created, so the first
        // tab shown sends no quit. The new pvId, made from the current time, is set before the
        // enter event, so the enter and the later clicks share it. Example: on switching from
        // subject groups to group subjects, subjectGroupsFragment is non-null, so the code sends
        // quit 113, sets a new pvId and sends enter 114.
        if(tabType.equals(TAB_SUBJECT_GROUPS)){
            if(groupSubjectsFragment!=null){
                trackQuit(114);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackEnter(113);
        }else if(tabType.equals(TAB_GROUP_SUBJECTS)){
            if(subjectGroupsFragment!=null){ //already instance
                trackQuit(113);
            }
            pvId = CommonUtils.getPvId(System.currentTimeMillis());
            trackEnter(114);
        }
    }
    /**
     * Sends the enter event, creates and attaches both presenters, and shows loading. It then asks
     * the exam presenter to load when reportType is 1 and the task presenter for any other value.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        trackEnterForTab();
        if (examPresenter == null) {
            examPresenter = new ExamReportPresenterImpl2();
        }
        examPresenter.attachView(this);

        if (taskPresenter == null) {
            // The task presenter is built with the current user's id.
            long userId = UserManager.getInstance().getUserId();
            taskPresenter = new ExerciseOrderPresenterImpl(userId);
        }
        taskPresenter.attachView(this);
        showLoading();
        if (reportType == REPORT_TYPE_EXAM) { //case 1
            examPresenter.loadExamReport(examNo, true, true);
        } else {//2
            taskPresenter.loadTaskReport(taskId, true);
        }
    }
    /**
     * Enter and quit events follow the fragment's visibility, so hiding the page ends the current
     * tab's page view and showing it starts one again; pvId is not renewed here.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        trackEnterForTab();
    }

    /**
     * Uses the same reportType split as trackClick; enterType carries the page id 113 or 114.
     */
    public void trackEnter(int enterType) {
        if(reportType==1){
            Statistics.onEnterEvent(enterType, 1, 1, examNo, 0L, gradeId, pvId);

        }else{
            Statistics.onEnterEvent(enterType, 1, 2,"", taskId,gradeId, pvId);

        }
    }

    /**
     * Sends the quit event for whichever tab is current.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        trackQuitForTab();
    }

    /**
     * Pushes the current selections into the visible child and asks it to reload; nothing happens
     * while the child is not added. switchToTab must have set currentFragment before this runs,
     * because it is dereferenced here.
     */
    public void refreshChildFilters(){
        if(currentFragment.isAdded()){
            ((UpperLineStatChildFragment) currentFragment).setSelectedSubjectCodes(selectedSubjectIds);
            ((UpperLineStatChildFragment) currentFragment).setSelectedGroups(groupIds);
            ((UpperLineStatChildFragment) currentFragment).setSelectedFilters(levels);

            ((UpperLineStatChildFragment) currentFragment).loadData();
        }
    }
    /**
     * Replaces the subject list, rebuilds the header defaults from it, and shows the filter bar
     * that initView hid. It then runs switchToTab so the child receives the new selections.
     */
    @Override
    public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities) {
        if (binding == null) return;
        hideLoading();
        this.subjectEntities = subjectEntities;
        updateHeaderText();
        binding.filterBar.setVisibility(View.VISIBLE);
        switchToTab(tabType); //再初始化一遍
    }

    /**
     * Uses the same reportType split as trackEnter, with quitType as the page id.
     */
    public void trackQuit(int quitType) {
        if(reportType==1){
            Statistics.onQuitEvent(quitType, 1, 1,examNo, 0L, gradeId, pvId);
        }else{
            Statistics.onQuitEvent(quitType, 1, 2, "", taskId, gradeId, pvId);
        }
    }


    /**
     * Task counterpart of onSubjectsLoaded: it stores the group list instead of the subject list.
     */
    @Override
    public void onGroupsLoaded(List<ReportGroup> groupEntities) {
        if (binding == null) return;
        hideLoading();
        this.groupEntities = groupEntities;
        updateHeaderText();
        binding.filterBar.setVisibility(View.VISIBLE);
        switchToTab(tabType); //再初始化一遍
    }

    /**
     * In single-group mode the first group becomes the only selection and its name the header. In
     * multi-group mode every group id is selected, and the header still shows the first group's
     * name. A null or empty list leaves groupIds and the header unchanged. Example: for groups A
     * (7) and B (9), mode 1 gives [7] with header A, and mode 2 gives [7, 9] with header A.
     */
    public void updateGroupHeader() {
        if (groupMode == 1) {
            if (groupEntities !=null && groupEntities.size() > 0) {
                groupIds.clear();
                long groupId=groupEntities.get(0).getGroupId();
                String groupName=groupEntities.get(0).getGroupName();
                groupIds.add(groupId);
                binding.tvGroupSubject.setText(groupName);
            }

        } else {
            if (groupEntities !=null && groupEntities.size() > 0) {
                groupIds.clear();
                long groupId;
                String groupName;
                // Receives only the first group's name; the loop below collects ids, not names.
                StringBuilder sbGroupName = new StringBuilder();

                groupName=groupEntities.get(0).getGroupName();
                sbGroupName.append(groupName);

                for (ReportGroup groupEntity: groupEntities) {
                     groupId=groupEntity.getGroupId();
                     groupIds.add(groupId);
                }
                binding.tvGroupSubject.setText(sbGroupName.toString());
            }
        }
    }

    /**
     * On the exam path, the subject-groups tab keeps one subject and the group-subjects tab keeps
     * one group.
     */
    public void updateSubjectHeader() { //case 1
        if(tabType.equals(TAB_SUBJECT_GROUPS)){
            updateSubjectGroupHeader();
        }else{
            updateGroupSubjectHeader();
        }

    }
    /**
     * Selects the first subject, then either its first group with a combined subject-and-group
     * label from the string resource, or all of its groups with the subject name alone. If the
     * subject has no groups, the subject is still selected, but groupIds and the header keep their
     * earlier values. Example: Math (2) with groups 7 and 9 in mode 2 gives subjects [2], groups
     * [7, 9] and header Math.
     */
    public void updateSubjectGroupHeader() { //subjectGroup 固定的singleSubject

        if (subjectEntities !=null && subjectEntities.size() > 0) {
            selectedSubjectIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity=subjectEntities.get(0);
            int subjectId = subjectAndMajorEntity.getSubjectId();
            String subjectName = subjectAndMajorEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            if(groupMode==1) {
                if(subjectAndMajorEntity.getGroupList()!=null&&subjectAndMajorEntity.getGroupList().size()>0){ //避免 size==0
                    groupIds.clear();

                    ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity = subjectAndMajorEntity.getGroupList().get(0);
                    long groupId = groupEntity.getGroupId();
                    String groupName = subjectAndMajorEntity.getGroupList().get(0).getGroupName();
                    groupIds.add(groupId);
                    String label = getString(R.string.text_group_subject, subjectName, groupName);
                    binding.tvGroupSubject.setText(label);
                }

            }else{

                if (subjectAndMajorEntity.getGroupList()!=null&&subjectAndMajorEntity.getGroupList().size()>0){ //同上
                    groupIds.clear();

                    for(ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity:subjectAndMajorEntity.getGroupList()){
                        long groupId = groupEntity.getGroupId();
                        groupIds.add(groupId);
                    }
                    binding.tvGroupSubject.setText(subjectName);
                }
            }
        }

    }

    /**
     * Picks one group from the first subject's group list through MenuAnimHelper.pickGroupEntity
     * and makes it the only group selection. The result is dereferenced directly, so it must be
     * non-null for that list. In single-subject mode the first subject is selected with a combined
     * label; otherwise every subject id is selected and only the group name is shown. Example:
     * subjects 2 and 3 with picked group G (7) in mode 2 give groups [7], subjects [2, 3] and
     * header G.
     */
    public void updateGroupSubjectHeader() { //case 1
        if (subjectEntities !=null && subjectEntities.size() > 0) {
            groupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectAndMajorEntity=subjectEntities.get(0);
           ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity=MenuAnimHelper.pickGroupEntity(subjectAndMajorEntity.getGroupList());
                String groupName = groupEntity.getGroupName();
                groupIds.add(groupEntity.getGroupId());
            if(subjectMode==1){
                selectedSubjectIds.clear();
                int subjectId = subjectAndMajorEntity.getSubjectId();
                String subjectName = subjectAndMajorEntity.getSubjectName();
                selectedSubjectIds.add(subjectId);
                String label = getString(R.string.text_group_subject, subjectName, groupName);
                binding.tvGroupSubject.setText(label);
            }else{
                selectedSubjectIds.clear();
                int subjectId ;
                for(ReportSubjectEntity.SubjectAndMajorEntity entity:subjectEntities){
                      subjectId = entity.getSubjectId();
                    selectedSubjectIds.add(subjectId);
                }
                binding.tvGroupSubject.setText(groupName);
            }

        }

    }













    /**
     * 筛选
     */
    public void showLevelMenu(View view) {
        // The menu instance is reused, and a tap while it is showing does nothing. A selection
        // replaces the whole levels list, and the visible child only refreshes its panel instead
        // of reloading, unlike the group and subject menus, which call refreshChildFilters.
        if (levelMenu == null) {
            levelMenu = new ChooseLevelMenu();
        }
        if (!levelMenu.isShowing()) {
            levelMenu.show(getHostActivity(), reportType, levels, view, new ChooseLevelMenu.LevelCallback() {
                @Override
                public void onSelected(List<Integer> filters) {
                    levels = filters;
                    if(currentFragment.isAdded()) {
                        ((UpperLineStatChildFragment) currentFragment).setSelectedFilters(levels);
                        ((UpperLineStatChildFragment) currentFragment).refreshPanel();
                    }
                }

                @Override
                public void onDismiss() {

                    // Dismissal turns the arrow back down and runs the exit animation, undoing the
                    // up arrow and enter animation started right after show.
                    MenuAnimHelper.setArrowDown(binding.ivArrow);
                    MenuAnimHelper.startMenuExitAnim(getHostActivity(),binding.levelMenuAnimView);
                }
            });
            MenuAnimHelper.setArrowUp(binding.ivArrow);
            MenuAnimHelper.startMenuEnterAnim(getHostActivity(),binding.levelMenuAnimView);
        }
    }

    /**
     *按分组
     */
    public void showGroupMenu(View view) {
        // Task-report group picker, opened with groupMode and the current selection. onConfirm
        // adopts the returned id list and shows only the first class name because the loop breaks
        // after one; onItemSelected narrows the selection to a single group. Both then reload the
        // child.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(getHostActivity(), groupMode, groupEntities, groupIds, view, new ChooseGroupMenu.Callback2() {
                @Override
                public void onConfirm(List<Long> selectedIds, List<String> classNames) {
                    groupIds = selectedIds;
                    StringBuilder sb = new StringBuilder();
                    for (String name : classNames) {
                        sb.append(name);
                        break;
                    }
                    binding.tvGroupSubject.setText(sb.toString());
                    refreshChildFilters();
                }

                @Override
                public void onItemSelected(long classId, int subjectCode, long groupId, String groupName) {
                     groupIds.clear();
                     groupIds.add(groupId);
                    binding.tvGroupSubject.setText(groupName);

                    refreshChildFilters();
                }

                @Override
                public void onDismiss() {

                    MenuAnimHelper.setArrowDown(binding.ivArrow);
                    MenuAnimHelper.startMenuExitAnim(getHostActivity(),binding.groupMenuAnimView);
                }
            });

            MenuAnimHelper.setArrowUp(binding.ivArrow);
            MenuAnimHelper.startMenuEnterAnim(getHostActivity(),binding.groupMenuAnimView);
        }
    }
    /**
     *学科和分组单选
     */
    public void showSubjectGroupMenu(View view) {
        // Opens only when a group is selected, passing the first selected group as the single
        // current choice. The callback is attached after show. On confirm, the header shows the
        // first returned group name, so groupNames must hold at least one entry.
        if (subjectGroupMenu == null) {
            subjectGroupMenu = new ChooseSubjectGroupMenu();
        }
        if (!subjectGroupMenu.isShowing()) {
            if (groupIds.size() > 0) {
                long singleGroupId = groupIds.get(0);
                subjectGroupMenu.show(getHostActivity(), view, selectedSubjectIds, singleGroupId, subjectEntities);

                subjectGroupMenu.setCallback(new ChooseSubjectGroupMenu.Callback() {
                    @Override
                    public void onConfirm(List<Integer> subjectIds, List<String> subjectNames, List<Long> groupIdsParam, List<String> groupNames) {
                        selectedSubjectIds = subjectIds;
                        groupIds = groupIdsParam;
                        binding.tvGroupSubject.setText(groupNames.get(0));
                        refreshChildFilters();
                    }

                    @Override
                    public void onDismiss() {

                        MenuAnimHelper.setArrowDown(binding.ivArrow);
                        MenuAnimHelper.startMenuExitAnim(getHostActivity(),binding.groupMenuAnimView);

                    }
                });
               MenuAnimHelper.setArrowUp(binding.ivArrow);
               MenuAnimHelper.startMenuEnterAnim(getHostActivity(),binding.groupMenuAnimView);

            }
        }
    }
    /**
     * 按学科
     */
    public void showSubjectMenu(View view) {
        // Opens only when a subject is selected, passing the first selected subject as the current
        // choice together with groupMode and the current groups. A selection makes the returned
        // code the single subject, replaces groupIds with the menu's list and shows the subject
        // name.
        if (subjectMenu == null) {
            subjectMenu = new ChooseSubjectMenu2();
        }
        if (!subjectMenu.isShowing()) {
            if (selectedSubjectIds.size() > 0) {
                int singleSubjectId=selectedSubjectIds.get(0);
                subjectMenu.show(getHostActivity(),groupMode, view, singleSubjectId, groupIds, subjectEntities);
                subjectMenu.setCallback(new ChooseSubjectMenu2.SubjectSelectListener() {
                    @Override
                    public void onSubjectSelected(long subjectId,int mode,  int subjectCode, String subjectName, List<Long> groupIdsParam, List<String> groupNames) {
                        // subjectCode 是 subjectId
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(subjectCode);
                        groupIds = groupIdsParam;
                        binding.tvGroupSubject.setText(subjectName);
                        refreshChildFilters();
                    }

                    @Override
                    public void onDismiss() {
                        MenuAnimHelper.setArrowDown(binding.ivArrow);
                        MenuAnimHelper.startMenuExitAnim(getHostActivity(),binding.groupMenuAnimView);
                    }
                });
                MenuAnimHelper.setArrowUp(binding.ivArrow);
                MenuAnimHelper.startMenuEnterAnim(getHostActivity(),binding.groupMenuAnimView);
            }
        }
    }





    private void showMoreMenu() {
        // Builds a new export menu on each tap. Export opens the export screen with the same
        // argument keys this fragment reads. Stats asks the host activity for question-type
        // statistics with mode 2 on the subject-groups tab and mode 1 otherwise; the cast requires
        // the host to be a SimpleReportActivity.
        ExportMenu exportMenu = new ExportMenu();
        exportMenu.show(getHostActivity(), 3, 0, binding.tvMore);
        exportMenu.setListener(new ExportMenu.OnMenuItemClickListener() {
            @Override
            public void onExportClick() {
                trackClick(18);
                Bundle args = new Bundle();
                args.putInt(KEY_REPORT_TYPE, reportType);
                args.putInt(KEY_GRADE_ID, gradeId);
                args.putString(KEY_EXAM_NO, examNo);
                args.putLong(KEY_TASK_ID, taskId);
                launchActivity(ExportSimpleReportActivity.class, args);
            }

            @Override
            public void onStatsClick() {
                trackClick(19);
                if(getHostActivity()!=null) {
                    if (reportType == REPORT_TYPE_TASK) {
                        // Task reports pass the task id as text and a one-item subject list built
                        // from the subjectCode argument, not from selectedSubjectIds.
                        String taskId2 = String.valueOf(taskId);
                        List<Integer> subjectIds = new ArrayList<>();
                        subjectIds.add(subjectCode);

                        if (tabType.equals(TAB_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getHostActivity()).requestQuestionTypeStats(2, taskId2,subjectIds, groupIds);

                        } else {
                            ((SimpleReportActivity) getHostActivity()).requestQuestionTypeStats(1, taskId2,subjectIds, groupIds);
                        }

                    } else {
                        // Exam reports pass examNo and the current subject selection.
                        if (tabType.equals(TAB_SUBJECT_GROUPS)) {
                            ((SimpleReportActivity) getHostActivity()).requestQuestionTypeStats(2, examNo, selectedSubjectIds, groupIds);

                        } else {
                            ((SimpleReportActivity) getHostActivity()).requestQuestionTypeStats(1, examNo, selectedSubjectIds, groupIds);
                        }

                    }
                }



            }

            // The remaining menu actions are left empty.
            @Override
            public void onAction3() {
            }

            @Override
            public void onAction4() {
            }

            @Override
            public void onAction5() {

            }

            @Override
            public void onAction6() {

            }

            @Override
            public void onAction7() {
            }

            @Override
            public void onAction8() {
            }

            @Override
            public void onAction9() {
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Reads the arguments, hides the tab control for task reports, and hides the extra area and
     * the filter bar until data arrives. It then sets the default tab and levels and wires tab
     * selection. tabType is first set here, and every tracking method calls equals on it.
     */
    @Override
    public void initView() {

        if (getArguments() != null) {
            reportType = getArguments().getInt(KEY_REPORT_TYPE);
            taskId = getArguments().getLong(KEY_TASK_ID);
            examNo = getArguments().getString(KEY_EXAM_NO);
            subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
            gradeId= getArguments().getInt(KEY_GRADE_ID);
        }
        userId = UserManager.getInstance().getUserId();


        // 隐藏 按钮，切换tab
        if(reportType==REPORT_TYPE_TASK){
            binding.tbSegment.setVisibility(View.GONE);
        }else{
            binding.tbSegment.setVisibility(View.VISIBLE);
        }

        binding.llExtra.setVisibility(View.GONE);
        binding.filterBar.setVisibility(View.GONE);


        tabType = TAB_SUBJECT_GROUPS;
        levels.add(1);
        levels.add(2);
        levels.add(3);
        levels.add(5);
        levels.add(6);

        updateTabFlags(tabType);


        tabTitles = getResources().getStringArray(R.array.upper_line_array); // Tab标题
        binding.tbSegment.setTabData(tabTitles);
        binding.tbSegment.setCurrentTab(0); //SubjectGroups
        binding.tbSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // 1. 确定当前选中的类型
                if(position==0){
                    tabType = TAB_SUBJECT_GROUPS;
                }else{
                    tabType = TAB_GROUP_SUBJECTS;
                }
                // 2. 更新顶部筛选（班级/学科）的状态值
                updateTabFlags(tabType);

                // 3. 刷新顶部筛选显示的 TextView 文本
                updateHeaderText();

                // 4.切换显示内容
                switchToTab(tabType);



                // 5. 重启埋点并刷新子页面数据
                restartPageTrack();
                refreshChildFilters();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The choose button opens the group menu for task reports; for exam reports it opens the
     * subject menu on the subject-groups tab or the subject-group menu on the group-subjects tab.
     * The choose and filter buttons send a click event first, and the more button sends its clicks
     * from inside the menu.
     */
    @OnClick({R.id.ll_choose_group, R.id.ll_filter, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group: //分组 或 科目
                trackClick(7);
                if(reportType==REPORT_TYPE_TASK){
                    showGroupMenu(view);
                }else{
                    if(tabType.equals(TAB_SUBJECT_GROUPS)){
                        showSubjectMenu(view);
                    }else if(tabType.equals(TAB_GROUP_SUBJECTS)){
                        showSubjectGroupMenu(view);
                    }
                }
                break;
            case R.id.ll_filter: //筛选区
                trackClick(9);
                showLevelMenu(view);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }
    /**
     * Only the first showing menu, checked in this order, is resized. The height is the screen
     * height minus the status bar minus two 40dp strips; the width is 240dp for the group and
     * level menus and 300dp for the subject menus. Example: if 40dp is 120px on a 2400px screen
     * with a 72px status bar, the height is 2400 - 72 - 120 - 120 = 2088px.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横竖屏切换时重新计算菜单尺寸
        if (groupMenu != null && groupMenu.isShowing()) {
            int newWidth = DensityUtils.dp2px(getHostActivity(), 240);
            int newHeight = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            groupMenu.updateSize(newWidth, newHeight);

        } else if (levelMenu != null && levelMenu.isShowing()) {
            int newWidth = DensityUtils.dp2px(getHostActivity(), 240);
            int newHeight = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            levelMenu.update(newWidth, newHeight);
        }else if (subjectMenu != null && subjectMenu.isShowing()) {
            int newWidth = DensityUtils.dp2px(getHostActivity(), 300);
            int newHeight = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            subjectMenu.updateSize(newWidth, newHeight);
        } else if (subjectGroupMenu != null && subjectGroupMenu.isShowing()) {
            int newWidth = DensityUtils.dp2px(getHostActivity(), 300);
            int newHeight = DensityUtils.getScreenHeight(getHostActivity()) - DensityUtils.getStatusBarHeight(getHostActivity()) - DensityUtils.dp2px(getHostActivity(), 40) - DensityUtils.dp2px(getHostActivity(), 40);
            subjectGroupMenu.updateSize(newWidth, newHeight);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the container attaches the returned root.
        binding = FragmentUpperLineStatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 清理 Presenter 注册，配合 onDestroyView 对 UI 进行置空
        if (examPresenter != null) {
            // Nulled so that a later onLazyLoad on this instance would build a fresh presenter.
            examPresenter.detachView();
            examPresenter = null;
        }
        if (taskPresenter != null) {
            taskPresenter.detachView();
            taskPresenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Both exam-view callbacks are left empty, so gradeId keeps the value from the arguments.
     */
    @Override
    public void onGradeIdLoaded(int gradeId) {
    }

    @Override
    public void onPublishStateLoaded(boolean allPublish) {
    }
}
