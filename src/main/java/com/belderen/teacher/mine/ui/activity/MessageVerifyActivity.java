/*
 * SMS verification step that must be passed before adding or changing a payout account. onCreate
 * reads the account type and phone number from the intent, locks the phone field when a number was
 * given, attaches the presenter and requests a picture code. The user answers the picture code to
 * get an SMS, sent through sendSmsCode with the stored pictureKey, and then enters the six-digit
 * SMS code. The presenter replies through showPictureCode, onSmsSent, onModifyResult or
 * onRequestFailed. A successful send starts a 60-second countdown on the send button, and a
 * successful verification opens ModifyPaymentAccountInfoActivity with the same account type and
 * closes this screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.MessageVerifyContract;
import com.belderen.teacher.account.presenter.MessageVerifyPresenter;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.utils.ScoreUtils;

/**
 * <p/>
 * 功能：
 * <li>修改/添加账户时短信验证界面</li>
 */
public class MessageVerifyActivity extends LoginBaseActivity implements MessageVerifyContract.View2 {

    public static final String ARG_ACCOUNT_TYPE = "arg_account_type";
    public static final String ARG_PHONE_NUMBER = "arg_phone_number";
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @BindView(R.id.iv_picture_code)
    ImageView mIvPictureCode;
    @BindView(R.id.tv_picture_code_failed)
    TextView mTvPictureCodeFailed;
    @BindView(R.id.pb_picture_code_loading)
    ProgressBar mPbPictureCodeLoading;
    @BindView(R.id.et_picture_content)
    EditText mEtPictureContent;

    /**
     * 1 or 2 as sent by AccountListActivity, 2 when the extra is absent; it is forwarded unchanged
     * after verification.
     */
    private int accountType;
    private MessageVerifyContract.Presenter presenter;
    /**
     * With a 1000 ms interval onTick fires about once a second, and millisUntilFinished / 1000
     * gives the whole seconds left shown on the button.
     */
    private static final long COUNTDOWN_MILLIS = 60 * 1000;
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1000;
    /**
     * Used only to prefill the field; validation and requests re-read the field text.
     */
    private String phoneNumber;
    /**
     * Key of the last picture code received; it is sent with the user's answer and used to
     * redisplay the image, and it stays empty until the first success.
     */
    private String pictureKey;
    /**
     * Null until the first successful send, and null again after cancelCountDown.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * The progress bar's visibility doubles as the in-flight marker: onClick ignores picture taps
     * while it is shown, and showPictureCode hides it.
     */
    private void loadPictureCode() {
        mTvPictureCodeFailed.setVisibility(View.GONE);
        mPbPictureCodeLoading.setVisibility(View.VISIBLE);
        presenter.requestPictureCode();
    }

