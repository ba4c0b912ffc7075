/*
 * Shows a closable dialog that loads the download details for one integer id and lists them
 * vertically with dividers. newInstance puts the id in the arguments, and onCreateDialog reads it
 * back, binds the inflated layout and puts the list into its loading state. onActivityCreated runs
 * after that. It creates and attaches the presenter once and asks it to load. Results come back
 * through showDownloadDetails, showMessage or showRetry, which switch between the loading area and
 * the list container. onDestroy detaches the presenter.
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
import com.belderen.teacher.mvp.contract.DownloadDetailContract;
import com.belderen.teacher.mvp.presenter.DownloadDetailPresenter;
import com.belderen.teacher.report.entity.DownloadDetailEntity;
import com.belderen.teacher.report.ui.adapter.DownloadDetailAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 下载详情页面
 */
public class DownloadDetailDialog extends DialogFragment implements DownloadDetailContract.View2 {
    /**
     * Bundle key shared by newInstance, which writes the id, and onCreateDialog, which reads it.
     */
    public static final String ARG_ID = "id";

    /**
     * List container. It is hidden while the loading area is shown, until showDownloadDetails
     * swaps them.
     */
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    /**
     * Message line in the loading area. showRetry makes it reload on tap.
     */
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private DownloadDetailAdapter mAdapter;
    /**
     * Created once on the first onActivityCreated and reused after that. It is detached and set to
     * null in onDestroy.
     */
    private DownloadDetailContract.Presenter mPresenter;

    /**
     * Stays 0 when the fragment has no arguments, because onCreateDialog only reads it when
     * arguments exist.
     */
    private int mId;

    /**
     * Carries the id in the arguments Bundle, which survives the fragment being recreated by the
     * framework.
     */
    public static DownloadDetailDialog newInstance(int id) {
        DownloadDetailDialog dialog = new DownloadDetailDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void setPresenter(DownloadDetailContract.Presenter presenter) {

    }

    /**
     * Close icon handler bound by ButterKnife. It dismisses the dialog.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void showMessage(String msg) {
        // Only the spinner is hidden, so the loading area stays visible with the message.
        mProgressBar.setVisibility(View.GONE);
        if (isAdded()) {
            msg = getString(R.string.common_data_empty);
        }
        mTvMsg.setText(msg);
    }

    /**
     * Keeps the loading area on screen. It hides the spinner, shows msg and makes the message
     * tappable. A tap restores the spinner and the loading text and requests the same id again.
     * Each call sets a new listener in place of the old one.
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
                mPresenter.loadDownloadDetail(mId);
            }
        });
    }

    /**
     * Success path: swaps the loading area for the list container and hands the adapter the new
     * list in place of its old data.
     */
    @Override
    public void showDownloadDetails(List<DownloadDetailEntity> downloadDetails) {
        mLoading.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
        mAdapter.setNewData(downloadDetails);
    }

    /**
     * Runs after onCreateDialog, so the views, the adapter and mId are set before the first load.
     * Each call starts a new load, while the presenter is built only on the first.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = new DownloadDetailPresenter();
            mPresenter.attachView(this);
        }

        mPresenter.loadDownloadDetail(mId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog builder hosts the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_download_detail_layout, null, false);
        mContext = getActivity();
        if (getArguments() != null) {
            mId = getArguments().getInt(ARG_ID);
        }

        // Binding must come before initRecyclerView, which reads the bound fields.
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
        // Detaches before the reference is cleared, so the presenter stops holding this fragment.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling once the fragment has lost its fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Puts the dialog into its loading state and builds an empty vertical list with dividers in
     * the divider colour. The adapter begins with null data and showDownloadDetails fills it.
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

        mAdapter = new DownloadDetailAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }
}
