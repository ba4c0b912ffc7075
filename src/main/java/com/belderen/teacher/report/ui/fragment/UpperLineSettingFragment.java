/*
 * Loads the upper-line threshold settings for one grade, exam and analysis dimension through a
 * presenter, and shows each subject's three thresholds under up to three group headers.
 * newInstance stores the arguments; initView reads them, sets up the list and adapter, attaches
 * the presenter and starts the load. The presenter answers through onDataLoaded, onLoadFailed,
 * onErrorWithRetry and onSaveFailed. The resetDefault flag is shared by the reset click, the retry
 * listener and onDataLoaded, so whichever load runs next knows whether to ask for defaults. Saving
 * validates the adapter's data and then turns each header back into one of the three lists of the
 * save parameter.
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
import com.belderen.teacher.mvp.contract.UpperLineSettingContract;
import com.belderen.teacher.mvp.presenter.UpperLineSettingPresenter;
import com.belderen.teacher.report.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.report.request.ReportUpperLineSettingParam;
import com.belderen.teacher.report.request.SubjectThresholdSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportUpperLineSettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 上线设置子Fragment
 */

public class UpperLineSettingFragment extends BaseFragment implements UpperLineSettingContract.IView {

    /**
     * Keys written by newInstance and read back in initView; both sides must use the same
     * constant.
     */
    private static final String ARG_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";

    private UpperLineSettingContract.Presenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    private ReportUpperLineSettingAdapter adapter;
    private List<MultiItemEntity> items;
    private int gradeId;
    private String examNo;
    private long teacherId;
    private int analysisDimensionCode;
    private boolean canEdit;
    /**
     * True from a reset-default click until the next onDataLoaded, so a retry after a failed reset
     * still asks for defaults.
     */
    private boolean resetDefault;
    /**
     * Art-group subjects from the last successful load. The list itself is returned by
     * getArtConfigList.
     */
    private List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> artConfigList;//文科线
    /**
     * These names label the headers built in buildItems. fillConfigParam also matches on them to
     * decide which save list a header fills, so both places must use the same constants.
     */
    private static final String ART_LINE_NAME = "文科线";//文科线
    private static final String SCIENCE_LINE_NAME = "理科线";//理科线
    private static final String NO_TRACK_LINE_NAME = "不分文理";//不分文理

    /**
     * Packs the three values into the argument Bundle so they can be read back in initView.
     */
    public static UpperLineSettingFragment newInstance(int analysisDimensionCode, int gradeId, String examNo) {
        UpperLineSettingFragment fragment = new UpperLineSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(UpperLineSettingContract.Presenter presenter) {

    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    /**
     * 设置编辑权限
     *
     * @param ownEditPermission 是否拥有具体项目的编辑权限
     */
    @Override
    public void setCanEdit(boolean ownEditPermission) {
        // Defaults to false, so every reset or save click only shows the authority tip until this
        // is called with true.
        this.canEdit = ownEditPermission;
    }

    @Override
    public void initView() {
        // Without arguments it returns before creating the adapter and presenter, so the list
        // stays empty and no load starts.
        if (getArguments() == null) {
            return;
        }
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);
        analysisDimensionCode = getArguments().getInt(ARG_ANALYSIS_DIMENSION_CODE);
        teacherId = UserSession.getInstance().getUserId();

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts with no data; onDataLoaded fills it with setNewData.
        adapter = new ReportUpperLineSettingAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // Reuses a presenter that already exists. onDestroy clears the field, so a later initView
        // creates a new one.
        if (this.presenter == null) {
            this.presenter = new UpperLineSettingPresenter();
        }
        presenter.attachView((UpperLineSettingContract.IView) this);
        showLoading();
        // On the first load resetDefault is still false, so the saved settings are requested
        // rather than the defaults.
        presenter.loadUpperLineSetting(teacherId, gradeId, examNo, analysisDimensionCode, resetDefault);
    }

    @Override
    public void onAnalysisDimensionChanged(int analysisDimensionCode) {
        // Forwards the change only when the parent is a ReportUpperLineSettingFragment; under any
        // other parent the call does nothing.
        if (getParentFragment() != null && getParentFragment() instanceof ReportUpperLineSettingFragment) {
            ((ReportUpperLineSettingFragment) getParentFragment()).setAnalysisDimension(analysisDimensionCode);
        }
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        // The field is cleared even after detaching, which lets the null check in initView create
        // a new presenter.
        presenter = null;
    }

    @Override
    public void onSaveFailed(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void onDataLoaded(ReportUpperLineSettingEntity.UpperLineConfigInfo entity) {
        hideLoading();
        // Cleared once data arrives, so later reloads and retries fetch the saved settings instead
        // of the defaults again.
        resetDefault = false;
        artConfigList = entity.getArtAdmissionGearMobileConfigList();
        // buildItems sets index, type and level on the same subject objects that artConfigList
        // holds.
        this.items = buildItems(entity);
        adapter.setNewData(this.items);
    }

    @Override
    public void onLoadFailed(String msg) {
        hideLoading();
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void onErrorWithRetry(String msg) {
        // The retry passes the current resetDefault, so it repeats whichever kind of load failed.
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadUpperLineSetting(teacherId, gradeId, examNo, analysisDimensionCode, resetDefault);
            }
        });
    }

