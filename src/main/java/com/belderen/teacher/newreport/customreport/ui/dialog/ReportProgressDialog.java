/*
 * Shows the progress of a report calculation in a modal dialog, in one of two states: queued,
 * where only a tip naming the number of tasks ahead is shown, or running, where a progress bar,
 * the application time and the expected finish time are also shown. newInstance packs the seven
 * display values into the fragment arguments. onCreateDialog inflates and binds the layout, reads
 * those arguments back into fields and calls updateViews once. A caller may call updateViews again
 * later to refresh the views. Closing the dialog notifies the DismissCallback only when the
 * progress read from the arguments is below 100.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

public class ReportProgressDialog extends DialogFragment {

    /**
     * Argument keys; each value written in newInstance is read back under the same key in
     * onCreateDialog, so renaming one side alone drops that value.
     */
    private static final String KEY_QUEUING = "queuing";
    private static final String KEY_AHEAD_TASK_NUM = "aheadTaskNum";
    private static final String KEY_PROGRESS = "progress";
    private static final String KEY_TEACHER_NAME = "teacherName";
    private static final String KEY_SUBJECT_NAME = "subjectName";
    private static final String KEY_APPLY_CAL_TIME = "applyCalTime";
    private static final String KEY_EXPECTED_FINISH_TIME = "expectedFinishTime";

    /**
     * These views are filled by ButterKnife.bind in onCreateDialog and are null before that, which
     * is why updateViews checks each one.
     */
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    //进度条
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    //报告申请时间
    @BindView(R.id.tv_calculate_apply)
    TextView mTvCalculateApply;
    //预计完成
    @BindView(R.id.tv_calculate_finish)
    TextView mTvCalculateFinish;

    /**
     * Assigned in onCreateDialog and used by updateViews to format strings, so updateViews must
     * not run before onCreateDialog.
     */
    private Context context;

    private boolean queuing;
    private int aheadTaskNum;
    private int progress;
    /**
     * A progress of 100 or more counts as finished: with progress 60 onDismiss fires the callback,
     * with 100 it does not.
     */
    private static final int MAX_PROGRESS = 100;

    private String teacherName;
    private String subjectName;
    private String applyCalTime;
    private String expectedFinishTime;

    /**
     * Not kept in the arguments, so it must be set again if the fragment is recreated; while null,
     * dismissal notifies no one.
     */
    private DismissCallback callback;


    /**
     * Passing values through arguments lets them survive fragment recreation, since onCreateDialog
     * reads them back each time.
     */
    public static ReportProgressDialog newInstance(boolean queuing, int aheadTaskNum, int progress,
                                                   String teacherName, String subjectName, String applyCalTime, String expectedFinishTime) {
        ReportProgressDialog fragment = new ReportProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_QUEUING, queuing);
        bundle.putInt(KEY_AHEAD_TASK_NUM, aheadTaskNum);
        bundle.putInt(KEY_PROGRESS, progress);
        bundle.putString(KEY_TEACHER_NAME, teacherName);
        bundle.putString(KEY_SUBJECT_NAME, subjectName);
        bundle.putString(KEY_APPLY_CAL_TIME, applyCalTime);
        bundle.putString(KEY_EXPECTED_FINISH_TIME, expectedFinishTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The parameter order differs from newInstance (finish time, subject, teacher, then apply
     * time), so callers must match this order. The values only update the views; none of the
     * fields are changed.
     */
    public void updateViews(boolean queuing, int aheadTaskNum, int progress,
                            String expectedFinishTime, String subjectName, String teacherName, String applyCalTime) {
        //排队中
        if (queuing) {
            if (mProgressBar != null) {
                //进度隐藏
                mProgressBar.setVisibility(View.GONE);
            }

            //完成时间隐藏
            if (mTvCalculateFinish != null) {
                mTvCalculateFinish.setVisibility(View.GONE);
            }

            //申请时间隐藏
            if (mTvCalculateApply != null) {
                mTvCalculateApply.setVisibility(View.GONE);
            }

            if (mTvTips != null) {
                // The count of tasks ahead fills the queuing format string, so aheadTaskNum 3
                // shows a tip built around "3".
                String tips = context.getString(R.string.text_report_calculate_queuing, aheadTaskNum);
                mTvTips.setText(tips);
            }
        } else {
            if (mProgressBar != null) {
                //进度显示
                mProgressBar.setVisibility(View.VISIBLE);
                // Only the bar changes here; the progress field keeps its argument value, and
                // onDismiss still compares that value.
                mProgressBar.setProgress(progress);
            }

            //完成时间显示
            if (mTvCalculateFinish != null) {
                mTvCalculateFinish.setVisibility(View.VISIBLE);
                String tips = context.getString(R.string.text_report_calculate_finish, expectedFinishTime);
                mTvCalculateFinish.setText(tips);
            }

            //申请时间显示
            if (mTvCalculateApply != null) {
                mTvCalculateApply.setVisibility(View.VISIBLE);
                // subjectName, teacherName and applyCalTime fill the format placeholders in that
                // order.
                String tips = context.getString(R.string.text_report_calculate_apply_time, subjectName, teacherName, applyCalTime);
                mTvCalculateApply.setText(tips);
            }

            if (mTvTips != null) {
                String tips = context.getString(R.string.text_report_calculate_ing);
                mTvTips.setText(tips);
            }
        }
    }

    public void setCallback(DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Only btn_cancel is bound to this handler; dismiss() then runs onDismiss and its callback
     * check.
     */
    @OnClick(R.id.btn_cancel)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the MaterialDialog below takes it as its custom view.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_report_progress_layout, null, false);
        context = getActivity();

        // Binding must come before updateViews, or every view field is still null and updateViews
        // changes nothing.
        ButterKnife.bind(this, dialogView);
        // The second argument false keeps the custom view out of a scroll view.
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(dialogView, false)
                .build();
        // Outside touches do not close the dialog; it closes through the cancel button or back.
        dialog.setCanceledOnTouchOutside(false);

        // Without arguments the fields keep their defaults: not queuing, progress 0 and null
        // texts, so the running state is shown.
        if (getArguments() != null) {
            queuing = getArguments().getBoolean(KEY_QUEUING);
            aheadTaskNum = getArguments().getInt(KEY_AHEAD_TASK_NUM);
            progress = getArguments().getInt(KEY_PROGRESS);

            //教师名称
            teacherName = getArguments().getString(KEY_TEACHER_NAME);
            //科目名称
            subjectName = getArguments().getString(KEY_SUBJECT_NAME);
            //申请生成报告时间
            applyCalTime = getArguments().getString(KEY_APPLY_CAL_TIME);
            //计划完成时间
            expectedFinishTime = getArguments().getString(KEY_EXPECTED_FINISH_TIME);
        }

        //更新进度
        updateViews(queuing, aheadTaskNum, progress, expectedFinishTime, subjectName, teacherName, applyCalTime);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs only while a fragment manager is attached, but the callback check
        // below runs either way.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }

        // Example: progress 99 with a callback set calls onDismiss; progress 100 or a null
        // callback skips it.
        if (callback != null && progress < MAX_PROGRESS) {
            callback.onDismiss();
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
