/*
 * Shows a modal list of how many students chose each option combination for one question, with a
 * totals footer under the rows. newInstance stores the task, question and group ids in the
 * arguments, and onCreateDialog reads them back. onCreateDialog then binds the views, wraps the
 * inflated layout in a MaterialDialog and sets up the list. Later, onActivityCreated creates the
 * presenter once, attaches this view and asks it to load. The presenter answers through
 * showCombinationOptions, showError or showEmpty, each of which hides or rewrites the loading
 * overlay, and onDestroy detaches the presenter.
 */
package com.belderen.teacher.newreport.reportanalysis.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.belderen.teacher.report.contract2.CombinationOptionContract;
import com.belderen.teacher.report.presenter2.CombinationOptionPresenter;
import com.belderen.teacher.newreport.reportdetail.entity.CombinationOptionAnalysisEntity;
import com.belderen.teacher.newreport.reportdetail.ui.adapter.CombinationOptionAnalysisAdapter;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.progress.CircularProgressBar;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 组合选项作答情况人数统计对话框
 */

public class CombinationOptionAnalysisDialog extends DialogFragment implements CombinationOptionContract.View2 {

    /**
     * Argument keys: newInstance writes the three ids under these names and onCreateDialog reads
     * them back.
     */
    public static final String TASK_ID = "taskId";
    public static final String QUESTION_ID = "questionId";
    public static final String GROUP_ID = "groupId";
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;
    @BindView(R.id.loading_msg)
    TextView mTvMsg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Set in onCreateDialog before initRecyclerView runs, and used by every later call that builds
     * views or reads resources.
     */
    private Context context;
    private CombinationOptionAnalysisAdapter adapter;
    /**
     * Created lazily in onActivityCreated and reused, including by the retry click set in
     * showError. It is detached and nulled in onDestroy.
     */
    private CombinationOptionContract.Presenter presenter;
    private long taskId;
    private long questionId;
    private long groupId;


    /**
     * Must run after ButterKnife.bind, because it uses the bound RecyclerView and loading view.
     * The adapter starts with no rows. The footer added here is the view showCombinationOptions
     * later fills with totals, so it has to exist before any result arrives.
     */
    private void initRecyclerView() {
        // The overlay stays up until a load result hides it or replaces its message.
        mLoading.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(context);
        mRecyclerView.addItemDecoration(builder.color(ContextCompat.getColor(context, R.color.divider)).build());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CombinationOptionAnalysisAdapter(null);
        View footer = LayoutInflater.from(context).inflate(R.layout.item_combination_option_analysis_footer, null);
        adapter.addFooterView(footer);
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Build the dialog only through this method, because onCreateDialog calls getArguments()
     * without a null check.
     */
    public static CombinationOptionAnalysisDialog newInstance(long taskId, long questionId, long groupId) {
        CombinationOptionAnalysisDialog dialog = new CombinationOptionAnalysisDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(TASK_ID, taskId);
        bundle.putLong(QUESTION_ID, questionId);
        bundle.putLong(GROUP_ID, groupId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void setPresenter(CombinationOptionContract.Presenter presenter) {

    }

    @Override
    public void showCombinationOptions(CombinationOptionAnalysisEntity entity) {
        /**
         * 加载完成，关闭loading动画
         */
        mLoading.setVisibility(View.GONE);
        // A null list leaves the rows as they were, but the footer below is still filled.
        if (entity.getAnswerAnalysis() != null) {
            adapter.setNewData(entity.getAnswerAnalysis());
        }
        // 设置合计数据
        View footerLayout = adapter.getFooterLayout();
        TextView tvName = footerLayout.findViewById(R.id.tv_name);
        TextView tvNum = footerLayout.findViewById(R.id.tv_num);
        TextView tvRate = footerLayout.findViewById(R.id.tv_rate);
        tvNum.setText(String.valueOf(entity.getTotalStudentNum()));
        // The total rate arrives as a fraction and is scaled to a percentage before formatting, so
        // 0.456 becomes 45.6.
        String rateStr = CommonUtils.formatOneDecimal(entity.getTotalRate() * 100.0);
        tvRate.setText(context.getString(R.string.text_rate_str_format, rateStr));
        // The totals row is drawn in gray to set it apart from the option rows.
        int grayColor = ContextCompat.getColor(context, R.color.gray_dark_text);
        tvName.setTextColor(grayColor);
        tvNum.setTextColor(grayColor);
        tvRate.setTextColor(grayColor);
    }

    @Override
    public void showError(String msg) {
        // Only the spinner is hidden; the overlay itself stays visible so the error text shows
        // inside it.
        mProgressBar.setVisibility(View.GONE);
        mTvMsg.setText(msg);
        // Tapping the message brings back the spinner and the loading text, then repeats the same
        // load with the ids read from the arguments.
        mTvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMsg.setText(R.string.loading);
                presenter.loadCombinationOptions(taskId, questionId, groupId);
            }
        });
    }

    @Override
    public void showEmpty(String msg) {
        mProgressBar.setVisibility(View.GONE);
        // While the fragment is attached, the shared empty-data string is shown instead of msg.
        // msg is only a fallback for when resources cannot be reached, because getString would
        // throw then.
        String loadMsg = isAdded() ? getString(R.string.common_data_empty) : msg;
        mTvMsg.setText(loadMsg);
    }


    /**
     * 该方法会在onStart()方法之前被调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This guard makes a repeated call reuse the existing presenter instead of attaching a
        // second one.
        if (presenter == null) {
            presenter = new CombinationOptionPresenter();
            presenter.attachView(this);
        }
        presenter.loadCombinationOptions(taskId, questionId, groupId);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View queryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_combination_option_analysis_layout, null, false);
        context = getContext();

        taskId = getArguments().getLong(TASK_ID);
        questionId = getArguments().getLong(QUESTION_ID);
        groupId = getArguments().getLong(GROUP_ID);
        // Fills the @BindView fields from the custom view; initRecyclerView below depends on them.
        ButterKnife.bind(this, queryView);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(queryView, false)
                .build();
        /**
         * 设置点击周边不消失
         */
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Dims the screen behind the dialog to half strength. getWindow() may return null,
            // hence the check.
            dialog.getWindow().setDimAmount(0.5f);
        }
        initRecyclerView();
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView stops the presenter from calling back into this destroyed view.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hands the dismissal to DialogFragment only while a fragment manager is still attached.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

}
