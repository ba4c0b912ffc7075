/*
 * Shows a reusable modal message dialog with a close icon and an OK button. The message comes from
 * the arguments and falls back to a default string when it is absent or empty. OK dismisses the
 * dialog and then notifies a ConfirmCallback, chosen from setCallback first, then the target
 * fragment, then the hosting context; the close icon only dismisses.
 */
package com.belderen.teacher.newreport.reportsetting.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

/**
 * <pre>
 * Desc    提示对话框（可复用）
 * </pre>
 */
public class TipsDialog extends DialogFragment {

    private static final String KEY_MSG = "msg";

    /**
     * Set in onCreateDialog from the arguments or from the default string, and never left empty
     * once shown.
     */
    private String msg;
    //回调
    private ConfirmCallback callback;

    /**
     * A target fragment takes precedence. Otherwise the host is used; either gives null if it does
     * not implement ConfirmCallback.
     */
    private ConfirmCallback getCallback() {
        Fragment targetFragment = getTargetFragment();
        //如果没有目标Fragment，则用它的Host
        Object host = targetFragment != null ? targetFragment : getContext();
        return host instanceof ConfirmCallback ? (ConfirmCallback) host : null;
    }

    /**
     * Puts no message key, so onCreateDialog shows the default tip text.
     */
    public static TipsDialog newInstance() {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    /**
     * A null or empty msg also results in the default tip text.
     */
    public static TipsDialog newInstance(String msg) {
        TipsDialog tipsDialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MSG, msg);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    /**
     * A callback set here takes precedence over the target fragment and the host when OK is
     * pressed.
     */
    public void setCallback(ConfirmCallback confirmCallback) {
        this.callback = confirmCallback;
    }


    /**
     * Thin wrapper that calls show with the given manager and tag.
     */
    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs only while the fragment still has a fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips_layout, null, false);
        // Here binding wires only the two click handlers; the message view is looked up directly
        // below.
        ButterKnife.bind(this, contentView);

        TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);

        if (getArguments() != null) {
            msg = getArguments().getString(KEY_MSG);
        }

        // TextUtils.isEmpty covers both a missing key (null) and an empty string.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.text_weight_score_setting_tips);
        }
        tvMessage.setText(msg);

        final Dialog builder = new MaterialDialog.Builder(getContext()).customView(contentView, false).build();
        // Only the buttons close the dialog; touches outside it are ignored.
        builder.setCanceledOnTouchOutside(false);
        if (builder.getWindow() != null) {
            builder.getWindow().setDimAmount(0.5f);
        }

        return builder;
    }

    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing notifies no callback.
                dismiss();
                break;
            case R.id.btn_ok:
                // Confirms only while attached. It dismisses first, then calls the callback set
                // through setCallback, or else the target fragment or host if it is a ConfirmCallback.
                if (getFragmentManager() != null) {
                    ConfirmCallback confirmCallback = callback != null ? callback : getCallback();
                    dismiss();

                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回调接口
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
