/*
 * Shows a modal dialog listing the per-item details of one report download, chosen by an id passed
 * in the fragment arguments. onCreateDialog inflates the layout, reads the id, binds the views and
 * calls initViews, which shows the loading panel and an empty adapter. onActivityCreated then
 * creates the presenter and requests the details. The presenter answers through one of three view
 * callbacks: the list replaces the loading panel, while an error or an empty result keeps the
 * panel and shows a message in place of the spinner.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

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
import com.belderen.teacher.reportexport.contract.DownloadDetailContract;
import com.belderen.teacher.reportexport.presenter.DownloadDetailPresenterImpl;
import com.belderen.teacher.newreport.reportexport.entity.DownloadDetailEntity;
import com.belderen.teacher.newreport.reportexport.ui.adapter.DownloadDetailAdapter;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class DownloadDetailDialog extends DialogFragment implements DownloadDetailContract.DownloadDetailView {

    public static final String ARG_ID = "id";

    private Context context;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private DownloadDetailAdapter adapter;

    private DownloadDetailContract.DownloadDetailPresenter presenter;
    private int reportId;

    /**
     * The id travels in the arguments Bundle so it survives fragment recreation; onCreateDialog
     * reads it back under ARG_ID.
     */
    public static DownloadDetailDialog newInstance(int id) {
        DownloadDetailDialog dialogFragment = new DownloadDetailDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void showDownloadDetails(List<DownloadDetailEntity> listEntities) {
        // This is the only path that reveals the list container. setNewData replaces the adapter's
        // empty starting data.
        mLoading.setVisibility(View.GONE);
        mLlContainer.setVisibility(View.VISIBLE);
        adapter.setNewData(listEntities);
    }


    @Override
    public void showDetailError(String error) {
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(error);
        // Tapping the message restores the spinner and loading text and repeats the request for
        // the same reportId; the presenter's next callback decides the panel again.
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                presenter.loadDownloadDetail(reportId);
            }
        });
    }

    @Override
    public void showEmptyDetail(String emptyDetail) {
        mProgressBar.setVisibility(View.GONE);

        // Whenever the fragment is attached, the passed text is replaced by the common empty-data
        // string. isAdded guards getString, which needs an attached fragment.
        if (isAdded()) {
            emptyDetail=getString(R.string.common_data_empty);
        }
        mTvMsg.setText(emptyDetail);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A presenter is created and attached only once, until onDestroy clears it, but every call
        // still issues a fresh load. This runs after onCreateDialog, so the views and the adapter
        // already exist when results arrive.
        if (presenter == null) {
            presenter = new DownloadDetailPresenterImpl();
            presenter.attachView(this);
        }
        presenter.loadDownloadDetail(reportId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }

    /**
     * Needs the bound views and the context, which onCreateDialog sets before calling this.
     */
    private void initViews() {

        mLlContainer.setVisibility(View.GONE);
        mLoading.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder>
                builder = new HorizontalDividerItemDecoration.Builder(context);
        mRecyclerView.addItemDecoration(builder.color(ContextCompat.getColor(context, R.color.divider)).build());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data, so the list stays empty until showDownloadDetails supplies entries.
        adapter = new DownloadDetailAdapter(null);

        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_download_detail_layout, null, false);
        context = getContext();
        // Without arguments reportId stays 0, and that value is what gets requested.
        if (getArguments() != null) {
            reportId = getArguments().getInt(ARG_ID);
        }
        // Binding must come before initViews and before any presenter callback, since they all use
        // the bound fields.
        ButterKnife.bind(this, view);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(view, false);

        MaterialDialog dialog = builder.build();
        // Outside taps do not close the dialog; the close icon dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);//设置对话框意外灰度范围内透明度
        }
        initViews();
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the attachView pairing made in onActivityCreated before the field is cleared.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;

    }

    @Override
    public void setPresenter(DownloadDetailContract.DownloadDetailPresenter presenter) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs only while a FragmentManager is present.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

}
