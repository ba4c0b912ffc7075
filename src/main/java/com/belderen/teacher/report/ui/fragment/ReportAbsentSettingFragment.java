/*
 * Shows and saves absent-student settings for one report: a header with checkboxes, a list of
 * per-subject configs in the adapter, and a footer with start and end threshold boxes for the
 * unknown-subject config. newInstance stores the arguments, initView reads them and builds the
 * list, and onLazyLoad creates the presenter and starts the load. onDataLoaded then fills the
 * header checkbox, the list and the footer. Threshold edits are written straight into the loaded
 * config objects by text watchers. Save gathers those objects through getSubjectConfigs, and no
 * click does anything until the presenter has granted edit permission.
 */
package com.belderen.teacher.report.ui.fragment;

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

import com.belderen.statistics.Statistics;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseFragment;
import com.belderen.teacher.mvp.contract.ReportAbsentSettingContract;
import com.belderen.teacher.mvp.presenter.ReportAbsentSettingPresenter;
import com.belderen.teacher.report.entity.ReportAbsentSettingEntity;
import com.belderen.teacher.report.ui.adapter.ReportAbsentSettingAdapter;
import com.belderen.teacher.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缺考学生设置内容界面
 */

public class ReportAbsentSettingFragment extends BaseFragment implements View.OnClickListener,
        ReportAbsentSettingContract.View2 {

    /**
     * Argument keys written by newInstance and read back by initView; each pair must use the same
     * key.
     */
    private static final String REPORT_TYPE_KEY = "reportType";
    private static final String GRADE_ID_KEY = "gradeId";
    private static final String EXAM_NO_KEY = "examNo";
    private static final String TASK_ID_KEY = "taskId";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tv_reset_default)
    TextView mTvResetDefault;
    @BindView(R.id.checkbox)
    CheckBox mCbDefault;


    /**
     * Header and footer views are looked up by hand in initHeaderViews and initFooterViews, not
     * bound by ButterKnife, so they stay null until setupHeaderFooter has run.
     */
    private CheckBox mCbSingleSubjectAbsent;
    private CheckBox mCbSingleSubjectScore;
    private CheckBox mCbAllSubject;
    private EditText mEtStartValue;
    private EditText mEtEndValue;

    private ReportAbsentSettingContract.Presenter mPresenter;
    private ReportAbsentSettingAdapter mAdapter;
    private int mReportType;
    private int mGradeId;
    private String mExamNo;
    private long mTaskId;
    private long mUserId;
    /**
     * True from a reset-to-default click until onDataLoaded clears it, so a retry from
     * showLoadError during that window asks for defaults again.
     */
    private boolean mResetToDefault;
    /**
     * Stays false until the presenter calls setEditPermission, and onClick refuses every click
     * while it is false.
     */
    private boolean mOwnEditPermission;
    /**
     * 未知学科预设置
     */
    private ReportAbsentSettingEntity.SubjectConfigEntity mUnknownSubjectConfig;

    /**
     * Keeps references to the footer checkbox and range boxes but hides their container, so the
     * unknown-subject range row is never shown; getSubjectConfigs still reads cb_all_subject's
     * checked state.
     */
    private void initFooterViews(View view) {
        LinearLayout llContainer = view.findViewById(R.id.ll_container);
        mCbAllSubject = (CheckBox) view.findViewById(R.id.cb_all_subject);
        mEtStartValue = (EditText) view.findViewById(R.id.et_start_value);
        mEtEndValue = (EditText) view.findViewById(R.id.et_end_value);
        llContainer.setVisibility(View.GONE);
    }

    /**
     * Only the single-subject-absent checkbox gets this fragment as click listener, so its taps
     * reach onClick and hit the permission check; the score row is hidden.
     */
    private void initHeaderViews(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout llSingleSubjectAbsent = (LinearLayout) view.findViewById(R.id.ll_single_subject_absent);
        LinearLayout llSingleSubjectScore = (LinearLayout) view.findViewById(R.id.ll_single_subject_score);
        mCbSingleSubjectAbsent = (CheckBox) view.findViewById(R.id.cb_single_subject_absent);
        mCbSingleSubjectScore = (CheckBox) view.findViewById(R.id.cb_single_subject_score);
        mCbSingleSubjectAbsent.setOnClickListener(this);
        llSingleSubjectScore.setVisibility(View.GONE);

    }

    public static ReportAbsentSettingFragment newInstance(int reportType, int gradeId, String examNo, long taskId) {
        ReportAbsentSettingFragment fragment = new ReportAbsentSettingFragment();
        Bundle args = new Bundle();
        args.putInt(REPORT_TYPE_KEY, reportType);
        args.putInt(GRADE_ID_KEY, gradeId);
        args.putString(EXAM_NO_KEY, examNo);
        args.putLong(TASK_ID_KEY, taskId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses the box on every change and writes the value into the given config object, picking
     * min or max by the view id. For example, typing 8 then 5 stores 8, then 85, and deleting
     * everything stores null. The config is captured when the watcher is added, so later edits go
     * to that object.
     */
    private void bindThresholdWatcher(final EditText editText, final ReportAbsentSettingEntity.SubjectConfigEntity config) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Integer threshold;
                String value = s.toString();
                int editId = editText.getId();
                if (editId == R.id.et_start_value) {
                    if (value.length() > 0) {
                        try {
                            threshold = Integer.valueOf(value);
                            config.setMinThreshold(threshold);
                        } catch (NumberFormatException exception) {
                            // Text that Integer.valueOf rejects, such as a value past the int
                            // range, is cleared. The setText call re-enters onTextChanged with an
                            // empty value, which takes the null branch.
                            editText.setText("");
                            config.setMinThreshold(null);
                        }
                    } else {
                        config.setMinThreshold(null);
                    }
                } else if (editId == R.id.et_end_value) {
                    if (value.length() > 0) {
                        try {
                            threshold = Integer.valueOf(value);
                            config.setMaxThreshold(threshold);
                        } catch (NumberFormatException exception) {
                            editText.setText("");
                            config.setMaxThreshold(null);
                        }
                    } else {
                        config.setMaxThreshold(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Report type 1 runs the three-checkbox check, and every other type runs the score-only check.
     */
    private boolean validateInput() {
        boolean isOk;
        if (mReportType == 1) {
            isOk = validateAllSubjects(true);
        } else {
            isOk = validateScoreOnly(true);
        }
        return isOk;

    }

    /**
     * Passes only when the score checkbox is checked and every adapter row has both thresholds; an
     * empty list passes. An unchecked box returns false without a toast.
     */
    private boolean validateScoreOnly(boolean isOk) {
        if (mCbSingleSubjectScore.isChecked()) {
            if (mAdapter != null) {
                List<ReportAbsentSettingEntity.SubjectConfigEntity> data = mAdapter.getData();
                for (ReportAbsentSettingEntity.SubjectConfigEntity datum : data) {
                    if (datum.getMinThreshold() == null || datum.getMaxThreshold() == null) {
                        showToastById(R.string.text_input_number);
                        return false;
                    }
                }
            }
            return isOk;
        }
        return false;
    }

    /**
     * Needs at least one of the three checkboxes; with none checked it returns false silently. The
     * score checkbox wins and only checks the rows. With only the absent box checked it passes.
     * The all-subject box needs both range texts non-empty after trimming, but does not check that
     * they are numbers.
     */
    private boolean validateAllSubjects(boolean isOk) {
        String startValue;
        String endValue;
        if (mCbSingleSubjectAbsent.isChecked() || mCbSingleSubjectScore.isChecked() || mCbAllSubject.isChecked()) {
            if (mCbSingleSubjectScore.isChecked()) {
                if (mAdapter != null) {
                    List<ReportAbsentSettingEntity.SubjectConfigEntity> data = mAdapter.getData();
                    for (ReportAbsentSettingEntity.SubjectConfigEntity datum : data) {
                        if (datum.getMinThreshold() == null || datum.getMaxThreshold() == null) {
                            showToastById(R.string.text_input_number);
                            return false;
                        }
                    }
                }
                return isOk;
            }
            if (!mCbAllSubject.isChecked()) {
                return isOk;
            }
            startValue = mEtStartValue.getText().toString().trim();
            endValue = mEtEndValue.getText().toString().trim();
            if (!TextUtils.isEmpty(startValue) && !TextUtils.isEmpty(endValue)) {
                return isOk;
            }
            showToastById(R.string.text_input_number);
        }
        return false;
    }

    /**
     * Adapter rows are included whenever the header checkbox has been bound, whatever its checked
     * state. The unknown-subject config is appended only when the footer checkbox is checked, and
     * it is null if the last load had none.
     */
    @NonNull
    public List<ReportAbsentSettingEntity.SubjectConfigEntity> getSubjectConfigs() {
        List<ReportAbsentSettingEntity.SubjectConfigEntity> configEntities = new ArrayList<>();
        if (mCbSingleSubjectScore != null) {
            if (mAdapter != null) {
                configEntities.addAll(mAdapter.getData());
            }
        }
        if (mCbAllSubject.isChecked()) {
            configEntities.add(mUnknownSubjectConfig);
        }
        return configEntities;
    }

    @Override
    public void showLoadError(String message) {
        // The retry repeats the same load that onLazyLoad starts, using the current reset flag.
        showErrorWithRetry(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mPresenter.loadAbsentSetting(mUserId, mGradeId, mExamNo, mResetToDefault);
            }
        });
    }

    /**
     * Report type 1 is identified by exam number with task id 0, and other types by task id with
     * an empty exam number; reportEnterEvent sends the same values.
     */
    public void reportQuitEvent() {
        if (mReportType == 1) {
            Statistics.onQuitEvent(126, 1, 1,
                    mExamNo, 0L, mGradeId, mStatisticsTag);
        } else {
            Statistics.onQuitEvent(126, 1, 2,
                    "", mTaskId, mGradeId, mStatisticsTag);
        }
    }

    public void applyDominateState(ReportAbsentSettingEntity entity) {
        mCbSingleSubjectAbsent.setChecked(entity.isSubjectDominateUnknown());
    }

    /**
     * Replaces the held config even with null. Both boxes are filled before the new watchers are
     * added, so this setText reaches only watchers from earlier calls. Each call adds another pair
     * of watchers to the same boxes.
     */
    public void applyUnknownSubjectConfig(ReportAbsentSettingEntity entity) {
        //未知科目设置
        ReportAbsentSettingEntity.SubjectConfigEntity unknownConfig = entity.getUnknownSubjectAbsentConfig();
        mUnknownSubjectConfig = unknownConfig;
        if (unknownConfig != null) {
            Integer startValue = unknownConfig.getMinThreshold();
            Integer endValue = mUnknownSubjectConfig.getMaxThreshold();
            mEtStartValue.setText(String.valueOf(startValue));
            mEtEndValue.setText(String.valueOf(endValue));
            bindThresholdWatcher(mEtStartValue, mUnknownSubjectConfig);
            bindThresholdWatcher(mEtEndValue, mUnknownSubjectConfig);
        }
    }

    @Override
    public View getScrollView() {
        return mRecyclerView;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reportEnterEvent();
        if (mPresenter == null) {
            mPresenter = new ReportAbsentSettingPresenter();
        }
        mPresenter.attachView(this);
        showLoading();
        mPresenter.loadAbsentSetting(mUserId, mGradeId, mExamNo, mResetToDefault);
    }

    @Override
    protected void onUserLeave() {
        super.onUserLeave();
        reportQuitEvent();
    }

    @Override
    protected void onUserEnter() {
        super.onUserEnter();
        reportEnterEvent();
    }

    @Override
    public void onRequestError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onSaveError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void setEditPermission(boolean ownEditPermission) {
        mOwnEditPermission = ownEditPermission;
    }

    @Override
    public void initView() {
        if (getHostContext() == null) {
            return;
        }
        if (getArguments() != null) {
            mReportType = getArguments().getInt(REPORT_TYPE_KEY);
            mGradeId = getArguments().getInt(GRADE_ID_KEY);
            mExamNo = getArguments().getString(EXAM_NO_KEY);
            mTaskId = getArguments().getLong(TASK_ID_KEY);
        }
        mUserId = UserSession.getInstance().getUserId();

        if (DensityUtils.isTablet(getHostContext())) {
            StaggeredGridLayoutManager layoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager1);
        } else {
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getHostContext());
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager2);
        }
        mAdapter = new ReportAbsentSettingAdapter(null);
        setupHeaderFooter();
        mRecyclerView.setAdapter(mAdapter);

        mBtnSave.setOnClickListener(this);
        mTvResetDefault.setOnClickListener(this);
    }

    @Override
    public void setPresenter(ReportAbsentSettingContract.Presenter presenter) {
    }

    @Override
    public void onClick(View v) {
        if (!mOwnEditPermission) {
            showToastById(R.string.text_report_setting_operation_authority_tips);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.tv_reset_default) {
            // The flag is set before the load so the presenter returns defaults; onDataLoaded
            // clears it.
            mResetToDefault = true;
            showLoading();
            mPresenter.loadAbsentSetting(mUserId, mGradeId, mExamNo, mResetToDefault);
        } else if (viewId == R.id.btn_save) {
            showProgressDialog();
            boolean isDefault = mCbDefault.isChecked();
            // 科目列表
            List<ReportAbsentSettingEntity.SubjectConfigEntity> subjectConfigs = getSubjectConfigs();
            if (mReportType == 2) {
                mPresenter.saveAbsentSetting(mUserId, mGradeId, mExamNo, false, isDefault, subjectConfigs);
            } else {
                boolean dominateUnknown = mCbSingleSubjectAbsent.isChecked();
                mPresenter.saveAbsentSetting(mUserId, mGradeId, mExamNo, dominateUnknown, isDefault, subjectConfigs);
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
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        mPresenter = null;
    }

    /**
     * Inflates header and footer without a parent, wires their views, and attaches them to
     * mAdapter, so it needs mAdapter already created.
     */
    public void setupHeaderFooter() {
        View header = LayoutInflater.from(getHostContext()).inflate(R.layout.item_absent_setting_header, null);
        mAdapter.addHeaderView(header);
        initHeaderViews(header);
        View footer = LayoutInflater.from(getHostContext()).inflate(R.layout.item_absent_setting_footer, null);
        initFooterViews(footer);
        mAdapter.addFooterView(footer);
    }

    @Override
    public void onDataLoaded(ReportAbsentSettingEntity entity) {
        mResetToDefault = false;
        showContent();
        if (entity == null) {
            return;
        }

        // 科目是否UNKNOWN
        applyDominateState(entity);
        mAdapter.setNewData(entity.getSubjectAbsentConfigList());
        applyUnknownSubjectConfig(entity);
    }

    public void reportEnterEvent() {
        if (mReportType == 1) {
            Statistics.onEnterEvent(126, 1, 1,
                    mExamNo, 0L, mGradeId, mStatisticsTag);
        } else {
            Statistics.onEnterEvent(126, 1, 2,
                    "", mTaskId, mGradeId, mStatisticsTag);
        }
    }
}
