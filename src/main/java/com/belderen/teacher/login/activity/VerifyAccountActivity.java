/*
 * Collects a teacher's school, teacher number, name, phone and SMS code, then verifies and
 * activates the account over the network. Picking the school and typing the text fields happen in
 * separate screens, whose results come back through onActivityResult; an Otto bus event can also
 * set the school. SMS codes go through the SMS presenter, which calls back into the SmsView
 * methods here, and a repeat request can bring up a captcha whose ticket and random string feed
 * the next SMS request. On completion, verifyAccount runs first. If verification passes it chains
 * into activateAccount; if not, it hands the same data to ActivateAccountActivity.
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

import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.ui.InputActivity;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.dialog.ImageCodeDialog;
import com.belderen.teacher.login.model.SchoolInfo;
import com.belderen.teacher.login.presenter.SmsPresenterImpl;
import com.belderen.teacher.login.request.ActivateAccountParam;
import com.belderen.teacher.login.request.VerifyAccountParam;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.log.LogUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SmsContract.SmsView so the presenter attached in onCreate can report SMS outcomes
 * through showSmsSuccess, onSmsRequestError and showSmsError. The two request codes must stay
 * distinct, because onActivityResult routes results by them alone.
 */
public class VerifyAccountActivity extends LoginBaseActivity implements SmsContract.SmsView {

    /**
     * 选择学校
     */
    public static final int REQUEST_SELECT_SCHOOL = 0x03E9;

