/*
 * Shows a short message with a close icon and an OK button, and falls back to a default string
 * resource when no non-empty message is passed. The message travels in the arguments bundle. The
 * confirm callback is set only through setCallback, and OK dismisses the dialog before calling it.
 */
package com.belderen.teacher.report.ui.dialog;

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

public class TipsDialog extends DialogFragment {

    /**
     * Argument key for the message. newInstance() without a message leaves this key out, so the
     * default text is shown.
     */
    private static final String TAG_MSG = "msg";

    public interface TipsCallback {

        void onConfirm();
    }

    private String mMessage;
    private TipsCallback mCallback;

    /**
     * Uses the target fragment when one is set, otherwise getActivity(). The cast throws
     * ClassCastException if that object is not a TipsCallback.
     */
    private TipsCallback resolveCallback() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            return (TipsCallback) getActivity();
        } else {
            return (TipsCallback) targetFragment;
        }
    }

    public static TipsDialog newInstance() {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static TipsDialog newInstance(String msg) {
        TipsDialog dialog = new TipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_MSG, msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCallback(TipsCallback callback) {
        mCallback = callback;
    }

    public void showDialog(FragmentManager fragmentManager, String tag) {
        this.show(fragmentManager, tag);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Both ids reach this method through ButterKnife.bind in onCreateDialog.
     */
    @OnClick({R.id.iv_close, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_ok:
                // OK does nothing unless the fragment is attached. When it is, it dismisses first,
                // then calls onConfirm if a callback was set.
                if (getFragmentManager() != null) {
                    dismiss();
                    if (mCallback != null) {
                        mCallback.onConfirm();
                    }
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tips_layout, null, false);
        ButterKnife.bind(this, view);
        TextView tipsView = view.findViewById(R.id.tv_message);
        if (getArguments() != null) {
            mMessage = getArguments().getString(TAG_MSG);
        }
        // isEmpty covers both a missing message and an empty one.
        if (TextUtils.isEmpty(mMessage)) {
            mMessage = getString(R.string.text_weight_score_setting_tips);
        }
        tipsView.setText(mMessage);
        Dialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .build();
        // A touch outside does not close the dialog; only the close icon or OK does.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;

    }
}