    /**
     * 根据返回的实体类构建出前端展示用的实体类列表
     *
     * @param info 上线设置数据
     * @return 展示用的实体类列表
     */
    private List<MultiItemEntity> buildItems(ReportUpperLineSettingEntity.UpperLineConfigInfo info) {
        // A null info gives an empty list, and setNewData then clears the screen.
        List<MultiItemEntity> entities = new ArrayList<>();
        if (info == null) {
            return entities;
        }
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> artAdmissionGearMobileConfigList = info.getArtAdmissionGearMobileConfigList();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> scienceAdmissionGearMobileConfigList = info.getScienceAdmissionGearMobileConfigList();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> noneAdmissionGearMobileConfigList = info.getNoneAdmissionGearMobileConfigList();
        // A null or empty group adds no header, so there are zero to three headers, always in the
        // order art, science, no-track. For example, 3 art subjects, no science and 2 no-track
        // subjects give an art header with indices 0 to 2 and a no-track header with indices 0 and
        // 1.
        if (artAdmissionGearMobileConfigList != null && artAdmissionGearMobileConfigList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo artConfigInfo = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            artConfigInfo.setName(ART_LINE_NAME);
            // Type 1 with level 1 marks a header and type 2 with level 2 marks a subject row.
            // validateAllThresholds and buildConfigParam pick out headers by type 1.
            artConfigInfo.setItemType(1);
            artConfigInfo.setLevel(1);
            int artIndex = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : artAdmissionGearMobileConfigList) {
                // The index restarts at 0 in every group, so it gives a subject's position within
                // its header, not within the whole list.
                subjectConfigInfo.setIndex(artIndex);
                artIndex++;
                subjectConfigInfo.setItemType(2);
                subjectConfigInfo.setLevel(2);
                artConfigInfo.addSubItem(subjectConfigInfo);
            }
            entities.add(artConfigInfo);
        }
        if (scienceAdmissionGearMobileConfigList != null && scienceAdmissionGearMobileConfigList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo artConfigInfo = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            artConfigInfo.setName(SCIENCE_LINE_NAME);
            artConfigInfo.setItemType(1);
            artConfigInfo.setLevel(1);
            int scienceIndex = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : scienceAdmissionGearMobileConfigList) {
                subjectConfigInfo.setIndex(scienceIndex);
                scienceIndex++;
                subjectConfigInfo.setItemType(2);
                subjectConfigInfo.setLevel(2);
                artConfigInfo.addSubItem(subjectConfigInfo);
            }
            entities.add(artConfigInfo);
        }
        if (noneAdmissionGearMobileConfigList != null && noneAdmissionGearMobileConfigList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo artConfigInfo = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            artConfigInfo.setName(NO_TRACK_LINE_NAME);
            artConfigInfo.setItemType(1);
            artConfigInfo.setLevel(1);
            int noTrackIndex = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : noneAdmissionGearMobileConfigList) {
                subjectConfigInfo.setIndex(noTrackIndex);
                noTrackIndex++;
                subjectConfigInfo.setItemType(2);
                subjectConfigInfo.setLevel(2);
                artConfigInfo.addSubItem(subjectConfigInfo);
            }
            entities.add(artConfigInfo);
        }
        return entities;
    }

    /**
     * 恢复默认上线设置或保存上线设置
     */
    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        // The permission check comes before both actions, so without edit rights neither a reload
        // nor a save is sent.
        if (!canEdit) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reset_default:
                // The flag is set before the load so the presenter receives true. onDataLoaded
                // clears it again.
                resetDefault = true;
                showLoading();
                presenter.loadUpperLineSetting(teacherId, gradeId, examNo, analysisDimensionCode, resetDefault);
                break;
            case R.id.btn_save:
                // Progress is shown and the save sent only when validation passes. A failure reply
                // dismisses the progress in onSaveFailed.
                if (validateAllThresholds()) {
                    //验证通过
                    //执行保存操作
                    showProgress();
                    // The checkbox state is sent as the isDefault flag of the save.
                    boolean isDefault = mCbDefault.isChecked();
                    presenter.saveUpperLineSetting(teacherId, gradeId, examNo, analysisDimensionCode, isDefault, buildConfigParam());
                }
                break;
        }
    }

    /**
     * Walks the adapter data but acts only on headers, reading each header's subjects from its own
     * sub-item list.
     */
    private boolean validateAllThresholds() {
        if (adapter == null) {
            return false;
        }
        boolean canSave = true;
        List<MultiItemEntity> items = adapter.getData();
        for (MultiItemEntity item : items) {
            if (item.getItemType() == 1) {
                //一级项目
                ReportUpperLineSettingEntity.UpperLineConfigInfo configInfo = (ReportUpperLineSettingEntity.UpperLineConfigInfo) item;
                List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subItems = configInfo.getSubItems();
                // canSave is passed along from header to header, so once it is false it stays
                // false. Each later header that also has a blank subject shows the toast again.
                canSave = validateThresholds(canSave, subItems);
            }
        }
        return canSave;
    }

    /**
     * A subject fails only when all three thresholds are null, so one value is enough. For
     * example, (null, 500, null) passes. Checking stops at the first failing subject in this
     * header.
     */
    private boolean validateThresholds(boolean canSave, List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subItems) {
        for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subItem : subItems) {
            Integer one = subItem.getFirstThreshold();
            Integer two = subItem.getSecondThreshold();
            Integer three = subItem.getThirdThreshold();
            if (one == null && two == null && three == null) {
                canSave = false;
                showToastRes(R.string.text_input_one_number);
                break;
            }
        }
        return canSave;
    }


    /**
     * One parameter object is shared by all headers, and each header fills one of its three lists.
     */
    private ReportUpperLineSettingParam.UpperLineConfigParam buildConfigParam() {
        ReportUpperLineSettingParam.UpperLineConfigParam configParam = new ReportUpperLineSettingParam.UpperLineConfigParam();
        List<MultiItemEntity> lists = adapter.getData();
        for (MultiItemEntity item : lists) {
            if (item.getItemType() == 1) {
                //一级项目
                ReportUpperLineSettingEntity.UpperLineConfigInfo configInfo = (ReportUpperLineSettingEntity.UpperLineConfigInfo) item;
                fillConfigParam(configParam, configInfo);
            }
        }
        return configParam;
    }


    private void fillConfigParam(ReportUpperLineSettingParam.UpperLineConfigParam configParam, ReportUpperLineSettingEntity.UpperLineConfigInfo configInfo) {
        String name = configInfo.getName();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subItems = configInfo.getSubItems();
        // A header with null sub-items leaves its list unset in the parameter.
        if (subItems != null) {
            List<SubjectThresholdSettingParam> settingParams = new ArrayList<>();
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subItem : subItems) {
                SubjectThresholdSettingParam settingParam = new SubjectThresholdSettingParam();
                settingParam.setSubjectCode(subItem.getSubjectCode());
                settingParam.setFirstThreshold(subItem.getFirstThreshold());
                settingParam.setSecondThreshold(subItem.getSecondThreshold());
                settingParam.setThirdThreshold(subItem.getThirdThreshold());
                settingParams.add(settingParam);
            }
            // The header name decides the target list. A header with any other name adds nothing
            // to the parameter.
            if (name.equals(ART_LINE_NAME)) {
                configParam.setArtAdmissionGearMobileConfigList(settingParams);
            } else if (name.equals(SCIENCE_LINE_NAME)) {
                configParam.setScienceAdmissionGearMobileConfigList(settingParams);
            } else if (name.equals(NO_TRACK_LINE_NAME)) {
                configParam.setNoneAdmissionGearMobileConfigList(settingParams);
            }
        }
    }

    public List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> getArtConfigList() {
        return artConfigList;
    }

    /**
     * Returns the list built by the last onDataLoaded, or null before any load succeeds.
     */
    public List<MultiItemEntity> getItems() {
        return items;
    }

}
