/*
 * Lists question catalog entries in a five-column grid so the user can jump to one question.
 * newInstance stores the list in a field and also, as Gson JSON, in the arguments. onCreateDialog
 * binds the views, rebuilds the list from that JSON if the field is empty, and sets up the grid.
 * Tapping a cell sends its question id to ProblemExamCatalogCallback and dismisses the dialog,
 * while OK or cancel reports onCatalogDismissed. The callback is the target fragment if one is
 * set, otherwise the host activity.
 */
package com.belderen.teacher.examination.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belderen.teacher.R;
import com.belderen.teacher.examination.entity.ProblemExamQuestionCatalogEntity;
import com.belderen.teacher.examination.ui.adapter.ProblemExamCatalogAdapter;
import com.belderen.teacher.view.recyclerviewflexibledivider.GridDividerItemDecoration;

import java.util.List;

/**
 * 问题考试目录
 */

public class ProblemExamCatalogDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private static final String ARG_QUESTIONS = "arg_questions";
    /**
     * newInstance sets this field directly and also stores the list in the arguments bundle.
     */
    private List<ProblemExamQuestionCatalogEntity> questions;
    private ProblemExamCatalogAdapter adapter;
    /**
     * Set in onCreateDialog before setupRecyclerView uses it for the layout manager.
     */
    private Context context;

    /**
     * 事件回调
     */
    private ProblemExamCatalogCallback getCallback() {
        ProblemExamCatalogCallback callback;
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            callback = (ProblemExamCatalogCallback) targetFragment;
        } else {
            callback = (ProblemExamCatalogCallback) getActivity();
        }
        return callback;
    }


    private void setupRecyclerView() {
        // With the close icon hidden and outside touches blocked, the dialog closes only through
        // OK, back, or choosing a cell.
        mIvClose.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // White dividers of width 2 separate the grid cells.
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(2, ContextCompat.getColor(getActivity(), R.color
                .white)));
        adapter = new ProblemExamCatalogAdapter(questions);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no target fragment and no activity the callback is null, and the tap is
                // ignored.
                if (getCallback() != null) {
                    // The adapter field is the same adapter the RecyclerView reports in the
                    // listener's parameter.
                    ProblemExamQuestionCatalogEntity entity = ProblemExamCatalogDialog.this
                            .adapter.getItem(position);
                    long questionId = entity.getQuestionId();
                    getCallback().onQuestionSelected(questionId);
                    ProblemExamCatalogDialog.this.dismiss();
                }
            }
        });
    }

    public static ProblemExamCatalogDialog newInstance(List<ProblemExamQuestionCatalogEntity> questions) {
        ProblemExamCatalogDialog fragment = new ProblemExamCatalogDialog();
        Bundle args = new Bundle();
        // Stored as JSON so that a re-created fragment, which loses the field set below, can
        // rebuild the list.
        args.putString(ARG_QUESTIONS, new Gson().toJson(questions));
        fragment.setArguments(args);
        fragment.questions = questions;
        return fragment;
    }

    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling with back reports the same dismissal as OK.
        if (getCallback() != null) {
            getCallback().onCatalogDismissed();
        }
    }


    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // OK reports the dismissal before closing; the close icon only dismisses.
                if (getCallback() != null) {
                    getCallback().onCatalogDismissed();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_problem_exam_catalog_layout, null,
                false);
        // Must be set before the builder and setupRecyclerView use it.
        this.context = getActivity();
        ButterKnife.bind(this, inflate);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(inflate, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        // The field is null only when the fragment was not built by newInstance in this process,
        // so the arguments' JSON restores it. If both are missing, the adapter receives null.
        if (questions == null && getArguments() != null) {
            questions = new Gson().fromJson(getArguments().getString(ARG_QUESTIONS),
                    new TypeToken<List<ProblemExamQuestionCatalogEntity>>() { }.getType());
        }
        // Runs after bind because it uses mIvClose and mRecyclerView.
        setupRecyclerView();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //仅在仍关联 FragmentManager 时交给父类处理
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Implemented by the target fragment, or else by the host activity.
     */
    public interface ProblemExamCatalogCallback {
        void onCatalogDismissed();

        void onQuestionSelected(long questionId);
    }


}
