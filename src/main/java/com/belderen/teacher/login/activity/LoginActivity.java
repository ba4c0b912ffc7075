/*
 * Drives password login for teacher accounts. The login button checks the privacy box, the network
 * and the input, then asks the login presenter for this phone's error count. A count at or above
 * CAPTCHA_THRESHOLD opens a captcha dialog, whose ticket the presenter checks before login; a
 * lower count logs in directly. A successful login stores tokens in the shared SessionManager
 * session, then fetches the teacher's schools (chosen automatically or through SchoolPickerDialog)
 * and then the teacher detail, after which ActivityStack is cleared and MainActivity starts.
 * Failures after the tokens are saved clear the session again; the activity also checks for
 * upgrades on creation and animates the logo and form around the soft keyboard.
 */
package com.belderen.teacher.login.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.otto.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.account.contract.UpgradeContract;
import com.belderen.teacher.presenter.impl.UpgradePresenter;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LoginApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.component.ClientHolder;
import com.belderen.teacher.component.dev.event.DevEventMarker;
import com.belderen.teacher.component.prefs.AppConfigPrefs;
import com.belderen.teacher.component.prefs.SessionManager;
import com.belderen.teacher.component.prefs.UserSession;
import com.belderen.teacher.login.contract.LoginContract;
import com.belderen.teacher.login.dialog.SchoolPickerDialog;
import com.belderen.teacher.login.entity.LoginEntity;
import com.belderen.teacher.login.entity.SchoolInfoEntity;
import com.belderen.teacher.login.entity.UserInfoEntity;
import com.belderen.teacher.login.presenter.LoginPresenterImpl;
import com.belderen.teacher.login.request.LoginParam;
import com.belderen.teacher.main.MainActivity;
import com.belderen.teacher.upgrade.UpgradeInfoEntity;
import com.belderen.teacher.upgrade.UpgradeService;
import com.belderen.teacher.utils.CommonUtils;
import com.belderen.teacher.utils.TipsDialog;
import com.pixplicity.easyprefs.library.Prefs;
import com.belderen.teacher.utils.keyboard.NetworkEventHelper;
import com.belderen.teacher.utils.keyboard.SoftKeyboardCallback;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for both the login and upgrade presenters, receives keyboard show/hide
 * callbacks, and receives the school chosen in SchoolPickerDialog.
 */
