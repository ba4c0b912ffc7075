/*
 * Shows and edits the per-subject upper-line thresholds for one grade and exam, grouped under
 * arts, science and undivided headers. A lazy first load asks the presenter for the settings, and
 * the View callbacks (showReportType, showUpperLineSetting, setEditPermission, showLoadError)
 * receive the results. The loaded config becomes a two-level adapter list. The same
 * SubjectConfigInfo objects are held by the adapter list, subjectConfigList and the batch dialog
 * callback, so an edit made through one shows in the others. Save checks that each subject has at
 * least one threshold, rebuilds a request from the adapter data and sends it with the current
 * dimension and the footer checkbox state.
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
import com.belderen.teacher.newreport.reportsetting.entity.ReportUpperLineSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportUpperLineSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectThresholdSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportUpperLineSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchUpperLineSettingDialog;
import com.belderen.teacher.reportsetting.contract.ReportUpperLineSettingContract;
import com.belderen.teacher.reportsetting.presenter.UpperLineSettingPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述:上线设置
 *
 */
public class UpperLineSettingFragment extends BaseFragment implements ReportUpperLineSettingContract.View {
    /**
     * 年级id
     */
    private static final String GRADE_ID_KEY = "gradeId";
    /**
     * 考试编号
     */
    private static final String EXAM_NO_KEY = "examNo";
    /**
     * 文科线
     */
    private static final String ART_LINE_NAME = "文科线";
    /**
     * 理科线
     */
    private static final String SCIENCE_LINE_NAME = "理科线";
    /**
     * 不分文理
     */
    private static final String NONE_LINE_NAME = "不分文理";
    /**
     * 用户id
     */
    private long schoolId;
    /**
     * 年级id
     */
    private int gradeId;
    /**
     * 考试编号
     */
    private String examNo;
    /**
     * 上线设置列表
     */
    private List<MultiItemEntity> itemList;

    /**
     * Every subject under every header of the last loaded list, flattened into one list and passed
     * to the batch dialog; its entries are the same objects the adapter displays.
     */
    private List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subjectConfigList;
    /**
     * 分析维度:默认是排名维度,2:成绩,3:排名
     */
    private int analysisDimensionCode = 3;
    /**
     * 是否有编辑权限
     */
    private boolean ownEditPermission;
    /**
     * 是否默认设置
     */
    private boolean defaultSetting;

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone must check it for null, as showReportType does.
     */
    private FragmentReportSettingLayoutBinding binding;

    /**
     * Created on the first lazy load and reused by later ones; detached and dropped in onDestroy.
     */
    private ReportUpperLineSettingContract.Presenter presenter;

    /**
     * Created empty in initView; each successful load replaces its data through setNewData.
     */
    private ReportUpperLineSettingAdapter adapter;

