/*
 * Loads the progress and regression thresholds for each subject of a grade through a presenter,
 * shows them as a two-level list of subjects with their groups, and saves edits back. onLazyLoad
 * attaches the presenter and asks for the settings with dimension -1. The presenter answers
 * through the view callbacks: showReportType sets the dimension and reveals the header tabs, and
 * showForwardBackwardConfigs turns the entities into list rows. Tab, reset and save clicks all
 * pass through a permission check. The batch dialog changes thresholds of matching groups in
 * place. Save checks that every group has both thresholds before building the request.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentReportSettingLayoutBinding;
import com.belderen.teacher.reportsetting.contract.ReportForwardBackwardSettingContract;
import com.belderen.teacher.reportsetting.presenter.ForwardBackwardSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.GroupForwardBackwardSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.ReportForwardBackwardSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportForwardBackwardSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchForwardBackwardSettingDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @desc ：成绩退步配置
 */
public class ForwardBackwardSettingFragment extends BaseFragment implements ReportForwardBackwardSettingContract.View {

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    private static final String ARG_REPORT_TYPE = "reportType";
    private static final String ARG_GRADE_ID = "gradeId";

    /**
     * Set in onCreateView and cleared in onDestroyView, so view code must run between those two
     * calls.
     */
    private FragmentReportSettingLayoutBinding binding;
    private int reportType; // Report type identifier
    private int gradeId;
    /**
     * Read from UserSession in initView and sent with every load and save request.
     */
    private long schoolId;
    /**
     * True only from a reset click until the next showForwardBackwardConfigs, so exactly one load
     * asks for default values.
     */
    private boolean resetToDefault; //是否恢复默认
    // Analysis dimension code, default to 3
    private int analysisDimensionCode = 3;
    /**
     * Until setEditPermission(boolean) sets this to true, onClick rejects every click with a toast.
     */
    private boolean hasEditPermission;//是否有编辑权限,默认不可操作
    /**
     * Created in initView; stays null if the fragment has no arguments.
     */
    private ReportForwardBackwardSettingAdapter adapter;
    private ReportForwardBackwardSettingContract.Presenter presenter;
    /**
     * The list handed to the adapter; the batch dialog callback edits the group objects inside it.
     */
    private List<MultiItemEntity> multiItems;
    /**
     * Raw entities from the last load; buildSubjectGroupMap reads them for the batch dialog.
     */
    private List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> forwardBackwardConfigInfos;

