/*
 * Edits the excellent, good and pass score thresholds for each subject of an exam. initView reads
 * the arguments, sets up the list and asks the presenter for the subject configs, which arrive in
 * onSubjectConfigsLoaded and fill the adapter. Save checks every adapter row, converts the rows to
 * request params and sends them with the default checkbox. Reset reloads with resetDefault set,
 * and the flag is cleared when the configs arrive. ownEditPermission starts false and gates both
 * buttons until setOwnEditPermission turns it on.
 */
package com.belderen.teacher.report.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.ExcellentRateSettingContract;
import com.belderen.teacher.mvp.presenter.ExcellentRateSettingPresenter;
import com.belderen.teacher.report.entity.ReportExcellentSettingEntity;
import com.belderen.teacher.report.request.ReportExcellentSettingParam;
import com.belderen.teacher.report.ui.adapter.ReportExcellentRateSettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 优秀率达标分数线阈值设置界面
 */
public class ExcellentRateSettingFragment extends BaseFragment implements ExcellentRateSettingContract.View2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    private ExcellentRateSettingContract.Presenter presenter;

    private static final String ANALYSIS_DIMENSION_CODE_KEY = "analysisDimensionCode";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";

    /**
     * Filled from the arguments in initView and sent with every load and save request.
     */
    private int gradeId;
    private String examNo;
    private int analysisDimensionCode;
    /**
     * Read from the user session in initView and sent with every load and save.
     */
    private long userId;

    // 是否重置为默认值
    private boolean resetDefault = false;

    /**
     * 是否拥有设置权限
     */
    private boolean ownEditPermission;
    /**
     * The list last passed to onSubjectConfigsLoaded, also given to the adapter; it stays null
     * until the first load.
     */
    private List<ReportExcellentSettingEntity.SubjectConfigEntity> subjectConfigs;
    private ReportExcellentRateSettingAdapter adapter;

    /**
     * 验证所有科目的阈值是否正确输入
     */
    private boolean validateThresholds() {
        // Before initView builds the adapter there is nothing to check, so save is refused.
        if (adapter == null) {
            return false;
        }

        for (ReportExcellentSettingEntity.SubjectConfigEntity item : adapter.getData()) {

            int excellentRateThreshold = item.getExcellentRateThreshold();
            int goodRateThreshold = item.getGoodRateThreshold();
            int passRateThreshold = item.getPassRateThreshold();

            // Only a value of exactly 0 fails. The first row with a zero stops the loop and shows
            // one toast; for example, a row with good 0 returns false.
            if (excellentRateThreshold == 0 || goodRateThreshold == 0 || passRateThreshold == 0) {
                showShortToast(R.string.text_input_number);
                return false;
            }
        }

        return true;
    }

    /**
     * Creates one param per adapter row, in adapter order, copying the subject code and the three
     * thresholds. It is called only after validateThresholds passes, so the adapter exists.
     */
    private List<ReportExcellentSettingParam.ExcellentConfigParam> buildConfigParams() {
        List<ReportExcellentSettingParam.ExcellentConfigParam> configList = new ArrayList<>();
        for (ReportExcellentSettingEntity.SubjectConfigEntity item : adapter.getData()) {

            ReportExcellentSettingParam.ExcellentConfigParam param = new ReportExcellentSettingParam.ExcellentConfigParam();
            param.setSubjectCode(item.getSubjectCode());
            param.setExcellentRateThreshold(item.getExcellentRateThreshold());
            param.setGoodRateThreshold(item.getGoodRateThreshold());
            param.setPassRateThreshold(item.getPassRateThreshold());

            configList.add(param);
        }

        return configList;
    }

    /**
     * 获取fragment实例
     */
    public static ExcellentRateSettingFragment newInstance(int analysisDimensionCode, int gradeId, String examNo) {
        ExcellentRateSettingFragment fragment = new ExcellentRateSettingFragment();

        Bundle args = new Bundle();
        args.putInt(ANALYSIS_DIMENSION_CODE_KEY, analysisDimensionCode);
        args.putInt(GRADE_ID_KEY, gradeId);
        args.putString(EXAM_NO_KEY, examNo);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout, null);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
    }

    @Override
    public void initView() {
        // Without arguments, nothing below runs, so no list, presenter or load is set up.
        if (getArguments() == null) {
            return;
        }

        gradeId = getArguments().getInt(GRADE_ID_KEY);
        examNo = getArguments().getString(EXAM_NO_KEY);
        analysisDimensionCode = getArguments().getInt(ANALYSIS_DIMENSION_CODE_KEY);

        mRecyclerView.setHasFixedSize(true);// 是否重设大小

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置纵向滑动
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Starts without data; rows appear when onSubjectConfigsLoaded calls setNewData.
        adapter = new ReportExcellentRateSettingAdapter(null);
        mRecyclerView.setAdapter(adapter);

        // The presenter is reused if it already exists, and it is attached on each initView.
        if (presenter == null) {
            presenter = new ExcellentRateSettingPresenter();
        }
        presenter.attachView(this);

        userId = UserSession.getInstance().getUserId();

        // 加载各科配置数据
        showLoading();
        presenter.loadSubjectConfigs(userId, gradeId, examNo, analysisDimensionCode, resetDefault);
    }

    @OnClick({R.id.tv_reset_default, R.id.btn_save})
    public void onClick(View view) {

        // Both buttons are refused until setOwnEditPermission(true) has been called.
        if (!ownEditPermission) {
            showShortToast(R.string.text_report_setting_operation_authority_tips);
            return;
        }

        switch (view.getId()) {

            case R.id.btn_save:

                // 验证所有科目的阈值是否正确输入
                if (validateThresholds()) {

                    showLoadingDialog();

                    // 是否默认
                    boolean ifDefault = mCbDefault.isChecked();

                    presenter.saveSubjectConfigs(userId, gradeId, examNo, analysisDimensionCode, ifDefault, buildConfigParams());
                }
                break;

            case R.id.tv_reset_default:

                // The flag stays true for this request and any retry from onLoadError, so a failed
                // reset retries as a reset; it becomes false once configs load.
                resetDefault = true;
                showLoading();
                // 重新加载各科配置数据
                presenter.loadSubjectConfigs(userId, gradeId, examNo, analysisDimensionCode, resetDefault);
                break;
        }
    }

    @Override
    public View getContentView() {
        return mRecyclerView;
    }

    @Override
    public void setPresenter(ExcellentRateSettingContract.Presenter presenter) {
    }

    @Override
    public void onSubjectConfigsLoaded(List<ReportExcellentSettingEntity.SubjectConfigEntity> configEntities) {
        showContent();

        // 阈值重置重置标志
        resetDefault = false;

        subjectConfigs = configEntities;

        // 通过adapter设置分析维度
        adapter.setAnalysisDimension(analysisDimensionCode);
        adapter.setNewData(configEntities);
    }

    @Override
    public void onSaveSuccess(String tips) {
        dismissProgressDialog();

        showToast(getString(R.string.common_setting_suc));
    }

    @Override
    public void onSaveError(String error) {
        dismissProgressDialog();

        showToast(error);
    }

    @Override
    public void notifyDimensionChanged(int analysisDimensionCode) {
        // The configured dimension is forwarded only when the parent is a
        // ReportExcellentRateSettingFragment; otherwise the change is ignored.
        if (getParentFragment() != null
                && getParentFragment() instanceof ReportExcellentRateSettingFragment) {
            ((ReportExcellentRateSettingFragment) getParentFragment()).setAnalysisDimension(analysisDimensionCode);
        }
    }

    /**
     * A public refresh hook that redraws the rows and does nothing before initView creates the
     * adapter.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the most recently loaded list, or null before the first load.
     */
    public List<ReportExcellentSettingEntity.SubjectConfigEntity> getSubjectConfigs() {
        return subjectConfigs;
    }

    @Override
    public void setOwnEditPermission(boolean ownEditPermission) {
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public void onLoadError(String error) {
        showError(error, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadSubjectConfigs(userId, gradeId, examNo, analysisDimensionCode, resetDefault);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the reference means a later initView creates and attaches a new presenter.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
