/*
 * Lets a signed-in user release the phone number bound to the account by confirming a six-digit
 * SMS code. Tapping the code label asks the SMS presenter to send a code, and its reply arrives in
 * showSmsSuccess. That reply can start a 60-second resend countdown, open a captcha dialog whose
 * result goes through handleCaptchaResult into another send, or close the screen after too many
 * requests. Tapping OK validates the code and posts a release request; on success the session is
 * cleared, every activity is finished and the login screen opens. onDestroy stops the timer,
 * dialog, pending call and presenter link.
 */
package com.belderen.teacher.mine.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.presenter.SmsPresenterImpl;
import com.belderen.teacher.login.request.ReleaseAccountParam;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.NotificationUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReleaseAccountActivity extends BaseActivity implements SmsContract.SmsView {
    /**
     * 60 000 ms in total with a 1 000 ms tick, so the label counts down from about 60 seconds to 0
     * before the resend option comes back.
     */
    private static final long COUNTDOWN_MILLIS = 1000 * 60;
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1000;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    private CountDownTimer countDownTimer;
    private SmsContract.SmsPresenter presenter;
    private String phoneNumber;
    private String captchaTicket;
    private String captchaRandStr;
    private TCaptchaDialog captchaDialog;
    private Call<ResponseEntity> releaseCall;
    /**
     * Cancelling the captcha only shows a notice; no SMS is sent until the user taps the code
     * label again.
     */
    private DialogInterface.OnCancelListener captchaCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            showToastRes(R.string.text_validate_cancel_tips);
        }
    };
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            handleCaptchaResult(jsonObject);
        }
    };

    @OnClick({R.id.tv_code, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_code:
                sendSmsWithCaptcha(null, null);
                break;
            case R.id.btn_ok:
                // The network check runs first, then the code check. The progress dialog appears
                // only when a request is actually sent, and every callback of that request
                // dismisses it.
                if (checkNetworkConnected(true)) {
                    if (isSmsCodeValid()) {
                        showProgressDialog();
                        requestReleaseAccount();
                    }
                }
                break;
        }
    }

    private void requestReleaseAccount() {
        String smsCode = mEtCode.getText().toString().trim();
        ReleaseAccountParam param = new ReleaseAccountParam();
        param.setSmsCode(smsCode);
        // The call is kept in releaseCall so onDestroy can cancel it if the screen closes first.
        releaseCall = ApiClient.createUserApi(UserApi.class).releaseSelfPhone(param);
        releaseCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                dismissProgressDialog();
                // Only a body with status 0 counts as success. A missing body shows a generic
                // failure text; any other status shows the server's message.
                if (response.body() != null && response.body().getStatus() == 0) {
                    // On success the stored session and notifications are cleared and every
                    // stacked activity is finished before the login screen opens, so no screen of
                    // the released account remains.
                    showToastRes(R.string.text_release_account_success);
                    //退出登录
                    SessionManager.getInstance().clearSession();
                    NotificationUtils.cancelAllNotifications(ReleaseAccountActivity.this);
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(LoginActivity.class);
                } else {
                    String msg = (response.body() == null) ? getString(R.string.common_operate_fail) : response.body().getMsg();
                    showToast2(msg);
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_account);
        presenter = new SmsPresenterImpl();
        presenter.attachView(this);
        UserSession session = SessionManager.getInstance().getSession();
        phoneNumber = session.getPhone();
        // Masks the middle of the number. For 13812345678 (11 digits) this keeps substring(0,3)
        // and substring(8,11), giving 138*****678. Shorter numbers leave the label unchanged.
        int count = phoneNumber.length();
        if (count >= 11) {
            String maskedPhone = phoneNumber.substring(0, 3) + "*****" + phoneNumber.substring(count - 3, count);
            String phoneText = getResources().getString(R.string.text_release_phone, maskedPhone);
            mTvPhone.setText(phoneText);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown, closes the captcha dialog, cancels the release call and detaches
        // the presenter before super.onDestroy, so none of them keeps working against this screen.
        dismissProgressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (releaseCall != null) {
            releaseCall.cancel();
            releaseCall = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    private boolean isSmsCodeValid() {
        boolean isValid = true;
        String smsCode = mEtCode.getText().toString().trim();
        // Checks only the length after trimming. For example, " 123456 " becomes "123456" and
        // passes, while an empty or five-character code fails and shows the hint toast.
        if (CommonUtils.isEmptyOrNull(smsCode) || smsCode.length() != 6) {
            isValid = false;
            showToastRes(R.string.hint_sms_code);
        }
        return isValid;
    }

    private void handleCaptchaResult(JSONObject jsonObject) {
        // A ret of 0 means verified: the ticket and rand string are kept and a new send is made
        // with them. A ret of -1001 or any parsing exception shows the error tip, and any other
        // ret is treated as a cancel.
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                String ticket = jsonObject.getString("ticket");
                String randStr = jsonObject.getString("randstr");
                captchaTicket = ticket;
                captchaRandStr = randStr;
                sendSmsWithCaptcha(ticket, randStr);
            } else if (ret == -1001) {
                showToastRes(R.string.text_validate_error_tips);
            } else {
                showToastRes(R.string.text_validate_cancel_tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.text_validate_error_tips);
        }
    }

    private void sendSmsWithCaptcha(String ticket, String randStr) {
        // Null ticket and rand string come from the code label and mean a plain send; non-null
        // values come from a passed captcha. Nothing is sent without a network connection or an
        // attached presenter.
        if (checkNetworkConnected(true)) {
            if (presenter != null) {
                showProgressDialog();
                presenter.sendResetPasswordSmsCode(phoneNumber, ticket, randStr);
            }
        }
    }

    private void startCountdown() {
        // Called only from showSmsSuccess once a send goes through. It announces the target number
        // and starts a fresh timer.
        showToast2(getString(R.string.tips_sms_send_success, phoneNumber));
        countDownTimer = new SmsCountDownTimer(COUNTDOWN_MILLIS,
                COUNTDOWN_INTERVAL_MILLIS);
        countDownTimer.start();
    }

    @Override
    public void onSmsRequestError() {
        dismissProgressDialog();
        showToastRes(R.string.error_network);
    }

    @Override
    public void setPresenter(SmsContract.SmsPresenter presenter) {
    }

    @Override
    public void showSmsSuccess(int getCodeCount, boolean is_success, String message) {
        dismissProgressDialog();
        // A count of 10 or more ends the screen. A count from 2 to 9 with is_success false asks
        // for a captcha. Anything else, such as a count of 0 or 1 or any send with is_success
        // true, starts the countdown.
        if (getCodeCount >= 10) {
            showToastRes(R.string.text_sms_over_count_tips);
            finish();
        } else {
            if (getCodeCount >= 2 && !is_success) {
                // Any earlier captcha dialog is dismissed first, so only one is shown and
                // captchaDialog refers to the one onDestroy must close.
                if (captchaDialog != null) {
                    captchaDialog.dismiss();
                }
                captchaDialog = new TCaptchaDialog(this, true,
                        captchaCancelListener,
                        "YOUR_TCAPTCHA_APP_ID",
                        captchaVerifyListener,
                        null);
                captchaDialog.show();
            } else {
                startCountdown();
            }
        }
    }

    @Override
    public void showSmsError(int errorCode, String message) {
        dismissProgressDialog();
        showToast2(message);
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    class SmsCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时的时间，单位为毫秒
         * @param countDownInterval 每次倒计时间隔的时间，单位为毫秒
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the label disabled during the countdown so no new code can be requested. For
            // example, 42 300 ms left shows 42 seconds.
            if (mTvCode != null) {
                mTvCode.setEnabled(false);
                mTvCode.setText(getResources().getString(R.string.new_countdown, millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            // Restores the label's text, colour and clickability so another code can be requested.
            if (mTvCode != null) {
                mTvCode.setText(getResources().getString(R.string.text_get_sms_code));
                mTvCode.setTextColor(ContextCompat.getColor(ReleaseAccountActivity.this, R.color.text_blue));
                mTvCode.setEnabled(true);
            }
        }
    }
}
