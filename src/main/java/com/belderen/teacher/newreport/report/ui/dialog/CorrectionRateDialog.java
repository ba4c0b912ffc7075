/*
 * Dialog that lists correction rates, loaded through a presenter in one of two modes: task mode by
 * task id, or exam mode (isNew) by exam number, group and subject. In exam mode, isShowRank
 * further chooses between a rank view and a submit/judge rate view. onCreateDialog reads the
 * arguments, binds the views, wraps them in a MaterialDialog and shows the loading state.
 * onActivityCreated then creates and attaches the presenter and starts loading. The presenter
 * answers through showError, showEmpty or showCorrectionRates, and onDestroy detaches it again.
 */
package com.belderen.teacher.newreport.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.report.contract.CorrectionRateContract;
import com.belderen.teacher.report.presenter.CorrectionRatePresenterImpl;
import com.belderen.teacher.newreport.report.entity.CorrectionRateEntity;
import com.belderen.teacher.newreport.report.ui.adapter.CorrectionRateInfoAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 批阅率弹窗
 */

public class CorrectionRateDialog extends DialogFragment implements CorrectionRateContract.CorrectionRateView {
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_EXAM_NO = "examNo";
    public static final String KEY_GROUP_ID = "groupId";
    public static final String KEY_SUBJECT_ID = "subjectId";
    public static final String KEY_IS_NEW = "isNew";
    public static final String KEY_IS_SHOW_RANK = "isShowRank";
    /**
     * These fields are filled by ButterKnife in onCreateDialog and stay null until then.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_rank)
    TextView mTvRank;
    @BindView(R.id.tv_submit_rate)
    TextView mTvSubmitRate;
    @BindView(R.id.tv_judged_rate)
    TextView mTvJudgedRate;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Context context;
    private CorrectionRateInfoAdapter rateAdapter;

    private CorrectionRateContract.CorrectionRatePresenter presenter;

    private long taskId;
    private String examNo;

    private long groupId;
    private int subjectId;
    /**
     * Selects exam mode over task mode in load, in the header setup and in the adapter flags.
     */
    private boolean isNew;
    private boolean isShowRank;

    private void initViews() {
        // The list stays hidden behind the loading view until showCorrectionRates swaps them.
        mLlContainer.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        FlexibleDividerDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(context)
                .color(ContextCompat.getColor(context, R.color.divider)).build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(manager);

        // In exam mode, the header shows either the rank column or the two rate columns, matching
        // what the adapter shows later. Task mode keeps the layout's defaults.
        if (isNew) {
            mTvTitle.setText(isShowRank ? R.string.text_rank_name : R.string.text_correction_rate_info_title);
            mTvRank.setVisibility(isShowRank ? View.VISIBLE : View.GONE);
            mTvJudgedRate.setVisibility(!isShowRank ? View.VISIBLE : View.GONE);
            mTvSubmitRate.setVisibility(!isShowRank ? View.VISIBLE : View.GONE);
        }

        // The adapter starts with no data; rows arrive through setNewData once loading succeeds.
        rateAdapter = new CorrectionRateInfoAdapter(null);
        mRecyclerView.setAdapter(rateAdapter);
    }

    /**
     * Task-mode factory. KEY_IS_NEW is absent, so isNew reads false and load uses the task id.
     */
    public static CorrectionRateDialog newInstance(long taskId) {
        CorrectionRateDialog dialog = new CorrectionRateDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_TASK_ID, taskId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Exam-mode factory. No task id is stored, so taskId reads 0, and task mode is not used.
     */
    public static CorrectionRateDialog newInstance(boolean isNew, boolean isShowRank, String examNo, long groupId, int subjectId) {
        CorrectionRateDialog dialog = new CorrectionRateDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_NEW, isNew);
        args.putBoolean(KEY_IS_SHOW_RANK, isShowRank);
        args.putString(KEY_EXAM_NO, examNo);
        args.putLong(KEY_GROUP_ID, groupId);
        args.putInt(KEY_SUBJECT_ID, subjectId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The injected presenter is ignored; the dialog creates its own in onActivityCreated.
     */
    @Override
    public void setPresenter(CorrectionRateContract.CorrectionRatePresenter presenter) {
    }

    @Override
    public void showError(String s) {
        // On error, the spinner hides and the message becomes a retry control. Tapping it restores
        // the spinner and loading text, then calls load again with the same parameters.
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(s);
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                load();
            }
        });
    }

    @Override
    public void showEmpty(String s) {
        mProgressBar.setVisibility(View.GONE);
        // While attached, the presenter's text is replaced by the common empty-data string. The
        // passed text shows only when the fragment is detached, where getString would throw.
        if (isAdded()) {
            s = getString(R.string.common_data_empty);
        }
        mTvMsg.setText(s);
    }

    @Override
    public void showCorrectionRates(List<CorrectionRateEntity> rateEntities) {
        mLoading.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
        // Exam mode shows either rates or rank, never both; task mode shows both.
        if (isNew) {
            rateAdapter.setShowRate(!isShowRank);
            rateAdapter.setShowRank(isShowRank);
        } else {
            rateAdapter.setShowRate(true);
            rateAdapter.setShowRank(true);
        }
        rateAdapter.setNewData(rateEntities);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created and attached only if none exists. onDestroy clears it, so a
        // recreated fragment builds a fresh one.
        if (presenter == null) {
            presenter = new CorrectionRatePresenterImpl();
            presenter.attachView(this);
        }
        load();
    }

    /**
     * Exam mode loads by exam, group and subject; task mode by task id.
     */
    private void load() {
        if (isNew) {
            presenter.loadCorrectionRateByExam(examNo, groupId, subjectId);
        } else {
            presenter.loadCorrectionRateByTask(taskId);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated without a parent because MaterialDialog hosts it as a custom view.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_correction_rate_info_layout, null, false);
        context = getActivity();
        if (getArguments() != null) {
            isNew = getArguments().getBoolean(KEY_IS_NEW);
            isShowRank = getArguments().getBoolean(KEY_IS_SHOW_RANK);
            examNo = getArguments().getString(KEY_EXAM_NO);
            groupId = getArguments().getLong(KEY_GROUP_ID);
            subjectId = getArguments().getInt(KEY_SUBJECT_ID);
            taskId = getArguments().getLong(KEY_TASK_ID);
        }
        // Binding must run before initViews, which touches the bound fields.
        ButterKnife.bind(this, rootView);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(rootView, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Sets the dim amount behind the dialog to half.
            dialog.getWindow().setDimAmount(0.5f);
        }
        initViews();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to this view, so late results are not
        // delivered to a destroyed dialog.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // DialogFragment's dismissal handling runs only while a fragment manager is attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
