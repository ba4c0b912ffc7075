/*
 * Shows a confirmation dialog made of a custom layout inside a MaterialDialog, with an optional
 * message read from the fragment arguments. Callers create it through one of the factories,
 * register a ConfirmListener with setCallback, then show it. ButterKnife binds the message view
 * and the click handler in onCreateDialog. Cancel and close only dismiss the dialog, while OK
 * notifies the listener and then dismisses.
 */
package com.belderen.teacher.live.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

public class ClassInTipsDialog extends DialogFragment {


    @BindView(R.id.tv_message)
    TextView mTvMessage;

    public interface ConfirmListener {
        void onConfirm();
    }


    private static final String MESSAGE_KEY = "message";
    /**
     * Set only through setCallback and not kept in the arguments, so it is null until a caller
     * sets it, and again after the fragment is recreated.
     */
    private ConfirmListener callback;

    // Prefers the target fragment as listener, otherwise the host.
    private ConfirmListener getCallback() {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            return (ConfirmListener) getTargetFragment();
        }
        return (ConfirmListener) getContext();
    }

    public static ClassInTipsDialog newInstance() {
        ClassInTipsDialog fragment = new ClassInTipsDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The message goes into the arguments bundle rather than a field, so it is still there when
     * the system recreates the fragment. onCreateDialog reads it back.
     */
    public static ClassInTipsDialog newInstanceWithMessage(String message) {
        ClassInTipsDialog fragment = new ClassInTipsDialog();
        Bundle args = new Bundle();
        args.putString(MESSAGE_KEY, message);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public void showTips(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.iv_close, R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // If no listener is set, OK returns here without dismissing, so the dialog stays
                // open. Only cancel or close can then remove it.
                if (getFragmentManager() == null || callback == null) {
                    return;
                }
                callback.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with a null root because the MaterialDialog supplies the parent when the view
        // is passed to customView.
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_class_in_tips_layout, null,false);

        // Must run before mTvMessage is used below, because the field is only assigned by this
        // bind.
        ButterKnife.bind(this, dialogView);

        Dialog dialog = new MaterialDialog.Builder(requireContext())
                .customView(dialogView, false)
                .build();

        // Blocks dismissal by touches outside the dialog. The back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);

        // With newInstance the bundle has no message key, so getString returns null and the text
        // view shows no text.
        if (getArguments() != null) {
            String message = getArguments().getString(MESSAGE_KEY);
            mTvMessage.setText(message);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When the fragment is already detached from its manager, the DialogFragment dismiss
        // bookkeeping is skipped.
        if (getFragmentManager() == null) return;
        super.onDismiss(dialog);
    }
}
