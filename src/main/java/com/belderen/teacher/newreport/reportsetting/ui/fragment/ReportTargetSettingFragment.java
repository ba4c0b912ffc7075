/*
 * Shows and edits per-subject target thresholds for each group, loading them through a presenter
 * and saving them back. newInstance packs the report type, grade, exam number and task id into
 * arguments, and initView unpacks them and sets up an empty list. onLazyLoad creates and attaches
 * the presenter and starts a load. The presenter answers through showTargetConfigs, which turns
 * the configs into header items with their groups attached as sub items. Save validates every
 * group through checkAllThresholds before building the request, the batch dialog writes values
 * into the same group objects before a refresh, and the resetDefault flag is shared by the reset
 * button and every later load until one succeeds.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.reportsetting.contract.ReportTargetSettingContract;
import com.belderen.teacher.reportsetting.presenter.TargetSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportTargetSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.GroupThresholdSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportTargetSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportTargetSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchTargetSettingDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * <p>Description  : 目标设置.</p>
 */
public class ReportTargetSettingFragment extends BaseFragment implements ReportTargetSettingContract.View {
    /**
     * Argument keys; newInstance writes and initView reads the same four keys, so renaming one
     * side alone loses that value.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";
    private static final String ARG_TASK_ID = "taskId";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    /**
     * Built lazily in onLazyLoad, since setPresenter ignores its argument; it is null before the
     * first lazy load and after onDestroy, which changeGrade checks.
     */
    private ReportTargetSettingContract.Presenter presenter;
    private ReportTargetSettingAdapter adapter;
    //修改必须有编辑权限
    private boolean ownEditPermission;
    /**
     * Taken from the user session in initView rather than from the fragment arguments.
     */
    private long schoolId;
    private int reportType;
    /**
     * 当前选择的年级ID
     **/
    private int gradeId;
    private String examNo;
    private long taskId;
    //设置默认
    private boolean resetDefault;
    /**
     * The raw configs from the last successful load, kept for getGroupConfigMap; multiItems holds
     * the same objects as header items after buildMultiItems has tagged them.
     */
    private List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos;
    private List<MultiItemEntity> multiItems;

