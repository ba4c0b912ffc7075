/*
 * Lets the user pick other subjects whose data should follow the current one, shown as a
 * five-column grid of toggleable cells. The choices come from the task list in ReportDataStore,
 * leaving out non-positive subject ids and the dialog's own subject. Each single toggle or
 * select-all/none press stores the checked flag on the entity objects, then rebuilds the checked
 * id list and reports it both to the callback and as an AsyncSubjectStatusEvent on the event bus.
 * OK and close only dismiss, because every change has already been reported.
 */
package com.belderen.teacher.report.ui.dialog;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belderen.teacher.R;
import com.belderen.teacher.component.EventBusHelper;
import com.belderen.teacher.mvp.event.AsyncSubjectStatusEvent;
import com.belderen.teacher.report.datasource.ReportDataStore;
import com.belderen.teacher.report.entity.ReportSubjectScoreNumEntity;
import com.belderen.teacher.report.ui.adapter.AsyncSubjectAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AsyncSubjectDialog extends DialogFragment {
    private static final String EXTRA_TOTAL_SCORE = "totalScore";
    private static final String EXTRA_SUBJECT_ID = "subjectId";
    @BindView(R.id.tv_choose)
    TextView mTvChoose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context context;
    private AsyncSubjectAdapter adapter;
    /**
     * Holds only the filtered entries and is the same list given to the adapter, so click
     * positions index it directly.
     */
    private List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> taskInfoList;
    private int subjectId;
    /**
     * Tracks only the last select-all/none press; single-item toggles do not change it.
     */
    private boolean allChosen;
    /**
     * This is a plain field, not part of the arguments, so a dialog recreated by the system starts
     * without a callback.
     */
    private SubjectSelectCallback callback;

    public interface SubjectSelectCallback {
        void onSubjectsSelected(List<Integer> subjectIds);
    }

    private void initViews() {
        // For example, with current subject 3 and task ids 0, 3, 5 and 7, only 5 and 7 are kept.
        List<ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity> allTaskList = ReportDataStore.getInstance().getTaskInfoList();
        taskInfoList = new ArrayList<>();
        for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfo : allTaskList) {
            if (taskInfo.getSubjectId() > 0) {
                if (subjectId != taskInfo.getSubjectId()) {
                    taskInfoList.add(taskInfo);
                }
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The divider column count matches the grid's span of five.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(5, ContextCompat.getColor(requireContext(), R.color.white)));
        adapter = new AsyncSubjectAdapter(taskInfoList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the shared entity and redraws only that cell before reporting.
                boolean currentChecked = taskInfoList.get(position).isCheck();
                taskInfoList.get(position).setCheck(!currentChecked);
                AsyncSubjectDialog.this.adapter.notifyItemChanged(position);

                // 通知设置
                notifySelectionChanged();
            }
        });
    }

    private void notifySelectionChanged() {
        // With no callback set, neither the callback nor the bus event fires. Ids are collected in
        // list order: if 5 and 7 are checked, both receive [5, 7], and the event also carries this
        // dialog's subjectId.
        if (callback != null) {
            List<Integer> subjectIdList = new ArrayList<>();
            for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfo : taskInfoList) {
                if (taskInfo.isCheck()) {
                    subjectIdList.add(taskInfo.getSubjectId());
                }
            }
            callback.onSubjectsSelected(subjectIdList);
            AsyncSubjectStatusEvent event = new AsyncSubjectStatusEvent(subjectId, subjectIdList);
            EventBusHelper.getInstance().post(event);
        }
    }

    public static AsyncSubjectDialog newInstance(int currentTotalScore, int subjectId) {
        AsyncSubjectDialog dialog = new AsyncSubjectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TOTAL_SCORE, currentTotalScore);
        bundle.putInt(EXTRA_SUBJECT_ID, subjectId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must be set before the user makes choices for those choices to be reported.
     */
    public void setCallback(SubjectSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_async_subject_layout, null, false);
        context = requireContext();
        // getArguments must be non-null, so the dialog has to come from newInstance; a missing
        // subject id reads as 0, in which case no entry is excluded by the equality check.
        subjectId = getArguments().getInt(EXTRA_SUBJECT_ID);
        ButterKnife.bind(this, dialogView);
        MaterialDialog dlgResend = new MaterialDialog.Builder(context).customView(dialogView, false).build();
        dlgResend.setCanceledOnTouchOutside(false);
        initViews();
        return dlgResend;
    }

    @OnClick({R.id.btn_ok, R.id.iv_close, R.id.tv_choose})
    public void onClick(View view) {
        // OK falls through into close, so both buttons just dismiss.
        switch (view.getId()) {
            // 确定
            case R.id.btn_ok:
                // 取消
            case R.id.iv_close:
                dismiss();
                break;
            // 全选/全不选
            case R.id.tv_choose:
                // The first press checks every entry and relabels the button as "select none"; the
                // next press unchecks all of them and restores the label. Each press redraws the
                // whole grid and reports the full selection.
                if (!allChosen) {
                    allChosen = true;
                    mTvChoose.setText(R.string.text_all_not_choose);
                    for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfo : taskInfoList) {
                        taskInfo.setCheck(true);
                    }
                    adapter.notifyDataSetChanged();
                    // 通知设置
                    notifySelectionChanged();
                } else {
                    allChosen = false;
                    mTvChoose.setText(R.string.text_all_choose);
                    for (ReportSubjectScoreNumEntity.SubjectScoreNumEntity.TaskInfoEntity taskInfo : taskInfoList) {
                        taskInfo.setCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    // 通知设置
                    notifySelectionChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling when the fragment is no longer attached to a fragment
        // manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