public class LoginActivity extends BaseActivity implements LoginContract.LoginView,
        UpgradeContract.UpgradeView, SoftKeyboardCallback, SchoolPickerDialog.SchoolPickedCallback {
    /**
     * Error counts of 2 or more force a captcha before login; a count of 0 or 1 logs in straight
     * away.
     */
    private static final int CAPTCHA_THRESHOLD = 2;
    /**
     * Shared by the logo scale animations and the container slide animations so both finish
     * together.
     */
    private static final int ANIMATION_DURATION_MS = 250;

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.img_login_logo)
    ImageView mIvLogo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_login_name)
    EditText mEtLoginName;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_env)
    TextView mTvEnv;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.cb_privacy)
    CheckBox mCbPrivacy;

    /**
     * Results from this presenter arrive back on this activity through onErrorCountLoaded,
     * showErrorCountError, onValidateSuccess and showValidateError.
     */
    private LoginPresenterImpl loginPresenter;
    private UpgradeContract.UpgradePresenter upgradePresenter;
    //network request
    private Call<LoginEntity> loginCall;
    /**
     * Kept as fields so a new login attempt and onDestroy can cancel requests still in flight.
     */
    private Call<ResponseEntity<UserInfoEntity>> userInfoCall;
    private Call<ResponseEntity<List<SchoolInfoEntity>>> schoolListCall;
    /**
     * At most one captcha dialog is referenced; a new one replaces the old one, and onDestroy
     * dismisses it.
     */
    private TCaptchaDialog captchaDialog;
    /**
     * 验证码Dialog取消监听
     */
    private DialogInterface.OnCancelListener captchaCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface dialog) {
            // The progress dialog was already dismissed before the captcha opened, so cancelling
            // it only needs a tip and leaves no login pending.
            showToastRes(R.string.text_validate_cancel_tips);
        }
    };

    /**
     * 验证码验证回调
     */
    private TCaptchaVerifyListener captchaVerifyListener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            // Forwards the SDK's JSON result to handleCaptchaResult, which reads the ret, ticket
            // and randstr keys.
            LoginActivity.this.handleCaptchaResult(jsonObject);
        }
    };

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity starts. The forgot-password link, the status 16 branch and the status 23
     * dialog all use this launcher. On RESULT_OK the "password" extra is put into the password
     * field; a missing extra becomes "", which clears the field.
     */
    ActivityResultLauncher<Intent> resetPasswordLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                String newPassword = result.getData().getStringExtra("password");
                if (newPassword == null) {
                    newPassword = "";
                }
                mEtPassword.setText(newPassword);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registers this activity for @Subscribe events such as DevEventMarker; onDestroy
        // unregisters it.
        ClientHolder.getClient().register(this);
        NetworkEventHelper.getInstance().register(this);
        //init presenter
        loginPresenter = new LoginPresenterImpl();
        loginPresenter.attachView(this);
        upgradePresenter = new UpgradePresenter();
        upgradePresenter.attachView(this);
        //check upgrade
        upgradePresenter.checkUpgrade();
        //init views
        this.init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sms_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the SMS-login item is handled here; every other item goes to the superclass.
        if (id != R.id.action_sms_login) {
            return super.onOptionsItemSelected(item);
        }
        //启动验证码登录
        startActivityClearTop(SmsLoginActivity.class);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Teardown unregisters from both helpers, closes dialogs, detaches the presenters and
        // cancels the three calls, so late results do not drive this activity's views after it is
        // gone.
        ClientHolder.getClient().unregister(this);
        NetworkEventHelper.getInstance().unregister(this);
        dismissProgressDialog();
        if (captchaDialog != null) {
            captchaDialog.dismiss();
            captchaDialog = null;
        }
        if (loginPresenter != null) {
            loginPresenter.detachView();
        }
        if (upgradePresenter != null) {
            upgradePresenter.detachView();
        }
        if (loginCall != null) {
            loginCall.cancel();
        }
        if (userInfoCall != null) {
            userInfoCall.cancel();
        }
        if (schoolListCall != null) {
            schoolListCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * 更新环境事件处理
     */
    @Subscribe
    public void onEnvChanged(DevEventMarker event) {
        // Recomputes the environment label from the current dev mode whenever a DevEventMarker is
        // posted.
        mTvEnv.setText(CommonUtils.getEnvironmentName(AppConfigPrefs.getInstance().getDevMode()));
    }

    private void init() {
        //设置Toolbar
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(null);
        setSupportActionBar(mToolbar);
        //获取登录手机号码
        String loginName = SessionManager.getInstance().getSession().getPhone();
        // Prefills the phone stored in the current session so a returning user only has to type
        // the password.
        if (!TextUtils.isEmpty(loginName)) {
            mEtLoginName.setText(loginName);
        }
        // The environment label stays hidden, although onEnvChanged still updates its text.
        mTvEnv.setVisibility(View.GONE);
        //设置版本号
        String version = CommonUtils.getAppVersion(this);
        String versionText = getResources().getString(R.string.version_name_text, version);
        mTvVersion.setText(versionText);
        //设置隐私链接
        setupPrivacyLinks(mTvPrivacy);
    }

    /**
     * 询问学校信息或进入主页面
     */
    private void requestSchoolList() {
        // Runs only after login has saved tokens. One school is stored at once and the flow
        // continues to requestUserInfo; several schools open the picker, whose choice arrives at
        // onSchoolPicked. An empty list, a null body, a non-zero status or a network failure all
        // clear the session and show a toast.
        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        RequestParam param = new RequestParam();
        schoolListCall = userApi.fetchOwnSchools(param);
        schoolListCall.enqueue(new Callback<ResponseEntity<List<SchoolInfoEntity>>>() {
            @Override
            public void onFailure(Call<ResponseEntity<List<SchoolInfoEntity>>> call, Throwable t) {
                dismissProgressDialog();
                SessionManager.getInstance().clearSession();
                LoginActivity.this.showToast2("获取学校信息失败");
            }

            @Override
            public void onResponse(Call<ResponseEntity<List<SchoolInfoEntity>>> call, Response<ResponseEntity<List<SchoolInfoEntity>>> response) {
                dismissProgressDialog();
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null && response.body().getData().size() > 0) {
                    //保存学校信息
                    List<SchoolInfoEntity> responseList = response.body().getData();
                    // Example: one school is saved to Prefs and the session with no prompt, while
                    // three schools open the picker.
                    if (responseList.size() == 1) {
                        long schoolId = responseList.get(0).getSchoolId();
                        String schoolName = responseList.get(0).getSchoolName();
                        Prefs.putLong("schoolId", schoolId);
                        Prefs.putString("schoolName", schoolName);
                        //更新用户信息
                        UserSession userSession = SessionManager.getInstance().getSession();
                        userSession.setSchoolId(schoolId);
                        userSession.setSchoolName(schoolName);
                        requestUserInfo();
                    } else {
                        //弹窗选择学校
                        dismissProgressDialog();
                        showSchoolPicker((ArrayList<SchoolInfoEntity>) responseList);
                    }
                } else {
                    dismissProgressDialog();
                    SessionManager.getInstance().clearSession();
                    LoginActivity.this.showToast2("获取学校信息失败");
                }
            }
        });
    }

    /**
     * 获取老师基本信息
     */
    private void requestUserInfo() {
        // The last step before entering the app. On status 0 with data it saves the profile,
        // finishes every activity and starts MainActivity; otherwise it clears the session.
        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        RequestParam param = new RequestParam();
        userInfoCall = userApi.fetchTeacherDetail(param);
        userInfoCall.enqueue(new Callback<ResponseEntity<UserInfoEntity>>() {
            @Override
            public void onFailure(Call<ResponseEntity<UserInfoEntity>> call, Throwable t) {
                dismissProgressDialog();
                SessionManager.getInstance().clearSession();
                LoginActivity.this.showToast2("获取教师基本信息失败");
            }

            @Override
            public void onResponse(Call<ResponseEntity<UserInfoEntity>> call, Response<ResponseEntity<UserInfoEntity>> response) {
                dismissProgressDialog();
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null) {
                    // Detaching before the app moves on means a late upgrade result is no longer
                    // delivered to this activity.
                    if (upgradePresenter != null) {
                        upgradePresenter.detachView();
                    }
                    // The profile is saved before finishAll and the MainActivity start, so the
                    // next screen reads a complete session.
                    saveUserInfo(response.body().getData());
                    //进入主页面
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(MainActivity.class);
                } else {
                    SessionManager.getInstance().clearSession();
                    LoginActivity.this.showToast2("获取教师基本信息失败");
                }
            }
        });
    }

    /**
     * ticket and randStr are null when no captcha was needed; each is set on the request only when
     * it is non-null.
     */
    private void login(String ticket, String randStr) {
        showProgressDialog(true);
        //每次登录前先清除session
        SessionManager.getInstance().clearSession();
        String loginName = mEtLoginName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        LoginApi loginApi = ApiClient.createSsoApi(LoginApi.class);
        LoginParam loginParam = new LoginParam();
        loginParam.setPhone(loginName);
        loginParam.setPwd(password);
        if (ticket != null) {
            loginParam.setTicket(ticket);
        }
        if (randStr != null) {
            loginParam.setRandStr(randStr);
        }
        loginCall = loginApi.loginSync(loginParam);
        loginCall.enqueue(new Callback<LoginEntity>() {
            @Override
            public void onFailure(Call<LoginEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.login_fail);
            }

            @Override
            public void onResponse(Call<LoginEntity> call, Response<LoginEntity> response) {
                // Status 0 with data means success: both tokens are saved and persisted before the
                // school list is requested, because that request depends on the new session.
                if (response.body() != null && response.body().getStatus() == 0
                        && response.body().getData() != null) {
                    //登录成功 获取学校信息
                    //保存token
                    String accessToken = response.body().getData().getAccessToken();
                    String refreshToken = response.body().getData().getRefreshToken();
                    SessionManager sessionManager = SessionManager.getInstance();
                    UserSession userSession = sessionManager.getSession();
                    userSession.setToken(accessToken);
                    userSession.setRefreshToken(refreshToken);
                    sessionManager.saveSession();
                    //请求学校信息
                    requestSchoolList();
                } else if (response.body() != null && response.body().getStatus() == 16) {
                    dismissProgressDialog();
                    showToast2(response.body().getMsg());
                    //启动重置密码界面
                    String phone = mEtLoginName.getText().toString().trim();
                    Intent intent = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    resetPasswordLauncher.launch(intent);
                } else if (response.body() != null && response.body().getStatus() == 23) {
                    //提示修改默认密码
                    dismissProgressDialog();
                    TipsDialog dialog = TipsDialog.newInstanceWithButton(getString(R.string.text_default_password_tips), getString(R.string.text_go_modify));
                    dialog.setCallback(new TipsDialog.Callback2() {
                        @Override
                        public void onConfirm() {
                            String title = getString(R.string.modify_password_title);
                            String phone = mEtLoginName.getText().toString().trim();
                            Intent intent = new Intent(LoginActivity.this, ResetPasswordActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("phone", phone);
                            resetPasswordLauncher.launch(intent);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "login");
                } else if (response.body() != null) {
                    dismissProgressDialog();
                    showToast2(response.body().getMsg());
                } else {
                    dismissProgressDialog();
                    showToastRes(R.string.error_message_network);
                }
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.tv_activate, R.id.tv_forget_password})
    public void onClick(View view) {
        // Each login press checks, in order, the privacy box, the network and then the input. It
        // then cancels user-info and school-list calls left from an earlier attempt and asks the
        // presenter for the error count; the flow continues in onErrorCountLoaded.
        switch (view.getId()) {
            case R.id.btn_login:
                //登录按钮
                if (mCbPrivacy.isChecked()) {
                    if (checkNetworkConnected(true)) {
                        if (validateInput()) {
                            if (this.userInfoCall != null) {
                                this.userInfoCall.cancel();
                            }
                            if (this.schoolListCall != null) {
                                this.schoolListCall.cancel();
                            }
                            showProgressDialog();
                            String loginName = mEtLoginName.getText().toString().trim();
                            loginPresenter.fetchErrorCount(loginName);
                        }
                    }
                } else {
                    showToastRes(R.string.text_checked_privacy);
                }
                break;
            case R.id.tv_forget_password:
                //忘记密码
                String phone = mEtLoginName.getText().toString().trim();
                Intent intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("phone", phone);
                resetPasswordLauncher.launch(intent);
                break;
            case R.id.tv_activate:
                startActivityClearTop(VerifyAccountActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 处理验证码结果
     */
    private void handleCaptchaResult(JSONObject jsonObject) {
        // ret 0 sends ticket and randstr to the presenter for server-side checking, which leads to
        // onValidateSuccess and then login. ret -1001 shows the error tip, and any other ret shows
        // the cancel tip. A missing key or a non-integer ret throws a JSON exception, which is
        // caught and shown as the error tip.
        try {
            int code = jsonObject.getInt("ret");
            if (code == 0) {
                // If the presenter is null, a successful captcha does nothing and no progress
                // dialog is shown.
                if (loginPresenter != null) {
                    String ticket = jsonObject.getString("ticket");
                    String randStr = jsonObject.getString("randstr");
                    //验证验证码
                    showProgressDialog();
                    loginPresenter.checkGraphicCode(ticket, randStr);
                }
            } else if (code == -1001) {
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
     * Copies six profile fields into the session and persists it; the school fields were already
     * set by requestSchoolList or onSchoolPicked.
     */
    private void saveUserInfo(UserInfoEntity userInfo) {
        SessionManager sessionManager = SessionManager.getInstance();
        UserSession userSession = sessionManager.getSession();
        userSession.setPhone(userInfo.getPhone());
        userSession.setSubAccountId(userInfo.getSubAccountId());
        userSession.setSubAccountName(userInfo.getSubAccountName());
        userSession.setHeadImgKey(userInfo.getHeadImgKey());
        userSession.setSubjectCode(userInfo.getSubjectCode());
        userSession.setSubjectName(userInfo.getSubjectName());
        sessionManager.saveSession();
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    /**
     * 验证手机号码和密码合法性
     */
    public boolean validateInput() {
        // Checks run in order: empty phone, then empty password, then phone format, and only the
        // first failure is shown. Because both values are trimmed, a password of only spaces
        // counts as empty. Example: phone "123" with any password fails only the format check.
        String loginName = mEtLoginName.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        boolean isValid = false;
        if (CommonUtils.isEmptyOrNull(loginName)) {
            showToastRes(R.string.error_phone_none);
        } else if (TextUtils.isEmpty(password)) {
            showToastRes(R.string.error_password_none);
        } else if (!CommonUtils.isMobileNumber(loginName)) {
            showToastRes(R.string.error_phone_number);
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 隐私协议链接
     */
    private void setupPrivacyLinks(TextView textView) {
        // Each span covers 6 characters because each bracketed title, including its 《 and 》 marks,
        // is 6 characters long. For example, a title found at index 10 spans 10 to 16.
        // LinkMovementMethod is needed for a ClickableSpan to receive taps.
        String text = getString(R.string.text_privacy_confirm);
        SpannableString spannable = new SpannableString(text);
        AgreementSpan userAgreementSpan = new AgreementSpan("《用户协议》", "https://portal.example/TeacherUserAgreement.html");
        AgreementSpan privacySpan = new AgreementSpan("《隐私政策》", "https://portal.example/TeacherPrivacyPolicy.html");
        int userAgreementIndex = text.indexOf("《用户协议》");
        int privacyIndex = text.indexOf("《隐私政策》");
        spannable.setSpan(userAgreementSpan, userAgreementIndex, userAgreementIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(privacySpan, privacyIndex, privacyIndex + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.BLUE);
        textView.setText(spannable);
    }

    private void showSchoolPicker(ArrayList<SchoolInfoEntity> schoolInfomations) {
        SchoolPickerDialog.newInstance(schoolInfomations).show(getSupportFragmentManager(), "schoolInfo");
    }

    /**
     * 容器滑回原位
     */
    private void slideInContainer(View view, View invisibleView) {
        // Moves the container from one logo height plus 10 pixels above its place back to 0.
        // Example: a 200-pixel logo animates translationY from -210 to 0. The height is read when
        // the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -invisibleView.getHeight() - 10, 0f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.start();
    }

    /**
     * 容器向上滑出
     */
    private void slideOutContainer(View view, View invisibleView) {
        // The reverse of slideInContainer: it lifts the container by the logo height plus 10
        // pixels, pulling the form into the space the shrinking logo leaves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -invisibleView.getHeight() - 10);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.start();
    }

    /**
     * The pivot is at the top centre, so the logo shrinks toward its top edge. It scales from 1
     * down to visibility, and onKeyboardShown passes 0 so the logo disappears. Scaling does not
     * change layout, which is why the container is also slid.
     */
    public void hideLogo(final View view, float visibility) {
        view.setPivotY(0);
        view.setPivotX(view.getWidth() / 2);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, visibility);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, visibility);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(ANIMATION_DURATION_MS);
        animatorSet.start();
    }

    /**
     * The reverse of hideLogo: it scales from visibility back to 1 around the same top-centre
     * pivot.
     */
    public void showLogo(final View view, float visibility) {
        view.setPivotY(0);
        view.setPivotX(view.getWidth() / 2);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", visibility, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", visibility, 1f);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(ANIMATION_DURATION_MS);
        animatorSet.start();
    }

    @Override
    public void showUpgradeInfo(boolean hasLogin, String msg, UpgradeInfoEntity upgradeInfoEntity) {
        // Upgrade results are ignored unless hasLogin is true and an entity is present; otherwise
        // the dialog is shown and the latest version name is stored.
        if (!hasLogin || upgradeInfoEntity == null) {
            return;
        }
        UpgradeService.getInstance().showUpgrade(this, upgradeInfoEntity);
        //设置最新版本名称
        String lastedVersionName = upgradeInfoEntity.getVersion();
        AppConfigPrefs.getInstance().setUpgradeVersionName(lastedVersionName);
    }

    @Override
    public void setPresenter(UpgradeContract.UpgradePresenter presenter) {

    }

    @Override
    public void showLoginError(String msg) {

    }

    @Override
    public void showAccountLocked() {
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {

    }

    @Override
    public void showValidateError(String msg) {
        // A failed captcha check aborts this attempt; the user has to press login again.
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void onLoginSuccess(String msg) {

    }

    @Override
    public void showErrorCountError(String msg) {
        // If the error count cannot be loaded, the attempt stops before any login request is sent.
        dismissProgressDialog();
        showToast2(msg);
    }

    @Override
    public void onErrorCountLoaded(int count) {
        //大于等于阈值获取验证码
        if (count >= CAPTCHA_THRESHOLD) {
            dismissProgressDialog();
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
            captchaDialog = new TCaptchaDialog(this, true, captchaCancelListener,
                    "YOUR_CAPTCHA_APP_ID", captchaVerifyListener, null);
            captchaDialog.show();
        } else {
            //没有验证码提示，直接登录
            login(null, null);
        }
    }

    @Override
    public void onKeyboardShown() {
        // onKeyboardShown and onKeyboardHidden run the same animations in opposite directions so
        // the layout ends where it started.
        hideLogo(mIvLogo, 0f);
        //把上面的容器动画滑动上去
        slideOutContainer(mLlContainer, mIvLogo);
    }

    @Override
    public void onKeyboardHidden() {
        showLogo(mIvLogo, 0f);
        //把上面的容器动画滑动回去
        slideInContainer(mLlContainer, mIvLogo);
    }

    /**
     * 选中学校回调
     */
    @Override
    public void onSchoolPicked(long schoolId, String schoolName) {
        //保存学校信息
        Prefs.putLong("schoolId", schoolId);
        Prefs.putString("schoolName", schoolName);
        UserSession userSession = SessionManager.getInstance().getSession();
        userSession.setSchoolId(schoolId);
        userSession.setSchoolName(schoolName);
        showProgressDialog();
        requestUserInfo();
    }

    @Override
    public void onValidateSuccess(String msg, String ticket, String randStr) {
        login(ticket, randStr);
    }

    /**
     * 协议链接点击事件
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
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#4bb5ff"));
        }
    }
}
