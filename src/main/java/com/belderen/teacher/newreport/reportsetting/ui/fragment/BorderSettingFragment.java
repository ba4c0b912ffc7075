/*
 * Loads, edits and saves the per-subject border settings of three gear lines through a
 * ReportBorderSettingContract presenter. A load starts from onLazyLoad, a retry or a click, and
 * the presenter answers through showReportType and showBorderSetting. buildAdapterItems turns the
 * received BorderConfigInfo into one header row per non-empty gear list, each followed by its
 * subject rows. The rows reuse the stored SubjectConfigInfo objects, so batch edits to the stored
 * lists appear after refreshAdapter. On save, validateAllInputs and buildSaveParam read the rows
 * back, and fillBorderConfigParam maps each header by name to one request list; initView must run
 * first, and editPermission gates every click.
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
import com.belderen.teacher.reportsetting.contract.ReportBorderSettingContract;
import com.belderen.teacher.reportsetting.presenter.BorderSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportBorderSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportBorderSettingParam;
import com.belderen.teacher.newreport.reportsetting.request.SubjectCriticalSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportBorderSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchBorderSettingDialog;

import java.util.ArrayList;
import java.util.List;

public class BorderSettingFragment extends BaseFragment implements ReportBorderSettingContract
        .View {

    private FragmentReportSettingLayoutBinding binding;

    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    /**
     * The three names are both the labels buildAdapterItems gives the header rows and the keys
     * fillBorderConfigParam matches to choose a request list, so a header keeps its gear on the
     * way back only while both use these same constants.
     */
    private static final String FIRST_GEAR_NAME = "\u4e00\u6863\u7ebf";
    private static final String SECOND_GEAR_NAME = "\u4e8c\u6863\u7ebf";
    private static final String THIRD_GEAR_NAME = "\u4e09\u6863\u7ebf";

    /**
     * gradeId and examNo come from the arguments in initView, and currentUserId comes from
     * UserSession there; all three go into every presenter call.
     */
    private int gradeId;
    private String examNo;
    private long currentUserId;

    /**
     * Holds the last row list handed to the adapter; each refreshAdapter call replaces it.
     */
    private List<MultiItemEntity> items;
    private ReportBorderSettingAdapter adapter;
    /**
     * In updateRadioButtons and onClick, 3 marks the left option and 2 the right one;
     * showReportType overwrites the value with whatever the presenter reports.
     */
    private int analysisDimensionCode = 3;

    /**
     * 是否恢复默认设置
     */
    private boolean resetToDefault;
    /**
     * Created lazily in onLazyLoad rather than through setPresenter; onDestroy detaches it and
     * drops it.
     */
    private ReportBorderSettingContract.Presenter presenter;
    /**
     * The first gear list of the last load; it is the subject list handed to the batch dialog.
     */
    private List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subjectConfigInfos;

    /**
     * The last loaded config; the batch dialog callback edits its lists in place and then rebuilds
     * the rows from it.
     */
    private ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo;


    /**
     * 是否有编辑权限
     */
    private boolean editPermission;

    /**
     * Copies subjectCode, leftMinus and rightAddition of each subject row under one header into a
     * new SubjectCriticalSettingParam list and stores it in the slot chosen by the header name. A
     * header with null subItems leaves every slot unset, and a name equal to none of the three
     * constants drops the list. The name is dereferenced, so the header must have one;
     * buildAdapterItems always sets one.
     */
    private void fillBorderConfigParam(ReportBorderSettingParam.BorderConfigParam
                                               upperLineConfigParam,
                                       ReportBorderSettingEntity.BorderConfigInfo
                                               upperLineConfigInfo) {
        String name = upperLineConfigInfo.getName();
        List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subItems =
                upperLineConfigInfo.getSubItems();
        if (subItems != null) {
            List<SubjectCriticalSettingParam> list = new ArrayList<>();
            for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectInfo :
                    subItems) {
                SubjectCriticalSettingParam param = new SubjectCriticalSettingParam();
                param.setSubjectCode(subjectInfo.getSubjectCode());
                param.setLeftMinus(subjectInfo.getLeftMinus());
                param.setRightAddition(subjectInfo.getRightAddition());
                list.add(param);
            }
            // Example: a header named SECOND_GEAR_NAME with two subject rows fills only
            // setSecondCriticalGearMobileConfigList with two params.
            if (name.equals(FIRST_GEAR_NAME)) {
                upperLineConfigParam.setFirstCriticalGearMobileConfigList(list);
            } else if (name.equals(SECOND_GEAR_NAME)) {
                upperLineConfigParam.setSecondCriticalGearMobileConfigList(list);
            } else if (name.equals(THIRD_GEAR_NAME)) {
                upperLineConfigParam.setThirdCriticalGearMobileConfigList(list);
            }
        }
    }

    /**
     * Returns false when there is no adapter yet. Otherwise it threads one flag through
     * checkSubjectInputs for each header row; that method only ever turns the flag false, so one
     * failing header fails the whole check. Each header with a missing value shows its own toast.
     * Subject rows are skipped here because each is reached through its header's subItems.
     */
    private boolean validateAllInputs() {
        if (adapter == null) {
            return false;
        }

        boolean allInputVerifyPassed = true;
        for (MultiItemEntity entity : adapter.getData()) {
            if (entity.getItemType() == ReportBorderSettingAdapter.TYPE_HEADER) {
                allInputVerifyPassed = checkSubjectInputs(allInputVerifyPassed, ((ReportBorderSettingEntity.BorderConfigInfo) entity).getSubItems());
            }
        }
        return allInputVerifyPassed;
    }

    /**
     * Builds the rows in the fixed order first, second, third gear, skipping any list that is null
     * or empty, so a null config gives an empty list. Each header is a new level-1 TYPE_HEADER
     * entity, but the subject rows are the config's own objects: their index, item type and level
     * are set in place. Example: a first list of 2 subjects, an empty second list and a null third
     * list give one header whose children have index 0 and 1. Index restarts at 0 under every
     * header.
     */
    private List<MultiItemEntity> buildAdapterItems(ReportBorderSettingEntity
                                                            .BorderConfigInfo upperLineConfigInfo) {
        List<MultiItemEntity> list = new ArrayList<>();
        if (upperLineConfigInfo != null) {
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
                    firstCriticalGearMobileConfigList =
                    upperLineConfigInfo.getFirstCriticalGearMobileConfigList();
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
                    secondCriticalGearMobileConfigList =
                    upperLineConfigInfo.getSecondCriticalGearMobileConfigList();
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
                    thirdCriticalGearMobileConfigList =
                    upperLineConfigInfo.getThirdCriticalGearMobileConfigList();
            if (firstCriticalGearMobileConfigList != null
                    && firstCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo =
                        new ReportBorderSettingEntity
                                .BorderConfigInfo();
                borderConfigInfo.setName(FIRST_GEAR_NAME);
                borderConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_HEADER);
                borderConfigInfo.setLevel(1);
                for (int i = 0; i < firstCriticalGearMobileConfigList.size(); i++) {
                    ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo = firstCriticalGearMobileConfigList.get(i);
                    subjectConfigInfo.setIndex(i);
                    subjectConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_ITEM);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
            if (secondCriticalGearMobileConfigList != null
                    && secondCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo =
                        new ReportBorderSettingEntity
                                .BorderConfigInfo();
                borderConfigInfo.setName(SECOND_GEAR_NAME);
                borderConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_HEADER);
                borderConfigInfo.setLevel(1);
                for (int i = 0; i < secondCriticalGearMobileConfigList.size(); i++) {
                    ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo = secondCriticalGearMobileConfigList.get(i);
                    subjectConfigInfo.setIndex(i);
                    subjectConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_ITEM);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
            if (thirdCriticalGearMobileConfigList != null && thirdCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo = new ReportBorderSettingEntity
                        .BorderConfigInfo();
                borderConfigInfo.setName(THIRD_GEAR_NAME);
                borderConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_HEADER);
                borderConfigInfo.setLevel(1);
                for (int i = 0; i < thirdCriticalGearMobileConfigList.size(); i++) {
                    ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo = thirdCriticalGearMobileConfigList.get(i);
                    subjectConfigInfo.setIndex(i);
                    subjectConfigInfo.setItemType(ReportBorderSettingAdapter.TYPE_ITEM);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
        }
        return list;
    }

    private ReportBorderSettingEntity.BorderConfigInfo getBorderConfigInfo() {
        return borderConfigInfo;
    }

    /**
     * Only headers present in the adapter fill the param, so a gear that had no rows leaves its
     * list unset. adapter is dereferenced, so initView must have created it.
     */
    private ReportBorderSettingParam.BorderConfigParam buildSaveParam() {
        ReportBorderSettingParam.BorderConfigParam param = new ReportBorderSettingParam
                .BorderConfigParam();
        List<MultiItemEntity> data = adapter.getData();
        for (MultiItemEntity entity : data) {
            if (entity.getItemType() == ReportBorderSettingAdapter.TYPE_HEADER) {
                fillBorderConfigParam(param, (ReportBorderSettingEntity.BorderConfigInfo) entity);
            }
        }
        return param;
    }

    private List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
    getSubjectConfigInfos() {
        return subjectConfigInfos;
    }

    /**
     * Stops at the first subject whose leftMinus or rightAddition is null, shows the input-number
     * toast and returns false. Otherwise it returns the incoming flag unchanged, so a false from
     * an earlier header stays false. subItems is iterated directly and must not be null.
     */
    private boolean checkSubjectInputs(boolean allInputVerifyPassed,
                                       List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subItems) {
        for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectInfo : subItems) {
            Integer leftMinus = subjectInfo.getLeftMinus();
            Integer rightAddition = subjectInfo.getRightAddition();
            if (leftMinus == null || rightAddition == null) {
                allInputVerifyPassed = false;
                showToastRes(R.string.text_input_number);
                break;
            }
        }
        return allInputVerifyPassed;
    }


    /**
     * The two arguments are read back in initView; without arguments initView returns early and
     * leaves the adapter null.
     */
    public static BorderSettingFragment newInstance(int gradeId, String examNo) {
        BorderSettingFragment fragment = new BorderSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putString(EXAM_NO_KEY, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Does nothing until initView has created the adapter. The rows are rebuilt from the given
     * config, not from the current adapter data.
     */
    private void refreshAdapter(ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo) {
        if (this.adapter != null) {
            this.items = buildAdapterItems(borderConfigInfo);
            this.adapter.setNewData(items);
        }
    }

    /**
     * A code of 3 checks the left option in blue and greys the right one; any other code checks
     * the right option. Nothing changes while the fragment has no context.
     */
    private void updateRadioButtons() {
        if (getContext() != null) {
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
    }

    /**
     * The retry button repeats the load with the current dimension code and resetToDefault, so a
     * pending reset request is retried as a reset.
     */
    @Override
    public void showLoadError(String errorMessage) {
        showEmptyView(errorMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadBorderSetting(currentUserId, gradeId, examNo, analysisDimensionCode,
                        resetToDefault);
            }
        });
    }

    /**
     * Closes the progress dialog that the save click opened.
     */
    @Override
    public void showSaveError(String errorMessage) {
        dismissProgressDialog();
        showToast(errorMessage);
    }

    /**
     * The dialog receives the dimension code and the first gear's subjects. On confirm, every
     * subject whose code is in the chosen list gets that gear's upper value as leftMinus and its
     * down value as rightAddition, in each of the three gear lists. Example: a choice of [101]
     * with firstLevelUpper 5 and firstLevelDown 3 sets subject 101 in the first gear to 5 and 3
     * and leaves the other subjects alone. The stored config is dereferenced, so a load must have
     * finished before confirm.
     */
    public void openBatchSettingDialog() {
        List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> list = getSubjectConfigInfos();
        BatchBorderSettingDialog batchBorderSettingDialog = BatchBorderSettingDialog.newInstance(analysisDimensionCode, list);
        batchBorderSettingDialog.show(getActivityFragmentManager(), "batch");
        batchBorderSettingDialog.setCallback(new BatchBorderSettingDialog.BorderSettingCallback() {
            @Override
            public void onConfirm(List<Integer> list, int firstLevelUpper, int firstLevelDown, int secondLevelUpper, int secondLevelDown, int thirdLevelUpper, int thirdLevelDown) {
                ReportBorderSettingEntity.BorderConfigInfo value = getBorderConfigInfo();
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subjectConfigInfos =
                        value.getFirstCriticalGearMobileConfigList();
                if (subjectConfigInfos != null) {
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo configInfo :
                            subjectConfigInfos) {
                        if (list.contains(configInfo.getSubjectCode())) {
                            configInfo.setLeftMinus(firstLevelUpper);
                            configInfo.setRightAddition(firstLevelDown);
                        }
                    }
                }
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
                        secondLevelSubjectConfigInfos =
                        value.getSecondCriticalGearMobileConfigList();
                if (secondLevelSubjectConfigInfos != null) {
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo configInfo :
                            secondLevelSubjectConfigInfos) {
                        if (list.contains(configInfo.getSubjectCode())) {
                            configInfo.setLeftMinus(secondLevelUpper);
                            configInfo.setRightAddition(secondLevelDown);
                        }
                    }
                }
                List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo>
                        thirdLevelSubjectConfigInfos =
                        value.getThirdCriticalGearMobileConfigList();
                if (thirdLevelSubjectConfigInfos != null) {
                    for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo configInfo :
                            thirdLevelSubjectConfigInfos) {
                        if (list.contains(configInfo.getSubjectCode())) {
                            configInfo.setLeftMinus(thirdLevelUpper);
                            configInfo.setRightAddition(thirdLevelDown);
                        }
                    }
                }
                // Rebuilds the rows so that the edited values show up.
                refreshAdapter(value);
            }
        });
    }

    /**
     * The presenter is created in onLazyLoad instead, so the argument here has no effect.
     */
    @Override
    public void setPresenter(ReportBorderSettingContract.Presenter presenter) {

    }

    @Override
    public void showSaveSuccess(String message) {
        // Clearing the flag makes later loads and retries fetch the saved values instead of the
        // defaults.
        resetToDefault = false;
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public View getStatusTargetView() {
        return binding.recycler;
    }

    /**
     * Reuses an existing presenter and attaches this view. The first load sends -1 in place of the
     * dimension code, and the field keeps its initial 3 until showReportType stores the
     * presenter's value.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        if (presenter == null) {
            presenter = new BorderSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadBorderSetting(currentUserId, gradeId, examNo, -1, resetToDefault);
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        this.editPermission = ownEditPermission;
    }

    /**
     * Every load uses the ids read here. The header stays hidden until showReportType shows it.
     */
    @Override
    public void initView() {
        if (getArguments() == null) {
            return;
        }
        this.gradeId = getArguments().getInt(GRADE_ID_KEY);
        this.examNo = getArguments().getString(EXAM_NO_KEY);
        this.currentUserId = UserSession.getInstance().getUserId();
        binding.recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        this.adapter = new ReportBorderSettingAdapter(null);
        binding.recycler.setAdapter(adapter);
        binding.header.tvSettingLeft.setText(R.string.text_rank_setting);
        binding.header.tvSettingRight.setText(R.string.text_score_setting);
        binding.header.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showReportType(int analysisDimensionCode) {
        this.analysisDimensionCode = analysisDimensionCode;
        binding.header.getRoot().setVisibility(View.VISIBLE);
        updateRadioButtons();
    }

    /**
     * Stores the config and its first gear list for the batch dialog, then rebuilds the rows;
     * value is dereferenced, so it must not be null.
     */
    @Override
    public void showBorderSetting(ReportBorderSettingEntity.BorderConfigInfo value) {
        hideLoading();
        borderConfigInfo = value;
        subjectConfigInfos = value.getFirstCriticalGearMobileConfigList();
        refreshAdapter(borderConfigInfo);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Until setEditPermission grants permission, each of the four buttons only shows the authority
     * toast. Save sends only after validation passes. Reset sets resetToDefault and reloads. The
     * left and right options set the dimension code to 3 or 2, recolour the options and reload
     * with the current reset flag.
     */
    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right, R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        if (editPermission) {
            switch (view.getId()) {
                case R.id.btn_save:
                    if (validateAllInputs()) {
                        showProgressDialog();
                        // This local reads the footer checkbox for the save request only; the
                        // resetToDefault field is left as it is.
                        boolean resetToDefault = binding.footer.checkBox.isChecked();
                        presenter.saveBorderSetting(currentUserId, gradeId, examNo, analysisDimensionCode,
                                resetToDefault, buildSaveParam());
                    }
                    break;
                case R.id.tv_reset_default:
                    // Once set, the field is cleared only after a successful save, so tab switches
                    // and retries until then also ask for defaults.
                    resetToDefault = true;
                    showLoading();
                    presenter.loadBorderSetting(currentUserId, gradeId, examNo,
                            analysisDimensionCode, resetToDefault);
                    break;
                case R.id.tv_setting_left:
                    analysisDimensionCode = 3;
                    updateRadioButtons();
                    showLoading();
                    presenter.loadBorderSetting(currentUserId, gradeId, examNo,
                            analysisDimensionCode, resetToDefault);
                    break;
                case R.id.tv_setting_right:
                    analysisDimensionCode = 2;
                    updateRadioButtons();
                    showLoading();
                    presenter.loadBorderSetting(currentUserId, gradeId, examNo,
                            analysisDimensionCode, resetToDefault);
                    break;
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    /**
     * The binding is used by initView, updateRadioButtons and showReportType, and it is null after
     * onDestroyView, so those must run while the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentReportSettingLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Dropping the presenter makes the next onLazyLoad create and attach a new one.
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
