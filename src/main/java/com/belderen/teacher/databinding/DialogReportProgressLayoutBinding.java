/*
 * Binds the dialog_report_progress_layout layout: a cancel button, a progress bar and three text
 * views become typed final fields of one object. inflate builds the layout tree and passes its
 * root to bind, and callers that already hold the root call bind directly. bind searches for
 * btn_cancel, progress_bar, tv_calculate_apply, tv_calculate_finish and tv_tips in that order. It
 * throws for the first one it cannot find, and it needs the root to be a LinearLayout.
 */
package com.belderen.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderen.teacher.R;

/**
 * 报告进度弹窗.
 */
public final class DialogReportProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCalculateApply;

    @NonNull
    public final TextView tvCalculateFinish;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so the only way to get an instance is through bind, after all five lookups have
     * succeeded.
     */
    private DialogReportProgressLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull ProgressBar progressBar,
            @NonNull TextView tvCalculateApply, @NonNull TextView tvCalculateFinish, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.progressBar = progressBar;
        this.tvCalculateApply = tvCalculateApply;
        this.tvCalculateFinish = tvCalculateFinish;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportProgressLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress. If progress_bar is absent, the method
        // leaves the nested ifs with id equal to R.id.progress_bar, and that name goes into the
        // exception.
        int id;
        id = R.id.btn_cancel;
        Button btnCancel = rootView.findViewById(R.id.btn_cancel);
        if (btnCancel != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                id = R.id.tv_calculate_apply;
                TextView tvCalculateApply = rootView.findViewById(R.id.tv_calculate_apply);
                if (tvCalculateApply != null) {
                    id = R.id.tv_calculate_finish;
                    TextView tvCalculateFinish = rootView.findViewById(R.id.tv_calculate_finish);
                    if (tvCalculateFinish != null) {
                        id = R.id.tv_tips;
                        TextView tvTips = rootView.findViewById(R.id.tv_tips);
                        if (tvTips != null) {
                            // The root is cast only after all five lookups succeed, so a missing
                            // child is reported before a wrong root type would be.
                            return new DialogReportProgressLayoutBinding((LinearLayout) rootView, btnCancel, progressBar, tvCalculateApply, tvCalculateFinish, tvTips);
                        }
                    }
                }
            }
        }
        // Turns the failing integer ID into its resource name for the message; the exception is
        // thrown whenever any required child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogReportProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, which may be null, is used only for layout params; the root is added to it below
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_report_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