    /**
     * Copies the subject code and each child group's id and both thresholds into a request entry.
     * If the subject has no sub items, the entry is still added, without a group list.
     */
    private void addConfigParam(List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> targetConfigParams, ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo targetConfigInfo) {
        int subjectCode = targetConfigInfo.getSubjectCode();
        ReportForwardBackwardSettingParam.ForwardBackwardConfigParam configParam = new ReportForwardBackwardSettingParam.ForwardBackwardConfigParam();
        configParam.setSubjectCode(subjectCode);
        List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groupRetreatConfigList = targetConfigInfo.getSubItems();
        if (groupRetreatConfigList != null) {
            List<GroupForwardBackwardSettingParam> groupForwardBackwardSettingParams = new ArrayList<>();
            for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groupRetreatConfigList) {
                GroupForwardBackwardSettingParam groupForwardBackwardSettingParam = new GroupForwardBackwardSettingParam();
                groupForwardBackwardSettingParam.setGroupId(groupConfigInfo.getGroupId());
                groupForwardBackwardSettingParam.setProgressThreshold(groupConfigInfo.getProgressThreshold());
                groupForwardBackwardSettingParam.setRegressThreshold(groupConfigInfo.getRegressThreshold());
                groupForwardBackwardSettingParams.add(groupForwardBackwardSettingParam);
            }
            configParam.setGroupRetreatConfigList(groupForwardBackwardSettingParams);
        }
        targetConfigParams.add(configParam);
    }

    /**
     * Returns false before the adapter exists. Once a subject fails, the flag stays false, because
     * checkGroupThresholds only ever clears it. Example: subject A has a group with no regress
     * threshold and subject B is complete, so A shows a toast and the result is false.
     */
    private boolean validateInput() {
        if (adapter == null) {
            return false;
        }
        boolean isAllInputValid = true;
        for (MultiItemEntity data : adapter.getData()) {
            // Rows of type 1 are treated as subject rows and cast; group rows are reached through
            // their parent.
            if (data.getItemType() != 1) {
                continue;
            }
            ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo configInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) data;
            isAllInputValid = checkGroupThresholds(isAllInputValid, configInfo.getSubItems());
        }
        return isAllInputValid;
    }


    /**
     * Mutates the entities in place: each subject becomes a level-1 row, and its groups become
     * level-2 children indexed in list order, so three groups get 0, 1 and 2. The same group
     * objects are added as sub items, so edits made through either list reach both.
     */
    private ArrayList<MultiItemEntity> toMultiItems(List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> forwardBackwardConfigInfos) {
        ArrayList<MultiItemEntity> multiItems = new ArrayList<>();
        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo forwardBackwardConfigInfo : forwardBackwardConfigInfos) {
            forwardBackwardConfigInfo.setItemType(ReportForwardBackwardSettingAdapter.TYPE_SUBJECT);
            forwardBackwardConfigInfo.setLevel(1);
            List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groupRetreatConfigList = forwardBackwardConfigInfo.getGroupRetreatConfigList();
            int index = 0;
            for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groupRetreatConfigList) {
                groupConfigInfo.setIndex(index);
                index++;
                groupConfigInfo.setItemType(ReportForwardBackwardSettingAdapter.TYPE_GROUP);
                groupConfigInfo.setLevel(2);
                forwardBackwardConfigInfo.addSubItem(groupConfigInfo);
            }
            multiItems.add(forwardBackwardConfigInfo);
        }
        return multiItems;
    }

    /**
     * 按科目名称建立科目与其分组配置的对应关系
     */
    private LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> buildSubjectGroupMap() {
        // Keys keep the load order, and a repeated subject name keeps the last group list. The map
        // is empty before the first load.
        LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> subjectMap = new LinkedHashMap<>();
        if (forwardBackwardConfigInfos != null) {
            for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo entity : forwardBackwardConfigInfos) {
                subjectMap.put(entity.getSubjectName(), entity.getGroupRetreatConfigList());
            }
        }
        return subjectMap;
    }

    /**
     * Stops at the first group that is missing either threshold, so each call shows at most one
     * toast.
     */
    private boolean checkGroupThresholds(boolean isAllInputValid, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> subItems) {
        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : subItems) {
            Integer progressThreshold = groupConfigInfo.getProgressThreshold();
            Integer regressThreshold = groupConfigInfo.getRegressThreshold();
            if (progressThreshold == null || regressThreshold == null) {
                isAllInputValid = false;
                showToastRes(R.string.text_input_number);
                break;
            }

        }
        return isAllInputValid;
    }

    /**
     * Clears resetToDefault so that later tab or grade loads ask for saved values again, then
     * replaces the adapter data with the new rows.
     */
    @Override
    public void showForwardBackwardConfigs(List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> forwardBackwardConfigInfos) {
        hideLoading();
        resetToDefault = false;
        this.forwardBackwardConfigInfos = forwardBackwardConfigInfos;
        multiItems = toMultiItems(forwardBackwardConfigInfos);
        adapter.setNewData(multiItems);
    }

    private List<MultiItemEntity> getMultiItems() {
        return multiItems;
    }

    /**
     * Reads the adapter's current rows, so values typed into rows or set through the batch dialog
     * are included.
     */
    private List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> buildConfigParams() {
        List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> configParams = new ArrayList<>();
        List<MultiItemEntity> data = adapter.getData();
        for (MultiItemEntity datum : data) {
            if (datum.getItemType() != 1) {
                continue;
            }
            ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo configInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) datum;
            addConfigParam(configParams, configInfo);
        }
        return configParams;
    }

    /**
     * Does nothing while there is no presenter, that is, before onLazyLoad or after onDestroy.
     */
    private void loadConfigs(int gradeId, int analysisDimensionCode) {
        if (presenter != null) {
            this.gradeId = gradeId;
            showLoading();
            presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, resetToDefault);
        }
    }

    public static ForwardBackwardSettingFragment newInstance(int reportType, int gradeId) {
        ForwardBackwardSettingFragment fragment = new ForwardBackwardSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REPORT_TYPE, reportType);
        args.putInt(ARG_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Code 3 highlights the left tab; any other code highlights the right one.
     */
    private void updateTabStyles() {
        if (getContext() == null) {
            return;
        }
        if (analysisDimensionCode == 3) {
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal_text));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else {
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_normal_text));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    @Override
    public View getStatusTargetView() {
        return binding.recycler;
    }

    private void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 批量进退步设置弹窗设置
     */
    public void showBatchSettingDialog() {
        //1.按照科目名称建立各个科目下的分组,
        LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> subjectGroupMap = buildSubjectGroupMap();
        //2.传递参数
        BatchForwardBackwardSettingDialog dialog = BatchForwardBackwardSettingDialog.newInstance(analysisDimensionCode, subjectGroupMap);
        // The dialog is shown before its callback is attached.
        dialog.show(getActivityFragmentManager(), "batch");
        // Finds the first subject row whose name equals the chosen subject and sets both
        // thresholds on each of its groups whose id is in classIds, then stops. Example: classIds
        // [11, 12] with 5 and 8 set those two groups to progress 5 and regress 8, and leaves the
        // others unchanged.
        dialog.setCallback(new BatchForwardBackwardSettingDialog.GroupSettingCallback() {
            @Override
            public void onSettingConfirmed(String selectedClassName, List<Long> classIds, int progressNum, int regressNum) {
                List<MultiItemEntity> multiItems = getMultiItems();
                // Null until the first load has delivered data.
                if (multiItems == null) {
                    return;
                }
                for (MultiItemEntity data : multiItems) {
                    if (data.getItemType() != 1) {
                        continue;
                    }
                    ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo configInfo = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) data;
                    if (!configInfo.getSubjectName().equals(selectedClassName)) {
                        continue;
                    }
                    List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groupRetreatConfigList = configInfo.getGroupRetreatConfigList();
                    for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groupRetreatConfigList) {
                        if (classIds.contains(groupConfigInfo.getGroupId())) {
                            groupConfigInfo.setProgressThreshold(progressNum);
                            groupConfigInfo.setRegressThreshold(regressNum);
                        }
                    }
                    break;
                }
                // Refreshes the list so the new thresholds appear.
                notifyDataChanged();
            }
        });

    }

    /**
     * Reuses an existing presenter. The first request sends -1 as the dimension instead of the
     * current field, and the reply through showReportType sets the field.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new ForwardBackwardSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, -1, resetToDefault);
    }

    /**
     * Dismisses the progress dialog and shows the error text as a toast.
     */
    @Override
    public void showLoadError(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    @Override
    public void setEditPermission(boolean hasEditPermission) {
        // Records whether the user may edit. onClick depends on it.
        this.hasEditPermission = hasEditPermission;
    }

    @Override
    public void showSaveSuccess(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    /**
     * Replaces the list with an empty view whose retry click reloads using the current dimension
     * and reset flag.
     */
    @Override
    public void showSaveError(String errMsg) {
        showEmptyView(errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, resetToDefault);
            }
        });
    }

    /**
     * loadConfigs stores the grade as well, and skips the request if no presenter exists yet.
     */
    public void onGradeChanged(int gradeId) {
        this.gradeId = gradeId;
        loadConfigs(gradeId, analysisDimensionCode);
    }


    /**
     * Left empty; the presenter is created in onLazyLoad instead.
     */
    @Override
    public void setPresenter(ReportForwardBackwardSettingContract.Presenter presenter) {
    }

    /**
     * Without arguments, this returns before creating the adapter, and later code such as
     * validateInput checks for that. The header and tips stay hidden until showReportType reports
     * the dimension.
     */
    @Override
    public void initView() {
        if (getArguments() == null) {
            return;
        }
        reportType = getArguments().getInt(ARG_REPORT_TYPE);
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        schoolId = UserSession.getInstance().getSchoolId();

        binding.footer.resetDefaultText.setVisibility(View.GONE);

        binding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new ReportForwardBackwardSettingAdapter(null);
        binding.recycler.setAdapter(adapter);
        binding.header.tvSettingLeft.setText(R.string.text_rank_setting);
        binding.header.tvSettingRight.setText(R.string.text_rank_rate_setting);
        binding.tips.setText(R.string.text_report_forward_backward_setting_tips);
        //默认先不显示,等到明确类型时再显示
        binding.header.getRoot().setVisibility(View.GONE);
        binding.tips.setVisibility(View.GONE);
    }

    @Override
    public void showReportType(int analysisDimensionCode) {
        this.analysisDimensionCode = analysisDimensionCode;
        binding.tips.setVisibility(View.VISIBLE);
        binding.header.getRoot().setVisibility(View.VISIBLE);
        updateTabStyles();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The left tab selects dimension 3 and the right tab dimension 6, and each reloads. Reset
     * reloads with the default flag set. Save sends only after validation passes.
     */
    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right, R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (!hasEditPermission) {
            //无编辑权限,暂时不允许操作
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_setting_left:
                analysisDimensionCode = 3;
                updateTabStyles();
                showLoading();
                presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, resetToDefault);
                break;
            case R.id.tv_setting_right:
                analysisDimensionCode = 6;
                updateTabStyles();
                showLoading();
                presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, resetToDefault);
                break;
            case R.id.tv_reset_default:
                resetToDefault = true;
                showLoading();
                presenter.loadForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, resetToDefault);
                break;
            case R.id.btn_save:
                // The progress dialog shown here is dismissed by showSaveSuccess.
                if (validateInput()) {
                    showProgressDialog();
                    List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> configParams = buildConfigParams();
                    presenter.saveForwardBackwardSetting(schoolId, gradeId, reportType, analysisDimensionCode, configParams);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportSettingLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Detaching and nulling the presenter turns later loadConfigs calls into no-ops.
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
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
