/*
 * Shows a grid of report overview modules for one exam or homework task, lets the user pick a
 * subject and group, and lets the user reorder modules and switch them on or off. On first resume,
 * onLazyLoad attaches three presenters and requests either the exam's subjects with their groups
 * or the task's major groups. Their callbacks fill the selector through refreshSelector and then
 * call loadOverview, whose reply arrives in showOverview and fills allModules and enabledModules.
 * The module button toggles an edit mode that shows every module with dragging enabled, and a
 * second press sends the order and checked flags to saveModuleConfig. savedModules keeps the
 * pre-edit order so cancel can restore it.
 */
package com.belderen.teacher.newreport.reportdetail.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.databinding.FragmentReportOverviewBinding;
import com.belderen.teacher.newreport.report.entity.ReportSubjectEntity;
import com.belderen.teacher.newreport.report.ui.dialog.CorrectionRateDialog;
import com.belderen.teacher.newreport.reportdetail.entity.OverviewModuleInfo;
import com.belderen.teacher.newreport.reportdetail.entity.ReportOverviewModuleEntity;
import com.belderen.teacher.newreport.reportdetail.request.SaveReportModuleConfigParam;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.ReportOverviewAdapter;
import com.belderen.teacher.newreport.reportdetail.ui.dialog.AbsentStudentDialog;
import com.belderen.teacher.newreport.reportdetail.ui.menu.ChooseGroupMenu;
import com.belderen.teacher.newreport.reportdetail.ui.menu.SubjectGroupMenu;
import com.belderen.teacher.newreport.reportexport.entity.MajorGroupInfo;
import com.belderen.teacher.report.contract2.MajorGroupContract;
import com.belderen.teacher.report.contract2.ReportOverviewContract;
import com.belderen.teacher.report.contract2.ReportSubjectContract;
import com.belderen.teacher.report.presenter2.CustomReportSubjectPresenter;
import com.belderen.teacher.report.presenter2.ReportModulePresenter;
import com.belderen.teacher.report.presenter2.ReportSubjectPresenter;
import com.belderen.teacher.report.util.ReportUtils;
import com.belderen.teacher.utils.ScreenUtils;
import com.belderen.teacher.view.popupwindow.TipPopupWindow;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块整合查看计算信息
 */
public class ReportOverviewFragment extends BaseFragment implements ReportSubjectContract.View2, MajorGroupContract.View2, ReportOverviewContract.View2 {

    /**
     * 考试类型
     */
    public static final int EXAM_TYPE = 1;
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use these
     * same constants.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_EXAM_NO = "examNo";
    private static final String KEY_TASK_ID = "taskId";
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_SUBJECT_ID = "subjectId";
    /**
     * View binding set in onCreateView and cleared to null in onDestroyView; every UI update in
     * this class goes through it.
     */
    private FragmentReportOverviewBinding binding;
    /**
     * 1：考试 2:作业
     */
    private int reportType;
    /**
     * examNo identifies the report when reportType is EXAM_TYPE, and taskId (sent as a string)
     * identifies it otherwise. groupId and subjectId start from the arguments and are overwritten
     * by the selection methods and menu choices.
     */
    private String examNo;
    private long taskId;
    private long groupId;
    private int subjectId;
    /**
     * subjectEntities is filled by the exam request and majorGroups by the task request. The
     * selected id lists hold one id each after the selection methods run, except that the subject
     * menu can replace selectedGroupIds with its own list.
     */
    private List<ReportSubjectEntity.SubjectAndMajorEntity> subjectEntities = new ArrayList<>();
    private List<MajorGroupInfo> majorGroups = new ArrayList<>();
    private List<Long> selectedGroupIds = new ArrayList<>();
    private List<Integer> selectedSubjectIds = new ArrayList<>();
    private ReportSubjectContract.Presenter examPresenter;
    private MajorGroupContract.Presenter taskPresenter;
    private ChooseGroupMenu groupMenu;
    private SubjectGroupMenu subjectMenu;
    private GridSpaceItemDecoration gridSpaceDecoration;
    private ReportOverviewAdapter adapter;
    /**
     * True while the module list is being configured: item taps toggle checked flags instead of
     * opening dialogs, dragging is on, and the group selector is disabled.
     */
    private boolean inEditMode;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Module category sent to both the overview request and the save request: 1 for exams, 2 for
     * any other report type, set in initView.
     */
    private int moduleType;

