/*
 * Shows and edits per-subject target thresholds for each group in a report. Arguments and the user
 * id are read in initView. On first visibility a presenter is attached and loads the settings, and
 * its success callback flattens them into subject rows (item type 1) with group sub-items (type 2)
 * for the adapter. Reset reloads with useDefault set. Save validates every group and then sends
 * parameters built from the adapter's data. The batch dialog edits groups in place and refreshes
 * the list. The presenter's edit-permission callback gates both reset and save, and visibility
 * changes record enter and quit statistics.
 */
package com.belderen.teacher.report.ui.fragment;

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
import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.ReportTargetSettingContract;
import com.belderen.teacher.mvp.presenter.ReportTargetSettingPresenter;
import com.belderen.teacher.report.entity.ReportTargetSettingEntity;
import com.belderen.teacher.report.request.GroupThresholdSettingParam;
import com.belderen.teacher.report.request.ReportTargetSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportTargetSettingAdapter;
import com.belderen.teacher.report.ui.dialog.BatchTargetSettingDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 描述：报告目标设置内容页面
 */
public class ReportTargetSettingFragment extends BaseFragment implements ReportTargetSettingContract.TargetSettingView {
    /**
     * Bundle keys shared by newInstance and initView.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";

    /**
     * Hidden in initView; this page does not use the checkbox.
     */
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Read once in initView and reused by every load and save request.
     */
    private long userId;
    private int reportType;
    private int gradeId;
    private String examNo;
    private long taskId;
    /**
     * True only from a reset click until the next successful load. After a failed load it stays
     * true, so a retry or a grade change also asks for defaults.
     */
    private boolean useDefault;
    private ReportTargetSettingAdapter adapter;
    /**
     * 是否拥有编辑权限
     */
    private boolean hasEditPermission;
    /**
     * Created on first visibility, then detached and cleared in onDestroy. changeGradeId does
     * nothing while this is null.
     */
    private ReportTargetSettingContract.Presenter presenter;
    /**
     * targetConfigInfos is the list as loaded and feeds buildSubjectGroupMap. entities is the same
     * subject objects after flattening, as handed to the adapter. Both are set together on each
     * successful load.
     */
    private List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos;
    private List<MultiItemEntity> entities;

    /**
     * Null until the first successful load.
     */
    public List<MultiItemEntity> getEntities() {
        return entities;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
    }