    /**
     * Call this instead of the constructor, because initView returns early when the arguments
     * bundle is missing.
     */
    public static ReportTargetSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportTargetSettingFragment fragment = new ReportTargetSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        args.putLong(ARG_TASK_ID, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty: the presenter is created in onLazyLoad and attached there.
     */
    @Override
    public void setPresenter(ReportTargetSettingContract.Presenter presenter) {

    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    public void initView() {
        // Without arguments the adapter is never created and stays null, which checkAllThresholds
        // and notifyDataChanged both check for.
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(ARG_REPORT_TYPE);
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);
        taskId = getArguments().getLong(ARG_TASK_ID);
        schoolId = UserSession.getInstance().getSchoolId();
        // The default checkbox from the shared layout is always hidden on this screen.
        mCbDefault.setVisibility(View.GONE);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; showTargetConfigs fills it once the presenter answers.
        adapter = new ReportTargetSettingAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * An existing presenter is reused but attached again each time before loading; the loading
     * state ends in showTargetConfigs on success or showLoadError on failure.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new TargetSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadTargetSetting(schoolId, gradeId, reportType, resetDefault);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called through the contract view; until it is called the flag is false, so onClick answers
     * both buttons with the permission toast.
     */
    @Override
    public void setEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    /**
     * Closes the progress dialog that the save branch of onClick opened.
     */
    @Override
    public void showSaveError(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    @Override
    public void showSaveSuccess(String message) {
        dismissProgressDialog();
        showToast(message);
    }

    /**
     * The retry reloads with the current resetDefault, which is cleared only on success, so a
     * failed reset is retried as a reset.
     */
    @Override
    public void showLoadError(String message) {
        showEmptyView(message, v -> {
            showLoading();
            presenter.loadTargetSetting(schoolId, gradeId, reportType, resetDefault);
        });
    }

    /**
     * Only header items are examined, and their groups are reached as sub items. The flag is
     * threaded through each checkGroupThresholds call and can only turn from true to false. For
     * example, with two subjects, a first one fully filled and a second whose group lacks its
     * second threshold, the result is false. A null adapter also yields false, so save does
     * nothing.
     */
    private boolean checkAllThresholds() {
        if (adapter == null) {
            return false;
        }
        List<MultiItemEntity> multiItemEntities = adapter.getData();
        boolean anyValidInput = true;
        for (MultiItemEntity multiItemEntity : multiItemEntities) {
            if (multiItemEntity.getItemType() == ReportTargetSettingAdapter.TYPE_HEADER) {
                ReportTargetSettingEntity.TargetConfigInfo parentItem = (ReportTargetSettingEntity.TargetConfigInfo) multiItemEntity;
                List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> subItems = parentItem.getSubItems();
                if (subItems != null) {
                    anyValidInput = checkGroupThresholds(anyValidInput, subItems);
                }
            }
        }
        return anyValidInput;
    }

    /**
     * Groups of a subject with a code above zero need all six thresholds, while other groups need
     * only the first three. The loop stops at the first incomplete group in this list and shows
     * the input-number toast. The incoming flag is returned as it is when nothing is missing.
     */
    private boolean checkGroupThresholds(boolean anyValidInput, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> infoList) {
        for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupInfo : infoList) {
            Integer firstThreshold = groupInfo.getFirstThreshold();
            Integer secondThreshold = groupInfo.getSecondThreshold();
            Integer thirdThreshold = groupInfo.getThirdThreshold();
            // The group's subject code was copied from its header in buildMultiItems, which is why
            // the group itself can choose between the two rules.
            if (groupInfo.getSubjectCode() > 0) {
                Integer doubleFirstThreshold = groupInfo.getDoubleFirstThreshold();
                Integer doubleSecondThreshold = groupInfo.getDoubleSecondThreshold();
                Integer doubleThirdThreshold = groupInfo.getDoubleThirdThreshold();
                if (firstThreshold == null || secondThreshold == null || thirdThreshold == null || doubleFirstThreshold == null || doubleSecondThreshold == null || doubleThirdThreshold == null) {
                    showToastRes(R.string.text_input_number);
                    anyValidInput = false;
                    break;
                }
            } else {
                if (firstThreshold == null || secondThreshold == null || thirdThreshold == null) {
                    showToastRes(R.string.text_input_number);
                    anyValidInput = false;
                    break;
                }
            }
        }
        return anyValidInput;
    }

    /**
     * Both buttons are gated by the edit permission; without it neither a reload nor a save
     * starts.
     */
    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (ownEditPermission) {
            switch (view.getId()) {
                case R.id.tv_reset_default:
                    // Asks the presenter for defaults on this one load; nothing is saved here, and
                    // the flag is reset in showTargetConfigs.
                    resetDefault = true;
                    showLoading();
                    presenter.loadTargetSetting(schoolId, gradeId, reportType, resetDefault);
                    break;
                case R.id.btn_save:
                    // Nothing is sent unless every group passes; the progress dialog is closed by
                    // showSaveSuccess or showSaveError.
                    if (checkAllThresholds()) {
                        showProgressDialog();
                        //在Adapter中带上确认后的数据
                        presenter.saveTargetSetting(schoolId, gradeId, reportType, buildSubmitParams());
                    }
                    break;
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    /**
     * 构建提交的参数
     */
    private List<ReportTargetSettingParam.TargetConfigParam> buildSubmitParams() {
        // Produces one entry per header item, in list order, reading the same group objects that
        // the batch dialog edits in place.
        List<ReportTargetSettingParam.TargetConfigParam> targetConfigParams = new ArrayList<>();
        List<MultiItemEntity> multiItemEntities = adapter.getData();
        for (MultiItemEntity entity : multiItemEntities) {
            if (entity.getItemType() == ReportTargetSettingAdapter.TYPE_HEADER) {
                ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo = (ReportTargetSettingEntity.TargetConfigInfo) entity;
                addTargetConfigParam(targetConfigParams, targetConfigInfo);
            }
        }
        return targetConfigParams;
    }

    /**
     * The subject code picks the shape of each group entry: above zero all six thresholds are
     * sent, otherwise the three double thresholds stay unset. When the header has no sub items,
     * the entry is still added, but without a group list.
     */
    private void addTargetConfigParam(List<ReportTargetSettingParam.TargetConfigParam> params, ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo) {
        int subjectCode = targetConfigInfo.getSubjectCode();
        ReportTargetSettingParam.TargetConfigParam targetConfigParam = new ReportTargetSettingParam.TargetConfigParam();
        targetConfigParam.setSubjectCode(subjectCode);
        List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupGoalConfigList = targetConfigInfo.getSubItems();
        if (groupGoalConfigList != null) {
            List<GroupThresholdSettingParam> thresholdList = new ArrayList<>();
            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupInfo : groupGoalConfigList) {
                if (subjectCode > 0) {
                    GroupThresholdSettingParam param = new GroupThresholdSettingParam();
                    param.setGroupId(groupInfo.getGroupId());
                    param.setFirstThreshold(groupInfo.getFirstThreshold());
                    param.setSecondThreshold(groupInfo.getSecondThreshold());
                    param.setThirdThreshold(groupInfo.getThirdThreshold());
                    param.setDoubleFirstThreshold(groupInfo.getDoubleFirstThreshold());
                    param.setDoubleSecondThreshold(groupInfo.getDoubleSecondThreshold());
                    param.setDoubleThirdThreshold(groupInfo.getDoubleThirdThreshold());
                    thresholdList.add(param);
                } else {
                    GroupThresholdSettingParam param = new GroupThresholdSettingParam();
                    param.setGroupId(groupInfo.getGroupId());
                    param.setFirstThreshold(groupInfo.getFirstThreshold());
                    param.setSecondThreshold(groupInfo.getSecondThreshold());
                    param.setThirdThreshold(groupInfo.getThirdThreshold());
                    thresholdList.add(param);
                }
            }
            targetConfigParam.setGroupGoalConfigList(thresholdList);
        }
        params.add(targetConfigParam);
    }

    /**
     * Clearing resetDefault here makes later loads through changeGrade or a retry ask for normal
     * data again.
     */
    @Override
    public void showTargetConfigs(List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos) {
        hideLoading();
        resetDefault = false;
        this.targetConfigInfos = targetConfigInfos;
        //构建多类型数据
        this.multiItems = buildMultiItems(targetConfigInfos);
        // The cast holds because buildMultiItems always returns an ArrayList.
        adapter.setNewData((ArrayList<MultiItemEntity>) multiItems);
    }

    /**
     * Each config becomes a level 1 header, and each of its groups becomes a level 2 item holding
     * its position and the header's subject code. For example, a subject with three groups gives
     * indexes 0, 1 and 2. Only headers go into the returned list; groups are reachable through
     * addSubItem. Every config must carry a non-null group list, because it is iterated directly.
     */
    private ArrayList<MultiItemEntity> buildMultiItems(List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos) {
        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        for (ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo : targetConfigInfos) {
            targetConfigInfo.setItemType(ReportTargetSettingAdapter.TYPE_HEADER);
            targetConfigInfo.setLevel(1);
            List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupGoalConfigList = targetConfigInfo.getGroupGoalConfigList();
            int index = 0;
            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupInfo : groupGoalConfigList) {
                groupInfo.setIndex(index++);
                groupInfo.setSubjectCode(targetConfigInfo.getSubjectCode());
                groupInfo.setItemType(ReportTargetSettingAdapter.TYPE_LAYOUT);
                groupInfo.setLevel(2);
                targetConfigInfo.addSubItem(groupInfo);
            }
            entities.add(targetConfigInfo);
        }
        return entities;
    }

    /**
     * Left empty; this screen does not react to the report type callback.
     */
    @Override
    public void showReportType(int newAnalysisDimensionCode) {

    }

    /**
     * Before onLazyLoad or after onDestroy the presenter is null, and then even gradeId stays
     * unchanged, so the next lazy load still uses the old grade.
     */
    public void changeGrade(int gradeId) {
        if (presenter != null) {
            this.gradeId = gradeId;
            showLoading();
            presenter.loadTargetSetting(schoolId, gradeId, reportType, resetDefault);
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keyed by subject name, and LinkedHashMap keeps the order of the last load. A repeated name
     * overwrites the earlier list but keeps its first position. Before any load the map is empty.
     */
    public LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> getGroupConfigMap() {
        LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> groupConfigMap = new LinkedHashMap<>();
        if (targetConfigInfos != null) {
            for (ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo : targetConfigInfos) {
                groupConfigMap.put(targetConfigInfo.getSubjectName(), targetConfigInfo.getGroupGoalConfigList());
            }
        }
        return groupConfigMap;
    }

    /**
     * The dialog gets the subject-to-groups map; its callback writes the chosen values straight
     * into the loaded group objects, so they show on screen and in the next save.
     */
    public void showBatchSettingDialog() {
        BatchTargetSettingDialog dialog = BatchTargetSettingDialog.newInstance(getGroupConfigMap());
        dialog.show(this.getActivityFragmentManager(), "batch");
        dialog.setCallback(new BatchTargetSettingDialog.TargetSettingCallback() {
            @Override
            public void onTargetsSet(String subjectName, List<Long> groupIds, int levelType, int firstLevel, int secondLevel, int thirdLevel) {
                List<MultiItemEntity> data = getMultiItems();
                if (data == null) {
                    return;
                }
                //匹配出组别项中勾选的条目，设置值
                for (MultiItemEntity item : data) {
                    if (item.getItemType() == ReportTargetSettingAdapter.TYPE_HEADER) {
                        //父节点
                        ReportTargetSettingEntity.TargetConfigInfo groupTitle = (ReportTargetSettingEntity.TargetConfigInfo) item;
                        String curSubjectName = groupTitle.getSubjectName();
                        // Only the first header whose name matches is updated, because of the
                        // break after it.
                        if (curSubjectName.equals(subjectName)) {
                            // These are the same objects attached as sub items in buildMultiItems,
                            // so edits here reach both the adapter and buildSubmitParams.
                            List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> configInfos = groupTitle.getGroupGoalConfigList();
                            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo subItem : configInfos) {
                                if (groupIds.contains(subItem.getGroupId())) {
                                    // A level type of 4 fills the first, second and third
                                    // thresholds, and any other value fills the double thresholds.
                                    if (levelType == 4) {
                                        subItem.setFirstThreshold(firstLevel);
                                        subItem.setSecondThreshold(secondLevel);
                                        subItem.setThirdThreshold(thirdLevel);
                                    } else {
                                        subItem.setDoubleFirstThreshold(firstLevel);
                                        subItem.setDoubleSecondThreshold(secondLevel);
                                        subItem.setDoubleThirdThreshold(thirdLevel);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Refreshes even when no subject or group matched.
                notifyDataChanged();
            }
        });
    }

    public List<MultiItemEntity> getMultiItems() {
        return multiItems;
    }

    /**
     * Detaching and nulling the presenter makes changeGrade a no-op from here on, and a later lazy
     * load would build a new presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }
}
