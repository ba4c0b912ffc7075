/*
 * Shows a modal dialog with one text field, prefilled from the "emails" argument. OK checks the
 * text with ScoreUtils and hands the split address list to the registered listener; Cancel just
 * closes. newInstance stores the initial text in the arguments bundle, and onCreateDialog reads it
 * back, binds the views and wraps the inflated layout in a MaterialDialog. The click handler then
 * routes button presses to dismiss or submitEmails. setListener must be called before OK is
 * pressed, because with no listener an OK press does nothing.
 */
package com.belderen.teacher.report.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.utils.ScoreUtils;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

/**
 * 邮件发送提示
 */
public class SendEmailDialog extends DialogFragment {
    private static final String EXTRA_EMAILS = "emails";
    @BindView(R.id.et_value)
    EditText mEtValue;
    private Context context;
    private String emails;
    private OnEmailsConfirmedListener listener;

    public SendEmailDialog() {
    }

    /**
     * Checks run in order: text that is empty after trimming shows one toast, text ScoreUtils
     * rejects shows another, and only accepted text is split into a list, delivered to the
     * listener and followed by dismiss. On both failures the dialog stays open so the user can
     * correct the input.
     */
    private void submitEmails() {
        if (listener != null) {
            String text = mEtValue.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(context, context.getString(R.string.text_email_empty_tips));
                return;
            } else {
                if (!ScoreUtils.isValidEmails(text)) {
                    ToastUtils.show(context, context.getString(R.string.text_email_error));
                    return;
                } else {
                    List<String> emails = ScoreUtils.splitEmails(text);
                    listener.onEmailsConfirmed(emails);
                    dismiss();
                }
            }
        }
    }

    /**
     * The initial text travels in the arguments rather than a field, so the fragment framework can
     * restore it when it recreates the dialog.
     */
    public static SendEmailDialog newInstance(String emails) {
        SendEmailDialog sendEmailDialog = new SendEmailDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_EMAILS, emails);
        sendEmailDialog.setArguments(args);
        return sendEmailDialog;
    }

    public void setListener(OnEmailsConfirmedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submitEmails();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_send_email, null, false);
        context = getActivity();
        if (getArguments() != null) {
            emails = getArguments().getString(EXTRA_EMAILS);
        }
        // Binding must come before the setText call below, because mEtValue is only assigned by
        // this bind.
        ButterKnife.bind(this, layout);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(layout, false).build();
        // Outside taps are ignored, so a stray touch cannot throw away typed addresses.
        dialog.setCanceledOnTouchOutside(false);
        mEtValue.setText(emails);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface OnEmailsConfirmedListener {
        void onEmailsConfirmed(List<String> emailList);
    }
}