    /**
     * allModules holds every module from the last overview reply in display order, enabledModules
     * holds only its checked items for display mode, and savedModules is the copy taken on
     * entering edit mode, used by cancel.
     */
    private List<OverviewModuleInfo> allModules = new ArrayList<>();
    private List<OverviewModuleInfo> enabledModules = new ArrayList<>();
    private List<OverviewModuleInfo> savedModules = new ArrayList<>();

    private ReportOverviewContract.Presenter overviewPresenter;
    /**
     * Read from app config in initView; when it is false, taps on module types 1 and 2 open no
     * dialog.
     */
    private boolean showRank;
    private long userId;

    /**
     * Requests overview data for the current selection. Homework reports pass taskId as a string
     * in the slot that exams use for examNo.
     */
    private void loadOverview() {
        if (reportType == 2) {
            overviewPresenter.loadOverview(moduleType, String.valueOf(taskId), groupId, subjectId);
        } else {
            overviewPresenter.loadOverview(moduleType, examNo, groupId, subjectId);
        }
    }

    /**
     * Builds the save payload from the adapter's current list, so the order sent is the on-screen
     * order after any drags; each entry carries the module type and whether it is checked.
     */
    private List<SaveReportModuleConfigParam.EnableParam> buildModuleParams() {
        List<SaveReportModuleConfigParam.EnableParam> enableParams = new ArrayList<>();
        for (OverviewModuleInfo moduleInfo : adapter.getData()) {
            SaveReportModuleConfigParam.EnableParam enableParam = new SaveReportModuleConfigParam.EnableParam();
            enableParam.setValue(moduleInfo.getType());
            enableParam.setEnable(moduleInfo.isChecked());
            enableParams.add(enableParam);
        }
        return enableParams;
    }