    public static ReportTargetSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportTargetSettingFragment fragment = new ReportTargetSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putLong(TASK_ID_KEY, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(REPORT_TYPE_KEY);
        gradeId = getArguments().getInt(GRADE_ID_KEY);
        examNo = getArguments().getString(EXAM_NO_KEY);
        taskId = getArguments().getLong(TASK_ID_KEY);
        userId = UserSession.getInstance().getUserId();
        mCbDefault.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive in onLoadTargetSettingSuccess.
        adapter = new ReportTargetSettingAdapter(null);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (hasEditPermission) {
            switch (view.getId()) {
                case R.id.tv_reset_default:
                    // Set before the request so the load asks for default values;
                    // onLoadTargetSettingSuccess clears it again.
                    useDefault = true;
                    showLoading();
                    presenter.loadTargetSetting(userId, gradeId, reportType, useDefault);
                    break;
                case R.id.btn_save:
                    // Nothing is sent unless every group has all its required thresholds.
                    // Validation shows the toast itself.
                    if (validateAllThresholds()) {
                        showProgressDialog();
                        presenter.saveTargetSetting(userId, gradeId, reportType, collectConfigParams());
                    }
                    break;
                default:
                    break;
            }
        } else {
            showToastById(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @Override
    public View getLoadingTargetView() {
        return mRecyclerView;
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        recordEnterStatistics();
        // An existing presenter is reused, and it is attached again on each first-visible call.
        if (presenter == null) {
            presenter = new ReportTargetSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        // Uses the gradeId from the arguments unless changeGradeId has already replaced it.
        presenter.loadTargetSetting(userId, gradeId, reportType, useDefault);
    }


    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        recordQuitStatistics();
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        recordEnterStatistics();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached before the reference is dropped, so the presenter no longer calls back into
        // this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Redraws the whole list after batch edits change group objects in place.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(ReportTargetSettingContract.Presenter presenter) {

    }

    @Override
    public void onLoadTargetSettingSuccess(List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos) {
        hideLoading();
        this.useDefault = false;
        this.targetConfigInfos = targetConfigInfos;
        entities = buildItemList(targetConfigInfos);
        adapter.setNewData(entities);
    }

    @Override
    public void onSaveFailed(String errorMsg) {
        // Failure and success are handled alike: the progress dialog closes and the presenter's
        // message is shown.
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void onSaveSuccess(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }

    @Override
    public void onEditPermission(boolean hasEditPermission) {
        this.hasEditPermission = hasEditPermission;
    }

    @Override
    public void onAnalysisDimensionChanged(int dimensionCode) {

    }


    /**
     * Marks each subject as type and level 1 and each of its groups as type and level 2, then
     * attaches the groups as sub-items. For example, a subject with three groups gives indices 0,
     * 1 and 2, and one entry in the result, with the groups present only as sub-items.
     */
    private ArrayList<MultiItemEntity> buildItemList(List<ReportTargetSettingEntity.TargetConfigInfo> targetConfigInfos) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo : targetConfigInfos) {
            targetConfigInfo.setItemType(1);
            targetConfigInfo.setLevel(1);
            List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupConfigInfoList = targetConfigInfo.getGroupGoalConfigList();
            int index = 0;
            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfoList) {
                groupConfigInfo.setIndex(index++);
                // The subject code is copied onto each group because validateGroupThresholds
                // checks it on the group itself.
                groupConfigInfo.setSubjectCode(targetConfigInfo.getSubjectCode());
                groupConfigInfo.setItemType(2);
                groupConfigInfo.setLevel(2);
                targetConfigInfo.addSubItem(groupConfigInfo);
            }
            res.add(targetConfigInfo);
        }
        return res;
    }

    /**
     * Before first visibility the presenter is null, so the call is ignored entirely and gradeId
     * is not updated either.
     */
    public void changeGradeId(int gradeId) {
        if (presenter != null) {
            this.gradeId = gradeId;
            showLoading();
            presenter.loadTargetSetting(userId, gradeId, reportType, useDefault);
        }
    }

    @Override
    public void onLoadTargetSettingFailed(String message) {
        // Retrying reloads with the current gradeId and useDefault.
        showLoadFailed(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadTargetSetting(userId, gradeId, reportType, useDefault);
            }
        });
    }

    /**
     * 记录进入统计接口
     */
    public void recordEnterStatistics() {
        // Report type 1 identifies the report by examNo, with task id 0. Any other type sends an
        // empty exam number together with taskId.
        if (reportType == 1) {
            Statistics.onEnterEvent(130, 1, 1, examNo,
                    0L, gradeId, statisticsTag);
        } else {
            Statistics.onEnterEvent(130, 1, 2, "", taskId,
                    gradeId, statisticsTag);
        }
    }

    /**
     * 记录退出统计接口
     */
    public void recordQuitStatistics() {
        // Same arguments as the enter event, so each quit matches an enter.
        if (reportType == 1) {
            Statistics.onQuitEvent(130, 1, 1, examNo,
                    0L, gradeId, statisticsTag);
        } else {
            Statistics.onQuitEvent(130, 1, 2, "", taskId,
                    gradeId, statisticsTag);
        }
    }

    /**
     * 显示批量设置弹窗
     */
    public void showBatchTargetDialog() {
        // Built from the last loaded list; the map is empty if nothing has loaded yet.
        LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> subjectGroupMap = buildSubjectGroupMap();
        BatchTargetSettingDialog dialog = BatchTargetSettingDialog.newInstance(subjectGroupMap);
        dialog.show(getDialogFragmentManager(), "batch");
        dialog.setOnConfirmListener(new BatchTargetSettingDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String subjectName, List<Long> groupIds, int type, int firstLevelName, int secondLevelName, int thirdLevelName) {
                List<MultiItemEntity> items = getEntities();
                // Before any successful load there are no rows, so the confirm changes nothing.
                if (items == null) {
                    return;
                }
                for (MultiItemEntity item : items) {
                    if (item.getItemType() != 1) {
                        continue;
                    }
                    ReportTargetSettingEntity.TargetConfigInfo configInfo = (ReportTargetSettingEntity.TargetConfigInfo) item;
                    if (!configInfo.getSubjectName().equals(subjectName)) {
                        continue;
                    }
                    List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupConfigInfos = configInfo.getGroupGoalConfigList();
                    for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfos) {
                        if (groupIds.contains(groupConfigInfo.getGroupId())) {
                            if (type == 4) {
                                groupConfigInfo.setFirstThreshold(firstLevelName);
                                groupConfigInfo.setSecondThreshold(secondLevelName);
                                groupConfigInfo.setThirdThreshold(thirdLevelName);
                            } else {
                                groupConfigInfo.setDoubleFirstThreshold(firstLevelName);
                                groupConfigInfo.setDoubleSecondThreshold(secondLevelName);
                                groupConfigInfo.setDoubleThirdThreshold(thirdLevelName);
                            }
                        }
                    }
                    // Stops at the first matching subject; a later row with the same name is not
                    // edited.
                    break;
                }
                notifyDataChanged();
            }
        });
    }

    /**
     * Keyed by subject name. If two subjects share a name, the later one's list replaces the
     * earlier one's but keeps the earlier position.
     */
    public LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> buildSubjectGroupMap() {
        LinkedHashMap<String, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo>> rateMap = new LinkedHashMap<>();
        if (targetConfigInfos != null) {
            for (ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo : targetConfigInfos) {
                rateMap.put(targetConfigInfo.getSubjectName(), targetConfigInfo.getGroupGoalConfigList());
            }
        }
        return rateMap;
    }

    /**
     * Fails at once without an adapter. Only subject rows are checked, each through its group
     * sub-items, with the result passed along so one failing subject keeps the overall result
     * false.
     */
    private boolean validateAllThresholds() {
        boolean res = true;
        if (adapter == null) {
            return false;
        }
        for (MultiItemEntity item : adapter.getData()) {
            if (item.getItemType() != 1) {
                continue;
            }
            // Each subject that has a gap shows its own toast. For example, gaps in two subjects
            // give two toasts and a false result.
            res = validateGroupThresholds(res, ((ReportTargetSettingEntity.TargetConfigInfo) item).getSubItems());
        }
        return res;
    }

    /**
     * Stops at the first incomplete group in this subject. A group with a positive subject code
     * needs all six thresholds; any other group needs only the first three.
     */
    private boolean validateGroupThresholds(boolean res, List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupConfigInfos) {
        if (groupConfigInfos == null) {
            return res;
        }
        for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfos) {
            Integer firstThreshold = groupConfigInfo.getFirstThreshold();
            Integer secondThreshold = groupConfigInfo.getSecondThreshold();
            Integer thirdThreshold = groupConfigInfo.getThirdThreshold();
            if (groupConfigInfo.getSubjectCode() > 0) {
                Integer doubleFirstThreshold = groupConfigInfo.getDoubleFirstThreshold();
                Integer doubleSecondThreshold = groupConfigInfo.getDoubleSecondThreshold();
                Integer doubleThirdThreshold = groupConfigInfo.getDoubleThirdThreshold();
                if (firstThreshold == null || secondThreshold == null || thirdThreshold == null
                        || doubleFirstThreshold == null || doubleSecondThreshold == null || doubleThirdThreshold == null) {
                    showToastById(R.string.text_input_number);
                    res = false;
                    break;
                }
            } else {
                if (firstThreshold == null || secondThreshold == null || thirdThreshold == null) {
                    showToastById(R.string.text_input_number);
                    res = false;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Built from the adapter's data, which is what is on screen, giving one parameter per subject
     * row.
     */
    private List<ReportTargetSettingParam.TargetConfigParam> collectConfigParams() {
        ArrayList<ReportTargetSettingParam.TargetConfigParam> res = new ArrayList<>();
        for (MultiItemEntity item : adapter.getData()) {
            if (item.getItemType() != 1) {
                continue;
            }
            addTargetParam(res, (ReportTargetSettingEntity.TargetConfigInfo) item);
        }
        return res;
    }

    /**
     * The subject parameter is always added. Its group list is set only when the subject has
     * sub-items, and for a non-positive subject code the double thresholds are not filled in.
     */
    private void addTargetParam(List<ReportTargetSettingParam.TargetConfigParam> res, ReportTargetSettingEntity.TargetConfigInfo targetConfigInfo) {
        int subjectCode = targetConfigInfo.getSubjectCode();
        ReportTargetSettingParam.TargetConfigParam targetConfigParam = new ReportTargetSettingParam.TargetConfigParam();
        targetConfigParam.setSubjectCode(subjectCode);
        List<ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo> groupConfigInfos = targetConfigInfo.getSubItems();
        if (groupConfigInfos != null) {
            List<GroupThresholdSettingParam> groupGoalConfigList = new ArrayList<GroupThresholdSettingParam>();
            for (ReportTargetSettingEntity.TargetConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfos) {
                GroupThresholdSettingParam param;
                if (subjectCode > 0) {
                    param = new GroupThresholdSettingParam();
                    param.setGroupId(groupConfigInfo.getGroupId());
                    param.setFirstThreshold(groupConfigInfo.getFirstThreshold());
                    param.setSecondThreshold(groupConfigInfo.getSecondThreshold());
                    param.setThirdThreshold(groupConfigInfo.getThirdThreshold());
                    param.setDoubleFirstThreshold(groupConfigInfo.getDoubleFirstThreshold());
                    param.setDoubleSecondThreshold(groupConfigInfo.getDoubleSecondThreshold());
                    param.setDoubleThirdThreshold(groupConfigInfo.getDoubleThirdThreshold());
                } else {
                    param = new GroupThresholdSettingParam();
                    param.setGroupId(groupConfigInfo.getGroupId());
                    param.setFirstThreshold(groupConfigInfo.getFirstThreshold());
                    param.setSecondThreshold(groupConfigInfo.getSecondThreshold());
                    param.setThirdThreshold(groupConfigInfo.getThirdThreshold());
                }
                groupGoalConfigList.add(param);
            }
            targetConfigParam.setGroupGoalConfigList(groupGoalConfigList);
        }
        res.add(targetConfigParam);
    }
}
