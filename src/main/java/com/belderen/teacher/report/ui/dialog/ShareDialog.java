/*
 * Offers three share choices and a close icon in a dialog that also closes when tapped outside.
 * Each choice calls the matching OnShareListener method and then closes, while the close icon
 * closes unconditionally. The dialog takes no arguments, so newInstance only attaches an empty
 * bundle. onCreateDialog inflates the layout, binds the click handlers and wraps the view in a
 * MaterialDialog.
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
 * 分享方式选择
 */
public class ShareDialog extends DialogFragment {
    private Context context;
    private OnShareListener listener;

    public ShareDialog() {
    }

    public static ShareDialog newInstance() {
        ShareDialog shareDialog = new ShareDialog();
        Bundle args = new Bundle();
        shareDialog.setArguments(args);
        return shareDialog;
    }

    public void setListener(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * When no listener is set, the three share options do nothing and the dialog stays open; only
     * the close icon dismisses it then.
     */
    @OnClick({R.id.tv_qq, R.id.tv_wechat, R.id.tv_copy, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_qq:
                if (listener != null) {
                    listener.onQqShare();
                    dismiss();
                }
                break;
            case R.id.tv_wechat:
                if (listener != null) {
                    listener.onWechatShare();
                    dismiss();
                }
                break;
            case R.id.tv_copy:
                if (listener != null) {
                    listener.onCopyLink();
                    dismiss();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null, false);
        context = getActivity();
        ButterKnife.bind(this, layout);
        Dialog dialog = new MaterialDialog.Builder(context)
                .customView(layout, false).build();
        // An outside tap cancels; this dialog holds no pending input, so closing it loses nothing.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal is skipped once the fragment is no longer attached to a fragment
        // manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    public interface OnShareListener {
        void onQqShare();

        void onCopyLink();

        void onWechatShare();
    }
}
