/*
 * Shows a fixed tip dialog in which the close icon and the acknowledge button both just dismiss
 * it. onCreateDialog inflates the layout and binds it with ButterKnife so both clicks reach
 * onClick. It then wraps the layout in a MaterialDialog that ignores outside touches and dims the
 * screen behind it by half.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

public class NoPermissionTipsDialog extends DialogFragment {

    public static NoPermissionTipsDialog newInstance() {
        NoPermissionTipsDialog fragment = new NoPermissionTipsDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    public void showDialog(FragmentManager supportFragmentManager, String tagName) {
        show(supportFragmentManager, tagName);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs only while the fragment is still attached to a fragment manager. A
        // dismiss that arrives after detachment is ignored here and never reaches DialogFragment's
        // own dismiss handling.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }


    @OnClick({R.id.iv_close, R.id.btn_know})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.btn_know) {
            dismiss();
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_permission_tips_layout, null, false);
        // Binding has to happen here, before the dialog is built and shown, because it installs
        // the click listeners for iv_close and btn_know.
        ButterKnife.bind(this, dialogView);
        // 对话框初始化
        final Dialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        return dialog;
    }
}
