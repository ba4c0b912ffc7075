/*
 * Offers three share actions plus a close icon and reports the chosen action to a callback from
 * the caller. Unlike the other dialogs it closes on an outside tap, and its arguments Bundle stays
 * empty.
 */
package com.belderen.teacher.newreport.reportexport.ui.dialog;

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

public class ShareDialog extends DialogFragment{
    private Context context;


    private ShareCallback callback;

    public static ShareDialog newInstance() {
        ShareDialog dialogFragment = new ShareDialog();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * Close always dismisses. Each share action dismisses only after its callback runs, so with no
     * callback set those taps do nothing and leave the dialog open.
     */
    @OnClick({R.id.tv_qq, R.id.tv_wechat, R.id.tv_copy, R.id.iv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_qq :
                if (callback != null) {
                    callback.onQqShare();
                    dismiss();
                }

                break;
            case R.id.tv_wechat :
                if (callback != null) {
                    callback.onWechatShare();
                    dismiss();
                }
                break;
            case R.id.tv_copy :
                if (callback != null) {
                    callback.onCopyLink();
                    dismiss();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null, false);
        context = getContext();
        // No fields are bound here; binding only wires the four click targets to onClick.
        ButterKnife.bind(this, view);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(view, false);

        MaterialDialog dialog = builder.build();
        // An outside tap cancels the dialog, which runs onCancel and then onDismiss.
        dialog.setCanceledOnTouchOutside(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);//设置对话框意外灰度范围内透明度
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss is skipped when no FragmentManager is present.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    /**
     * Implementations do the actual sharing; the dialog only signals which option was picked.
     */
    public interface ShareCallback{
        void onQqShare();
        void onCopyLink();
        void onWechatShare();
    }
}
