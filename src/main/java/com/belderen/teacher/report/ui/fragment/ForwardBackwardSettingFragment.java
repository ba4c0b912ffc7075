/*
 * Lets the user edit progress and regress thresholds for each group within each subject, for one
 * report type, grade and analysis dimension. It acts as the view for ReportSettingPresenter: loads
 * go through the presenter, and onConfigLoaded turns the returned subjects into subject rows with
 * group sub-items for the adapter. Saving first checks that every group has both thresholds, then
 * builds request params from each subject row's sub-items. The reset flag is shared between the
 * reset button and the next load, and the edit permission, set by the presenter, gates both
 * buttons. reloadConfigs and groupConfigsBySubject let an owning screen switch grade or dimension
 * and read the loaded data.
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
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.module.contract.ReportSettingContract;
import com.belderen.teacher.module.presenter.ReportSettingPresenter;
import com.belderen.teacher.report.entity.ReportForwardBackwardSettingEntity;
import com.belderen.teacher.report.request.GroupForwardBackwardSettingParam;
import com.belderen.teacher.report.request.ReportForwardBackwardSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportForwardBackwardSettingAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * desc   : 报表设置进退步界面
 */
public class ForwardBackwardSettingFragment extends BaseFragment implements ReportSettingContract.View {
    /**
     * Argument keys written by newInstance and read in initView.
     */
    private static final String KEY_REPORT_TYPE = "reportType";
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;
    /**
     * The raw subject list from the last load, kept for groupConfigsBySubject; mItems holds the
     * wrapped list given to the adapter.
     */
    private List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> mConfigInfos;
    private ReportSettingContract.Presenter mPresenter;
    private long mTeacherId;
    private int mReportType;
    private int mGradeId;
    private int mAnalysisDimensionCode;
    /**
     * True only between a reset click and the next onConfigLoaded; every load call passes it, so a
     * retry or reloadConfigs within that window also asks for the default values.
     */
    private boolean mIsReset;
    private ReportForwardBackwardSettingAdapter mAdapter;
    private List<MultiItemEntity> mItems;
    /**
     * False until the presenter calls setEditPermission; while false, both buttons only show a
     * toast.
     */
    private boolean mOwnEditPermission;

