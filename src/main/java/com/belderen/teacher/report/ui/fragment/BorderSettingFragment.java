/*
 * Shows and edits up to three level configurations, each holding per-subject left-minus and
 * right-addition values, as a two-tier RecyclerView list. initView reads the fragment arguments,
 * creates the adapter and presenter, and asks the presenter to load the config.
 * onBorderConfigLoaded stores the result and rebuilds the adapter items through buildAdapterItems.
 * On save, validateAllInputs checks every subject row, and buildConfigParam then turns the
 * adapter's level items back into a request, choosing the target list by level name. Once the
 * reset button sets the reset-to-default flag, every later load, including error retries, passes
 * it as true.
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
import com.belderen.teacher.mvp.contract.ReportBorderSettingContract;
import com.belderen.teacher.mvp.presenter.ReportBorderSettingPresenterImpl;
import com.belderen.teacher.report.entity.ReportBorderSettingEntity;
import com.belderen.teacher.report.request.ReportBorderSettingParam;
import com.belderen.teacher.report.request.SubjectCriticalSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportBorderSettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 临界档线设置内容
 */
public class BorderSettingFragment extends BaseFragment implements ReportBorderSettingContract.BorderSettingView {

    /**
     * Argument keys are shared by newInstance and initView, so renaming one means changing both
     * sides.
     */
    private static final String ARG_ANALYSIS_DIMENSION_CODE = "analysisDimensionCode";
    private static final String ARG_GRADE_ID = "gradeId";
    private static final String ARG_EXAM_NO = "examNo";

    /**
     * buildAdapterItems stamps these names on the level items, and fillConfigParam matches on them
     * to pick the request list to fill, so both methods must use the same constants.
     */
    private static final String LEVEL_ONE_NAME = "一档线";
    private static final String LEVEL_TWO_NAME = "二档线";
    private static final String LEVEL_THREE_NAME = "三档线";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    /**
     * Created in initView only when it is null, then destroyed and nulled in onDestroy;
     * setPresenter ignores its argument, so this is the only instance ever used.
     */
    private ReportBorderSettingContract.BorderSettingPresenter presenter;
    private long schoolId;
    private int gradeId;
    private String examNo;
    private int analysisDimensionCode;
    /**
     * Gates both buttons in onClick and is set only by setEditPermission, so it stays false until
     * the presenter calls that method.
     */
    private boolean canEdit;
    //是否重置为默认配置
    private boolean resetToDefault;

    /**
     * Holds the last config delivered by onBorderConfigLoaded and is returned by getBorderConfig.
     */
    private ReportBorderSettingEntity.BorderConfigInfo borderConfig;

    //第一档线配置
    private List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> firstCriticalGearConfigList;
    //一级二级列表的适配器
    private ReportBorderSettingAdapter adapter;
    /**
     * Holds the level items last handed to the adapter; each refresh replaces the whole list.
     */
    private List<MultiItemEntity> items;

    public BorderSettingFragment() {
    }

    /**
     * Arguments are stored in a Bundle so they are still there when the fragment is re-created;
     * initView reads them back.
     */
    public static BorderSettingFragment newInstance(int analysisDimensionCode, int gradeId, String examNo) {
        BorderSettingFragment fragment = new BorderSettingFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ANALYSIS_DIMENSION_CODE, analysisDimensionCode);
        args.putInt(ARG_GRADE_ID, gradeId);
        args.putString(ARG_EXAM_NO, examNo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 校验输入内容
     */
    private boolean validateAllInputs() {
        // isOk is threaded through each level's check, so a failure sticks even when later levels
        // pass. Each failing level shows its own toast, so two levels with a blank value each give
        // two toasts.
        boolean isOk = true;
        // With no adapter (initView returned early for lack of arguments) validation fails, so
        // save sends nothing.
        if (adapter == null) return false;
        List<MultiItemEntity> data = adapter.getData();
        for (MultiItemEntity multiItemEntity : data) {
            // Only type 1 rows, the level items, are walked here; their subject rows are reached
            // through getSubItems, so each subject is checked once.
            if (multiItemEntity.getItemType() == 1) {
                isOk = validateSubjectConfigs(isOk, ((ReportBorderSettingEntity.BorderConfigInfo) multiItemEntity).getSubItems());
            }
        }

        return isOk;
    }

    /**
     * 校验二级configInfo
     */
    private boolean validateSubjectConfigs(boolean result, List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subItems) {
        // Stops at the first row with a null value, so each level gets at most one toast. For
        // example, rows [5,3], [null,2], [null,null] give one toast and false.
        for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subItem : subItems) {
            Integer leftMinus = subItem.getLeftMinus();
            Integer rightAddition = subItem.getRightAddition();
            if (leftMinus == null || rightAddition == null) {
                result = false;
                showToastRes(R.string.text_input_number);
                break;
            }
        }
        return result;
    }