    /**
     * Called from onDestroy so the timer stops updating views once the activity is gone.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * The phone check returns early so only one toast appears; the SMS code must then be exactly
     * six characters after trimming, so "12345" and "1234567" both fail.
     */
    private boolean validateSmsForm() {
        boolean isValid;
        String verifyCode = mEtVerifyCode.getText().toString().trim();

        isValid = validatePhone();
        if (!isValid) {
            return false;
        }

        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 6) {
            isValid = false;
            showToast(R.string.hint_sms_code);
        }
        return isValid;
    }

    /**
     * An empty number and a bad format get different toasts; the format rule is
     * ScoreUtils.isMobileNumber.
     */
    private boolean validatePhone() {
        boolean isPhoneValid;
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            isPhoneValid = false;
            showToast(R.string.error_phone_none);
        } else if (!ScoreUtils.isMobileNumber(phoneNumber)) {
            isPhoneValid = false;
            showToast(R.string.error_phone_number);
        } else {
            isPhoneValid = true;
        }
        return isPhoneValid;
    }

    /**
     * Only checks that the field is not empty; the answer itself is judged by the presenter's
     * sendSmsCode request.
     */
    private boolean validatePictureCode() {
        boolean isValid;
        String pictureContent = mEtPictureContent.getText().toString().trim();
        if (TextUtils.isEmpty(pictureContent)) {
            isValid = false;
            showToast(R.string.warning_empty_pic_code);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * The timer is created on first use and the same instance is started again on later sends.
     */
    private void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS);
        }
        countDownTimer.start();
    }

    @Override
    public void showPictureCode(boolean success, String msg, String pictureKey) {
        mPbPictureCodeLoading.setVisibility(View.GONE);
        if (success) {
            MessageVerifyActivity.this.pictureKey = pictureKey;
            mTvPictureCodeFailed.setVisibility(View.GONE);
            mIvPictureCode.setVisibility(View.VISIBLE);
            ScoreUtils.showPictureCodeImage(MessageVerifyActivity.this, mIvPictureCode, MessageVerifyActivity.this.pictureKey);
        } else {
            mTvPictureCodeFailed.setVisibility(View.VISIBLE);
            mIvPictureCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onModifyResult(boolean success, String msg) {
        dismissProgressDialog();
        if (success) {
            Bundle args = new Bundle();
            args.putInt(ModifyPaymentAccountInfoActivity.ARG_ACCOUNT_TYPE, accountType);
            launchActivity(ModifyPaymentAccountInfoActivity.class, args);
            finish();
        } else if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        } else {
            showToast(R.string.common_operate_fail);
        }
    }

    @OnClick({R.id.tv_next_step, R.id.tv_get_verify_code, R.id.iv_picture_code, R.id.tv_picture_code_failed})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_step:
                if (validateSmsForm()) {
                    showProgressDialog();
                    String phoneNumber = mEtPhoneNumber.getText().toString().trim();
                    String verifyCode = mEtVerifyCode.getText().toString().trim();
                    presenter.verifySmsCode(phoneNumber, verifyCode);
                }
                break;
            case R.id.tv_get_verify_code:
                if (validatePhone()) {
                    if (validatePictureCode()) {
                        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
                        String pictureCode = mEtPictureContent.getText().toString().trim();
                        presenter.sendSmsCode(phoneNumber, pictureKey, pictureCode);
                    }
                }
                break;
            case R.id.iv_picture_code:/* fall through */
            case R.id.tv_picture_code_failed:
                // A tap while a picture request is pending is ignored, so requests are never
                // stacked.
                if (mPbPictureCodeLoading.getVisibility() == View.VISIBLE) {
                    break;
                }
                // With no key yet a new code is requested; otherwise the image for the current key
                // is shown again.
                if (TextUtils.isEmpty(pictureKey)) {
                    loadPictureCode();
                } else {
                    ScoreUtils.showPictureCodeImage(this, mIvPictureCode, pictureKey);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_verify);
        // The default 2 applies when the caller passes no type.
        accountType = getIntent().getIntExtra(ARG_ACCOUNT_TYPE, 2);
        phoneNumber = getIntent().getStringExtra(ARG_PHONE_NUMBER);
        // A supplied number cannot be edited; without one the user types it.
        if (!TextUtils.isEmpty(phoneNumber)) {
            mEtPhoneNumber.setText(phoneNumber);
            mEtPhoneNumber.setEnabled(false);
        } else {
            mEtPhoneNumber.setEnabled(true);
        }
        presenter = new MessageVerifyPresenter();
        presenter.attachView(this);
        // Requested at once, because an SMS cannot be requested without a picture key.
        loadPictureCode();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onRequestFailed() {
        dismissProgressDialog();
        showToast(R.string.common_network_fail);
    }

    @Override
    public void onSmsSent(boolean success, String msg) {
        if (success) {
            mTvGetVerifyCode.setEnabled(false);
            showToast(R.string.common_operate_suc);
            startCountDown();
        } else if (!TextUtils.isEmpty(msg)) {
            showMessage(msg);
        } else {
            showToast(R.string.common_operate_fail);
        }
    }

    @Override
    public void setPresenter(MessageVerifyContract.Presenter presenter) {
    }

    /**
     * Non-static inner class so its callbacks can reach the activity's send button and resources.
     */
    class SmsCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button that onSmsSent disabled.
            mTvGetVerifyCode.setText(getResources().getString(R.string.text_get_sms_code));
            mTvGetVerifyCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 42500 ms left shows 42 seconds.
            mTvGetVerifyCode.setText(getString(R.string.new_countdown, millisUntilFinished / 1000));
        }
    }
}