    /**
     * Puts grade and exam in the arguments bundle so that initView can read them back, including
     * after the fragment is recreated from saved state.
     */
    public static UpperLineSettingFragment newInstance(int gradeId, String examNo) {
        UpperLineSettingFragment fragment = new UpperLineSettingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(GRADE_ID_KEY, gradeId);
        arguments.putString(EXAM_NO_KEY, examNo);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportSettingLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public View getStatusTargetView() {
        return binding.recycler;
    }

    @Override
    public void initView() {
        // Without arguments the method returns here, before the recycler and the adapter are set
        // up.
        if (getArguments() == null) {
            return;
        }
        gradeId = getArguments().getInt(GRADE_ID_KEY);
        examNo = getArguments().getString(EXAM_NO_KEY);
        // The school id is read once here and reused by every load and save request.
        schoolId = UserSession.getInstance().getSchoolId();
        binding.recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachedContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(linearLayoutManager);
        // Starts with no data; showUpperLineSetting fills it once a load succeeds.
        adapter = new ReportUpperLineSettingAdapter(null);
        binding.recycler.setAdapter(adapter);
        binding.header.tvSettingLeft.setText(R.string.text_rank_setting);
        binding.header.tvSettingRight.setText(R.string.text_score_setting);
        // The dimension header stays hidden until showReportType reports a dimension.
        binding.header.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showUpperLineSetting(ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo) {
        hideLoading();
        // A successful load clears the reset flag, so later tab switches and retries ask for the
        // stored settings again instead of the defaults.
        defaultSetting = false;
        itemList = buildUpperLineItems(upperLineConfigInfo);
        // Rebuilt on each load from the children of the header items, so it always matches what
        // the adapter shows.
        subjectConfigList = new ArrayList<>();
        for (MultiItemEntity multiItemEntity : itemList) {
            if (multiItemEntity.getItemType() == ReportUpperLineSettingAdapter.TYPE_HEADER) {
                subjectConfigList.addAll(((ReportUpperLineSettingEntity.UpperLineConfigInfo) multiItemEntity).getSubItems());
            }
        }
        adapter.setNewData(itemList);
    }


    /**
     * The presenter is created in onLazyLoad instead of being set through this method.
     */
    @Override
    public void setPresenter(ReportUpperLineSettingContract.Presenter presenter) {

    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        // Read by onClick, which blocks every button while this is false.
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public void showSaveSuccess(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void showSaveError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Opens the batch dialog with the current dimension and the flattened subject list. The
     * callback writes the three chosen thresholds into each subject whose code is in subjectIds,
     * under every item of type 1 in itemList, then refreshes the adapter. Because these are the
     * objects the adapter holds, the new values show without rebuilding the list. Example:
     * subjectIds holding codes 1 and 3 with levels 50, 100 and 150 set those three values on
     * subjects 1 and 3 in every group that contains them.
     */
    public void showBatchSettingDialog() {
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> configInfoList = getSubjectConfigList();
        BatchUpperLineSettingDialog dialog = BatchUpperLineSettingDialog.newInstance(analysisDimensionCode, configInfoList);
        dialog.show(getActivityFragmentManager(), "batch");
        dialog.setCallback(new BatchUpperLineSettingDialog.UpperLineCallback() {
            @Override
            public void onBatchSet(List<Integer> subjectIds, int firstLevel, int secondLevel, int thirdLevel) {
                List<MultiItemEntity> itemList = getItemList();
                // The list is null until the first successful load, so a batch set before that
                // does nothing.
                if (itemList == null) {
                    return;
                }
                for (MultiItemEntity multiItemEntity : itemList) {
                    if (multiItemEntity.getItemType() != 1) {
                        continue;
                    }
                    Iterator<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> iterator = ((ReportUpperLineSettingEntity.UpperLineConfigInfo) multiItemEntity).getSubItems().iterator();
                    while (iterator.hasNext()) {
                        ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo entity = iterator.next();
                        if (subjectIds.contains(entity.getSubjectCode())) {
                            entity.setFirstThreshold(firstLevel);
                            entity.setSecondThreshold(secondLevel);
                            entity.setThirdThreshold(thirdLevel);
                        }
                    }
                }
                notifyDataChanged();
            }
        });
    }


    @Override
    public void showReportType(int analysisDimensionCode) {
        // Stored even when the view is gone, so a later save or reload uses the reported
        // dimension.
        this.analysisDimensionCode = analysisDimensionCode;
        // The callback can arrive after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        binding.header.getRoot().setVisibility(View.VISIBLE);
        updateDimensionTabs();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new UpperLineSettingPresenter();
        }
        // attachView runs on every lazy load, not only when the presenter is new.
        presenter.attachView(this);
        showLoading();
        // The first request passes -1 as the dimension instead of analysisDimensionCode;
        // showReportType later stores the dimension that applies.
        presenter.loadUpperLineSetting(schoolId, gradeId, examNo, -1, defaultSetting);
    }

    @Override
    public void showLoadError(String msg) {
        // The retry uses the current analysisDimensionCode and reset flag rather than the -1 of
        // the first load.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadUpperLineSetting(schoolId, gradeId, examNo, analysisDimensionCode, defaultSetting);
            }
        });
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right, R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        // Without edit permission every button is blocked, including the two dimension tabs and
        // reset. The permission is recorded in setEditPermission(boolean).
        if (!ownEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_save:
                boolean saveCheck = validateAllSubjects();
                if (saveCheck) {
                    showProgressDialog();
                    // The freeze-top choice is read from the footer checkbox at the moment of
                    // saving, not kept in a field.
                    boolean freezeTop = binding.footer.checkBox.isChecked();
                    ReportUpperLineSettingParam.UpperLineConfigParam configParam = collectUpperLineConfigParam();
                    presenter.saveUpperLineSetting(schoolId, gradeId, examNo, analysisDimensionCode, freezeTop, configParam);
                }
                break;
            case R.id.tv_setting_left:
                // 3 is the rank dimension; the tab colours change at once, before the new data
                // arrives.
                analysisDimensionCode = 3;
                updateDimensionTabs();
                showLoading();
                presenter.loadUpperLineSetting(schoolId, gradeId, examNo, analysisDimensionCode, defaultSetting);
                break;
            case R.id.tv_setting_right:
                // 2 is the score dimension; the reload keeps the current reset flag.
                analysisDimensionCode = 2;
                updateDimensionTabs();
                showLoading();
                presenter.loadUpperLineSetting(schoolId, gradeId, examNo, analysisDimensionCode, defaultSetting);
                break;
            case R.id.tv_reset_default:
                // The flag is set before the load so that this request asks for defaults.
                // showUpperLineSetting clears it again when data arrives, so only this load uses
                // defaults. If the load fails, the flag stays true and the retry also asks for
                // defaults.
                defaultSetting = true;
                showLoading();
                presenter.loadUpperLineSetting(schoolId, gradeId, examNo, analysisDimensionCode, defaultSetting);
                break;
            default:
                break;
        }
    }

