/*
 * Modal tip dialog with a message, an optional custom confirm label, a close icon and a confirm
 * button. The factories put the message and label into fragment arguments, and onCreateDialog
 * reads them back and binds the clicks through ButterKnife. onClick dismisses the dialog and calls
 * the callback only on confirm.
 */
package com.belderen.teacher.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

public class TipsDialog extends DialogFragment {

    private static final String KEY_MSG = "msg";
    private static final String KEY_BUTTON_NAME = "buttonName";

    private String message;
    private String buttonName;
    /**
     * Kept as a plain field, not in the arguments, so a recreated fragment has no callback until
     * setCallback is called again.
     */
    private TipsDialog.Callback2 callback;

    public static TipsDialog newInstance(String message) {
        TipsDialog fragment = new TipsDialog();
        Bundle data = new Bundle();
        data.putString(KEY_MSG, message);
        fragment.setArguments(data);
        return fragment;
    }

    public static TipsDialog newInstanceWithButton(String message, String buttonName) {
        TipsDialog fragment = new TipsDialog();
        Bundle data = new Bundle();
        data.putString(KEY_MSG, message);
        data.putString(KEY_BUTTON_NAME, buttonName);
        fragment.setArguments(data);
        return fragment;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        this.show(fragmentManager, tag);
    }

    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirm dismisses first and then notifies the callback if one is set; the close icon
            // only dismisses.
            case R.id.btn_ok:
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
                break;
        }
    }

    /**
     * 创建对话框
     *
     * @param args
     * @return
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle args) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips_layout2, null, false);
        // Binding wires both click targets to onClick and needs those views to exist in this
        // inflated layout.
        ButterKnife.bind(this, view);
        TextView tvMsg = view.findViewById(R.id.tv_message);

        Button btnOk = view.findViewById(R.id.btn_ok);

        // Arguments are read on every dialog creation, so the text is restored after recreation.
        if (getArguments() != null) {
            message = getArguments().getString(KEY_MSG);
            buttonName = getArguments().getString(KEY_BUTTON_NAME);
        }

        // Without a label argument, the button keeps the text from the layout.
        if (buttonName != null) {
            btnOk.setText(buttonName);
        }

        tvMsg.setText(message);

        Dialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .build();
        // Touches outside the dialog do not close it; the close icon and confirm button do.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface Callback2 {
        void onConfirm();
    }
}
