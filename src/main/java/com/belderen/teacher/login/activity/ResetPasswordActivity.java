/*
 * Lets a user reset a password with a phone number, an SMS code and a new password. Tapping the
 * get-code view asks the SMS presenter to send a code. The presenter's reply decides whether to
 * start a 60-second resend countdown, require a Tencent captcha first, or close the screen after
 * too many sends. A passed captcha stores its ticket and random string, which go with the repeated
 * SMS request and later with the reset request. The confirm button validates every field, submits
 * the reset through the user API and, on success, returns the new password to the caller as the
 * activity result.
 */
package com.belderen.teacher.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.presenter.SmsPresenterImpl;
import com.belderen.teacher.login.request.ResetPasswordParam;
import com.belderen.teacher.utils.CommonUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 找回密码页面
 *
 */
public class ResetPasswordActivity extends BaseActivity
        implements
        SmsContract.SmsView {

    /**
     * Intent extra keys: the title and phone are read in onCreate, and the password key carries
     * the new password back in the result intent.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_PASSWORD = "password";
    @BindView(R.id.et_forget_password_phone)
    EditText mEtForgetPasswordPhone;
    @BindView(R.id.tv_forget_password_get_check_code)
    TextView mTvForgetPasswordGetCheckCode;
    @BindView(R.id.et_forget_password_check_code)
    EditText mEtForgetPasswordCheckCode;
    @BindView(R.id.et_forget_password_new)
    EditText mEtForgetPasswordNew;
    @BindView(R.id.et_forget_password_again)
    EditText mEtForgetPasswordAgain;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * The in-flight reset request, kept so onDestroy can cancel it.
     */
    private Call<ResponseEntity> resetCall;
    private String title;
    private String phone;

    /**
     * Created and attached in onCreate and detached in onDestroy; its replies arrive through the
     * SmsView methods below.
     */
    private SmsContract.SmsPresenter presenter;
    private CountDownTimer countDownTimer;

    /**
     * With the 1000 ms interval the countdown ticks about 60 times before the get-code view is
     * enabled again.
     */
    private static final long COUNTDOWN_MILLIS = 60000L;
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1000L;

    //tencent captcha
    private TCaptchaDialog captchaDialog;
    /**
     * Set only when a captcha succeeds and null until then, so a reset submitted without a captcha
     * sends null for both.
     */
    private String ticket;
    private String randomStr;

    /**
     * Reads the fields again instead of reusing validateResetInput's values, so it must run after
     * that validation. The caller has already shown the progress dialog, and both callbacks
     * dismiss it.
     */
    private void submitResetPassword() {
        String phone = mEtForgetPasswordPhone.getText().toString().trim();
        String password = mEtForgetPasswordNew.getText().toString().trim();
        String smsCode = mEtForgetPasswordCheckCode.getText().toString().trim();
        ResetPasswordParam param = new ResetPasswordParam();
        param.setPhone(phone);
        param.setNewPassword(password);
        param.setSmsCode(smsCode);
        param.setTicket(ticket);
        param.setRandomStr(randomStr);
        resetCall = ApiClient.createUserApi(UserApi.class).resetPasswordBySms(param);
        resetCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call,
                                   Response<ResponseEntity> response) {
                dismissProgressDialog();
                // Status 0 is success: the server's message is shown, and the trimmed new password
                // goes back to the caller with RESULT_OK before the screen closes.
                if (response.body() != null && response.body().getStatus() == 0) {
                    showToast2(response.body().getMsg());
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_PASSWORD, password);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A missing body falls back to the generic failure text; otherwise the
                    // server's own message is shown.
                    String errorTips = response.body() == null ? getString(R.string.common_operate_fail)
                            : response.body().getMsg();
                    showToast2(errorTips);
                }
            }
        });
    }

    /**
     * 提交重置密码请求前，校验用户输入信息
     *
     * @return true:用户信息正确，false：用户信息错误
     */
    private boolean validateResetInput() {
        String phone = mEtForgetPasswordPhone.getText().toString().trim();
        String password = mEtForgetPasswordNew.getText().toString().trim();
        String passwordAgain = mEtForgetPasswordAgain.getText().toString().trim();
        String smsCode = mEtForgetPasswordCheckCode.getText().toString().trim();
        // Checks run in order (phone, then code, then password) and stop at the first failure, so
        // only one toast appears.
        if (CommonUtils.isEmptyOrNull(phone)) {
            showToastRes(R.string.error_phone_none);
            return false;
        }
        if (!CommonUtils.isMobileNumber(phone)) {
            showToastRes(R.string.error_phone_number);
            return false;
        }

        // The code must be exactly six characters after trimming; for example "12345" fails and
        // shows the code hint.
        if (CommonUtils.isEmptyOrNull(smsCode) || smsCode.length() != 6) {
            showToastRes(R.string.hint_sms_code);
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToastRes(R.string.error_password_none);
            return false;
        } else if (password.length() < 6 || password.length() > 26) {
            showToastRes(R.string.error_password_length);
            return false;
        } else if (!password.equals(passwordAgain)) {
            showToastRes(R.string.error_password_diff);
            return false;
        }
        return true;
    }

    /**
     * Runs the same phone checks as validateResetInput, used before sending an SMS code while the
     * other fields may still be empty.
     */
    private boolean validatePhone() {
        String phone = mEtForgetPasswordPhone.getText().toString().trim();
        if (CommonUtils.isEmptyOrNull(phone)) {
            showToastRes(R.string.error_phone_none);
            return false;
        }

        if (!CommonUtils.isMobileNumber(phone)) {
            showToastRes(R.string.error_phone_number);
            return false;
        }

        return true;
    }

    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            showToastRes(R.string.text_validate_cancel_tips);
        }
    };

    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            onCaptchaResult(jsonObject);
        }
    };

    /**
     * A ret of 0 stores the ticket and random string for the reset and resends the SMS request
     * with them. A ret of -1001 shows the validate-error tip, and any other ret shows the cancel
     * tip. A missing key or wrong type in the JSON throws, which is caught and reported as a
     * validate error.
     */
    private void onCaptchaResult(JSONObject jsonObject) {
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                String ticketValue = jsonObject.getString("ticket");
                String randStrValue = jsonObject.getString("randstr");
                this.ticket = ticketValue;
                this.randomStr = randStrValue;
                requestSmsCode(ticketValue, randStrValue);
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

    /**
     * Called with nulls from the get-code view and with captcha values after a passed captcha. It
     * returns silently once the network or phone check fails. The progress dialog it shows is
     * dismissed by whichever SmsView callback the presenter makes.
     */
    private void requestSmsCode(String ticket, String randstr) {
        if (!checkNetworkConnected(true)) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        // With no presenter, nothing is sent and no dialog is shown.
        if (presenter != null) {
            String phone = mEtForgetPasswordPhone.getText().toString().trim();
            showProgressDialog();
            presenter.sendResetPasswordSmsCode(phone, ticket, randstr);
        }
    }

    /**
     * Shows the sent toast with the trimmed phone and starts the resend countdown; the timer is
     * kept so onDestroy can cancel it.
     */
    private void startCountDown() {
        showToast2(getString(R.string.tips_sms_send_success,
                mEtForgetPasswordPhone.getText().toString().trim()));
        countDownTimer = new SmsCountDownTimer(COUNTDOWN_MILLIS, COUNTDOWN_INTERVAL_MILLIS);
        countDownTimer.start();
    }

    @OnClick({R.id.btn_forget_password_ok, R.id.tv_forget_password_get_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_password_ok:
                // The network check comes first, so no validation toasts appear while offline. The
                // progress dialog shown here is dismissed in submitResetPassword's callbacks.
                if (!checkNetworkConnected(true)) {
                    return;
                }
                if (!validateResetInput()) {
                    return;
                }
                showProgressDialog();
                submitResetPassword();
                break;
            case R.id.tv_forget_password_get_check_code:
                // The first request carries no captcha values; those come only through
                // onCaptchaResult.
                requestSmsCode(null, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Either extra may be missing: a null title leaves the toolbar untouched, and a null phone
        // leaves the field empty.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        // The presenter must be attached before any get-code tap, because requestSmsCode skips
        // sending while it is null.
        presenter = new SmsPresenterImpl();
        presenter.attachView(this);

        // 展示版本号
        String versionName = CommonUtils.getAppVersion(this);
        String versionTips = getResources().getString(R.string.version_name_text, versionName);
        mTvVersion.setText(versionTips);
        // toolbar is inherited from the base class and becomes the action bar only when a title
        // was passed.
        if (title != null) {
            toolbar.setTitle(title);
            setSupportActionBar(toolbar);
        }
        if (phone != null) {
            mEtForgetPasswordPhone.setText(phone);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy. The timer stops updating the get-code view, the
        // captcha dialog is closed so its window is not left behind, the pending reset request is
        // cancelled, and the presenter stops calling back into this activity.
        dismissProgressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (resetCall != null) {
            resetCall.cancel();
            resetCall = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Left empty because the presenter is created and attached directly in onCreate.
     */
    @Override
    public void setPresenter(SmsContract.SmsPresenter presenter) {
    }

    /**
     * Each presenter callback dismisses the progress dialog that requestSmsCode showed.
     */
    @Override
    public void onSmsRequestError() {
        dismissProgressDialog();
        showToastRes(R.string.error_network);
    }

    @Override
    public void showSmsError(int status, String msg) {
        dismissProgressDialog();
        showToast2(msg);
    }

    /**
     * Chooses by send count. A count of 10 or more shows the over-count tip and closes the screen;
     * 2 to 9 without a passed captcha opens the captcha; anything else starts the countdown. For
     * example, smsCount 3 with validated false shows the captcha, while smsCount 3 with validated
     * true starts the countdown.
     */
    @Override
    public void showSmsSuccess(int smsCount, boolean validated, String remaining) {
        dismissProgressDialog();
        if (smsCount >= 10) {
            showToastRes(R.string.text_sms_over_count_tips);
            finish();
        } else if (smsCount >= 2 && !validated) {
            //发送验证码达到两次，且没有通过验证码
            if (captchaDialog != null) {
                // An earlier dialog is dismissed before it is replaced, so only one captcha is on
                // screen.
                captchaDialog.dismiss();
            }
            // A cancel goes to cancelListener; a finished captcha goes to captchaListener and then
            // onCaptchaResult.
            captchaDialog = new TCaptchaDialog(this, true, cancelListener, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
            captchaDialog.show();
        } else {
            startCountDown();
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Drives the get-code view: while running it is disabled and shows the seconds left; when done
     * it is enabled again in blue with its normal text.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null check covers the binding having been cleared, since unbind sets this field
            // to null.
            if (mTvForgetPasswordGetCheckCode != null) {
                mTvForgetPasswordGetCheckCode.setText(getResources().getString(R.string.text_get_sms_code));
                mTvForgetPasswordGetCheckCode.setTextColor(ContextCompat.getColor(ResetPasswordActivity.this, R.color.text_blue));
                mTvForgetPasswordGetCheckCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvForgetPasswordGetCheckCode != null) {
                mTvForgetPasswordGetCheckCode.setEnabled(false);
                // Integer division truncates, so 59,400 ms left shows as 59.
                mTvForgetPasswordGetCheckCode.setText(getResources().getString(R.string.new_countdown,
                        millisUntilFinished / 1000));
            }
        }
    }

}
