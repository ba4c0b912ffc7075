/*
 * Shows student distribution statistics for one exam or task report in three tabs: score segments,
 * rank segments and excellent students. Each tab is a child fragment. initView reads the arguments
 * and wires the tab listener. initData attaches both presenters and loads either subjects (exam)
 * or groups (task). The load callbacks pick default selections, reveal the content and show the
 * current tab. The chooser, filter and excellent menus rewrite the shared selection state
 * (selSubjectIds, selGroupIds, selStatusIds, filterSortType, filterIsShowPercentile), and
 * refreshChildFragment pushes that state into the visible child and reloads it. Enter, quit and
 * click statistics are sent with a menu id tied to the current tab: 110, 111 or 112.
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
import androidx.lifecycle.ViewModelProvider;

import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.statistics.Statistics;
import com.belderen.statistics.utils.CommonUtils;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentStudentDistributionStatBinding;
import com.belderen.teacher.mvp.contract.ExamReportContract;
import com.belderen.teacher.mvp.contract.ExerciseOrderContract;
import com.belderen.teacher.mvp.helper.MenuAnimHelper;
import com.belderen.teacher.mvp.presenter.ExamReportPresenterImpl;
import com.belderen.teacher.mvp.presenter.ExerciseOrderPresenterImpl;
import com.belderen.teacher.report.datasource.ReportGroup;
import com.belderen.teacher.report.entity.ReportSubjectEntity;
import com.belderen.teacher.report.ui.activity.ExportSimpleReportActivity;
import com.belderen.teacher.report.ui.activity.SimpleReportActivity;
import com.belderen.teacher.report.ui.menu.ChooseExcellentStatusMenu;
import com.belderen.teacher.report.ui.menu.ChooseFilterMenu;
import com.belderen.teacher.report.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.report.ui.menu.ChooseSubjectMenu2;
import com.belderen.teacher.report.ui.menu.ExportMenu;
import com.belderen.teacher.report.viewmodel.StudentDistributionViewModel;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subject results arrive through the ExamReportView callbacks and group results through the
 * ExerciseOrderView callbacks; only one of the two sets is used for a given report type.
 */
