/*
 * Confirmation dialog for recalculation that calls RecalculateCallback.onConfirmed when OK is
 * pressed. The callback comes from setCallback; if none was set, it is looked up on the target
 * fragment or host activity at click time. The dialog closes on OK only once a callback is found.
 * When the dialog is created with non-empty tips, onCreateDialog shows the tips text and the
 * title, hides the message and relabels both buttons.
 */
package com.belderen.teacher.newreport.customreport.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

public class RecalculateTipsDialog extends DialogFragment {

    private static final String KEY_TIPS = "tips";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    /**
     * May stay null until OK is pressed, when onClick tries to resolve it from the host.
     */
    private RecalculateCallback callback;
    private String tips;

    /**
     * 获取无自定义回调参数实例对象
     */
    public static RecalculateTipsDialog newInstance() {
        RecalculateTipsDialog fragment = new RecalculateTipsDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取带参数的提示信息实例对象
     */
    public static RecalculateTipsDialog newInstanceWithTips(String tips) {
        RecalculateTipsDialog fragment = new RecalculateTipsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TIPS, tips);
        fragment.setArguments(args);
        return fragment;
    }

    public void setCallback(RecalculateCallback callback) {
        this.callback = callback;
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
        // Same guard as in NoPermissionTipsDialog: super.onDismiss runs only while the fragment is
        // still attached to a fragment manager.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close || id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_ok) {
            // The target fragment takes precedence over the activity, matching getCallback. A host
            // that does not implement RecalculateCallback leaves callback null.
            if (callback == null) {
                Fragment targetFragment = getTargetFragment();
                Object host = targetFragment != null ? targetFragment : getActivity();
                if (host instanceof RecalculateCallback) {
                    callback = getCallback();
                }
            }
            // If there is no callback, or the fragment is detached from its fragment manager, the
            // OK tap does nothing and the dialog stays open.
            if (getFragmentManager() != null && callback != null) {
                callback.onConfirmed();
                dismiss();
            }
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_re_calculate_tips_layout, null, false);
        ButterKnife.bind(this, dialogView);
        // 对话框初始化
        final Dialog dialog = new MaterialDialog.Builder(getActivity())
                .customView(dialogView, false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        if (getArguments() != null) {
            tips = getArguments().getString(KEY_TIPS);
        }
        // Null or empty tips leave the layout's own title, message and button texts unchanged.
        if (!TextUtils.isEmpty(tips)) {
            mTvTips.setText(tips);
            mTvTitle.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the message's space in the layout.
            mTvMessage.setVisibility(View.INVISIBLE);

            mBtnCancel.setText(R.string.text_recalculate_later);
            mBtnOk.setText(R.string.text_recalculate);
        }
        return dialog;
    }

    /**
     * Casts without checking. onClick calls this only after an instanceof test on the same host.
     */
    private RecalculateCallback getCallback() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            return (RecalculateCallback) targetFragment;
        } else {
            return (RecalculateCallback) getActivity();
        }
    }

    public interface RecalculateCallback {
        void onConfirmed();
    }
}
