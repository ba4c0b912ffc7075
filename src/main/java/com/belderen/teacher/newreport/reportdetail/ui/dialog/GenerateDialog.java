/*
 * Asks for confirmation in a MaterialDialog built around the dialog_generate layout and reports
 * the OK choice through a ConfirmCallback that the caller sets. OK, cancel and the close icon all
 * go through onClick; cancel and close only dismiss, while OK calls the callback and then
 * dismisses. Unlike AbsentStudentDialog, this dialog also closes when the user touches outside it.
 */
package com.belderen.teacher.newreport.reportdetail.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

public class GenerateDialog extends DialogFragment {

    private Context context;
    /**
     * Kept only in this field and not in the arguments bundle, so it has to be set again on any
     * new instance.
     */
    private ConfirmCallback callback;

    /**
     * The arguments bundle is left empty; no data is passed to this dialog.
     */
    public static GenerateDialog newInstance() {
        GenerateDialog dialog = new GenerateDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * The base dismissal runs only while the fragment is attached to a fragment manager.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                if (callback != null) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    callback.onConfirm();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_generate, null, false);
        context = requireContext();
        ButterKnife.bind(this, view);

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(view, false)
                .build();

        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        return dialog;
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