public class StudentDistributionStatFragment extends BaseFragment
    implements ExamReportContract.ExamReportView, ExerciseOrderContract.ExerciseOrderView {

  /**
   * initData, onClick and the tracking methods test for REPORT_TYPE_EXAM and send any other value
   * down the task path, while refreshSelectionLabel and onScoreRankClick test for REPORT_TYPE_TASK
   * first.
   */
  public static final int REPORT_TYPE_EXAM = 1;
  public static final int REPORT_TYPE_TASK = 2;

  /**
   * These argument keys are written by newInstance and read back in initView; showMoreMenu reuses
   * four of them to build the export screen's bundle.
   */
  private static final String KEY_REPORT_TYPE = "reportType";
  private static final String KEY_EXAM_NO = "examNo";
  private static final String KEY_TASK_ID = "taskId";
  private static final String KEY_SUBJECT_CODE = "subjectCode";
  private static final String KEY_GRADE_ID = "gradeId";

  /**
   * The three tab keys double as the child fragment tags used with findFragmentByTag and
   * transaction.add, so each key must stay unique; currentTab always holds one of them.
   */
  private static final String KEY_SCORE_SEGMENT = "scoreSegment";
  private static final String KEY_RANK_SEGMENT = "RankSegment";
  private static final String TAB_EXCELLENT = "excellent";

  private static final int MODE_ALL = 0;
  private static final int DEFAULT_TAB_INDEX = 1;

  /**
   * Set in onCreateView and cleared in onDestroyView; the menu callbacks and load callbacks write
   * labels and visibility through it.
   */
  private FragmentStudentDistributionStatBinding binding;

  /**
   * 报告Type需要传递给 StudentDistributionStatChildFragment 用于区分是考试统计还是作业统计
   */
  private int reportType;
  /**
   * Only one of taskId and examNo identifies the report: examNo for exam reports, taskId for task
   * reports.
   */
  private long taskId;
  private String examNo;
  /**
   * Fixed subject from the arguments; task reports pass it to the filter menu and score rank
   * request, while exam reports use the first entry of selSubjectIds instead.
   */
  private int subjectCode;
  private long userId;
  private int gradeId;

  private ChooseSubjectMenu2 subjectMenu;
  private ChooseGroupMenu groupMenu;
  private ChooseFilterMenu filterMenu;
  private ChooseExcellentStatusMenu excellentMenu; //优优生多选

  /**
   * Both presenters are created and attached for every report type, but initData only asks one of
   * them to load.
   */
  private ExamReportContract.ExamReportPresenter subjectPresenter;
  private ExerciseOrderContract.ExerciseOrderPresenter groupPresenter;
  /**
   * Taken from the activity's ViewModelProvider, so every requester of this class within the same
   * activity gets one shared instance; refreshChildFragment writes the sort type and percentile
   * flag into it before a segment child reloads.
   */
  private StudentDistributionViewModel viewModel;

  private String[] mTabTitles = new String[]{};

  /**
   * 当前展示的是哪一个tab
   */
  private String currentTab;

  /**
   * currentFragment is whatever switchFragment last made visible; the other three are refreshed
   * from the child manager by showTabFragment, and onTabChanged reads them as "was this tab ever
   * opened".
   */
  private Fragment currentFragment, scoreSegmentFragment, rankSegmentFragment, excellentFragment;

  private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
  private List<ReportGroup> groupEntities = new ArrayList<>();
  /**
   * Menu callbacks replace this list with the list they receive instead of copying into it, so
   * later clear() calls in the label methods act on that received list.
   */
  private List<Long> selGroupIds = new ArrayList<>();

  // 存放选中科目的id列表
  private List<Integer> selSubjectIds = new ArrayList<>();
  //存放多选状态id列表
  private List<Integer> selStatusIds = new ArrayList<>();

  /**
   * A value of 1 selects only the first group; any other value selects every group of the report
   * or subject. resetFilterState sets it to 2, so after a load or a tab switch all groups are
   * selected.
   */
  private int groupMode;

  private int filterMode;

  /**
   * Neither filter field is touched by resetFilterState, so the chosen sort and percentile setting
   * carry over between tabs; onScoreRankClick turns the sort into a flag by testing filterSortType
   * == 0.
   */
  private int filterSortType = 0;

  private boolean filterIsShowPercentile = true;

  /**
   * Packs the five values into the arguments bundle that initView unpacks; nothing is loaded until
   * the fragment is attached and initialised.
   */
  public static StudentDistributionStatFragment newInstance(int reportType,
      String examNo, long taskId, int subjectCode, int gradeId) {
    StudentDistributionStatFragment fragment = new StudentDistributionStatFragment();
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
   * enterCurrentPage reads currentTab, which initView sets, so this must run after initView.
   * Presenters are reused when already present and reattached on each call. The loading state
   * lasts until one of the load or error callbacks below replaces it.
   */
  @Override
  protected void initData() {
    super.initData();
    enterCurrentPage();
    if (subjectPresenter == null) {
      subjectPresenter = new ExamReportPresenterImpl();
    }
    subjectPresenter.attachView(this);

    if (groupPresenter == null) {
      long currentUserId = UserSession.getInstance().getUserId();
      groupPresenter = new ExerciseOrderPresenterImpl(currentUserId);
    }
    groupPresenter.attachView(this);

    showLoading();

    // Exam reports start from the subject list, delivered to onSubjectsLoaded; task reports start
    // from the group list, delivered to onGroupsLoaded.
    if (reportType == REPORT_TYPE_EXAM) {
      subjectPresenter.loadSubjects(examNo, true, true);
    } else {
      groupPresenter.loadGroups(taskId, true);
    }
  }

  @Override
  public void initView() {
    // With no arguments the fields keep their defaults: reportType 0 follows the task path in
    // initData, and examNo stays null.
    if (getArguments() != null) {
      reportType = getArguments().getInt(KEY_REPORT_TYPE);
      taskId = getArguments().getLong(KEY_TASK_ID);
      examNo = getArguments().getString(KEY_EXAM_NO);
      subjectCode = getArguments().getInt(KEY_SUBJECT_CODE);
      gradeId = getArguments().getInt(KEY_GRADE_ID);
    }
    userId = UserSession.getInstance().getUserId();

    // The content stays hidden until a load callback succeeds; extraLayout is never made visible
    // here.
    binding.extraLayout.setVisibility(View.GONE);
    binding.contentLayout.setVisibility(View.GONE);

    currentTab = KEY_SCORE_SEGMENT; //默认是分数段统计

    //优优生多选四种状态列表
    for (int i = 0; i < 4; i++) {
      selStatusIds.add(i);
    }

    resetFilterState();

    // The order of this string array must match the positions mapped in onTabSelect.
    mTabTitles = getResources().getStringArray(R.array.student_distribution_array);
    binding.tabLayout.setTabData(mTabTitles);
    binding.tabLayout.setCurrentTab(0);
    // onTabSelect() receives the newly selected position: 0 is score segments, 1 is rank segments,
    // any other position is the excellent tab. onTabReselect() is left empty.
    binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        String tabKey = KEY_SCORE_SEGMENT;
        if (position == 0) {
          tabKey = KEY_SCORE_SEGMENT;
        } else if (position == 1) {
          tabKey = KEY_RANK_SEGMENT;
        } else {
          tabKey = TAB_EXCELLENT;
        }
        // tab切换时执行埋点操作
        onTabChanged(tabKey, currentTab);

        // currentTab is updated only after onTabChanged, because that method needs the old tab to
        // send the matching quit event.
        currentTab = tabKey;
        // Resetting groupMode and rebuilding the label drops any subject or group choice made on
        // the previous tab and reselects the first subject with all of its groups.
        resetFilterState();
        refreshSelectionLabel();

        showTabFragment(currentTab);

        // This runs after showTabFragment so that currentFragment already points at the new tab's
        // child when it is reloaded.
        refreshChildFragment();
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    initViewModel();
  }

  private void initViewModel() {
    // Called at the end of initView, so the view model exists before any load callback can reach
    // refreshChildFragment.
    viewModel = new ViewModelProvider(requireActivity()).get(StudentDistributionViewModel.class);
  }

  private void resetFilterState() {
    // 2 selects the all-groups branch of updateGroupLabel and updateSubjectLabel. filterMode is
    // only written here.
    groupMode = 2;
    filterMode = 1;
  }

  /**
   * 展示指定Tab的Fragment
   */
  public void showTabFragment(String key) {
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    switch (key) {
      case KEY_SCORE_SEGMENT:
        scoreSegmentFragment = getChildFragmentManager().findFragmentByTag(KEY_SCORE_SEGMENT);
        if (scoreSegmentFragment == null) {
          scoreSegmentFragment = StudentDistributionStatChildFragment
              .newInstance(reportType, KEY_SCORE_SEGMENT, examNo, taskId, subjectCode);
        }
        ((StudentDistributionStatChildFragment) scoreSegmentFragment)
            .setSelectedSubjects(selSubjectIds);
        ((StudentDistributionStatChildFragment) scoreSegmentFragment).setSelectedGroups(selGroupIds);
        switchFragment(transaction, scoreSegmentFragment, KEY_SCORE_SEGMENT);
        break;
      case KEY_RANK_SEGMENT:
        rankSegmentFragment = getChildFragmentManager().findFragmentByTag(KEY_RANK_SEGMENT);
        if (rankSegmentFragment == null) {
          rankSegmentFragment = StudentDistributionStatChildFragment
              .newInstance(reportType, KEY_RANK_SEGMENT, examNo, taskId, subjectCode);
        }
        ((StudentDistributionStatChildFragment) rankSegmentFragment)
            .setSelectedSubjects(selSubjectIds);
        ((StudentDistributionStatChildFragment) rankSegmentFragment).setSelectedGroups(selGroupIds);
        switchFragment(transaction, rankSegmentFragment, KEY_RANK_SEGMENT);
        break;
      case TAB_EXCELLENT:
        excellentFragment = getChildFragmentManager().findFragmentByTag(TAB_EXCELLENT);
        if (excellentFragment == null) {
          // The excellent child is the only one that also receives the selected status ids.
          excellentFragment = StudentDistributionExcellentStatFragment
              .newInstance(reportType, examNo, taskId, subjectCode);
        }
        ((StudentDistributionExcellentStatFragment) excellentFragment)
            .setSelectedSubjectList(selSubjectIds);
        ((StudentDistributionExcellentStatFragment) excellentFragment)
            .setSelectedGroupList(selGroupIds);
        ((StudentDistributionExcellentStatFragment) excellentFragment)
            .setSelectedExcellentList(selStatusIds);
        switchFragment(transaction, excellentFragment, TAB_EXCELLENT);
        break;
    }
  }

  /**
   * 刷新下拉菜单
   *
   * 两种情况下菜单要刷新:
   * 1. 拉取完学科和班级组数据后，需要显示第一项数据
   * 2. 切换tab后，需要重置筛选数据
   */
  private void refreshSelectionLabel() {
    // Task reports label the chooser with group names and exam reports with the subject name,
    // which also resets selGroupIds through the matching update method.
    if (reportType == REPORT_TYPE_TASK) {
      updateGroupLabel();
    } else {
      updateSubjectLabel();
    }
  }

  /**
   * Retry shows the loading state again and repeats the subject request with the last argument
   * false instead of the true used by initData.
   */
  @Override
  public void onSubjectLoadError(String msg) {
    showError(msg, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoading();
        subjectPresenter.loadSubjects(examNo, true, false);
      }
    });
  }

  @Override
  public void onSubjectsLoaded(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities) {
    showContent();
    this.subjectEntities = subjectEntities;
    refreshSelectionLabel();
    binding.contentLayout.setVisibility(View.VISIBLE);
    showTabFragment(currentTab);
  }

  @Override
  public void onSubjectFetchError(String errMsg) {
    // Same retry as onSubjectLoadError; both error callbacks re-request subjects for the same
    // examNo.
    showError(errMsg, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoading();
        subjectPresenter.loadSubjects(examNo, true, false);
      }
    });
  }

  /**
   * Grade and publish state are not used by this screen; both callbacks are left empty.
   */
  @Override
  public void onGradeLoaded(int gradeId) {
  }

  @Override
  public void onPublishStateLoaded(boolean isPublish) {
  }


  @Override
  public void onGroupLoadError(String msg) {
    // Retry repeats the group request for taskId with false instead of the true passed by
    // initData.
    showError(msg, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoading();
        groupPresenter.loadGroups(taskId, false);
      }
    });
  }

  @Override
  public void onGroupsLoaded(List<ReportGroup> groups) {
    showContent();
    this.groupEntities = groups;
    refreshSelectionLabel();
    binding.contentLayout.setVisibility(View.VISIBLE);
    showTabFragment(currentTab);
  }

  /**
   * With groupMode 1 only the first group is selected; otherwise every group id is selected but
   * the label still shows only the first name. Example: groups A(5) and B(9) with mode 2 give
   * selGroupIds [5, 9] and the label "A". A null or empty list leaves both selection and label
   * unchanged.
   */
  public void updateGroupLabel() {

    if (groupMode == 1) {
      if (groupEntities != null && groupEntities.size() > 0) {
        selGroupIds.clear();

        long groupId = groupEntities.get(0).getGroupId();
        String groupName = groupEntities.get(0).getGroupName();
        selGroupIds.add(groupId);

        binding.tvGroupName.setText(groupName);
      }
    } else {
      if (groupEntities != null && groupEntities.size() > 0) {
        selGroupIds.clear();

        StringBuilder sb = new StringBuilder();
        sb.append(groupEntities.get(0).getGroupName());

        for (ReportGroup groupEntity : groupEntities) {
          long groupId = groupEntity.getGroupId();
          selGroupIds.add(groupId);
        }
        binding.tvGroupName.setText(sb.toString());
      }
    }
  }


  /**
   * The first subject is always selected. Its own group list supplies the group ids: mode 1 keeps
   * the first group and labels "subject + group" through a string resource, while other modes keep
   * all groups and show only the subject name. If that subject has no groups, selSubjectIds
   * changes but selGroupIds and the label keep their old values.
   */
  public void updateSubjectLabel() { //更新科目显示,默认显示第一条科目
    if (subjectEntities != null && subjectEntities.size() > 0) {
      selSubjectIds.clear();

      ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = subjectEntities.get(0);
      int subjectId = subjectEntity.getSubjectId();
      String subjectName = subjectEntity.getSubjectName();

      selSubjectIds.add(subjectId);

      if (groupMode == 1) {
        // 默认只选择第一个班级组
        if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
          selGroupIds.clear();

          long groupId = subjectEntity.getGroupList().get(0).getGroupId();
          String groupName = subjectEntity.getGroupList().get(0).getGroupName();

          selGroupIds.add(groupId);

          String text = getString(R.string.text_group_subject, subjectName, groupName);
          binding.tvGroupName.setText(text);
        }
      } else {
        if (subjectEntity.getGroupList() != null && subjectEntity.getGroupList().size() > 0) {
          selGroupIds.clear();

          for (ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity groupEntity : subjectEntity
              .getGroupList()) {
            long groupId = groupEntity.getGroupId();
            selGroupIds.add(groupId);
          }

          binding.tvGroupName.setText(subjectName);
        }
      }
    }
  }

  /**
   * ButterKnife routes the three clicks here. The chooser opens the subject menu for exams and the
   * group menu for tasks; the filter button opens the status menu on the excellent tab and the
   * sort filter on the other two.
   */
  @OnClick({R.id.ll_choose_group, R.id.ll_filter, R.id.tv_more})
  public void onClick(View v) {
    if (v.getId() == R.id.ll_choose_group) {//选择班级组
      trackClickEvent(7);

      if (reportType == REPORT_TYPE_EXAM) {
        showSubjectMenu(v);
      } else {
        showGroupMenu(v);
      }
    } else if (v.getId() == R.id.ll_filter) {//筛选，菜单dismiss后隐藏浮层
      trackClickEvent(9);

      if (currentTab.equals(TAB_EXCELLENT)) {
        showExcellentMenu(v);
      } else {
        showFilterMenu(v);
      }
    } else if (v.getId() == R.id.tv_more) {//更多菜单
      showMoreMenu();
    }
  }

  /**
   * The menu is created once and reused. It does not open while already showing, or before a
   * subject exists, because it needs selSubjectIds.get(0) as its current choice.
   */
  public void showSubjectMenu(View v) {
    if (subjectMenu == null) {
      subjectMenu = new ChooseSubjectMenu2();
    }
    if (subjectMenu.isShowing()) {
      return;
    }
    if (selSubjectIds.size() <= 0) {
      return;
    }
    subjectMenu.show(getBaseActivity(), groupMode, v, selSubjectIds.get(0), selGroupIds, subjectEntities);
    subjectMenu.setOnSubjectSelectListener(new ChooseSubjectMenu2.SubjectSelectListener() {
      @Override
      public void onSubjectSelected(long taskId, int majorId, int subjectId, String subjectName,
          List<Long> groupIds, List<String> groupNames) {
        // A subject pick replaces both selections and labels the chooser with the subject name
        // only, whatever the group mode.
        selSubjectIds.clear();
        selSubjectIds.add(subjectId);
        selGroupIds = groupIds;

        binding.tvGroupName.setText(subjectName);

        refreshChildFragment();
      }

      @Override
      public void onDismiss() {
        MenuAnimHelper.hideMask(binding.viewMask);
        MenuAnimHelper.collapseArrow(getBaseActivity(), binding.ivGroupArrow);
      }
    });
    // The mask and arrow are raised here and lowered again in the listener's onDismiss.
    MenuAnimHelper.showMask(binding.viewMask);
    MenuAnimHelper.expandArrow(getBaseActivity(), binding.ivGroupArrow);
  }

  /**
   * Opens with the current group mode and selection so the menu can mark them. onConfirm handles a
   * multi-group choice and onItemSelected a single group, and both reload the visible child.
   */
  public void showGroupMenu(View v) {
    if (groupMenu == null) {
      groupMenu = new ChooseGroupMenu();
    }
    if (groupMenu.isShowing()) {
      return;
    }

    groupMenu.show(getBaseActivity(), groupMode, groupEntities, selGroupIds, v,
        new ChooseGroupMenu.Callback2() {
          @Override
          public void onConfirm(List<Long> groupIds, List<String> groupNames) {
            selGroupIds = groupIds;

            // 只显示第一个班级组名
            StringBuilder sb = new StringBuilder();
            // The loop appends at most one name; an empty names list leaves the label blank.
            for (String name : groupNames) {
              sb.append(name);
              break;
            }
            binding.tvGroupName.setText(sb.toString());

            refreshChildFragment();
          }

          @Override
          public void onItemSelected(long taskId, int majorId, long groupId, String groupName) {
            selGroupIds.clear();
            selGroupIds.add(groupId);
            binding.tvGroupName.setText(groupName);

            refreshChildFragment();
          }

          @Override
          public void onDismiss() {
            MenuAnimHelper.hideMask(binding.viewMask);
            MenuAnimHelper.collapseArrow(getBaseActivity(), binding.ivGroupArrow);
          }
        });

    MenuAnimHelper.showMask(binding.viewMask);
    MenuAnimHelper.expandArrow(getBaseActivity(), binding.ivGroupArrow);
  }

  /**
   * Exam reports need a selected subject; with none the menu does not open. Task reports use the
   * subject from the arguments. The score tab uses popup type 2 and the rank tab uses 3. The
   * stored sort and percentile values are passed in so the menu opens showing them.
   */
  public void showFilterMenu(View v) {
    if (filterMenu == null) {
      filterMenu = new ChooseFilterMenu();
    }
    if (filterMenu.isShowing()) {
      return;
    }

    // This local shadows the subjectCode field for the rest of the method.
    int subjectCode;
    //根据报告类型来决定需要传递的科目id
    if (reportType == REPORT_TYPE_EXAM) {
      if (selSubjectIds.size() <= 0) {
        return;
      } else {
        subjectCode = selSubjectIds.get(0);
      }
    } else {
      subjectCode = this.subjectCode;
    }

    int popType;
    if (currentTab.equals(KEY_SCORE_SEGMENT)) {
      popType = 2;
    } else {
      popType = 3;
    }
    filterMenu.show(getBaseActivity(), v, userId, popType, examNo, subjectCode, filterSortType,
        filterIsShowPercentile, new ChooseFilterMenu.FilterChangeListener() {
          @Override
          public void onFilterChanged(int sortType, boolean isShowPercentile) {
            filterSortType = sortType;
            filterIsShowPercentile = isShowPercentile;

            refreshChildFragment();
          }

          @Override
          public void onDismiss() {
            MenuAnimHelper.hideMask(binding.viewMask);
            MenuAnimHelper.collapseArrow(getBaseActivity(), binding.ivFilterArrow);
          }
        });

    // 遮罩层
    MenuAnimHelper.showMask(binding.viewMask);
    MenuAnimHelper.expandArrow(getBaseActivity(), binding.ivFilterArrow);
  }

  /**
   * Only reached on the excellent tab, so currentFragment is the excellent child when onSelected
   * casts it.
   */
  public void showExcellentMenu(View v) {
    if (excellentMenu == null) {
      excellentMenu = new ChooseExcellentStatusMenu();
    }
    if (excellentMenu.isPopupShowing()) {
      return;
    }

    excellentMenu.show(getBaseActivity(), v, selStatusIds, new ChooseExcellentStatusMenu.SelectCallback() {
      @Override
      public void onSelected(List<Integer> paramIds, List<String> paramValues) {
        // Only the status list changes here, so the child gets the new statuses and
        // reloadStatistics rather than the full refresh done by refreshChildFragment.
        selStatusIds = paramIds;

        if (currentFragment.isAdded()) {
          ((StudentDistributionExcellentStatFragment) currentFragment)
              .setSelectedExcellentList(selStatusIds);
          ((StudentDistributionExcellentStatFragment) currentFragment).reloadStatistics();
        }
      }

      @Override
      public void onDismiss() {
        MenuAnimHelper.hideMask(binding.viewMask);
        MenuAnimHelper.collapseArrow(getBaseActivity(), binding.ivFilterArrow);
      }
    });

    MenuAnimHelper.showMask(binding.viewMask);
    MenuAnimHelper.expandArrow(getBaseActivity(), binding.ivFilterArrow);
  }

  public void showMoreMenu() {
    // A new export menu is built on every call and anchored to moreAnchor.
    ExportMenu exportMenu = new ExportMenu();
    exportMenu.show(getBaseActivity(), 3, 0, binding.moreAnchor);
    exportMenu.setOnMenuItemClickListener(new ExportMenu.OnMenuItemClickListener() {
      @Override
      public void onExportClick() {//表格导出
        trackClickEvent(18);

        // The export screen gets the report type, grade, exam number and task id under the same
        // keys this fragment reads its arguments with.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_REPORT_TYPE, reportType);
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putString(KEY_EXAM_NO, examNo);
        bundle.putLong(KEY_TASK_ID, taskId);
        launchActivity(ExportSimpleReportActivity.class, bundle);
      }

      @Override
      public void onScoreRankClick() {
        trackClickEvent(19);

        // The cast requires the host activity to be SimpleReportActivity. The first argument is 1
        // for score segments, 2 for rank segments and 3 for the excellent tab.
        if (getBaseActivity() != null) {
          if (reportType == REPORT_TYPE_TASK) {
            // The task id becomes the report id string, for example 42 becomes "42"; exam reports
            // use examNo instead.
            String reportId = taskId + "";
            if (currentTab.equals(KEY_SCORE_SEGMENT)) {
              ((SimpleReportActivity) getBaseActivity())
                  .requestScoreRank(1, reportId, subjectCode, selGroupIds,
                      filterSortType == 0);
            } else if (currentTab.equals(KEY_RANK_SEGMENT)) {
              ((SimpleReportActivity) getBaseActivity())
                  .requestScoreRank(2, reportId, subjectCode, selGroupIds,
                      filterSortType == 0);
            } else {
              ((SimpleReportActivity) getBaseActivity())
                  .requestScoreRank(3, reportId, subjectCode, selGroupIds,
                      true);
            }
          } else {
            // Exam reports take the first selected subject and send nothing if no subject has been
            // selected yet.
            if (selSubjectIds.size() > 0) {
              int subjectCode = selSubjectIds.get(0);
              if (currentTab.equals(KEY_SCORE_SEGMENT)) {
                ((SimpleReportActivity) getBaseActivity())
                    .requestScoreRank(1, examNo, subjectCode, selGroupIds,
                        filterSortType == 0);
              } else if (currentTab.equals(KEY_RANK_SEGMENT)) {
                ((SimpleReportActivity) getBaseActivity())
                    .requestScoreRank(2, examNo, subjectCode, selGroupIds,
                        filterSortType == 0);
              } else {
                ((SimpleReportActivity) getBaseActivity())
                    .requestScoreRank(3, examNo, subjectCode, selGroupIds,
                        true);
              }
            }
          }
        }
      }

      // The remaining export menu items have no action on this screen.
      @Override
      public void onThirdItemClick() {
      }

      @Override
      public void onFourthItemClick() {
      }

      @Override
      public void onFifthItemClick() {
      }

      @Override
      public void onSixthItemClick() {
      }

      @Override
      public void onSeventhItemClick() {
      }

      @Override
      public void onEighthItemClick() {
      }

      @Override
      public void onNinthItemClick() {
      }

      @Override
      public void onDismiss() {
      }
    });
  }

  /**
   * Switching to the fragment already shown commits nothing. Otherwise there are four cases: first
   * display adds the target; no current fragment but the target is already added (so
   * showTabFragment found it by tag) shows it after passing the transaction to hideOtherChildren;
   * an unadded target is added after hiding the current one; an added target is shown after hiding
   * it. currentFragment is updated last.
   */
  private void switchFragment(FragmentTransaction transaction, Fragment to, String tag) {
    if (currentFragment == to) {
      return;
    }
    if (currentFragment == null && !to.isAdded()) {
      transaction.add(R.id.content, to, tag).commit();
    } else if (currentFragment == null) {
      hideOtherChildren(transaction, to);
      transaction.show(to).commit();
    } else if (!to.isAdded()) {
      transaction.hide(currentFragment).add(R.id.content, to, tag).commit();
    } else {
      transaction.hide(currentFragment).show(to).commit();
    }
    currentFragment = to;
  }

  /**
   * 刷新子fragment数据
   */
  public void refreshChildFragment() {
    if (currentFragment.isAdded()) {
      if (currentTab.equals(TAB_EXCELLENT)) {
        ((StudentDistributionExcellentStatFragment) currentFragment)
            .setSelectedSubjectList(selSubjectIds);
        ((StudentDistributionExcellentStatFragment) currentFragment).setSelectedGroupList(selGroupIds);
        ((StudentDistributionExcellentStatFragment) currentFragment).setSelectedExcellentList(selStatusIds);
        ((StudentDistributionExcellentStatFragment) currentFragment).loadData();
      } else if (currentTab.equals(KEY_SCORE_SEGMENT)) {
        ((StudentDistributionStatChildFragment) currentFragment).setSelectedSubjects(selSubjectIds);
        ((StudentDistributionStatChildFragment) currentFragment).setSelectedGroups(selGroupIds);
        viewModel.setSortTypeLiveData(filterSortType);
        viewModel.setNormalDistributionLiveData(filterIsShowPercentile);
        ((StudentDistributionStatChildFragment) currentFragment).resetAndLoad();
      } else {
        ((StudentDistributionStatChildFragment) currentFragment).setSelectedSubjects(selSubjectIds);
        ((StudentDistributionStatChildFragment) currentFragment).setSelectedGroups(selGroupIds);
        viewModel.setSortTypeLiveData(filterSortType);
        viewModel.setNormalDistributionLiveData(filterIsShowPercentile);
        ((StudentDistributionStatChildFragment) currentFragment).resetAndLoad();
      }
    }
  }

  /**
   * Sends the enter event for the tab in currentTab: 110 for score segments, 111 for rank
   * segments, 112 for the excellent tab. quitCurrentPage below sends the matching quit event.
   */
  private void enterCurrentPage() {
    if (currentTab.equals(KEY_SCORE_SEGMENT)) {
      trackEnterEvent(110);
    } else if (currentTab.equals(KEY_RANK_SEGMENT)) {
      trackEnterEvent(111);
    } else {
      trackEnterEvent(112);
    }
  }

  private void quitCurrentPage() {
    if (currentTab.equals(KEY_SCORE_SEGMENT)) {
      trackQuitEvent(110);
    } else if (currentTab.equals(KEY_RANK_SEGMENT)) {
      trackQuitEvent(111);
    } else {
      trackQuitEvent(112);
    }
  }

  /**
   * tab切换
   *
   * @param nameCode 当前要切换的标识 {@link StudentDistributionStatFragment#KEY_SCORE_SEGMENT}
   * {@link StudentDistributionStatFragment#KEY_RANK_SEGMENT}
   * {@link StudentDistributionStatFragment#TAB_EXCELLENT}
   */
  public void onTabChanged(String nameCode, String currentCode) {
    if (nameCode.equals(KEY_SCORE_SEGMENT)) {
      if (currentCode.equals(KEY_RANK_SEGMENT)) {
        if (rankSegmentFragment != null) {
          trackQuitEvent(111);
        }
      } else if (currentCode.equals(TAB_EXCELLENT)) {
        if (excellentFragment != null) {
          trackQuitEvent(112);
        }
      }
      // pvId is replaced after the quit event, so the quit keeps the old page id and the enter
      // starts the new one.
      pvId = CommonUtils.getPvId(System.currentTimeMillis());

      trackEnterEvent(110);
    } else if (nameCode.equals(KEY_RANK_SEGMENT)) {
      if (currentCode.equals(KEY_SCORE_SEGMENT)) {
        if (scoreSegmentFragment != null) {
          trackQuitEvent(110);
        }
      } else if (currentCode.equals(TAB_EXCELLENT)) {
        if (excellentFragment != null) {
          trackQuitEvent(112);
        }
      }
      pvId = CommonUtils.getPvId(System.currentTimeMillis());

      trackEnterEvent(111);
    } else if (nameCode.equals(TAB_EXCELLENT)) {
      if (currentCode.equals(KEY_SCORE_SEGMENT)) {
        if (scoreSegmentFragment != null) {
          trackQuitEvent(110);
        }
      } else if (currentCode.equals(KEY_RANK_SEGMENT)) {
        if (rankSegmentFragment != null) {
          trackQuitEvent(111);
        }
      }
      pvId = CommonUtils.getPvId(System.currentTimeMillis());

      trackEnterEvent(112);
    }
  }

  @Override
  public View getStatusView() {
    return binding.statusLayout;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // 屏幕配置变化时重新计算正在显示的菜单尺寸
    if (groupMenu != null && groupMenu.isShowing()) {
      int width = DensityUtils.dp2px(getBaseActivity(), 240.0F);
      int height = DensityUtils.getScreenHeight(getBaseActivity())
          - DensityUtils.getStatusBarHeight(getBaseActivity())
          - DensityUtils.dp2px(getBaseActivity(), 40.0F) - DensityUtils.dp2px(getBaseActivity(), 40.0F);
      groupMenu.updateSize(width, height);
    } else if (excellentMenu != null && excellentMenu.isPopupShowing()) {
      int width = DensityUtils.dp2px(getBaseActivity(), 240.0F);
      int height = DensityUtils.getScreenHeight(getBaseActivity())
          - DensityUtils.getStatusBarHeight(getBaseActivity())
          - DensityUtils.dp2px(getBaseActivity(), 40.0F) - DensityUtils.dp2px(getBaseActivity(), 40.0F);
      excellentMenu.updateSize(width, height);
    } else if (filterMenu != null && filterMenu.isShowing()) {
      int width = DensityUtils.dp2px(getBaseActivity(), 240.0F);
      int height = DensityUtils.getScreenHeight(getBaseActivity())
          - DensityUtils.getStatusBarHeight(getBaseActivity())
          - DensityUtils.dp2px(getBaseActivity(), 40.0F) - DensityUtils.dp2px(getBaseActivity(), 40.0F);
      filterMenu.updateSize(width, height);
    } else if (subjectMenu != null && subjectMenu.isShowing()) {
      int width = DensityUtils.dp2px(getBaseActivity(), 300.0F);
      int height = DensityUtils.getScreenHeight(getBaseActivity())
          - DensityUtils.getStatusBarHeight(getBaseActivity())
          - DensityUtils.dp2px(getBaseActivity(), 40.0F) - DensityUtils.dp2px(getBaseActivity(), 40.0F);
      subjectMenu.updateSize(width, height);
    }
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated without attaching to the container; the fragment manager adds the returned root.
    binding = FragmentStudentDistributionStatBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  protected void onUserVisible() {
    super.onUserVisible();
    enterCurrentPage();
  }

  @Override
  protected void onUserInvisible() {
    super.onUserInvisible();
    quitCurrentPage();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is dropped with the view; later access through binding needs a new onCreateView
    // first.
    binding = null;
  }

  @Override
  public void onDestroy() {
    // Both presenters are detached and nulled, so a later initData builds fresh ones instead of
    // reattaching.
    super.onDestroy();
    if (subjectPresenter != null) {
      subjectPresenter.detachView();
    }
    if (groupPresenter != null) {
      groupPresenter.detachView();
    }
    subjectPresenter = null;
    groupPresenter = null;
  }

  /**
   * Exam reports send type 1 with examNo and task id 0; task reports send type 2 with an empty
   * exam number and taskId. trackQuitEvent and trackClickEvent use the same split.
   */
  public void trackEnterEvent(int menuId) {
    if (reportType == REPORT_TYPE_EXAM) {
      Statistics
          .onEnterEvent(menuId, 1, 1, examNo, 0L, gradeId, pvId);
    } else {
      Statistics
          .onEnterEvent(menuId, 1, 2, "", taskId, gradeId, pvId);
    }
  }

  public void trackQuitEvent(int menuId) {
    if (reportType == REPORT_TYPE_EXAM) {
      Statistics
          .onQuitEvent(menuId, 1, 1, examNo, 0L, gradeId, pvId);
    } else {
      Statistics
          .onQuitEvent(menuId, 1, 2, "", taskId, gradeId, pvId);
    }
  }

  public void trackClickEvent(int menuId) {
    // The click event also carries the current tab's menu id, 110, 111 or 112, as in
    // enterCurrentPage.
    int climbingId;
    if (currentTab.equals(KEY_SCORE_SEGMENT)) {
      climbingId = 110;
    } else if (currentTab.equals(KEY_RANK_SEGMENT)) {
      climbingId = 111;
    } else {
      climbingId = 112;
    }
    if (reportType == REPORT_TYPE_EXAM) {
      Statistics.onClickEvent(menuId, climbingId, 1,
          1, examNo, 0L, gradeId, pvId);
    } else {
      Statistics.onClickEvent(menuId, climbingId, 1,
          2, "", taskId, gradeId, pvId);
    }
  }

}