    /**
     * Code 3 highlights the left (rank) tab; any other value, 2 included, highlights the right
     * (score) tab. Nothing changes while the fragment has no context.
     */
    private void updateDimensionTabs() {
        if (getAttachedContext() == null) {
            return;
        }
        if (analysisDimensionCode == 3) {
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getAttachedContext(), R.color.blue));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getAttachedContext(), R.color.gray_normal_text));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else {
            binding.header.tvSettingRight.setTextColor(ContextCompat.getColor(getAttachedContext(), R.color.blue));
            binding.header.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.header.tvSettingLeft.setTextColor(ContextCompat.getColor(getAttachedContext(), R.color.gray_normal_text));
            binding.header.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    /**
     * Runs the subject check over each item of type 1 in the adapter data and passes saveCheck
     * from group to group, so one failing group makes the whole result false. Example: arts passes
     * and science has one subject with all three thresholds empty, so the result is false and save
     * sends nothing. Returns false when there is no adapter.
     */
    private boolean validateAllSubjects() {
        if (adapter == null) {
            return false;
        }
        boolean saveCheck = true;
        for (MultiItemEntity multiItemEntity : adapter.getData()) {
            if (multiItemEntity.getItemType() != 1) {
                continue;
            }
            List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subItemList = ((ReportUpperLineSettingEntity.UpperLineConfigInfo) multiItemEntity).getSubItems();
            saveCheck = checkSubjectThresholds(saveCheck, subItemList);
        }
        return saveCheck;
    }

    /**
     * Builds up to three header items in the fixed order arts, science, none; a null or empty list
     * gives no header. The subjects are the passed-in objects themselves, tagged as level-2 layout
     * items and numbered from 0 within their group. Example: a science list of three subjects gets
     * indices 0, 1 and 2 even when an arts group comes first. A null config gives an empty list,
     * which clears the adapter.
     */
    private List<MultiItemEntity> buildUpperLineItems(ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo) {
        List<MultiItemEntity> itemEntities = new ArrayList<>();
        if (upperLineConfigInfo == null) {
            return itemEntities;
        }
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> artAdmissionList = upperLineConfigInfo.getArtAdmissionGearMobileConfigList();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> scienceAdmissionList = upperLineConfigInfo.getScienceAdmissionGearMobileConfigList();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> noneAdmissionList = upperLineConfigInfo.getNoneAdmissionGearMobileConfigList();

        if (artAdmissionList != null && artAdmissionList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo1 = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            upperLineConfigInfo1.setName(ART_LINE_NAME);
            upperLineConfigInfo1.setItemType(ReportUpperLineSettingAdapter.TYPE_HEADER);
            upperLineConfigInfo1.setLevel(1);
            int index = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : artAdmissionList) {
                subjectConfigInfo.setIndex(index++);
                subjectConfigInfo.setItemType(ReportUpperLineSettingAdapter.TYPE_LAYOUT);
                subjectConfigInfo.setLevel(2);
                upperLineConfigInfo1.addSubItem(subjectConfigInfo);
            }
            itemEntities.add(upperLineConfigInfo1);
        }

        if (scienceAdmissionList != null && scienceAdmissionList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo2 = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            upperLineConfigInfo2.setName(SCIENCE_LINE_NAME);
            upperLineConfigInfo2.setItemType(ReportUpperLineSettingAdapter.TYPE_HEADER);
            upperLineConfigInfo2.setLevel(1);
            int index = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : scienceAdmissionList) {
                subjectConfigInfo.setIndex(index++);
                subjectConfigInfo.setItemType(ReportUpperLineSettingAdapter.TYPE_LAYOUT);
                subjectConfigInfo.setLevel(2);
                upperLineConfigInfo2.addSubItem(subjectConfigInfo);
            }
            itemEntities.add(upperLineConfigInfo2);
        }

        if (noneAdmissionList != null && noneAdmissionList.size() > 0) {
            ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo3 = new ReportUpperLineSettingEntity.UpperLineConfigInfo();
            upperLineConfigInfo3.setName(NONE_LINE_NAME);
            upperLineConfigInfo3.setItemType(ReportUpperLineSettingAdapter.TYPE_HEADER);
            upperLineConfigInfo3.setLevel(1);
            int index = 0;
            for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : noneAdmissionList) {
                subjectConfigInfo.setIndex(index++);
                subjectConfigInfo.setItemType(ReportUpperLineSettingAdapter.TYPE_LAYOUT);
                subjectConfigInfo.setLevel(2);
                upperLineConfigInfo3.addSubItem(subjectConfigInfo);
            }
            itemEntities.add(upperLineConfigInfo3);
        }
        return itemEntities;
    }


    private List<MultiItemEntity> getItemList() {
        return itemList;
    }

    private void notifyDataChanged() {
        // Guards the batch callback in case the adapter was never created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the request from the adapter's current data, so it includes both batch and manual
     * edits. A group that is missing from the list leaves its field in the request unset.
     */
    private ReportUpperLineSettingParam.UpperLineConfigParam collectUpperLineConfigParam() {
        List<MultiItemEntity> itemList = adapter.getData();
        ReportUpperLineSettingParam.UpperLineConfigParam configParam = new ReportUpperLineSettingParam.UpperLineConfigParam();
        for (MultiItemEntity multiItemEntity : itemList) {
            if (multiItemEntity.getItemType() != 1) {
                continue;
            }
            fillUpperLineConfigParam(configParam, (ReportUpperLineSettingEntity.UpperLineConfigInfo) multiItemEntity);
        }
        return configParam;
    }

    private List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> getSubjectConfigList() {
        return subjectConfigList;
    }

    /**
     * Copies only the subject code and the three thresholds of each subject. The request field is
     * chosen by the header's display name, which buildUpperLineItems set from the same constants.
     * A header with any other name is converted but not attached.
     */
    private void fillUpperLineConfigParam(ReportUpperLineSettingParam.UpperLineConfigParam configParam, ReportUpperLineSettingEntity.UpperLineConfigInfo upperLineConfigInfo) {
        String name = upperLineConfigInfo.getName();
        List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> infoList = upperLineConfigInfo.getSubItems();
        if (infoList == null) {
            return;
        }
        List<SubjectThresholdSettingParam> paramList = new ArrayList<>();
        for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo info : infoList) {
            SubjectThresholdSettingParam param = new SubjectThresholdSettingParam();
            param.setSubjectCode(info.getSubjectCode());
            param.setFirstThreshold(info.getFirstThreshold());
            param.setSecondThreshold(info.getSecondThreshold());
            param.setThirdThreshold(info.getThirdThreshold());
            paramList.add(param);
        }
        if (name.equals(ART_LINE_NAME)) {
            configParam.setArtAdmissionGearMobileConfigList(paramList);
        } else if (name.equals(SCIENCE_LINE_NAME)) {
            configParam.setScienceAdmissionGearMobileConfigList(paramList);
        } else if (name.equals(NONE_LINE_NAME)) {
            configParam.setNoneAdmissionGearMobileConfigList(paramList);
        }
    }

    /**
     * A subject fails only when all three thresholds are null, so one filled value is enough. The
     * loop stops at the first failing subject in the group and shows one toast, so a toast can
     * appear once for each failing group. When nothing fails, the incoming saveCheck is returned
     * unchanged, which keeps a false from an earlier group.
     */
    private boolean checkSubjectThresholds(boolean saveCheck, List<ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo> subItemList) {
        for (ReportUpperLineSettingEntity.UpperLineConfigInfo.SubjectConfigInfo subjectConfigInfo : subItemList) {
            Integer firstThreshold = subjectConfigInfo.getFirstThreshold();
            Integer secondThreshold = subjectConfigInfo.getSecondThreshold();
            Integer thirdThreshold = subjectConfigInfo.getThirdThreshold();
            if (firstThreshold == null && secondThreshold == null && thirdThreshold == null) {
                saveCheck = false;
                showToastRes(R.string.text_input_one_number);
                break;
            }
        }
        return saveCheck;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching removes the presenter's link to this view before the field is dropped.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the view hierarchy be collected while the fragment itself
        // lives on; callbacks that come later find it null.
        binding = null;
    }
}
