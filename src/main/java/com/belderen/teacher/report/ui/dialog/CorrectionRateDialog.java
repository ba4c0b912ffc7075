/*
 * Shows a closable dialog that loads the correction-rate entries for one task id and lists them
 * vertically with dividers. newInstance puts the id in the arguments, and onCreateDialog reads it
 * back, binds the inflated layout and puts the list into its loading state. onActivityCreated runs
 * after that. It creates and attaches the presenter once and starts the load. The presenter
 * answers through showCorrectionRates, showMessage or showRetry, which switch between the loading
 * area and the list container. onDestroy detaches the presenter again.
 */
package com.belderen.teacher.report.ui.dialog;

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
import com.belderen.teacher.mvp.contract.CorrectionRateContract;
import com.belderen.teacher.mvp.presenter.CorrectionRatePresenter;
import com.belderen.teacher.report.entity.CorrectionRateEntity;
import com.belderen.teacher.report.ui.adapter.CorrectionRateInfoAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 改错率信息页面
 */
public class CorrectionRateDialog extends DialogFragment implements CorrectionRateContract.View2 {
    /**
     * Bundle key that newInstance writes the task id under and onCreateDialog reads it from, so
     * both sides must use this same key.
     */
    public static final String ARG_TASK_ID = "taskId";

    /**
     * Holds the list. It stays hidden while mLoading is shown in its place, until
     * showCorrectionRates swaps the two.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    /**
     * Message line inside the loading area. showRetry turns it into a tap target that reloads.
     */
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private CorrectionRateInfoAdapter mAdapter;
    /**
     * Created and attached on the first onActivityCreated and reused on later calls. It is
     * detached and set to null in onDestroy, so it is null before the first of these and after the
     * last.
     */
    private CorrectionRateContract.Presenter mPresenter;

    /**
     * Task id copied from the arguments in onCreateDialog. Every load passes it, including the
     * retry load.
     */
    private long mTaskId;

    /**
     * Use this instead of the constructor, so the id travels in the arguments Bundle, which the
     * fragment framework keeps when it recreates the fragment.
     */
    public static CorrectionRateDialog newInstance(long taskId) {
        CorrectionRateDialog dialog = new CorrectionRateDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_TASK_ID, taskId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setPresenter(CorrectionRateContract.Presenter presenter) {
    }

    /**
     * Bound to the close icon through ButterKnife. Closing this way goes through dismiss and so
     * reaches onDismiss.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Success path: hides the loading area, shows the list container, then hands the new list to
     * the adapter in place of whatever it held.
     */
    @Override
    public void showCorrectionRates(List<CorrectionRateEntity> correctionRateEntities) {
        mLoading.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
        mAdapter.setNewData(correctionRateEntities);
    }

    @Override
    public void showMessage(String msg) {
        // Only the spinner is hidden, so the loading area stays on screen with the message in it.
        mProgressBar.setVisibility(View.GONE);
        if (isAdded()) {
            msg = getString(R.string.common_data_empty);
        }
        mTvMsg.setText(msg);
    }

    /**
     * Failure path that keeps the loading area visible. It hides the spinner, shows msg and makes
     * the message tappable. A tap brings back the spinner and the loading text and asks the
     * presenter to load the same task again. Each call sets a new listener in place of the earlier
     * one.
     */
    @Override
    public void showRetry(String msg) {
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(msg);
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                mPresenter.loadCorrectionRate(mTaskId);
            }
        });
    }

    /**
     * Runs after onCreateDialog, so the views, the adapter and mTaskId are all set before the
     * first load starts. Each call starts a new load, but the presenter is created only once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new CorrectionRatePresenter();
            mPresenter.attachView(this);
        }

        mPresenter.loadCorrectionRate(mTaskId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the dialog builder, not a container, hosts this view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_correction_rate_info_layout, null, false);
        mContext = getActivity();
        // Must happen here, since onActivityCreated starts the load with this value right after.
        mTaskId = getArguments().getLong(ARG_TASK_ID);
        // Binding must come before initRecyclerView, which uses the bound views.
        ButterKnife.bind(this, view);
        Dialog dialog = new MaterialDialog
                .Builder(mContext)
                .customView(view, false)
                .build();
        // Blocks closing by a touch outside the dialog. The close icon still dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        initRecyclerView();
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Detaches first, so the presenter drops its link to this fragment, then the reference is
        // cleared.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling once the fragment has no fragment manager, so a
        // dismissal that arrives after detachment is not passed on.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Sets the loading state (container hidden, loading area shown) and builds an empty vertical
     * list with horizontal dividers in the divider colour. The adapter starts with null data until
     * showCorrectionRates fills it.
     */
    private void initRecyclerView() {
        mLlContainer.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(mContext);
        mRecyclerView.addItemDecoration(builder
                .color(ContextCompat.getColor(mContext, R.color.divider))
                .build());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new CorrectionRateInfoAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }
}
