/*
 * Shows a progress dialog fragment whose message resource id and cancelable flag come through its
 * arguments, which the factory methods set. When the dialog is built, it inflates a layout, hides
 * the message if no resource was given, and sizes and dims the window. If the user cancels, the
 * dialog tells a CancelListener, which is either the target fragment or the host activity. When
 * the fragment is destroyed, it dismisses the dialog if it is still showing.
 */
package com.belderen.teacher.view.progress;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;

/**
 * The target fragment or the host activity must implement CancelListener, or the cast in
 * getCallback throws ClassCastException.
 */
public class ProgressBarDialog extends LeakDialogFragment {
    public interface CancelListener {
        void onProgressCancelled();
    }

    private static final String messageHintKey = "message_hint";
    private static final String cancelableKey = "cancelable";

    private MaterialDialog dialog;

    // The target fragment receives the cancel callback; otherwise the host activity does.
    private CancelListener getCallback() {
        final Fragment fragment = getTargetFragment();
        if (fragment != null) {
            return (CancelListener) fragment;
        }

        return (CancelListener) getHostActivity();
    }

    public static ProgressBarDialog newInstance(int messageHint, boolean cancelable, Fragment callback) {
        ProgressBarDialog f = new ProgressBarDialog();
        Bundle args = new Bundle();
        args.putInt(messageHintKey, messageHint);
        args.putBoolean(cancelableKey, cancelable);
        f.setArguments(args);
        // A null callback leaves no target fragment, so cancellation falls through to the host
        // activity.
        if (callback != null) {
            f.setTargetFragment(callback, 0);
        }
        return f;
    }

    public static ProgressBarDialog newInstanceWithCallback(Fragment callback) {
        // Passing 0 as the message hint makes onCreateDialog hide the message view.
        return newInstance(0, false, callback);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The cast of a null host gives null, so this check skips the callback rather than
        // throwing.
        if (getCallback() != null)
            getCallback().onProgressCancelled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflate = LayoutInflater.from(getHostActivity());
        View rootView = inflate.inflate(R.layout.dialog_progress_layout, null, false);
        final TextView messageView = rootView.findViewById(R.id.tv_message);

        final int messageHintId = getArguments().getInt(messageHintKey);
        // A resource id of 0 stands for no message; GONE also removes the view's space from the
        // layout.
        if (messageHintId != 0) {
            messageView.setText(messageHintId);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        final boolean isCancelable = getArguments().getBoolean(cancelableKey);
        dialog = new MaterialDialog.Builder(getHostActivity())
                .cancelable(isCancelable)
                .customView(rootView, false)
                .build();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) getResources().getDimension(R.dimen.view_width_large);
        attributes.height = (int) getResources().getDimension(R.dimen.item_height_huge);
        // This dims what lies behind the window to 80 percent on the 0 to 1 scale.
        attributes.dimAmount = 0.8f;
        window.setAttributes(attributes);
        // The fragment's cancelable flag is kept in step with the builder's flag.
        setCancelable(isCancelable);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing is dismissed; the field is then cleared.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismiss handling runs only while the fragment still has a fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }
}
