/*
 * Lets the user enter one or more email addresses, prefilled with a string passed at creation, and
 * hands the checked, split list to a callback from the caller. OK runs submit, which checks for
 * empty input and address format before calling back and closing; cancel only closes. The callback
 * is set through setCallback after newInstance, separately from the arguments Bundle.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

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
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.ToastUtils;

import java.util.List;

public class SendEmailDialog extends DialogFragment {

    private static final String ARG_EMAILS = "emails";
    @BindView(R.id.et_value)
    EditText mEtValue;

    private Context context;

    private EmailCallback callback;
    private String emails;

    public static SendEmailDialog newInstance(String emails) {
        SendEmailDialog dialogFragment = new SendEmailDialog();
        Bundle args = new Bundle();
        args.putString(ARG_EMAILS, emails);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Set this before the user presses OK; without it submit does nothing and the dialog stays
     * open.
     */
    public void setCallback(EmailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    /**
     * The input is trimmed first, so input of only spaces counts as empty and shows the empty tip.
     * Valid input goes through splitEmails, and the dialog closes only after the callback returns.
     * Invalid input shows the format error and keeps the dialog open for correction.
     */
    private void submit() {
        if (callback != null) {
            String emails = mEtValue.getText().toString().trim();

            if (TextUtils.isEmpty(emails)) {
                ToastUtils.showToast(context, context.getString(R.string.text_email_empty_tips));
            } else {

                if (CommonUtils.areAllEmails(emails)) {
                    List<String> emailList = CommonUtils.splitEmails(emails);
                    callback.onEmailsSubmitted(emailList);
                    dismiss();
                } else {
                    ToastUtils.showToast(context, context.getString(R.string.text_email_error));
                }

            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_send_email, null, false);
        context = getContext();
        if (getArguments() != null) {
            emails = getArguments().getString(ARG_EMAILS);
        }
        ButterKnife.bind(this, view);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(view, false);

        MaterialDialog dialog = builder.build();
        // Outside taps do not close the dialog, so typed addresses are not lost by accident.
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);//设置对话框意外灰度范围内透明度
        }
        // The prefill runs after binding; a null or missing argument leaves the field empty.
        mEtValue.setText(emails);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }


    /**
     * Called once per successful OK press, only with input that passed areAllEmails.
     */
    public interface EmailCallback {
        void onEmailsSubmitted(List<String> list);
    }
}
