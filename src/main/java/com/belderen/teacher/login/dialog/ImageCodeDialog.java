/*
 * Shows a verification dialog with an image loaded from the imageCodeMd5 argument, a text field
 * and buttons to reload the image or submit. On submit the phone, typed code and imageCodeMd5 go
 * to one of three presenter send methods, chosen by smsType 1, 3 or 4. The presenter answers
 * through the SmsView methods. On errors the field is cleared and the image reloaded. On success
 * with a count of at most 10, the typed code goes to the callback (target fragment, else host
 * activity) and the dialog closes. onCreateDialog must run before any click, because it reads the
 * arguments, creates the presenter and binds the views.
 */
package com.belderen.teacher.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belderen.teacher.R;
import com.belderen.teacher.base.BaseDialogFragment;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.presenter.SmsPresenterImpl;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.view.progress.CircularProgressBar;

/**
 * 功能：人机验证Dialog
 */

public class ImageCodeDialog extends BaseDialogFragment implements
        SmsContract.SmsView {
    /**
     * Bundle keys that newInstance writes and onCreateDialog reads back.
     */
    private static final String ARG_IMAGE_CODE_MD5 = "image_code_md5";
    private static final String ARG_PHONE = "phone";
    private static final String ARG_SMS_TYPE = "sms_type";

    @BindView(R.id.et_image_code)
    EditText mEtImageCode;
    @BindView(R.id.iv_image_code)
    ImageView mIvImageCode;
    @BindView(R.id.loading_progress)
    CircularProgressBar mProgressBar;

    private String imageCodeMd5;
    private String phone;
    private int smsType;
    private Context context;
    /**
     * Created and attached in onCreateDialog. setPresenter ignores its argument, so only this
     * instance is used.
     */
    private SmsContract.SmsPresenter presenter;




    /**
     * 定义当确认按钮时的回调监听
     */
    public interface ImageCodeCallback {
        /**
         * 图片验证码确认后的回调
         */
        void onImageCodeConfirmed(String imageCodeStr);

    }

    /**
     * The target fragment takes priority over the host activity, and whichever is chosen must
     * implement ImageCodeCallback or the cast throws ClassCastException.
     */
    private ImageCodeCallback getCallbackListener() {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            return (ImageCodeCallback) fragment;
        }
        return (ImageCodeCallback) getHostActivity();
    }

    /**
     * 获得一个该对话框的实例
     */
    public static ImageCodeDialog newInstance(String phone, String imageCodeMd5, int smsType,
                                              Fragment fragment) {
        ImageCodeDialog fragmentDialog = new ImageCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_IMAGE_CODE_MD5, imageCodeMd5);
        bundle.putString(ARG_PHONE, phone);
        bundle.putInt(ARG_SMS_TYPE, smsType);
        fragmentDialog.setArguments(bundle);
        // Setting a target fragment sends the callback to that fragment instead of the activity.
        // Request code 0 is not read anywhere in this class.
        if (fragment != null) {
            fragmentDialog.setTargetFragment(fragment, 0);
        }
        return fragmentDialog;
    }

    private void loadImageCode(String url) {
        CommonUtils.loadCachedImage(context, mIvImageCode, url);
    }

    @Override
    public void setPresenter(SmsContract.SmsPresenter presenter) {
    }



    @Override
    public void onSmsRequestError() {
        // After a failed request the old image code is used up, so the field is cleared and the
        // image reloaded before the network error toast.
        mProgressBar.setVisibility(View.GONE);
        mEtImageCode.setText("");
        loadImageCode(imageCodeMd5);
        showToastRes(R.string.error_network);
    }

    @Override
    public void showSmsError(int errorCode, String message) {
        mProgressBar.setVisibility(View.GONE);
        mEtImageCode.setText("");
        loadImageCode(imageCodeMd5);
        showToast(message);
    }

    @Override
    public void showSmsSuccess(int count, boolean hasTicket, String msg) {
        mProgressBar.setVisibility(View.GONE);
        // Example: count 11 with smsType 4 shows the activation over-count toast and keeps the
        // dialog open, while count 10 takes the success path. Types other than 1, 3 and 4 show
        // nothing when the count is above 10.
        if (count > 10) {
            if (smsType == 1) {
                showToastRes(R.string.text_sms_over_count_tips);
            } else if (smsType == 3) {
                showToastRes(R.string.text_sms_over_count_tips);
            } else if (smsType == 4) {
                showToastRes(R.string.text_activate_sms_over_count_tips);
            }
        } else {
            if (getCallbackListener() != null) {
                // The code is read again from the field and trimmed the same way as on submit,
                // then handed on before the dialog closes.
                String imageCode = mEtImageCode.getText().toString().trim();
                getCallbackListener().onImageCodeConfirmed(imageCode);
                showToast(msg);
                dismiss();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }


    @OnClick({R.id.tv_get_image_code, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_image_code:
                // Reloads the image from the same imageCodeMd5 value without clearing the typed
                // text.
                loadImageCode(imageCodeMd5);
                break;
            case R.id.btn_ok:
                String imageCode = mEtImageCode.getText().toString().trim();
                // Because of the trim, input of only spaces counts as empty and shows the hint
                // toast instead of sending.
                if (!TextUtils.isEmpty(imageCode)) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    // Only types 1, 3 and 4 lead to a request; the progress bar is shown first in
                    // every case.
                    if (smsType == 1) {
                        presenter.sendLoginSmsCode(phone, imageCode, imageCodeMd5);
                    } else if (smsType == 3) {
                        presenter.sendResetPasswordSmsCode(phone, imageCode, imageCodeMd5);
                    } else if (smsType == 4) {
                        presenter.sendActivationSmsCode(phone, imageCode, imageCodeMd5);
                    }

                } else {
                    showToastRes(R.string.hint_image_code);
                }
                break;

        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        context = getHostActivity();
        // The arguments must have been set, as newInstance does. A missing sms_type key reads as
        // 0.
        imageCodeMd5 = getArguments().getString(ARG_IMAGE_CODE_MD5);
        phone = getArguments().getString(ARG_PHONE);
        smsType = getArguments().getInt(ARG_SMS_TYPE);
        presenter = new SmsPresenterImpl();
        // The view must be attached before any click, so that presenter results reach this
        // dialog's SmsView methods.
        presenter.attachView(this);
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.dialog_image_code_layout, null, false);
        // Binding has to happen before loadImageCode, which writes into mIvImageCode.
        ButterKnife.bind(this, view);
        loadImageCode(imageCodeMd5);
        MaterialDialog materialDialog = new MaterialDialog.Builder(getHostActivity())
                .customView(view, false)
                .build();
        Dialog dialog = materialDialog;
        // Touches outside do not cancel, so the user must finish or cancel on purpose.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss is skipped when the fragment is no longer attached to a fragment
        // manager. detachView runs here and also in onDestroyView, with each call guarded only by
        // the null check.
        if (getFragmentManager() != null) {
            super.onDismiss(dialog);
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