    /**
     * 构造请求参数对象
     *
     * @return 请求实体对象
     */
    private ReportBorderSettingParam.BorderConfigParam buildConfigParam() {
        // Starts empty; a level that is missing from the adapter leaves its list unset in the
        // request.
        ReportBorderSettingParam.BorderConfigParam configParam = new ReportBorderSettingParam.BorderConfigParam();
        List<MultiItemEntity> data = adapter.getData();
        for (MultiItemEntity item : data) {
            if (item.getItemType() == 1) {
                ReportBorderSettingEntity.BorderConfigInfo upperLineConfigInfo = (ReportBorderSettingEntity.BorderConfigInfo) item;
                fillConfigParam(configParam, upperLineConfigInfo);
            }
        }
        return configParam;
    }

    /**
     * 填充配置
     */
    private void fillConfigParam(ReportBorderSettingParam.BorderConfigParam upperLineConfigParam, ReportBorderSettingEntity.BorderConfigInfo upperLineConfigInfo) {
        String name = upperLineConfigInfo.getName();
        List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> subItems = upperLineConfigInfo.getSubItems();
        // A level without sub-items adds nothing, and its request list stays unset.
        if (subItems != null) {
            List<SubjectCriticalSettingParam> paramList = new ArrayList<>();
            SubjectCriticalSettingParam criticalSettingParam;

            for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subItem : subItems) {
                // Only the subject code and the two offsets are copied, in adapter order; the
                // index, type and level fields used by the list are not sent.
                criticalSettingParam = new SubjectCriticalSettingParam();
                criticalSettingParam.setSubjectCode(subItem.getSubjectCode());
                criticalSettingParam.setLeftMinus(subItem.getLeftMinus());
                criticalSettingParam.setRightAddition(subItem.getRightAddition());
                paramList.add(criticalSettingParam);
            }

            // The level name picks the target list; a name that matches none of the three
            // constants produces a list that is built but then dropped.
            if (name.equals(LEVEL_ONE_NAME)) {
                upperLineConfigParam.setFirstCriticalGearMobileConfigList(paramList);
            } else if (name.equals(LEVEL_TWO_NAME)) {
                upperLineConfigParam.setSecondCriticalGearMobileConfigList(paramList);
            } else if (name.equals(LEVEL_THREE_NAME)) {
                upperLineConfigParam.setThirdCriticalGearMobileConfigList(paramList);
            }
        }
    }

    /**
     * 获取第一档线
     */
    public List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> getFirstCriticalGearConfigList() {
        // Set on each load from the loaded config's first-level list.
        return firstCriticalGearConfigList;
    }

    /**
     * 构建一级列表数据
     *
     * @return 数据列表
     */
    private List<MultiItemEntity> buildAdapterItems(ReportBorderSettingEntity.BorderConfigInfo borderConfig) {
        // The output holds at most three level items, always in the order one, two, three. A level
        // whose list is null or empty is left out, and a null config gives an empty list.
        List<MultiItemEntity> list = new ArrayList<>();
        if (borderConfig != null) {
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> firstCriticalGearMobileConfigList = borderConfig.getFirstCriticalGearMobileConfigList();
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> secondCriticalGearMobileConfigList = borderConfig.getSecondCriticalGearMobileConfigList();
            List<ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo> thirdCriticalGearMobileConfigList = borderConfig.getThirdCriticalGearMobileConfigList();


            if (firstCriticalGearMobileConfigList != null && firstCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo = new ReportBorderSettingEntity.BorderConfigInfo();
                borderConfigInfo.setName(LEVEL_ONE_NAME);
                borderConfigInfo.setItemType(1);
                borderConfigInfo.setLevel(1);
                // Subject rows are changed in place: they get an index counted from 0 in list
                // order (three subjects give 0, 1, 2) and type and level 2, which marks them as
                // children of the type 1 level item they are added to.
                int i = 0;
                for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : firstCriticalGearMobileConfigList) {
                    subjectConfigInfo.setIndex(i++);
                    subjectConfigInfo.setItemType(2);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
            // Built the same way as level one, with its own index count starting again at 0.
            if (secondCriticalGearMobileConfigList != null && secondCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo = new ReportBorderSettingEntity.BorderConfigInfo();
                borderConfigInfo.setName(LEVEL_TWO_NAME);
                borderConfigInfo.setItemType(1);
                borderConfigInfo.setLevel(1);
                int i = 0;
                for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : secondCriticalGearMobileConfigList) {
                    subjectConfigInfo.setIndex(i++);
                    subjectConfigInfo.setItemType(2);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
            if (thirdCriticalGearMobileConfigList != null && thirdCriticalGearMobileConfigList.size() > 0) {
                ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo = new ReportBorderSettingEntity.BorderConfigInfo();
                borderConfigInfo.setName(LEVEL_THREE_NAME);
                borderConfigInfo.setItemType(1);
                borderConfigInfo.setLevel(1);
                int i = 0;
                for (ReportBorderSettingEntity.BorderConfigInfo.SubjectConfigInfo subjectConfigInfo : thirdCriticalGearMobileConfigList) {
                    subjectConfigInfo.setIndex(i++);
                    subjectConfigInfo.setItemType(2);
                    subjectConfigInfo.setLevel(2);
                    borderConfigInfo.addSubItem(subjectConfigInfo);
                }
                list.add(borderConfigInfo);
            }
        }
        return list;
    }

    /**
     * 刷新界面
     *
     * @param borderConfigInfo 新数据
     */
    public void refreshItems(ReportBorderSettingEntity.BorderConfigInfo borderConfigInfo) {
        // Does nothing before initView has created the adapter; the new items replace the old ones
        // rather than being merged with them.
        if (adapter != null) {
            items = buildAdapterItems(borderConfigInfo);
            adapter.setNewData(items);
        }
    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @Override
    public void onBorderConfigLoaded(ReportBorderSettingEntity.BorderConfigInfo borderConfig) {
        // Content is shown before the list is filled. borderConfig must not be null here, because
        // its first-level list is read directly.
        showContent();
        this.borderConfig = borderConfig;
        firstCriticalGearConfigList = borderConfig.getFirstCriticalGearMobileConfigList();
        refreshItems(this.borderConfig);
    }

    @Override
    public void onRequestFailed(String msg) {
        // Clears any progress indicator, then shows the presenter's message as a toast.
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void onSubmitFailed(String msg) {
        dismissProgress();
        showToast(msg);
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        // This is the only place canEdit is set; until the presenter calls it, both buttons just
        // show the permission toast.
        canEdit = ownEditPermission;
    }

    /**
     * The argument is ignored; initView creates its own presenter.
     */
    @Override
    public void setPresenter(ReportBorderSettingContract.BorderSettingPresenter presenter) {

    }

    @Override
    public void initView() {
        // Without arguments nothing is set up: no adapter, no presenter and no load.
        if (getArguments() == null) return;
        gradeId = getArguments().getInt(ARG_GRADE_ID);
        examNo = getArguments().getString(ARG_EXAM_NO);
        analysisDimensionCode = getArguments().getInt(ARG_ANALYSIS_DIMENSION_CODE);
        // The school id comes from the current session, not from the arguments.
        schoolId = UserSession.getInstance().getSchoolId();

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts empty; items arrive through refreshItems once the load completes.
        adapter = new ReportBorderSettingAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // An existing presenter is reused, and the view is attached before the load is requested
        // so that results can be delivered to this fragment.
        if (presenter == null) {
            presenter = new ReportBorderSettingPresenterImpl();
        }
        presenter.attachView(BorderSettingFragment.this);
        showLoading();
        presenter.loadBorderConfig(schoolId, gradeId, examNo, analysisDimensionCode, resetToDefault);
    }

    @Override
    public void showErrorWithRetry(String errorMsg) {
        // The retry repeats the load with the current resetToDefault, so after a reset a retry
        // loads the defaults again.
        showError(errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadBorderConfig(schoolId, gradeId, examNo, analysisDimensionCode, resetToDefault);
            }

        });
    }

    @Override
    public void onAnalysisDimensionChanged(int newAnalysisDimensionCode) {
        // Forwards the new code only when the parent is a ReportBorderSettingFragment; this
        // fragment's own analysisDimensionCode is not changed.
        if (getParentFragment() != null && getParentFragment() instanceof ReportBorderSettingFragment) {
            ((ReportBorderSettingFragment) getParentFragment()).setAnalysisDimension(newAnalysisDimensionCode);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {
        // Without edit permission neither button acts, and a toast explains why.
        if (canEdit) {
            int viewId = view.getId();
            switch (viewId) {
                case R.id.tv_reset_default:
                    // The flag is never cleared, so every later retry also asks for the default
                    // config.
                    resetToDefault = true;
                    showLoading();
                    presenter.loadBorderConfig(schoolId, gradeId, examNo, analysisDimensionCode, resetToDefault);
                    break;
                case R.id.btn_save:
                    // On failure validation has already shown its own toast, so nothing more is
                    // shown here.
                    boolean result = validateAllInputs();
                    if (result) {
                        showProgress();
                        // The checkbox state is sent with the request as isDefault, separately
                        // from resetToDefault.
                        boolean isDefault = mCbDefault.isChecked();
                        presenter.saveBorderConfig(schoolId, gradeId, examNo, analysisDimensionCode, isDefault, buildConfigParam());
                    }
                    break;
                default:
                    break;
            }
        } else {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and dropped here; if initView runs again, it creates a new
        // presenter.
        super.onDestroy();

        if (presenter != null) {
            presenter.destroy();
        }
        presenter = null;
    }

    /**
     * Null until the first successful load.
     */
    public ReportBorderSettingEntity.BorderConfigInfo getBorderConfig() {
        return borderConfig;
    }
}
