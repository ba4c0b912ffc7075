/*
 * Shows and edits the absent-student rules for one exam's report inside a RecyclerView. The header
 * holds the single-subject-absent checkbox, the adapter rows hold per-subject threshold configs,
 * and the footer holds the whole-subject min and max inputs. initView reads the arguments and
 * builds the list, onLazyLoad creates the presenter and requests the settings, and
 * showAbsentSetting binds the result into the header, rows and footer. Save and reset both go
 * through onClick, which hands the collected configs to the presenter; results come back through
 * the contract's show methods. Text watchers write typed thresholds straight into the shared
 * whole-subject config object, so a save sends whatever the inputs last held.
 */
package com.belderen.teacher.newreport.reportsetting.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.belderen.teacher.R;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.reportsetting.contract.ReportAbsentSettingContract;
import com.belderen.teacher.reportsetting.presenter.AbsentSettingPresenter;
import com.belderen.teacher.newreport.reportsetting.entity.ReportAbsentSettingEntity;
import com.belderen.teacher.newreport.reportsetting.ui.adapter.ReportAbsentSettingAdapter;
import com.belderen.teacher.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 缺考学生判定 Fragment
 */
public class ReportAbsentSettingFragment extends BaseFragment implements View.OnClickListener,
        ReportAbsentSettingContract.View {

    /**
     * Bundle keys written by newInstance and read back in initView; both sides must use these same
     * constants or the fields stay at their defaults.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";


    /**
     * The four bound views below are assigned from the fragment layout by id before initView runs,
     * which uses them directly.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_reset_default)
    TextView mTvResetDefault;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;

    /**
     * Header and footer widgets, set only once addHeaderAndFooter has run from initView; every
     * method that reads them relies on that order.
     */
    private CheckBox singleSubjectAbsentBox;
    private CheckBox singleSubjectScoreBox;
    private CheckBox allSubjectBox;

    private EditText startValueInput;
    private EditText endValueInput;

    private boolean ownEditPermission;



    /**
     * 报告类型
     */
    private int reportType;
    /**
     * gradeId and examNo come from the arguments, while schoolId comes from UserSession; all three
     * go into every load and save request.
     */
    private int gradeId;
    private String examNo;
    private long taskId;
    private long schoolId;

    /**
     * Set by the reset button so that the next load asks for defaults; showAbsentSetting clears
     * it, so a retry after a failed reset still asks for defaults.
     */
    private boolean resetToDefault;
    /**
     * Whole-subject config from the last loaded entity; the threshold watchers write into this
     * object and getSelectedConfigs appends it when the whole-subject box is checked.
     */
    private ReportAbsentSettingEntity.SubjectConfigEntity unknownSubjectConfig;
    private ReportAbsentSettingContract.Presenter presenter;
    private ReportAbsentSettingAdapter adapter;

    /**
     * Packs the four identifiers into the arguments bundle so they survive fragment recreation;
     * initView reads them back with the matching keys.
     */
    public static ReportAbsentSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {

        ReportAbsentSettingFragment fragment = new ReportAbsentSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REPORT_TYPE_KEY, reportType);
        bundle.putInt(GRADE_ID_KEY, gradeId);
        bundle.putString(EXAM_NO_KEY, examNo);
        bundle.putLong(TASK_ID_KEY, taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Save failure closes the progress dialog that the save click opened and shows the message
     * from the presenter.
     */
    @Override
    public void showSaveError(String message) {
        dismissProgressDialog();
        showToast(message);

    }

    @Override
    public void setPresenter(ReportAbsentSettingContract.Presenter presenter) {

    }

    /**
     * Runs from initView after the adapter exists and before it is attached to the RecyclerView;
     * until it runs, the checkbox and input fields are null.
     */
    public void addHeaderAndFooter() {

        //header
        View headerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_absent_setting_header, null);
        adapter.addHeaderView(headerView);
        initHeaderViews(headerView);
        //footer
        View footerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_absent_setting_footer, null);
        initFooterViews(footerView);
        adapter.addFooterView(footerView);
    }

    private void initHeaderViews(View headerView) {
        TextView title = headerView.findViewById(R.id.tv_title);
        LinearLayout llSingleSubjectAbsent = headerView.findViewById(R.id.ll_single_subject_absent);
        LinearLayout llSingleSubjectScore = headerView.findViewById(R.id.ll_single_subject_score);
        singleSubjectAbsentBox = headerView.findViewById(R.id.cb_single_subject_absent);
        singleSubjectScoreBox = headerView.findViewById(R.id.cb_single_subject_score);
        //单科缺考
        singleSubjectAbsentBox.setOnClickListener(this);
        // The score row is hidden, so the user cannot toggle singleSubjectScoreBox from this
        // screen.
        llSingleSubjectScore.setVisibility(View.GONE);
    }


    private void initFooterViews(View footerView) {
        LinearLayout llAllSubjectScore = footerView.findViewById(R.id.ll_container);
        allSubjectBox = footerView.findViewById(R.id.cb_all_subject);
        startValueInput = footerView.findViewById(R.id.et_start_value);
        endValueInput = footerView.findViewById(R.id.et_end_value);
        //默认隐藏全科缺考设置
        llAllSubjectScore.setVisibility(View.GONE);
    }


    /**
     * Collects the configs to save: every adapter row whenever the header has been inflated (the
     * test is on the box existing, not on its checked state), then the whole-subject config if its
     * box is checked. Example: three subject rows with the whole-subject box checked give four
     * entries.
     */
    @NonNull
    public List<ReportAbsentSettingEntity.SubjectConfigEntity> getSelectedConfigs() {
        List<ReportAbsentSettingEntity.SubjectConfigEntity> configs = new ArrayList<>();

        if (singleSubjectScoreBox != null && adapter != null) {
            configs.addAll(adapter.getData());
        }
        if (allSubjectBox.isChecked()) {
            configs.add(unknownSubjectConfig);
        }
        return configs;
    }

    /**
     * 绑定缺考判定config
     *
     * @param entity
     */
    public void bindDominateUnknown(ReportAbsentSettingEntity entity) {
        singleSubjectAbsentBox.setChecked(entity.isSubjectDominateUnknown());
    }


    /**
     * 绑定entity到UI上
     *
     * @param entity
     */
    public void bindUnknownSubjectConfig(ReportAbsentSettingEntity entity) {
        unknownSubjectConfig = entity.getUnknownSubjectAbsentConfig();
        if (unknownSubjectConfig != null) {
            Integer startValue = unknownSubjectConfig.getMinThreshold();
            Integer endValue = unknownSubjectConfig.getMaxThreshold();

            // The text is written before the watchers are added, so these setText calls do not run
            // the watchers.
            startValueInput.setText(String.valueOf(startValue));
            endValueInput.setText(String.valueOf(endValue));

            //绑定输入框监听
            bindThresholdWatcher(startValueInput, unknownSubjectConfig);
            bindThresholdWatcher(endValueInput, unknownSubjectConfig);
        }
    }

    /**
     * 监听输入框输入
     *
     * @param inputView
     * @param config
     */
    private void bindThresholdWatcher(final EditText inputView, final ReportAbsentSettingEntity.SubjectConfigEntity config) {
        // One watcher type serves both inputs; it chooses min or max by the input's view id.
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                switch (inputView.getId()) {
                    case R.id.et_start_value:
                        // Parses on every keystroke: "85" stores 85, empty text stores null, and
                        // text too large for an int such as "99999999999" throws
                        // NumberFormatException, which clears the field and stores null.
                        if (input.length() > 0) {


                            try {
                                int en = Integer.valueOf(input);
                                config.setMinThreshold(en);

                            } catch (NumberFormatException e) {
                                // Clearing the text runs this watcher again with empty input,
                                // which takes the else branch and stores null once more.
                                inputView.setText("");
                                config.setMinThreshold(null);//输入错误 记成空值
                            }
                        } else {
                            //记成空值
                            config.setMinThreshold(null);
                        }
                        break;
                    case R.id.et_end_value:
                        // Same handling as the start value, but writing the max threshold.
                        if (input.length() > 0) {

                            try {
                                int en = Integer.valueOf(input);
                                config.setMaxThreshold(en);

                            } catch (NumberFormatException e) {
                                inputView.setText("");
                                config.setMaxThreshold(null);//输入错误 记成空值
                            }
                        } else {
                            //记成空值
                            config.setMaxThreshold(null);
                        }
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    /**
     * Report type 1 uses the all-subject check; every other type uses the score-mode check. Both
     * return the passed flag when no check fails.
     */
    private boolean validateInput() {
        if (reportType == 1) {
            return validateAllSubjectMode(true);
        }
        //成绩判定模式验证
        return validateSubjectScoreMode(true);
    }


    /**
     * 全部科目模式验证
     * <p>
     * (1)勾选单科成绩时, 每个科目的阈值必须非空
     * (2)否则勾选全科成绩时, 两个输入框必须非空
     *
     * @return
     */
    private boolean validateAllSubjectMode(boolean valid) {
        // Fails without a toast when none of the three boxes is checked.
        boolean absentSettingChecked = singleSubjectAbsentBox.isChecked();
        if (!absentSettingChecked && !singleSubjectScoreBox.isChecked() && !allSubjectBox.isChecked()) {
            //必须勾选一项
            return false;
        }


        //单科目成绩列表
        if (singleSubjectScoreBox.isChecked()) {
            // A checked score box with any row missing min or max shows the number prompt and
            // fails.
            if (adapter != null) {
                List<ReportAbsentSettingEntity.SubjectConfigEntity> data = adapter.getData();
                for (ReportAbsentSettingEntity.SubjectConfigEntity config : data) {
                    if (config.getMinThreshold() == null || config.getMaxThreshold() == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                }
            }
            // Returning here means the whole-subject inputs are not checked while per-subject
            // scores are on.
            return valid;
        }

        //全科目成绩列表
        if (allSubjectBox.isChecked()) {
            // Checks the raw input text rather than unknownSubjectConfig, so input holding only
            // spaces counts as empty after trim.
            String startValue = startValueInput.getText().toString().trim();
            String endValue = endValueInput.getText().toString().trim();
            if (TextUtils.isEmpty(startValue) || TextUtils.isEmpty(endValue)) {
                showToastRes(R.string.text_input_number);
                return false;
            }
        }

        return valid;

    }


    private boolean validateSubjectScoreMode(boolean valid) {
        // Passes only when the score box is checked and every row has both thresholds; an
        // unchecked box fails without a toast.
        if (singleSubjectScoreBox.isChecked()) {
            if (adapter != null) {
                List<ReportAbsentSettingEntity.SubjectConfigEntity> data = adapter.getData();
                for (ReportAbsentSettingEntity.SubjectConfigEntity config : data) {
                    if (config.getMinThreshold() == null || config.getMaxThreshold() == null) {
                        showToastRes(R.string.text_input_number);
                        return false;
                    }
                }
            }
        } else {
            return false;
        }
        return valid;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The presenter is built on the first lazy load only, then attached and asked for settings
        // with the current reset flag; showAbsentSetting later calls hideLoading.
        if (presenter == null) {
            presenter = new AbsentSettingPresenter();
        }
        presenter.attachView(this);
        showLoading();
        presenter.loadAbsentSetting(schoolId, gradeId, examNo, resetToDefault);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        // Stored for onClick, which checks it before any reset or save.
        this.ownEditPermission = ownEditPermission;
    }

    @Override
    public View getStatusTargetView() {
        return mRecyclerView;
    }

    @Override
    public void initView() {
        // Without an activity this returns early, leaving the adapter, header, footer and click
        // listeners unset.
        if (getBaseActivity() == null) {
            return;
        }
        if (getArguments() != null) {
            reportType = getArguments().getInt(REPORT_TYPE_KEY);
            gradeId = getArguments().getInt(GRADE_ID_KEY);
            examNo = getArguments().getString(EXAM_NO_KEY);
            taskId = getArguments().getLong(TASK_ID_KEY);
        }
        schoolId = UserSession.getInstance().getSchoolId();
        // Landscape shows two staggered columns; portrait shows a single vertical list.
        if (ScreenUtils.isLandscape(getBaseActivity())) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        // The adapter gets its rows only later, through setNewData in showAbsentSetting.
        adapter = new ReportAbsentSettingAdapter(null);
        addHeaderAndFooter();
        mRecyclerView.setAdapter(adapter);
        mBtnSave.setOnClickListener(this);
        mTvResetDefault.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // ownEditPermission stays false until setEditPermission(boolean) reports it, so reset and
        // save are blocked until then.
        if (!ownEditPermission) {
            showToastRes(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_reset_default) {
            // The flag makes this load request defaults; it stays true until a load result
            // arrives.
            resetToDefault = true;
            showLoading();
            // Uses the presenter created in onLazyLoad.
            presenter.loadAbsentSetting(schoolId, gradeId, examNo, resetToDefault);
        } else if (viewId == R.id.btn_save) {
            //保存逻辑
            showProgressDialog();

            // Gathers the default checkbox and the selected configs before sending one save
            // request.
            boolean useDefault = mCbDefault.isChecked();
            List<ReportAbsentSettingEntity.SubjectConfigEntity> subjectAbsentConfig = getSelectedConfigs();
            // Report type 2 always sends false for subject-dominates-unknown, whatever the header
            // box shows; other types send the box's checked state.
            if (reportType == 2) {
                presenter.saveAbsentSetting(schoolId, gradeId, examNo, false, useDefault, subjectAbsentConfig);
            } else {
                boolean subjectDominateUnknown = singleSubjectAbsentBox.isChecked();
                presenter.saveAbsentSetting(schoolId, gradeId, examNo, subjectDominateUnknown, useDefault, subjectAbsentConfig);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_setting_content_common_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching this fragment, and dropping the
        // reference makes a later onLazyLoad build a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }


    @Override
    public void showLoadError(String message) {
        dismissProgressDialog();
        // Retry reloads the settings.
        showEmptyView(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                presenter.loadAbsentSetting(schoolId, gradeId, examNo, resetToDefault);
            }
        });
    }

    @Override
    public void showSaveSuccess(String message) {
        // Closes the progress dialog opened by the save click and shows the presenter's message.
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void showAbsentSetting(ReportAbsentSettingEntity entity) {
        // Clearing the flag first means later retries and loads ask for saved settings rather than
        // defaults.
        resetToDefault = false;
        hideLoading();
        if (entity != null) {

            // Binds header, rows, then footer; a null entity only hides loading and leaves the
            // views as they were.
            bindDominateUnknown(entity);
            adapter.setNewData(entity.getSubjectAbsentConfigList());
            bindUnknownSubjectConfig(entity);
        }
    }
}
