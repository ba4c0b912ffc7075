/*
 * Shows and edits per-subject excellent, good and pass rate thresholds for one grade and exam,
 * through a presenter that follows ReportExcellentSettingContract. initView reads the grade and
 * exam from the arguments that newInstance stores, then onLazyLoad attaches the presenter and asks
 * for the settings. The presenter answers through the show callbacks, which fill the adapter,
 * reveal the header and mode rows, and record the analysis dimension and rate type. Button clicks
 * go through onClick, which reloads, opens the mode popup, or validates and saves. The reload,
 * retry and save requests all read the fields analysisDimension, excellentRateType and
 * isDefaultConfig.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.databinding.FragmentExcellentRateSettingBinding;
import com.belderen.teacher.examination.entity.MenuItemInfo;
import com.belderen.teacher.examination.ui.menu.TypeMenu;
import com.belderen.teacher.reportsetting.contract.ReportExcellentSettingContract;
import com.belderen.teacher.reportsetting.presenter.ExcellentSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.request.ReportExcellentSettingParam;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportExcellentRateSettingAdapter;
import com.belderen.teacher.newreport.reportsetting.ui.dialog.BatchExcellentRateSettingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 优秀率设置
 */
public class ExcellentRateSettingFragment extends BaseFragment implements ReportExcellentSettingContract
        .View {

    /**
     * Created in onLazyLoad if absent, and detached and set to null in onDestroy, so clicks only
     * work while it is set.
     */
    private ReportExcellentSettingContract.Presenter presenter;
    private ReportExcellentRateSettingAdapter adapter;
    /**
     * Non-null only between onCreateView and onDestroyView, which is why callbacks that may arrive
     * later check it before touching views.
     */
    private FragmentExcellentRateSettingBinding binding;
    private static final String KEY_GRADE_ID = "gradeId";
    private static final String KEY_EXAM_NO = "examNo";

    /**
     * Fragment显示时传递过来的年级编号
     */
    private int gradeId;
    /**
     * Fragment显示时传递过来的考试编号
     */
    private String examNo;
    /**
     * 分析维度
     */
    private int analysisDimension = 1;
    /**
     * 优秀率达成度（1区间模式 2累计模式）
     */
    private int excellentRateType = 1;
    /**
     * 用户编号
     */
    private long schoolId;
    /**
     * true：重置默认
     */
    private boolean isDefaultConfig;
    /**
     * Holds the list last passed to showSubjectSettings; the batch dialog writes thresholds into
     * this list, while validation and save read adapter.getData().
     */
    private List<ReportExcellentSettingEntity.SubjectConfigEntity> subjectConfigs;
    /**
     * true：有编辑权限
     */
    private boolean hasEditPermission;

    /**
     * 检查所有输入框内的数字是否有效
     * 规则：不能为0
     */
    private boolean isInputValid() {
        // The adapter is only set by initView, so save is refused if initView has not run.
        if (adapter == null) {
            return false;
        }
        List<ReportExcellentSettingEntity.SubjectConfigEntity> configEntities = adapter.getData();
        for (ReportExcellentSettingEntity.SubjectConfigEntity config : configEntities) {
            // One zero threshold in any row fails the whole check with a single toast; for example
            // a row of 85, 70, 0 blocks the save, while negative values are not caught here.
            if (config.getExcellentRateThreshold() == 0 || config.getGoodRateThreshold() == 0 ||
                    config.getPassRateThreshold() == 0) {
                showToastRes(R.string.text_input_number);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取科目配置列表
     */
    private List<ReportExcellentSettingEntity.SubjectConfigEntity> getSubjectConfigs() {
        return subjectConfigs;
    }

    /**
     * 构建配置参数列表
     */
    private List<ReportExcellentSettingParam.ExcellentConfigParam> buildConfigParams() {
        // Builds one param per adapter row, in row order, copying the subject code and the three
        // thresholds unchanged.
        List<ReportExcellentSettingParam.ExcellentConfigParam> params = new ArrayList<>();
        for (ReportExcellentSettingEntity.SubjectConfigEntity config : adapter.getData()) {
            ReportExcellentSettingParam.ExcellentConfigParam param = new ReportExcellentSettingParam.ExcellentConfigParam();
            param.setSubjectCode(config.getSubjectCode());
            param.setExcellentRateThreshold(config.getExcellentRateThreshold());
            param.setGoodRateThreshold(config.getGoodRateThreshold());
            param.setPassRateThreshold(config.getPassRateThreshold());
            params.add(param);
        }
        return params;
    }

    /**
     * 构建模式选择项
     */
    private List<MenuItemInfo> buildModeItems() {
        // Ids 1 and 2 match the excellentRateType values that showExcellentLevel reads and that
        // save sends.
        List<MenuItemInfo> items = new ArrayList<>();
        MenuItemInfo item1 = new MenuItemInfo();
        item1.setId(1);
        item1.setName("区间模式");
        items.add(item1);

        MenuItemInfo item2 = new MenuItemInfo();
        item2.setId(2);
        item2.setName("累计模式");
        items.add(item2);

        return items;
    }

    /**
     * 创建 ExcellentRateSettingFragment 实例
     *
     * @param gradeId 年级编号
     * @param examNo  考试编号
     */
    public static ExcellentRateSettingFragment newInstance(int gradeId, String examNo) {
        ExcellentRateSettingFragment fragment = new ExcellentRateSettingFragment();
        // Arguments in the Bundle survive fragment recreation; initView reads them back with the
        // same keys.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_GRADE_ID, gradeId);
        bundle.putString(KEY_EXAM_NO, examNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新维度选择状态
     */
    private void updateModeSelection() {
        // Colour lookup needs a host context, so styling is skipped once the fragment is detached.
        if (getHostContext() == null) {
            return;
        }
        // Dimension 1 marks the left option as checked and 2 marks the right one; any other value
        // leaves both styles as they were.
        if (analysisDimension == 1) {
            binding.llHeader.tvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            binding.llHeader.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.llHeader.tvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            binding.llHeader.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        } else if (analysisDimension == 2) {
            binding.llHeader.tvSettingRight.setTextColor(ContextCompat.getColor(getHostContext(), R.color.blue));
            binding.llHeader.tvSettingRight.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_checked_style, 0, 0, 0);
            binding.llHeader.tvSettingLeft.setTextColor(ContextCompat.getColor(getHostContext(), R.color.gray_normal_text));
            binding.llHeader.tvSettingLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiobtn_unchecked_style, 0, 0, 0);
        }
    }

    /**
     * 显示模式选择弹窗
     *
     * @param anchorView 锚点View
     * @param arrowView  箭头View
     * @param currentId  当前选中的ID
     */
    private void showModePopup(View anchorView, final ImageView arrowView, int
            currentId) {
        TypeMenu menu = new TypeMenu();
        List<MenuItemInfo> modeItems = buildModeItems();
        // currentId tells the menu which entry to show as selected.
        menu.show(getHostContext(), anchorView, currentId, modeItems);
        menu.setCallBack(new TypeMenu.OnMenuSelectListener() {
            @Override
            public void onMenuItemSelected(int id, String name) {
                // Picking a mode only changes local state and the label; nothing reaches the
                // presenter until the save button is pressed.
                excellentRateType = id;
                binding.tvName.setText(name);
            }

            @Override
            public void onDismiss() {
                /* 选择后恢复箭头方向 */
                if (arrowView != null) {
                    Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_down);
                    animation.setInterpolator(new LinearInterpolator());
                    arrowView.startAnimation(animation);
                }
            }
        });
        /* 点击后旋转箭头       */
        Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.rotation_up);
        // Turns the arrow up while the popup is open; onDismiss turns it back down.
        animation.setInterpolator(new LinearInterpolator());
        arrowView.startAnimation(animation);
    }

    /**
     * 通知数据变化
     */
    private void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示批量设置对话框
     */
    public void showBatchSettingDialog() {
        // The dialog gets the current dimension.
        BatchExcellentRateSettingDialog dialog = BatchExcellentRateSettingDialog
                .newInstanceWithDimension(analysisDimension);
        dialog.show(getActivityFragmentManager(), "batch");
        dialog.setCallback(new BatchExcellentRateSettingDialog.RateSettingCallback() {
            @Override
            public void onSettingConfirmed(int bestRate, int wellRate, int passRate) {
                List<ReportExcellentSettingEntity.SubjectConfigEntity> dataList =
                        getSubjectConfigs();
                // The list is null before the first successful load, so confirming then changes
                // nothing.
                if (dataList == null) {
                    return;
                }
                // Writes the same three values into every subject; for example 90, 75, 60 become
                // the thresholds of all rows, still unsaved until the save button is pressed.
                for (ReportExcellentSettingEntity.SubjectConfigEntity entity : dataList) {
                    entity.setPassRateThreshold(passRate);
                    entity.setGoodRateThreshold(wellRate);
                    entity.setExcellentRateThreshold(bestRate);
                }
                /* 更新RecyclerView */
                notifyDataChanged();
            }
        });
    }

    @Override
    public void showSaveError(String msg) {
        // Closes the progress dialog opened by the save branch of onClick.
        dismissProgressDialog();
        showToast(msg);
    }


    @Override
    public View getStatusTargetView() {
        return binding.recyclerView;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // A surviving presenter is reused; attachView runs on each lazy load.
        if (presenter == null) {
            presenter = new ExcellentSettingPresenter();
        }
        presenter.attachView(this);
        /*加载数据*/
        showLoading();
        // The first load passes -1 in the dimension slot, not analysisDimension; analysisDimension
        // is set afterwards when showReportType is called.
        presenter.loadExcellentSetting(schoolId, gradeId, examNo, -1, isDefaultConfig);
    }


    @Override
    public void setEditPermission(boolean ownEditPermission) {
        // When false, onClick rejects every button with a toast.
        this.hasEditPermission = ownEditPermission;
    }


    @Override
    public void initView() {
        // Without arguments the whole setup is skipped, including the adapter and schoolId.
        if (getArguments() == null) {
            return;
        }
        gradeId = getArguments().getInt(KEY_GRADE_ID);
        examNo = getArguments().getString(KEY_EXAM_NO);
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; rows arrive in showSubjectSettings.
        this.adapter = new ReportExcellentRateSettingAdapter(null);
        binding.recyclerView.setAdapter(adapter);
        // Header and mode rows stay hidden until showReportType and showExcellentLevel make them
        // visible.
        binding.llHeader.getRoot().setVisibility(View.GONE);
        binding.llMode.setVisibility(View.GONE);
        this.schoolId = UserSession.getInstance().getSchoolId();
    }


    @Override
    public void showSubjectSettings(List<ReportExcellentSettingEntity.SubjectConfigEntity> data) {
        hideLoading();
        // Clears the reset flag after a load succeeds, so later reloads fetch the saved setting
        // rather than the defaults.
        isDefaultConfig = false;
        subjectConfigs = data;
        // Dimension is set before the data so the rows bind with it.
        adapter.setDimension(analysisDimension);
        adapter.setNewData(data);
    }

    @Override
    public void showReportType(int templateCode) {
        // Stored even when the view is gone, so the next request still uses it.
        this.analysisDimension = templateCode;
        if (binding == null) {
            return;
        }
        binding.llHeader.getRoot().setVisibility(View.VISIBLE);
        updateModeSelection();
    }

    @OnClick({R.id.tv_setting_left, R.id.tv_setting_right, R.id.tv_reset_default, R.id
            .btn_save, R.id.ll_mode})
    public void onClick(View view) {
        // The permission check comes before every button, including the mode popup.
        if (!hasEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_setting_left:
                analysisDimension = 1;
                updateModeSelection();
                showLoading();
                // Reloads for the new dimension, carrying the current reset flag.
                presenter.loadExcellentSetting(schoolId, gradeId, examNo, analysisDimension, isDefaultConfig);
                break;
            case R.id.tv_setting_right:
                analysisDimension = 2;
                showLoading();
                updateModeSelection();
                presenter.loadExcellentSetting(schoolId, gradeId, examNo, analysisDimension, isDefaultConfig);
                break;
            case R.id.ll_mode:
                showModePopup(view, binding.ivArrow, excellentRateType);
                break;
            case R.id.btn_save:
                if (isInputValid()) {
                    showProgressDialog();
                    // The footer checkbox is sent as the default-setting flag.
                    boolean defaultSetting = binding.llFooter.checkBox.isChecked();
                    presenter.saveExcellentSetting(schoolId, gradeId, examNo, analysisDimension,
                            defaultSetting, excellentRateType, buildConfigParams());
                }
                break;
            case R.id.tv_reset_default:
                // The flag stays true until a successful showSubjectSettings clears it, so a retry
                // after a failed load still asks for defaults.
                isDefaultConfig = true;
                showLoading();
                presenter.loadExcellentSetting(schoolId, gradeId, examNo, analysisDimension, isDefaultConfig);
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view.
        binding = FragmentExcellentRateSettingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching first stops the presenter from calling back into this fragment before the
            // reference is dropped.
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not hold destroyed views; callbacks check for null.
        binding = null;
    }

    @Override
    public void showExcellentLevel(int excellentLevelType) {
        this.excellentRateType = excellentLevelType;
        if (binding == null) {
            return;
        }
        binding.llMode.setVisibility(View.VISIBLE);
        // Values other than 1 or 2 show the mode row without changing its label; the label is only
        // set while the fragment is added.
        if (excellentRateType == 1) {
            if (isAdded()) {
                binding.tvName.setText(R.string.text_interval_mode);
            }
        } else if (excellentRateType == 2) {
            if (isAdded()) {
                binding.tvName.setText(R.string.text_cumulative_mode);
            }
        }
    }

    @Override
    public void showLoadError(String msg) {
        // The retry reuses the current dimension and reset flag.
        showEmptyView(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadExcellentSetting(schoolId, gradeId, examNo, analysisDimension,
                        isDefaultConfig);
            }
        });
    }

    @Override
    public void showSaveSuccess(String msg) {
        // Closes the same progress dialog as showSaveError.
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setPresenter(ReportExcellentSettingContract.Presenter presenter) {

    }
}