    /**
     * Takes only item-type-1 subject rows from the adapter data; any type-2 group rows there are
     * skipped and reached through their subject's sub-items instead, so each group enters the
     * request once.
     */
    private List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> buildConfigParams() {
        List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> targetConfigInfos = new ArrayList<>();
        List<MultiItemEntity> entityList = mAdapter.getData();
        for (MultiItemEntity entity : entityList) {
            if (entity.getItemType() == 1) {
                //处理一级目录
                ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo targetConfigInfo
                        = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) entity;
                addConfigParam(targetConfigInfos, targetConfigInfo);
            }
        }
        return targetConfigInfos;
    }

    /**
     * 验证组配置阈值
     */
    private boolean validateThresholds(boolean flag, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groupConfigInfos) {
        // The flag passed in carries over between subjects, so once an earlier subject has failed
        // the result stays false.
        boolean isLegal = flag;
        // A subject with no group list counts as valid.
        if (groupConfigInfos == null) {
            return isLegal;
        }
        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groupConfigInfos) {
            Integer progressThreshold = groupConfigInfo.getProgressThreshold();
            Integer regressThreshold = groupConfigInfo.getRegressThreshold();
            // The first group in this subject that lacks either threshold triggers the toast, and
            // break stops checking the rest of the subject.
            if (progressThreshold == null || regressThreshold == null) {
                isLegal = false;
                //请输入数值
                showToastRes(R.string.text_input_number);
                break;
            }
        }
        return isLegal;
    }

    /**
     * Only report type, dimension and grade are passed in; the teacher id is read from the session
     * in initView.
     */
    public static ForwardBackwardSettingFragment newInstance(int reportType, int analysisDimensionCode, int gradeId) {
        ForwardBackwardSettingFragment fragment = new ForwardBackwardSettingFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_REPORT_TYPE, reportType);
        args.putInt(KEY_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        args.putInt(KEY_GRADE_ID, gradeId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the subject code and each group's id and both thresholds into a new request object; a
     * subject without a sub-item list produces a param with no group list set.
     */
    private void addConfigParam(List<ReportForwardBackwardSettingParam.ForwardBackwardConfigParam> targetConfigParams, ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo targetConfigInfo) {
        int subjectCode = targetConfigInfo.getSubjectCode();
        ReportForwardBackwardSettingParam.ForwardBackwardConfigParam targetConfigParam = new ReportForwardBackwardSettingParam.ForwardBackwardConfigParam();
        targetConfigParam.setSubjectCode(subjectCode);
        List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> retreatPhaseEntityList = targetConfigInfo.getSubItems();
        if (retreatPhaseEntityList != null) {
            List<GroupForwardBackwardSettingParam> groupConfigList = new ArrayList<>();
            for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo configInfo : retreatPhaseEntityList) {
                GroupForwardBackwardSettingParam param = new GroupForwardBackwardSettingParam();
                param.setGroupId(configInfo.getGroupId());
                param.setProgressThreshold(configInfo.getProgressThreshold());
                param.setRegressThreshold(configInfo.getRegressThreshold());
                groupConfigList.add(param);
            }
            targetConfigParam.setGroupRetreatConfigList(groupConfigList);
        }
        targetConfigParams.add(targetConfigParam);
    }

    private boolean validateInputs() {
        // Before initView has created the adapter there is nothing to check, and save is blocked.
        if (mAdapter == null) {
            return false;
        }
        List<MultiItemEntity> entityList = mAdapter.getData();
        boolean isLegal = true;
        for (MultiItemEntity entity : entityList) {
            if (entity.getItemType() == 1) {
                //处理一级目录
                ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo targetConfigInfo
                        = (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo) entity;
                // For example, subjects A (all filled), B (one missing regress threshold) and C
                // (all filled) leave isLegal false after B, and C cannot set it back to true.
                isLegal = validateThresholds(isLegal, targetConfigInfo.getSubItems());
            }
        }
        return isLegal;
    }

    /**
     * Marks each subject as item type 1, level 1, and each of its groups as type 2, level 2,
     * numbered from 0 within the subject (3 groups get 0, 1, 2), then attaches the groups as
     * sub-items. Only subjects go into the returned list.
     */
    private ArrayList<MultiItemEntity> wrapConfigItems(List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> forwardBackwardConfigInfos) {
        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo forwardBackwardConfigInfo : forwardBackwardConfigInfos) {
            forwardBackwardConfigInfo.setItemType(1);
            forwardBackwardConfigInfo.setLevel(1);
            List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo> groups = forwardBackwardConfigInfo.getGroupRetreatConfigList();
            int index = 0;
            for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo groupConfigInfo : groups) {
                groupConfigInfo.setIndex(index);
                index++;
                groupConfigInfo.setItemType(2);
                groupConfigInfo.setLevel(2);
                forwardBackwardConfigInfo.addSubItem(groupConfigInfo);
            }
            entities.add(forwardBackwardConfigInfo);
        }

        return entities;
    }

    /**
     * 切换年级重新加载配置
     */
    public void reloadConfigs(int gradeId, int analysisDimensionCode) {
        if (mPresenter != null) {
            // The grade and dimension code are both stored, so retries and saves send them too.
            // Nothing happens before initView creates the presenter.
            mGradeId = gradeId;
            mAnalysisDimensionCode = analysisDimensionCode;
            showLoading();
            mPresenter.loadForwardBackwardConfig(mTeacherId, gradeId, mReportType, analysisDimensionCode, mIsReset);
        }
    }

    /**
     * Load and save errors both close the progress dialog that a save opens and show the message
     * as a toast.
     */
    @Override
    public void onLoadError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    /**
     * Retry reloads with the stored grade and dimension and the current reset flag, so a failed
     * reset retries as a reset.
     */
    @Override
    public void showErrorWithRetry(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadForwardBackwardConfig(mTeacherId, mGradeId, mReportType, mAnalysisDimensionCode, mIsReset);
            }
        });
    }

    @Override
    public void setPresenter(ReportSettingContract.Presenter presenter) {

    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        mOwnEditPermission = ownEditPermission;
    }

    /**
     * Without arguments it returns before creating the adapter and presenter, which leaves
     * reloadConfigs and validateInputs doing nothing.
     */
    @Override
    public void initView() {
        if (getArguments() == null) {
            return;
        }
        mReportType = getArguments().getInt(KEY_REPORT_TYPE);
        mGradeId = getArguments().getInt(KEY_GRADE_ID);
        mAnalysisDimensionCode = getArguments().getInt(KEY_ANALYSIS_DIMENSION_CODE);
        mTeacherId = UserSession.getInstance().getTeacherId();
        // The shared layout's checkbox is not used on this screen.
        mCbDefault.setVisibility(View.GONE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReportForwardBackwardSettingAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        if (mPresenter == null) {
            mPresenter = new ReportSettingPresenter();
        }
        // The view is attached before the first load so that the presenter's callbacks can reach
        // this fragment.
        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadForwardBackwardConfig(mTeacherId, mGradeId, mReportType, mAnalysisDimensionCode, mIsReset);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onSaveError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onAnalysisDimensionChanged(int newAnalysisDimensionCode) {
        // The new dimension code is passed on only when this fragment is nested in
        // ReportForwardBackwardSettingFragment; otherwise the callback is ignored.
        if (getParentFragment() != null && getParentFragment() instanceof ReportForwardBackwardSettingFragment) {
            ReportForwardBackwardSettingFragment parentFragment = (ReportForwardBackwardSettingFragment) getParentFragment();
            parentFragment.selectDimension(newAnalysisDimensionCode);
        }
    }

    @Override
    public void onConfigLoaded(List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo> entities) {
        showContent();
        // Clearing the flag here makes later loads fetch the stored settings again instead of the
        // defaults.
        mIsReset = false;
        mConfigInfos = entities;
        mItems = wrapConfigItems(entities);
        // The cast holds because wrapConfigItems returns an ArrayList.
        mAdapter.setNewData((ArrayList<MultiItemEntity>) mItems);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (mOwnEditPermission) {
            int viewId = view.getId();
            if (viewId == R.id.tv_reset_default) {
                //恢复默认
                mIsReset = true;
                showLoading();
                mPresenter.loadForwardBackwardConfig(mTeacherId, mGradeId, mReportType, mAnalysisDimensionCode, mIsReset);
            } else if (viewId == R.id.btn_save) {
                //保存
                //验证输入合法性
                if (validateInputs()) {
                    // 显示保存进度条
                    showProgressDialog();
                    mPresenter.saveForwardBackwardConfig(mTeacherId, mGradeId, mReportType, mAnalysisDimensionCode, buildConfigParams());
                }
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }


    /**
     * For owners that change items obtained through getConfigItems, so that the list redraws.
     */
    public void notifyDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list the adapter shows, or null before the first load.
     */
    public List<MultiItemEntity> getConfigItems() {
        return mItems;
    }

    /**
     * Keys are subject names in load order. If two subjects share a name, the later group list
     * replaces the earlier one but the key keeps its first position; before any load the map is
     * empty.
     */
    public LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> groupConfigsBySubject() {
        LinkedHashMap<String, List<ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo.GroupConfigInfo>> map = new LinkedHashMap<>();
        if (mConfigInfos == null) {
            return map;
        }
        for (ReportForwardBackwardSettingEntity.ForwardBackwardConfigInfo configInfo : mConfigInfos) {
            map.put(configInfo.getSubjectName(), configInfo.getGroupRetreatConfigList());
        }
        return map;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }
}
