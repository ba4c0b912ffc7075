/*
 * Collects a new password for an account being activated, checks it locally, and posts it together
 * with identity details taken from the launching Intent. onCreate copies the Intent extras into
 * fields. A tap on the confirm button checks connectivity and the two password fields, shows a
 * progress dialog and calls submitActivation. submitActivation enqueues the request and keeps the
 * Call so onDestroy can cancel it. A successful reply clears the activity stack and opens
 * LoginActivity, and any other outcome shows a toast.
 */
package com.belderen.teacher.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.BaseActivity;
import com.belderen.teacher.login.request.ActivateAccountParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateAccountActivity extends BaseActivity {
    /**
     * Callers must use these keys when putting the activation details into the Intent, because
     * onCreate reads each value back under the same key.
     */
    public static final String EXTRA_SCHOOL_ID = "schoolId";
    public static final String EXTRA_USER_ACCOUNT = "userAccount";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_SMS_CODE = "smsCode";
    public static final String EXTRA_TICKET = "ticket";
    public static final String EXTRA_RANDOM_STR = "randomStr";

    @BindView(R.id.et_activate_password)
    EditText mEtActivatePassword;
    @BindView(R.id.et_activate_password_again)
    EditText mEtActivatePasswordAgain;
    private long schoolId;
    private String userAccount;
    private String name;
    private String phone;
    private String smsCode;
    private String ticket;
    private String randomStr;
    /**
     * Holds the request that is in flight so onDestroy can cancel it; each submission replaces it.
     */
    private Call<ResponseEntity> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        // A missing school id reads as 0 and missing string extras read as null, and both are sent
        // unchanged in the request.
        schoolId = getIntent().getLongExtra(EXTRA_SCHOOL_ID, 0);
        userAccount = getIntent().getStringExtra(EXTRA_USER_ACCOUNT);
        name = getIntent().getStringExtra(EXTRA_NAME);
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        smsCode = getIntent().getStringExtra(EXTRA_SMS_CODE);
        ticket = getIntent().getStringExtra(EXTRA_TICKET);
        randomStr = getIntent().getStringExtra(EXTRA_RANDOM_STR);
    }

    @OnClick({R.id.btn_activate_ok, R.id.ll_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_activate_ok:
                // The && short-circuits, so the passwords are checked only when
                // checkNetworkConnected returns true, and the dialog and request start only after
                // both checks pass.
                if (checkNetworkConnected(true) && validatePasswords()) {
                    showProgressDialog();
                    submitActivation();
                }
                break;
            case R.id.ll_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://app.sample-host.example/agreement.html");
                startActivityWithBundle(WebViewActivity.class, bundle);
                break;
        }
    }

    @Override
    public View getStatusTargetView() {
        return null;
    }

    //提交激活请求
    private void submitActivation() {
        // The password is read and trimmed again here rather than passed in; it matches what
        // validatePasswords checked because both trim the same field.
        String pwd = mEtActivatePassword.getText().toString().trim();
        ActivateAccountParam param = new ActivateAccountParam();
        param.setSchoolId(schoolId);
        param.setUserAccount(userAccount);
        param.setName(name);
        param.setPhone(phone);
        param.setPwd(pwd);
        // The confirmation is filled from the same value, since validatePasswords has already
        // required both inputs to be equal.
        param.setConfirmPwd(pwd);
        param.setSmsCode(smsCode);
        param.setTicket(ticket);
        param.setRandomStr(randomStr);
        call = ApiClient.createUserApi(UserApi.class).activateAccount(param);
        call.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_operate_fail);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                dismissProgressDialog();
                // Success needs a body with status 0 and non-null data; a body with status 0 but
                // null data falls to the else branch and shows the server's msg.
                if (response.body() != null && response.body().getStatus() == 0 && response.body().getData() != null) {
                    showToastRes(R.string.text_activate_success);
                    //退出所有activtiy
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(LoginActivity.class);
                } else {
                    // With no body, as Retrofit gives for a non-2xx reply, the generic failure
                    // string is shown; otherwise the server-supplied msg is shown.
                    String msg = (response.body() == null ? getString(R.string.common_operate_fail) : response.body().getMsg());
                    showToast2(msg);
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed inputs are equal and 6 to 26 characters long, inclusive;
     * "abc12" entered twice fails with the length toast, while "abc123" and "abc124" fail with the
     * mismatch toast before length is checked.
     */
    private boolean validatePasswords() {
        String pwd1 = mEtActivatePassword.getText().toString().trim();
        String pwd2 = mEtActivatePasswordAgain.getText().toString().trim();
        boolean validate = false;
        if (pwd1.equals(pwd2)) {
            if (pwd1.length() >= 6 && pwd1.length() <= 26) {
                validate = true;
            } else {
                validate = false;
                showToastRes(R.string.error_password_length);
            }
        } else {
            validate = false;
            showToastRes(R.string.error_password_diff);
        }
        return validate;
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // The pending request is cancelled and dropped so it is not left running after the screen
        // closes.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
