/*
 * Runs the SMS-code login screen. It checks the phone number and asks the SMS presenter to send a
 * code. Depending on the error count the presenter reports, it then shows a slider captcha, closes
 * the screen, or starts a 60-second resend countdown. Pressing login clears the session and calls
 * the login presenter. Its success callback fetches the teacher's schools and stores the only
 * school or lets the user pick one. It then fetches the teacher profile, saves it to the session
 * and opens the main screen. Each failing step in that chain clears the session. The captcha
 * ticket and random string are kept in fields so the later login call can send them.
 */
package com.belderen.teacher.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.login.contract.LoginContract;
import com.belderen.teacher.login.contract.SmsContract;
import com.belderen.teacher.login.presenter.LoginPresenterImpl;
import com.belderen.teacher.login.presenter.SmsPresenterImpl;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.dialog.SchoolPickerDialog;
import com.belderen.teacher.login.entity.SchoolInfoEntity;
import com.belderen.teacher.login.entity.UserInfoEntity;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.TipsDialog;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the view for both the login and SMS presenters and as the school picker's callback;
 * the presenters answer through the show and on methods below.
 */
public class SmsLoginActivity extends BaseActivity implements LoginContract.LoginView,
        SchoolPickerDialog.SchoolPickedCallback, SmsContract.SmsView {

    private static final long SMS_COUNTDOWN_INTERVAL = 1000;
    /**
     * 60 * 1000 = 60000 ms of countdown; with the 1000 ms interval below, the resend label counts
     * down once per second.
     */
    private static final long SMS_COUNTDOWN_MILLIS = 60 * 1000;

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_sms_code)
    EditText mEtSmsCode;
    @BindView(R.id.tv_get_sms_code)
    TextView mTvGetSmsCode;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.cb_privacy)
    CheckBox mCbPrivacy;
    /**
     * Holds the timer from the latest successful send so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Both calls are kept so a new login attempt or onDestroy can cancel them before their
     * callbacks touch the session or the views.
     */
    private Call<ResponseEntity<UserInfoEntity>> userInfoCall;
    private Call<ResponseEntity<List<SchoolInfoEntity>>> schoolListCall;

    /**
     * 控制对象
     */
    private LoginPresenterImpl loginPresenter;
    private SmsContract.SmsPresenter smsPresenter;

    private TCaptchaDialog captchaDialog;
    /**
     * Filled only when the captcha returns ret 0 and then sent with the next login call; null
     * until a captcha has passed.
     */
    private String ticket;
    private String randStr;

    /**
     * Closing the captcha dialog without finishing it just shows the cancel tip; no code request
     * is made.
     */
    private DialogInterface.OnCancelListener captchaCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            showToastRes(R.string.text_validate_cancel_tips);
        }
    };
    /**
     * Routes the captcha result to handleCaptchaResult, which decides whether the code request is
     * retried.
     */
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            handleCaptchaResult(jsonObject);
        }
    };


    /**
     * 加载学校列表
     */
    private void loadSchoolList() {
        // First step after login succeeds; the result decides whether a school is stored directly
        // or a picker is shown.
        schoolListCall = ApiClient.createUserApi(UserApi.class).fetchOwnSchools(new RequestParam());
        schoolListCall.enqueue(new Callback<ResponseEntity<List<SchoolInfoEntity>>>() {

            @Override
            public void onResponse(Call<ResponseEntity<List<SchoolInfoEntity>>> call,
                                   Response<ResponseEntity<List<SchoolInfoEntity>>> response) {
                dismissProgressDialog();
                // Success needs a body, status 0 and a non-empty list; a null body, another
                // status, or a null or empty list all fall to the branch that clears the session.
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null && response.body().getData().size() > 0) {
                    List<SchoolInfoEntity> schoolInfoEntities = response.body().getData();
                    // With exactly one school it is saved to prefs and to the session, and the
                    // profile load follows at once; with two or more the picker is shown and
                    // onSchoolPicked continues the same chain.
                    if (schoolInfoEntities.size() == 1) {
                        long schoolId = schoolInfoEntities.get(0).getSchoolId();
                        String schoolName = schoolInfoEntities.get(0).getSchoolName();
                        Prefs.putLong("schoolId", schoolId);
                        Prefs.putString("schoolName", schoolName);
                        //更新本地的学校ID和name
                        UserSession session = SessionManager.getInstance().getSession();
                        session.setSchoolId(schoolId);
                        session.setSchoolName(schoolName);
                        //加载用户信息
                        loadUserInfo();
                    } else {
                        dismissProgressDialog();
                        showSchoolPicker((ArrayList<SchoolInfoEntity>) schoolInfoEntities);
                    }
                } else {
                    dismissProgressDialog();
                    SessionManager.getInstance().clearSession();
                    showToast2("获取教师基本信息失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<List<SchoolInfoEntity>>> call, Throwable t) {
                dismissProgressDialog();
                SessionManager.getInstance().clearSession();
                showToast2("获取教师基本信息失败");
            }
        });
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        userInfoCall = ApiClient.createUserApi(UserApi.class).fetchTeacherDetail(new RequestParam());
        userInfoCall.enqueue(new Callback<ResponseEntity<UserInfoEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<UserInfoEntity>> call,
                                   Response<ResponseEntity<UserInfoEntity>> response) {
                dismissProgressDialog();
                // On success the profile is written into the session, then every stacked activity
                // is finished before MainActivity starts, so going back cannot return to this
                // login screen.
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null) {
                    //保存用户信息到用户session中
                    saveUserInfo(response.body().getData());
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(MainActivity.class);
                } else {
                    showToast2("获取教师基本信息失败");
                    // Clearing the session means a half-finished login leaves no stored school or
                    // token behind.
                    SessionManager.getInstance().clearSession();
                }
            }

            @Override
            public void onFailure(Call<ResponseEntity<UserInfoEntity>> call, Throwable t) {
                dismissProgressDialog();
                SessionManager.getInstance().clearSession();
                showToast2("获取教师基本信息失败");
            }
        });
    }

    /**
     * 验证表单数据
     *
     * @return 是否有效
     */
    private boolean validateSmsForm() {
        // Only checks that both fields are present, phone first; the phone format is checked only
        // when a code is requested.
        boolean validated = false;
        String phone = mEtPhone.getText().toString().trim();
        String smsCode = mEtSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.hint_phone);
        } else if (TextUtils.isEmpty(smsCode)) {
            showToastRes(R.string.hint_sms_code);
        } else {
            validated = true;
        }
        return validated;
    }

    private boolean validatePhone() {
        boolean validated = false;
        String phone = mEtPhone.getText().toString().trim();
        // Emptiness is tested before format, so a blank field gets the "no phone" message rather
        // than the format message.
        if (CommonUtils.isEmptyOrNull(phone)) {
            //手机号为空
            showToastRes(R.string.error_phone_none);
        } else if (!CommonUtils.isMobileNumber(phone)) {
            //手机号格式错误
            showToastRes(R.string.error_phone_number);
        } else {
            validated = true;
        }
        return validated;
    }

    /**
     * 处理验证码二次验证结果
     */
    private void handleCaptchaResult(JSONObject jsonObject) {
        try {
            // ret 0 means the check passed and carries ticket and randstr; -1001 shows the error
            // tip; any other value is treated as a cancel. A missing key throws, and the catch
            // below shows the error tip.
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                String ticket = jsonObject.getString("ticket");
                String randStr = jsonObject.getString("randstr");
                // Kept in fields because the login call later needs the same ticket and random
                // string.
                this.ticket = ticket;
                this.randStr = randStr;
                //二次校验成功，调用后台请求发送短信
                requestSmsCode(ticket, randStr);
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

    private void saveUserInfo(UserInfoEntity userInfoEntity) {
        SessionManager sessionManager = SessionManager.getInstance();
        UserSession session = sessionManager.getSession();
        session.setPhone(userInfoEntity.getPhone());
        session.setSubAccountId(userInfoEntity.getSubAccountId());
        session.setSubAccountName(userInfoEntity.getSubAccountName());
        session.setHeadImgKey(userInfoEntity.getHeadImgKey());
        session.setSubjectCode(userInfoEntity.getSubjectCode());
        session.setSubjectName(userInfoEntity.getSubjectName());
        // Only profile fields are copied here; the school fields were set earlier in the chain and
        // are persisted by this same save.
        sessionManager.saveSession();
    }

    private void requestSmsCode(String ticket, String randStr) {
        // Network and phone checks run before the progress dialog appears, so a rejected request
        // leaves no dialog open.
        if (!checkNetworkConnected(true)) {
            return;
        }
        if (!validatePhone()) {
            return;
        }
        // Ticket and randStr are null for a plain tap and filled after a passed captcha; the
        // presenter replies through showSmsSuccess, showSmsError or onSmsRequestError.
        if (smsPresenter != null) {
            String phone = mEtPhone.getText().toString().trim();
            showProgressDialog();
            smsPresenter.sendLoginSmsCode(phone, ticket, randStr);
        }
    }

    /**
     * 设置隐私政策文本
     */
    private void setPrivacyText(TextView tvPrivacy) {
        String privacyStr = getString(R.string.text_privacy_confirm);
        SpannableString spannableString = new SpannableString(privacyStr);
        AgreementSpan firstSpan = new AgreementSpan("《用户协议》", "https://app.school-portal.example/TeacherUserAgreement.html");
        AgreementSpan secondSpan = new AgreementSpan("《隐私政策》", "https://app.school-portal.example/TeacherPrivacyPolicy.html");
        // Each span ends at index + 6 because each bracketed title is six characters long,
        // brackets included.
        int firstIndex = privacyStr.indexOf("《用户协议》");
        int secondIndex = privacyStr.indexOf("《隐私政策》");
        spannableString.setSpan(firstSpan, firstIndex, firstIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secondSpan, secondIndex, secondIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setHighlightColor(Color.BLUE);
        tvPrivacy.setText(spannableString);
    }

    private void showSchoolPicker(ArrayList<SchoolInfoEntity> schools) {
        SchoolPickerDialog schoolPickerDialog = SchoolPickerDialog.newInstance(schools);
        schoolPickerDialog.show(getSupportFragmentManager(), "schoolInfo");
    }

    private void startSmsCountDown() {
        showToast2(getString(R.string.tips_sms_send_success, mEtPhone.getText().toString().trim()));
        // A new timer per successful send; onTick disables the resend label until onFinish enables
        // it again.
        countDownTimer = new SmsCodeTimer(SMS_COUNTDOWN_MILLIS, SMS_COUNTDOWN_INTERVAL);
        countDownTimer.start();
    }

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

    @Override
    public void showLoginError(String msg) {
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void showSmsSuccess(int errorCount, boolean hasTicket, String msg) {
        dismissProgressDialog();
        // Example: errorCount 3 with no ticket shows the captcha, whose success resends with a
        // ticket; errorCount 1 starts the countdown; 10 or more shows a tip and closes the screen.
        if (errorCount >= 10) {
            //超过错误次数，禁止操作
            showToastRes(R.string.text_sms_over_count_tips);
            finish();
        } else if (errorCount >= 2 && !hasTicket) {
            //错误次数超过两次以上，显示腾讯滑动条验证
            if (captchaDialog != null) {
                // Any earlier captcha dialog is dismissed first, so repeated failures never stack
                // dialogs.
                captchaDialog.dismiss();
            }
            captchaDialog = new TCaptchaDialog(this, true, captchaCancelListener,
                    "YOUR_CAPTCHA_APP_ID", captchaVerifyListener, null);
            captchaDialog.show();
        } else {
            //发送短信成功
            startSmsCountDown();
        }
    }

    @Override
    public void showAccountLocked() {
        dismissProgressDialog();
        // Offers a jump to ResetPasswordActivity with the typed phone number, so the user can
        // change the password there.
        TipsDialog tipsDialog = TipsDialog.newInstanceWithButton(getString(R.string.text_default_password_tips),
                getString(R.string.text_go_modify));
        tipsDialog.setCallback(new TipsDialog.Callback2() {

            @Override
            public void onConfirm() {
                String title = getString(R.string.modify_password_title);
                String phone = mEtPhone.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("phone", phone);
                startActivityWithBundle(ResetPasswordActivity.class, bundle);
            }
        });
        tipsDialog.show(getSupportFragmentManager(), "loginSms");
    }

    @OnClick({R.id.tv_get_sms_code, R.id.btn_login})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_get_sms_code) {
            // A plain tap sends no captcha data; the captcha path calls requestSmsCode again with
            // real values.
            requestSmsCode(null, null);
        } else if (viewId == R.id.btn_login) {
            // The agreement checkbox, network, and form checks each return early, so no request
            // starts until all three pass.
            if (!mCbPrivacy.isChecked()) {
                showToastRes(R.string.text_checked_privacy);
                return;
            }
            if (!checkNetworkConnected(true)) {
                return;
            }
            if (!validateSmsForm()) {
                return;
            }
            // Cancelling any earlier school or profile request stops a previous attempt's
            // callbacks from writing into the fresh session.
            if (userInfoCall != null) {
                userInfoCall.cancel();
            }
            if (schoolListCall != null) {
                schoolListCall.cancel();
            }
            //调用登录，登录成功以后会发起请求获取用户信息
            if (loginPresenter != null) {
                showProgressDialog();
                // The session is cleared before the login call, so only data from this attempt can
                // end up in it.
                SessionManager.getInstance().clearSession();
                String phone = mEtPhone.getText().toString().trim();
                String smsCode = mEtSmsCode.getText().toString().trim();
                loginPresenter.loginWithSms(phone, null, smsCode, ticket, randStr, 1);
            }
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        loginPresenter = new LoginPresenterImpl();
        loginPresenter.attachView(this);
        smsPresenter = new SmsPresenterImpl();
        smsPresenter.attachView(this);
        // Pre-fills the phone number saved in the session from an earlier login.
        mEtPhone.setText(SessionManager.getInstance().getSession().getPhone());
        mEtPhone.setFocusable(true);
        mEtPhone.setFocusableInTouchMode(true);
        mEtPhone.requestFocus();
        String appVersion = CommonUtils.getAppVersion(this);
        String versionName = getResources().getString(R.string.version_name_text, appVersion);
        mTvVersion.setText(versionName);
        setPrivacyText(mTvPrivacy);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer, dialogs, pending calls and presenter links before super.onDestroy, so
        // no callback reaches a destroyed screen.
        dismissProgressDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
        if (schoolListCall != null) {
            schoolListCall.cancel();
        }
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (smsPresenter != null) {
            smsPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(String message) {
        // Login success only starts the chain; the school list and profile must both load before
        // the main screen opens.
        loadSchoolList();
    }

    /**
     * Both presenters are created and attached in onCreate, so these setters stay empty.
     */
    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
    }

    @Override
    public void setPresenter(SmsContract.SmsPresenter presenter) {
    }

    @Override
    public void onSchoolPicked(long schoolId, String schoolName) {
        Prefs.putLong("schoolId", schoolId);
        Prefs.putString("schoolName", schoolName);
        //保存学校信息到Session
        UserSession session = SessionManager.getInstance().getSession();
        session.setSchoolId(schoolId);
        session.setSchoolName(schoolName);
        showProgressDialog();
        loadUserInfo();
    }

    /**
     * These SmsView callbacks are left empty; this screen reacts only to the send results above.
     */
    @Override
    public void showErrorCountError(String msg) {

    }

    @Override
    public void onErrorCountLoaded(int errorCount) {

    }

    @Override
    public void showValidateError(String msg) {

    }

    @Override
    public void onValidateSuccess(String ticket, String randStr, String msg) {

    }

    /**
     * Inner class, so it can update the resend label of its enclosing activity.
     */
    class SmsCodeTimer extends CountDownTimer {

        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvGetSmsCode.setText(getResources().getString(R.string.text_get_sms_code));
            mTvGetSmsCode.setTextColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.blue));
            mTvGetSmsCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left by integer division, for example 59500 ms shows 59; the label
            // stays disabled while ticking.
            mTvGetSmsCode.setText(getResources().getString(R.string.unit_second, millisUntilFinished / 1000));
            mTvGetSmsCode.setTextColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.blue_light));
            mTvGetSmsCode.setEnabled(false);
        }
    }

    /**
     * Opens the agreement page for one title when that part of the privacy text is tapped.
     */
    private class AgreementSpan extends ClickableSpan {

        private String title;
        private String url;

        public AgreementSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            Intent intent = new Intent(SmsLoginActivity.this,
                    WebViewActivity.class);
            // CLEAR_TOP means any web page already open above this screen is reused or cleared,
            // not stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // 去掉超链接默认的下划线
            // A fixed link color is used instead of the text view's default link color.
            ds.setColor(Color.parseColor("#4bb5ff"));
        }
    }
}
