/*
 * Shows a confirmation dialog with close, cancel and OK controls, and reports confirmation through
 * a Callback2 set by the caller. Close and cancel only dismiss. OK calls the callback's onConfirm
 * and then dismisses, but only when a callback has been set. Unlike the data dialogs, a touch
 * outside closes it.
 */
package com.belderen.teacher.report.ui.dialog;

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

/**
 * 生成确认提示框
 */
public class GenerateDialog extends DialogFragment {
    private Context mContext;
    /**
     * Set through setCallback after construction. It is not stored in the arguments.
     */
    private Callback2 mCallback;

    /**
     * The arguments Bundle is empty. It is attached so the fragment has arguments like the other
     * dialogs.
     */
    public static GenerateDialog newInstance() {
        GenerateDialog dialog = new GenerateDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallback(Callback2 callback) {
        mCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * One handler for three buttons, told apart by view id. Close and cancel share the dismiss
     * branch.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // With no callback set, OK does nothing and the dialog stays open.
                if (mCallback != null) {
                    mCallback.onConfirm();
                    dismiss();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent, because the dialog builder hosts the view, and bound before the
        // dialog is built.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_generate, null, false);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        Dialog dialog = new MaterialDialog
                .Builder(mContext)
                .customView(view, false)
                .build();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips the base dismissal handling once the fragment has no fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Receives the single confirmation event when OK is tapped.
     */
    public interface Callback2 {
        void onConfirm();
    }
}