    /**
     * 输入信息
     */
    public static final int REQUEST_INPUT = 0x03EA;

    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.tv_teacher_number)
    TextView mTvTeacherNumber;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView mTvGetSmsCode;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    /**
     * 短信倒计时时长（单位：毫秒）
     */
    private static final long SMS_COUNTDOWN_MILLIS = 60 * 1000L;
    /**
     * 短信倒计时间隔（单位：毫秒）
     */
    private static final long SMS_COUNTDOWN_INTERVAL = 1000L;

    /**
     * Set either by the SchoolInfo bus event or by the school search result, whichever arrives
     * last; it is 0 if the search result carries no school_id extra.
     */
    private long schoolId;
    private Call<ResponseEntity> verifyCall;
    private Call<ResponseEntity> activateCall;
    /**
     * These three start empty and change only in onActivityResult. verifyAccount sends these
     * fields, while checkInputComplete inspects the text views instead.
     */
    private String phone = "";
    private String teacherName = "";
    private String teacherNumber = "";
    //验证码相关
    private SmsContract.SmsPresenter presenter;
    private CountDownTimer countDownTimer;

    /**
     * Both stay null until a captcha succeeds in onCaptchaResult. After that they are kept for the
     * rest of the screen's life and sent with verify and activate requests.
     */
    private String ticket;
    private String randStr;

    /**
     * Cancelling the captcha dialog only shows a toast, so no SMS request is made until the user
     * taps the SMS button again.
     */
    private DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            showToastRes(R.string.text_validate_cancel_tips);
        }
    };

    //验证码相关 结束

    private TCaptchaVerifyListener captchaListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            onCaptchaResult(jsonObject);
        }
    };
    /**
     * At most one captcha dialog is held; showSmsSuccess dismisses any previous one before
     * creating a new one, and onDestroy dismisses and clears it.
     */
    private TCaptchaDialog captchaDialog;

    /**
     * An Otto subscriber, so it receives SchoolInfo events only between the register call in
     * onCreate and the unregister call in onDestroy.
     */
    @Subscribe
    public void getSchoolInfo(SchoolInfo schoolInfo) {
        schoolId = schoolInfo.getSchoolId();
        mTvSchoolName.setText(schoolInfo.getSchoolName());
        LogUtils.log(className, "schoolId:" + schoolId + ";schoolName:" + schoolInfo.getSchoolName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_account);
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // activity and keeps delivering events to it.
        ClientHolder.getClient().register(this);

        //验证码操作
        presenter = new SmsPresenterImpl();
        // The presenter is attached before any click can reach requestSmsCode, which still checks
        // presenter for null before using it.
        presenter.attachView(this);

        String versionName = CommonUtils.getAppVersion(this);
        String text = getResources().getString(R.string.version_name_text, versionName);
        mTvVersion.setText(text);
    }

    @Override
    protected void onDestroy() {
        // Teardown cancels the countdown and any in-flight verify or activate call, so their
        // callbacks do not update views or dialogs of a destroyed activity.
        ClientHolder.getClient().unregister(this);
        //验证码操作
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (verifyCall != null) {
            verifyCall.cancel();
        }
        if (null != activateCall) {
            activateCall.cancel();
            activateCall = null;
        }
        if (null != captchaDialog) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (null != presenter) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * The fields are checked in a fixed order (name, school, number, phone, SMS code), and the
     * first empty one shows its toast and returns false. Phone format is not checked here; only
     * emptiness is.
     */
    public boolean checkInputComplete() {
        String serviceNumber = mTvSchoolName.getText().toString().trim();
        String userAccount = mTvTeacherNumber.getText().toString().trim();
        String nick = mTvTeacherName.getText().toString().trim();
        String phone = mTvPhone.getText().toString().trim();
        String authCode = mEtSmsCode.getText().toString().trim();

        if (TextUtils.isEmpty(nick)) {
            showToastRes(R.string.please_input_teacher_name);
            return false;
        }
        if (TextUtils.isEmpty(serviceNumber)) {
            showToastRes(R.string.please_choose_school);
            return false;
        }
        if (TextUtils.isEmpty(userAccount)) {
            showToastRes(R.string.please_input_teacher_number);
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.error_phone_none);
            return false;
        }
        if (TextUtils.isEmpty(authCode)) {
            showToastRes(R.string.hint_sms_code);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks change nothing. On RESULT_OK, data is read without a null
        // check.
        if (resultCode != RESULT_OK) {
            return;
        }
        String content;
        switch (requestCode) {
            case REQUEST_SELECT_SCHOOL:
                //选择学校
                schoolId = data.getLongExtra("school_id", 0);
                content = data.getStringExtra("school_name");
                LogUtils.log(className, "schoolId:" + schoolId + ";schoolName:" + content);
                mTvSchoolName.setText(content);
                break;
            case REQUEST_INPUT:
                // The type defaults to 1 and picks the target field. For example, 1 goes to the
                // teacher name and 5 to the phone, while any other value, such as the 2 sent for
                // the teacher number row, goes to the teacher number.
                int inputType = data.getIntExtra("result_input_type", 1);
                content = data.getStringExtra("result_text");
                if (inputType == 1) {
                    teacherName = content;
                    mTvTeacherName.setText(content);
                } else if (inputType == 5) {
                    phone = content;
                    mTvPhone.setText(content);
                } else {
                    teacherNumber = content;
                    mTvTeacherNumber.setText(content);
                }
                break;
        }
    }

    @OnClick({R.id.ll_teacher_name, R.id.ll_school_name, R.id.ll_teacher_number, R.id.ll_phone, R.id.tv_get_sms_code, R.id.btn_complete})
    public void onClick(View view) {
        Bundle bundle;
        // The input type put in each bundle (1, 2 or 5) is the same value onActivityResult reads
        // back from result_input_type to decide which field gets the text.
        switch (view.getId()) {
            case R.id.ll_teacher_name:
                bundle = new Bundle();
                bundle.putInt("arg_input_type", 1);
                startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT, bundle);
                break;
            case R.id.ll_school_name:
                //选择学校
                startActivityForResult2(SearchSchoolActivity.class, REQUEST_SELECT_SCHOOL);
                break;
            case R.id.ll_teacher_number:
                bundle = new Bundle();
                bundle.putInt("arg_input_type", 2);
                startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT, bundle);
                break;
            case R.id.ll_phone:
                bundle = new Bundle();
                bundle.putInt("arg_input_type", 5);
                startActivityForResultWithBundle(InputActivity.class, REQUEST_INPUT, bundle);
                break;
            case R.id.btn_complete:
                //短信验证码
                if (checkInputComplete()) {
                    verifyAccount();
                }
                break;
            case R.id.tv_get_sms_code:
                // The first SMS request carries no captcha data. Proof is added only when
                // showSmsSuccess later demands a captcha and onCaptchaResult retries.
                requestSmsCode(null, null);
                break;
        }
    }

    /**
     * Sends the collected fields and the current captcha pair for verification. The progress
     * dialog shown here stays open when verification passes, because activateAccount's callback is
     * what dismisses it.
     */
    private void verifyAccount() {
        showProgressDialog();

        VerifyAccountParam verifyAccountParam = new VerifyAccountParam();
        verifyAccountParam.setSchoolId(schoolId);
        verifyAccountParam.setUserAccount(teacherNumber);
        verifyAccountParam.setName(teacherName);
        verifyAccountParam.setPhone(phone);
        final String smsCode = mEtSmsCode.getText().toString().trim();
        verifyAccountParam.setSmsCode(smsCode);
        verifyAccountParam.setTicket(ticket);
        verifyAccountParam.setRandomStr(randStr);

        verifyCall = ApiClient.createUserApi(UserApi.class).verifyActiveInfo(verifyAccountParam);
        verifyCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                ApiException exception = ExceptionHandler.toApiException(t);
                String errMsg = exception.message;
                showToast2(errMsg);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                if (response.body() != null && response.body().getStatus() == 0) {
                    try {
                        // A null data value gives false through Boolean.TRUE.equals, and so takes
                        // the ActivateAccountActivity branch. A non-Boolean value throws
                        // ClassCastException, which is caught below and only closes the dialog.
                        boolean isPass = Boolean.TRUE.equals((Boolean) response.body().getData());
                        if (isPass) {
                            //验证通过激活账号
                            activateAccount();
                        } else {
                            dismissProgressDialog();
                            // Passes the same values the verify request used, including the SMS
                            // code read before the call, so ActivateAccountActivity can continue
                            // with them.
                            Bundle bundle = new Bundle();
                            bundle.putLong("schoolId", schoolId);
                            bundle.putString("userAccount", teacherNumber);
                            bundle.putString("name", teacherName);
                            bundle.putString("phone", phone);
                            bundle.putString("smsCode", smsCode);
                            bundle.putString("ticket", ticket);
                            bundle.putString("randomStr", randStr);
                            startActivityWithBundle(ActivateAccountActivity.class, bundle);
                        }
                    } catch (ClassCastException e) {
                        dismissProgressDialog();
                        //不处理
                    }
                } else {
                    dismissProgressDialog();
                    // With a body present, the server's message is shown; a null body (for
                    // example, from a non-2xx response) falls back to the generic failure text.
                    String errMsg = response.body() != null ? response.body().getMsg() : getString(R.string.common_operate_fail);
                    showToast2(errMsg);
                }
            }
        });

    }

    /**
     * Rereads the views rather than the fields. The local userAccount holds the teacher-name text
     * and name holds the teacher-number text, so setUserAccount receives the number and setName
     * the name, which matches what verifyAccount sent.
     */
    private void activateAccount() {
        String userAccount = mTvTeacherName.getText().toString().trim();
        String name = mTvTeacherNumber.getText().toString().trim();
        String phone = mTvPhone.getText().toString().trim();
        String smsCode = mEtSmsCode.getText().toString().trim();

        ActivateAccountParam params = new ActivateAccountParam();
        params.setSchoolId(schoolId);
        params.setUserAccount(name);
        params.setName(userAccount);
        params.setPhone(phone);
        params.setSmsCode(smsCode);
        params.setTicket(ticket);
        params.setRandomStr(randStr);

        activateCall = ApiClient.createUserApi(UserApi.class).activateAccount(params);
        activateCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                // Closes the dialog opened in verifyAccount on every response path.
                dismissProgressDialog();
                // Success needs status 0 and a non-null data value; a status-0 response with null
                // data falls to the else branch and shows the server message.
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null) {
                    showToastRes(R.string.text_activate_success);

                    // All stacked activities are finished before LoginActivity starts, so back
                    // navigation cannot return to this flow.
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(LoginActivity.class);

                } else {
                    String errMsg = response.body() == null ? getString(R.string.common_operate_fail) : response.body().getMsg();
                    showToast2(errMsg);
                }
            }
        });
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * Reads the displayed phone text, not the phone field. It rejects empty input first and then
     * wrong length, each with its own toast.
     */
    private boolean checkPhoneValid() {
        String phone = mTvPhone.getText().toString().trim();
        if (CommonUtils.isEmptyOrNull(phone)) {
            showToastRes(R.string.error_phone_none);
            return false;
        }
        if (!isValidPhone(phone)) {
            showToastRes(R.string.error_phone_number);
            return false;
        }
        return true;
    }

    /**
     * 图形验证回调
     */
    private void onCaptchaResult(JSONObject jsonObject) {
        // ret is only assigned from the JSON. If "ret", "ticket" or "randstr" is missing, the
        // JSONException is caught below and shown as a validation error.
        int ret = 0;
        try {
            ret = jsonObject.getInt("ret");
            // A ret of 0 means the captcha passed, and the SMS request is retried with its proof.
            // A ret of -1001 shows the error text, and any other value is treated as a cancel.
            if (ret == 0) {
                this.ticket = jsonObject.getString("ticket");
                this.randStr = jsonObject.getString("randstr");
                requestSmsCode(ticket, randStr);
            } else if (ret == -1001) {
                //验证错误
                showToastRes(R.string.text_validate_error_tips);
            } else {
                //取消验证
                showToastRes(R.string.text_validate_cancel_tips);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showToastRes(R.string.text_validate_error_tips);
        }
    }

    private boolean isValidPhone(String phone) {
        // Only the length is checked. For example, a 10-character entry fails, while any
        // 11-character string passes regardless of its characters.
        return phone != null && phone.length() == 11;
    }

    /**
     * The guards run in this order: network, then phone format, then presenter. The progress
     * dialog appears only once all three pass, and each SmsView callback closes it.
     */
    private void requestSmsCode(String ticket, String randStr) {
        if (!checkNetworkConnected(true)) {
            return;
        }

        if (!checkPhoneValid()) {
            return;
        }

        if (presenter != null) {
            String mobile = mTvPhone.getText().toString().trim();
            showProgressDialog();
            presenter.sendActivationSmsCode(mobile, ticket, randStr);
        }
    }

    private void showImageCodeDialog(String imageCodeMd5) {
        String mobile = mTvPhone.getText().toString().trim();
        ImageCodeDialog.newInstance(mobile, imageCodeMd5, 4, null).show(getSupportFragmentManager(),
                "mImageCode");
    }

    /**
     * Creates and starts a fresh 60-second countdown each time an SMS is reported sent; onDestroy
     * cancels whichever timer is stored in countDownTimer.
     */
    private void showSmsSentAndStartTimer() {
        String phone = mTvPhone.getText().toString().trim();
        String tipText = getString(R.string.tips_sms_send_success, phone);
        showToast2(tipText);
        countDownTimer = new VerifyAccountActivity.SmsCountDownTimer(SMS_COUNTDOWN_MILLIS, SMS_COUNTDOWN_INTERVAL);
        countDownTimer.start();
    }

    @Override
    public void showSmsSuccess(int times, boolean needJump, String msg) {
        dismissProgressDialog();
        // Chosen by the server-reported times value. With times 1 the countdown starts. With times
        // 3 and needJump false a captcha is shown instead, while times 3 with needJump true starts
        // the countdown. With times 10 or more the screen closes, whatever needJump is.
        if (times >= 10) {
            showToastRes(R.string.text_sms_over_count_tips);
            finish();
        } else if (times >= 2 && !needJump) {
            if (null != captchaDialog) {
                captchaDialog.dismiss();
            }
            // The verify result arrives through captchaListener, which forwards it to
            // onCaptchaResult; cancelling the dialog goes to cancelListener.
            captchaDialog = new TCaptchaDialog(VerifyAccountActivity.this, true, cancelListener, "YOUR_CAPTCHA_APP_ID", captchaListener, null);
            captchaDialog.show();
        } else {

            showSmsSentAndStartTimer();
        }
    }

    @Override
    public void onSmsRequestError() {
        // Both error callbacks close the progress dialog opened in requestSmsCode before showing
        // their message.
        dismissProgressDialog();
        showToastRes(R.string.error_network);
    }

    @Override
    public void showSmsError(int errCode, String msg) {
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void setPresenter(SmsContract.SmsPresenter presenter) {

    }

    /**
     * Keeps the SMS button disabled and shows the remaining seconds until the countdown ends, then
     * restores its label, colour and enabled state.
     */
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The null checks guard against the bound view having been cleared by unbind while the
            // timer is still running.
            if (null != mTvGetSmsCode) {
                mTvGetSmsCode.setText(getResources().getString(R.string.text_get_sms_code));
                mTvGetSmsCode.setTextColor(ContextCompat.getColor(VerifyAccountActivity.this, R.color.text_blue));
                mTvGetSmsCode.setEnabled(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != mTvGetSmsCode) {
                mTvGetSmsCode.setEnabled(false);
                // The remaining seconds come from integer division by the 1000 ms interval. For
                // example, 59500 ms left shows 59, and 900 ms left shows 0.
                mTvGetSmsCode.setText(getResources().getString(R.string.new_countdown, millisUntilFinished / SMS_COUNTDOWN_INTERVAL));
            }
        }
    }

}
