/*
 * Displays a modal table of per-student scores for an upper-line statistic beneath a title and
 * subject header. Each row shows the group, account name, an optional total and a subject score.
 * The whole list travels in the fragment arguments: newInstance writes it and onCreateDialog reads
 * it back. onCreateDialog binds the views, builds a MaterialDialog around
 * dialog_group_upper_line_layout and hands over to initView. initView fills the header, then
 * checks only the first entry to decide whether the total column is shown, and configures the
 * inner adapter before attaching it.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belderen.teacher.R;
import com.belderen.teacher.newreport.reportanalysis.entity.UpperLineStatEntity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.recyclerviewflexibledivider.FlexibleDividerDecoration;
import com.belderen.teacher.view.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组上线统计详情对话框
 */

public class GroupUpperLineDialog extends DialogFragment {


    private static final String KEY_TITLE = "title";
    private static final String KEY_SUBJECT_NAME = "subject_name";
    private static final String KEY_STUDENT_SCORES = "student_scores";
    /**
     * Captured in onCreateDialog and used by initView for the layout manager, divider and color
     * lookup.
     */
    private Context context;
    private String title;
    private String subjectName;
    /**
     * Title, subject and scores are read from the arguments, so a re-created dialog shows them too.
     */
    private List<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity> studentScores;
    private Adapter adapter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Runs at the end of onCreateDialog, after the bound views and the argument values are in
     * place.
     */
    private void initView() {
        mTvTitle.setText(title);
        mTvSubject.setText(subjectName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FlexibleDividerDecoration.Builder<HorizontalDividerItemDecoration.Builder> builder = new HorizontalDividerItemDecoration.Builder(context);
        mRecyclerView.addItemDecoration(builder.color(ContextCompat.getColor(context, R.color.divider)).build());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new Adapter(studentScores);
        // The first entry alone decides. A null total there hides the header's total cell and the
        // total column in every row, while a null or empty list leaves both visible.
        if (studentScores != null && studentScores.size() > 0 && studentScores.get(0).getTotalScore() == null) {
            mTvTotalScore.setVisibility(View.GONE);
            // Configured before setAdapter, so every row is bound with the final column choice.
            adapter.setShowTotalScore(false);
        }
        mRecyclerView.setAdapter(adapter);
    }


    /**
     * Requires a non-null list, because size() is called on it directly.
     */
    public static GroupUpperLineDialog newInstance(String title, List<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity> studentScores) {
        GroupUpperLineDialog dialog = new GroupUpperLineDialog();
        Bundle bundle = new Bundle();
        // Filling the bundle after setArguments still works, because the dialog keeps a reference
        // to this same Bundle.
        dialog.setArguments(bundle);
        bundle.putString(KEY_TITLE, title);
        if (studentScores.size() > 0) {
            // Only the first entry's subject name is kept; an empty list gives an empty string.
            bundle.putString(KEY_SUBJECT_NAME, studentScores.get(0).getSubjectName());
        } else {
            bundle.putString(KEY_SUBJECT_NAME, "");
        }
        // An ArrayList copy is stored because the value must be Serializable. Its entries must be
        // serializable too for the arguments to be saved.
        bundle.putSerializable(KEY_STUDENT_SCORES, new ArrayList<>(studentScores));
        return dialog;
    }


    /**
     * 该方法会在onStart()方法之前被调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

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
        View queryView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_upper_line_layout, null, false);
        context = getContext();
        title = getArguments().getString(KEY_TITLE);
        subjectName = getArguments().getString(KEY_SUBJECT_NAME);
        // Unchecked cast of the Serializable list written by newInstance.
        studentScores = (List<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity>) getArguments().getSerializable(KEY_STUDENT_SCORES);
        ButterKnife.bind(this, queryView);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(queryView, false)
                .build();
        /**
         * 设置点击周边不消失
         */
        dialog.setCanceledOnTouchOutside(false);
        // Half-strength dim behind the dialog, applied only when the window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        initView();
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Forwards to DialogFragment's dismissal handling only when a fragment manager is present.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Inner adapter over the reused rate-row layout: group in tv_group_name, account name in
     * tv_rank_name, total in tv_submit_rate and subject score in tv_judging_rate.
     */
    public class Adapter extends BaseQuickAdapter<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity, BaseViewHolder> {

        private boolean showTotalScore = true;

        public Adapter(List<UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity> data) {
            super(R.layout.item_correction_rate_info_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpperLineStatEntity.RecordEntity.PeriodEntity.StatisticsEntity.StudentScoreEntity item) {
            helper.setText(R.id.tv_group_name, item.getGroupName());
            // Unlike the critical-score dialog, this name column is filled from the sub-account
            // name.
            helper.setText(R.id.tv_rank_name, item.getSubAccountName());
            // A null total is shown as 0.0 when the total column is visible.
            double totalScore = item.getTotalScore() == null ? 0.0 : item.getTotalScore();
            double subjectScore = item.getSubjectScore();
            String totalScoreStr = CommonUtils.formatOneDecimal(totalScore);
            String subjectScoreStr = CommonUtils.formatOneDecimal(subjectScore);
            // Recycled rows may carry the other branch's state, so each branch sets
            // tv_submit_rate's visibility explicitly. Passing true to setGone shows the view and
            // passing false hides it.
            if (showTotalScore) {
                helper.setGone(R.id.tv_submit_rate, true);
                helper.setText(R.id.tv_submit_rate, totalScoreStr);
                helper.setText(R.id.tv_judging_rate, subjectScoreStr);
            } else {
                /**
                 * 只显示一列
                 */
                helper.setGone(R.id.tv_submit_rate, false);
                helper.setText(R.id.tv_judging_rate, subjectScoreStr);
            }

        }

        /**
         * No change notification is sent, so only rows bound afterwards pick up the new setting.
         */
        public void setShowTotalScore(boolean showTotalScore) {
            this.showTotalScore = showTotalScore;
        }
    }
}