    /**
     * Sets up the grid, the adapter with drag support, and the two tap handlers. The touch helper
     * is attached here, but dragging stays off until updateDragState enables it in edit mode;
     * swiping is turned off.
     */
    private void initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true);
        updateGridLayout();
        adapter = new ReportOverviewAdapter(null);
        adapter.setGlobalConfig(showRank);
        boolean isHomework = reportType == 2;
        adapter.setHomework(isHomework);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        // Items can be dragged in all four directions because they sit in a grid of 2 or 4
        // columns, not in a single column.
        callback.setDragMoveFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        adapter.disableSwipeItem();
        // The dragged item gets a light blue background and returns to the white, gray-bordered
        // background when dropped.
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_blue_light_shape_rectangle_normal);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_white_shape_gray_stroke_rectangle_normal);
            }
        });

        // A blank footer 16dp tall adds space below the last row.
        adapter.addFooterView(createFooterView(requireActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode, type 1 or 2 opens the correction rate dialog only when
                // showRank is set, with its rank flag true for type 1, and type 3 opens the
                // absent-student dialog; other types do nothing. In edit mode the tap flips the
                // item's checked flag and redraws only that item.
                OverviewModuleInfo clickModule = ReportOverviewFragment.this.adapter.getItem(position);
                if (!inEditMode) {
                    if (clickModule != null) {
                        int type = clickModule.getType();
                        if (showRank && (type == 1 || type == 2)) {
                            showCorrectionRateDialog(type == 1);
                        } else if (type == 3) {
                            showAbsentStudentDialog();
                        }
                    }
                } else if (clickModule != null) {
                    clickModule.setChecked(!clickModule.isChecked());
                    ReportOverviewFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on an item's title area matter only outside edit mode: types 13 and 14 show
                // an explanatory tip below the title. The isAdded check guards getString, which
                // needs an attached fragment.
                if (!inEditMode) {
                    if (view.getId() == R.id.ll_title) {
                        OverviewModuleInfo updateModule = ReportOverviewFragment.this.adapter.getItem(position);
                        if (updateModule != null && isAdded()) {
                            int type = updateModule.getType();
                            if (type == 13) {
                                String tips = getString(R.string.text_distinction_tips);
                                new TipPopupWindow(tips).showBelowAnchor(view);
                            } else if (type == 14) {
                                String tips = getString(R.string.text_reliability_tips);
                                new TipPopupWindow(tips).showBelowAnchor(view);
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * The arguments are put after setArguments; this still reaches the fragment because it stores
     * the same Bundle object.
     */
    public static ReportOverviewFragment newInstance(int reportType, String examNo, long taskId, long groupId, int subjectId) {

        ReportOverviewFragment fragment = new ReportOverviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_TASK_ID, taskId);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        return fragment;
    }

    /**
     * Edit mode shows allModules so that unchecked modules can be switched back on. Display mode
     * shows only enabledModules, or an empty view when none are checked. Group mode is on only for
     * a positive groupId, so 0 or -1 gives false.
     */
    private void refreshModuleList() {
        if (inEditMode) {
            hideLoading();
            adapter.setGroupMode(groupId <= 0 ? false : true);
            adapter.setNewData(allModules);
        } else if (enabledModules.isEmpty()) {
            showEmptyView(getString(R.string.text_all_module_close), null);
        } else {
            hideLoading();
            adapter.setGroupMode(groupId <= 0 ? false : true);
            adapter.setNewData(enabledModules);
        }

    }

    /**
     * Homework reports select from major groups and all other report types from exam subjects.
     * This must run before loadOverview so that groupId and subjectId are settled.
     */
    private void refreshSelector() {
        if (reportType == 2) {
            updateGroupSelection();
        } else {
            updateSubjectSelection();
        }

    }


    /**
     * Dragging is enabled only in edit mode, using the touch helper attached in initRecyclerView.
     */
    private void updateDragState() {
        if (inEditMode) {
            adapter.enableDragItem(itemTouchHelper);
        } else {
            adapter.disableDragItem();
        }
    }


    /**
     * Two columns in portrait and four in landscape. The previous spacing decoration is removed
     * first; without that step each rotation would stack another 10dp gap.
     */
    private void updateGridLayout() {
        if (requireActivity() != null) {
            int spanCount = ScreenUtils.isLandscape(requireActivity()) ? 4 : 2;
            binding.recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount));
            if (gridSpaceDecoration != null) {
                binding.recyclerView.removeItemDecoration(gridSpaceDecoration);
            }
            gridSpaceDecoration = new GridSpaceItemDecoration(spanCount, ScreenUtils.dp2px(getContext(), 10.0F), ScreenUtils.dp2px(getContext(), 10.0F));
            binding.recyclerView.addItemDecoration(gridSpaceDecoration);
        }
    }

    /**
     * The same button reads save while editing and opens the configuration otherwise; onClick
     * branches on inEditMode to match.
     */
    private void updateEditButton() {
        if (inEditMode) {
            binding.tvModule.setText(R.string.btn_save);
        } else {
            binding.tvModule.setText(R.string.text_show_module_config);
        }
    }

    /**
     * The two calls differ only in their second flag and in the id passed: examNo for exams,
     * taskId as a string otherwise.
     */
    private void showAbsentStudentDialog() {
        AbsentStudentDialog studentDialog;
        if (reportType == EXAM_TYPE) {
            studentDialog = AbsentStudentDialog.newInstanceForSubject(true, false, examNo, groupId, subjectId);
        } else {
            studentDialog = AbsentStudentDialog.newInstanceForSubject(true, true, String.valueOf(taskId), groupId, subjectId);
        }
        studentDialog.show(getChildFragmentManager(), "absent");
    }

    /**
     * isShowRank comes from the tapped module: true for type 1, false for type 2.
     */
    private void showCorrectionRateDialog(boolean isShowRank) {
        CorrectionRateDialog dialog;
        if (reportType == EXAM_TYPE) {
            dialog = CorrectionRateDialog.newInstance(true, isShowRank, examNo, groupId, subjectId);
        } else {
            dialog = CorrectionRateDialog.newInstance(true, isShowRank, String.valueOf(taskId), groupId, subjectId);
        }
        dialog.show(getChildFragmentManager(), "correctionRate");
    }

    private View createFooterView(Activity activity) {
        View footView = new View(activity);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(activity, 16.0F)));
        return footView;
    }

    /**
     * Flips edit mode and brings every dependent piece into line: button text, adapter editing
     * state, dragging, the disabled selector, the cancel button, the tips, and the list contents.
     * It flips rather than setting a given state, so each caller depends on the current value of
     * inEditMode.
     */
    private void toggleEditMode() {
        inEditMode = !inEditMode;
        updateEditButton();
        adapter.setEditing(inEditMode);
        updateDragState();
        binding.llChooseGroup.setEnabled(!inEditMode);
        binding.tvChooseGroup.setEnabled(!inEditMode);
        binding.tvCancel.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        binding.tvTips.setVisibility(inEditMode ? View.VISIBLE : View.GONE);
        refreshModuleList();
    }

    /**
     * Shows the error in place of the list, with a retry that reloads the task's major groups,
     * passing false where the first load in onLazyLoad passes true.
     */
    @Override
    public void showMajorGroupError(String error) {
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                taskPresenter.loadMajorGroups(taskId, false);
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return binding.recyclerView;
    }

    /**
     * Runs once per instance from onResume. Presenters are created only if missing, but are
     * reattached each time. The first request depends on the report type, and its success callback
     * continues on to the overview load.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (examPresenter == null) {
            //考试
            examPresenter = new ReportSubjectPresenter();
        }
        examPresenter.attachView(this);
        if (taskPresenter == null) {
            taskPresenter = new CustomReportSubjectPresenter(userId);
        }
        taskPresenter.attachView(this);
        if (overviewPresenter == null) {
            overviewPresenter = new ReportModulePresenter();
        }
        overviewPresenter.attachView(this);
        showLoading();
        if (reportType == EXAM_TYPE) {
            //根据考试请求学科和专业数据
            examPresenter.loadSubjectsAndMajors(examNo, true, true);
        } else {
            //根据任务ID 请求专业组数据
            taskPresenter.loadMajorGroups(taskId, true);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    public void updateGroupSelection() {
        // Homework path: with no groups it changes nothing. Otherwise it looks up the current
        // groupId. If no group matches, for example when the argument groupId is not among the
        // loaded groups, name stays empty and the first group becomes the selection. subjectId is
        // kept as given.
        if (majorGroups == null || majorGroups.size() <= 0) {
            return;
        }
        selectedSubjectIds.clear();
        selectedSubjectIds.add(subjectId);

        selectedGroupIds.clear();
        String name = "";
        for (MajorGroupInfo majorGroup : majorGroups) {
            if (majorGroup.getGroupId() == groupId) {
                name = majorGroup.getGroupName();
                break;
            }
        }
        if (name.isEmpty()) {
            groupId = majorGroups.get(0).getGroupId();
            name = majorGroups.get(0).getGroupName();
        }
        selectedGroupIds.add(groupId);
        binding.tvChooseGroup.setText(name);
    }

    /**
     * Exam path continuation: stores the subject list, reveals the toolbar, settles the subject
     * and group, then loads the overview.
     */
    @Override
    public void showSubjectsAndMajors(List<ReportSubjectEntity.SubjectAndMajorEntity> subjectAndMajorEntityList) {
        hideLoading();
        this.subjectEntities = subjectAndMajorEntityList;
        binding.rlTool.setVisibility(View.VISIBLE);
        refreshSelector();
        loadOverview();

    }

    @Override
    public void showStatus(int gradeId) {

    }

    public void updateSubjectSelection() {
        // Exam path: picks the subject whose id equals subjectId, or the first subject when none
        // matches, then lets ReportUtils.pickDefaultGroup choose from that subject's groups. Both
        // ids are overwritten, so an argument subjectId that matches no subject is replaced by the
        // first subject's id.
        if (subjectEntities != null && subjectEntities.size() > 0) {
            selectedGroupIds.clear();
            ReportSubjectEntity.SubjectAndMajorEntity subjectEntity = subjectEntities.get(0);
            for (ReportSubjectEntity.SubjectAndMajorEntity entity : subjectEntities) {
                if (subjectId == entity.getSubjectId()) {
                    subjectEntity = entity;
                    break;
                }
            }
            String groupName;
            ReportSubjectEntity.SubjectAndMajorEntity.GroupEntity chooseGroup = ReportUtils.pickDefaultGroup(subjectEntity.getGroupList());
            groupId = chooseGroup.getGroupId();
            groupName = chooseGroup.getGroupName();

            selectedGroupIds.add(groupId);

            selectedSubjectIds.clear();
            subjectId = subjectEntity.getSubjectId();
            String subjectName = subjectEntity.getSubjectName();
            selectedSubjectIds.add(subjectId);
            // The title joins the subject and group names through a format string.
            String title = getString(R.string.text_group_subject, subjectName, groupName);
            binding.tvChooseGroup.setText(title);
        }
    }

    @Override
    public void setPresenter(ReportOverviewContract.Presenter presenter) {

    }

    @Override
    public void initView() {
        // Without arguments nothing is read and the recycler view is not set up.
        if (getArguments() == null) {
            return;
        }
        userId = prefs.getUserInfo().getUserId();
        reportType = getArguments().getInt(KEY_REPORT_TYPE);
        examNo = getArguments().getString(KEY_EXAM_NO);
        taskId = getArguments().getLong(KEY_TASK_ID);
        groupId = getArguments().getLong(KEY_GROUP_ID);
        subjectId = getArguments().getInt(KEY_SUBJECT_ID);

        // Any reportType other than EXAM_TYPE is treated as homework here, with module type 2.
        if (reportType == EXAM_TYPE) {
            this.moduleType = 1;
            binding.tvTips.setText(R.string.text_exam_module_setting_tips);
        } else {
            this.moduleType = 2;
            binding.tvTips.setText(R.string.text_homework_module_setting_tips);
        }
        updateEditButton();
        binding.rlTool.setVisibility(View.GONE);
        binding.tvTips.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
        // showRank must be read before initRecyclerView, which hands it to the adapter.
        showRank = AppConfigPrefs.getInstance().isJudgeRateGlobalConfig();
        initRecyclerView();
    }

    @OnClick({R.id.ll_choose_group, R.id.tv_module, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_group:
                // Homework opens the group menu; exams open the subject-and-group menu.
                if (reportType == 2) {
                    showGroupMenu(view);
                } else {
                    showSubjectMenu(view);
                }
                break;
            case R.id.tv_module:
                // The first press takes a snapshot of allModules and enters edit mode. The press
                // made while editing sends the configuration. showEmpty then adopts the adapter's
                // list and leaves edit mode, while showError only shows a toast and keeps edit
                // mode on.
                if (inEditMode) {
                    showProgressDialog();
                    overviewPresenter.saveModuleConfig(moduleType, buildModuleParams());
                } else {
                    // The new list shares the module objects but not their order, so reordering
                    // during editing leaves the snapshot's order as it was. Because the objects
                    // are shared, cancel has to reset each checked flag.
                    savedModules = new ArrayList<>(allModules);
                    toggleEditMode();
                }
                break;
            case R.id.tv_cancel:
                // Leaves edit mode without sending the config, restoring order and checked flags.
                for (OverviewModuleInfo info : savedModules) {
                    info.setChecked(enabledModules.contains(info));
                }
                allModules = savedModules;
                toggleEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * 显示切换分组的菜单
     *
     * @param anchorView 锚点View
     */
    public void showGroupMenu(View anchorView) {
        // Reuses one menu instance and ignores the tap while the menu is already showing. Choosing
        // a group makes it the only selected id, updates the label and reloads the overview; the
        // cover and arrow are reset when the menu closes.
        if (groupMenu == null) {
            groupMenu = new ChooseGroupMenu();
        }
        if (!groupMenu.isShowing()) {
            groupMenu.showWithDefaultHeader(requireActivity(), 1, majorGroups, selectedGroupIds, anchorView, new ChooseGroupMenu.GroupSelectListener() {
                @Override
                public void onGroupChosen(long taskId, int majorId, long groupId, String groupName) {
                    ReportOverviewFragment.this.groupId = groupId;
                    selectedGroupIds.clear();
                    selectedGroupIds.add(groupId);
                    binding.tvChooseGroup.setText(groupName);
                    showLoading();
                    loadOverview();
                }

                @Override
                public void onGroupsConfirmed(List<Long> groupIds, List<String> groupNames) {
                }

                @Override
                public void onDismiss() {
                    ReportUtils.hideCover(binding.bgCover);
                    ReportUtils.rotateArrowDown(requireActivity(), binding.ivGroupArrow);
                }
            });
            ReportUtils.showCover(binding.bgCover);
            ReportUtils.rotateArrowUp(requireActivity(), binding.ivGroupArrow);
        }
    }

    /**
     * 显示切换班级的学科和班级
     *
     * @param anchorView 锚点View
     */
    public void showSubjectMenu(View anchorView) {
        if (subjectMenu == null) {
            subjectMenu = new SubjectGroupMenu();
        }
        if (!subjectMenu.isShowing()) {
            // The menu needs a current subject, which exists only after updateSubjectSelection has
            // run with data, so taps made before the subject data arrives do nothing.
            if (selectedSubjectIds.size() > 0) {
                int offsetY = ScreenUtils.dp2px(requireActivity(), 40.0F);
                subjectMenu.showMenu(requireActivity(), 1, offsetY, anchorView, selectedSubjectIds.get(0), selectedGroupIds, subjectEntities);
                subjectMenu.setCallBack(new SubjectGroupMenu.OnSelectListener() {
                    @Override
                    public void onConfirm(long taskId, int majorId, int subjectId, String subjectName, List<Long> groupIds, List<String> groupNames) {
                        selectedSubjectIds.clear();
                        selectedSubjectIds.add(subjectId);
                        // The menu's list replaces selectedGroupIds; its first entry becomes
                        // groupId and its first name goes into the title.
                        selectedGroupIds = groupIds;

                        ReportOverviewFragment.this.subjectId = subjectId;
                        ReportOverviewFragment.this.groupId = groupIds.get(0);
                        String groupName = groupNames.get(0);
                        String title = getString(R.string.text_group_subject, subjectName, groupName);
                        binding.tvChooseGroup.setText(title);
                        showLoading();
                        loadOverview();
                    }
                    @Override
                    public void onDismiss() {
                        ReportUtils.hideCover(binding.bgCover);
                        ReportUtils.rotateArrowDown(requireActivity(), binding.ivGroupArrow);
                    }
                });
                ReportUtils.showCover(binding.bgCover);
                ReportUtils.rotateArrowUp(requireActivity(), binding.ivGroupArrow);
            }
        }
    }

    /**
     * Retry repeats the same subject request that onLazyLoad makes.
     */
    @Override
    public void showSubjectError(String error) {
        showEmptyView(error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, true);
            }
        });
    }

    /**
     * Overview warnings use the status view, with a retry that reloads the overview for the
     * current selection.
     */
    @Override
    public void showWarning(String warning) {
        showStatusView(0, "", warning, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                loadOverview();
            }
        });
    }

    /**
     * Same retry as showSubjectError, for a warning instead of an error.
     */
    @Override
    public void showSubjectWarning(String warning) {
        showEmptyView(warning, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                examPresenter.loadSubjectsAndMajors(examNo, true, true);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Resizes whichever menu is open for the new screen. The allowed height is the screen height
     * minus the action bar, the 40dp anchor offset and another 40dp; at 2x density with a 1600px
     * screen and a 112px action bar that is 1600 - 112 - 80 - 80 = 1328px. The group menu is
     * capped at 240dp wide, the subject menu at 300dp.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (groupMenu != null && groupMenu.isShowing()) {
            int maxWidth = ScreenUtils.dp2px(requireActivity(), 240.0F);
            int offsetY = ScreenUtils.dp2px(requireActivity(), 40.0F);
            int maxHeight = ScreenUtils.getRealScreenHeight(requireActivity()) - ScreenUtils.getActionBarHeight(requireActivity()) - offsetY - ScreenUtils.dp2px(requireActivity(), 40.0F);
            groupMenu.updateSize(maxWidth, maxHeight);
        } else if (subjectMenu != null && subjectMenu.isShowing()) {
            int maxWidth = ScreenUtils.dp2px(requireActivity(), 300.0F);
            int offsetY = ScreenUtils.dp2px(requireActivity(), 40.0F);
            int maxHeight = ScreenUtils.getRealScreenHeight(requireActivity()) - ScreenUtils.getActionBarHeight(requireActivity()) - offsetY - ScreenUtils.dp2px(requireActivity(), 40.0F);
            subjectMenu.updateSize(maxWidth, maxHeight);
        }
        // The grid is rebuilt for the new orientation and the items are rebound so they fit the
        // new column count.
        updateGridLayout();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean allPublish) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        binding = FragmentReportOverviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Detaches and drops all three presenters, so a later onLazyLoad would create new ones.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (examPresenter != null) {
            examPresenter.detachView();
        }
        if (taskPresenter != null) {
            taskPresenter.detachView();
        }
        if (overviewPresenter != null) {
            overviewPresenter.detachView();
        }
        examPresenter = null;
        taskPresenter = null;
        overviewPresenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Makes onResume run onLazyLoad only on this instance's first resume; later resumes keep the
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
    public void showError(String error) {
        dismissProgressDialog();
        showToast(error);
    }

    /**
     * Dismisses the progress dialog shown while saving and shows the message. It then takes the
     * adapter's current list, with the user's order and flags, as allModules, rebuilds
     * enabledModules from its checked items, and flips edit mode.
     */
    @Override
    public void showEmpty(String error) {
        dismissProgressDialog();
        showToast(error);
        allModules = adapter.getData();
        enabledModules.clear();
        for (OverviewModuleInfo info : allModules) {
            if (info.isChecked()) {
                enabledModules.add(info);
            }
        }
        toggleEditMode();
    }

    @Override
    public void showOverview(ReportOverviewModuleEntity entity) {

        // Replies that arrive after the fragment is detached are ignored.
        if (!isAdded()) {
            return;
        }
        // Rebuilds the module list from the reply, derives the enabled list from the checked
        // flags, and shows whichever list the current mode needs.
        allModules = ReportUtils.buildOverviewModules(requireActivity(), entity);
        enabledModules.clear();
        for (OverviewModuleInfo info : allModules) {
            if (info.isChecked()) {
                enabledModules.add(info);
            }
        }
        refreshModuleList();
    }

    /**
     * Homework path continuation, in the same order as showSubjectsAndMajors: store the groups,
     * reveal the toolbar, settle the group, load the overview. Unlike the exam callback it does
     * not hide loading here; refreshModuleList does that once modules arrive.
     */
    @Override
    public void showMajorGroups(int subjectCode, String subjectName, List<MajorGroupInfo> majorGroupInfos) {
        this.majorGroups = majorGroupInfos;
        binding.rlTool.setVisibility(View.VISIBLE);
        refreshSelector();
        loadOverview();
    }
}
