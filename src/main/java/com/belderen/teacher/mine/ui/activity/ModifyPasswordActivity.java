/*
 * Changes the signed-in user's password and sends them back to login. A click on Complete checks
 * the network, then validateInputs, and only then calls submitNewPassword. That posts the old and
 * new password with Retrofit and keeps the call in pendingCall. A success status clears stored
 * user info, finishes the activity stack and opens LoginActivity; any other answer shows a toast
 * and keeps the screen.
 */
package com.belderen.teacher.mine.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belderen.teacher.R;
import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.base.ActivityStack;
import com.belderen.teacher.base.LoginBaseActivity;
import com.belderen.teacher.login.activity.LoginActivity;
import com.belderen.teacher.login.request.ModifyPasswordParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyPasswordActivity extends LoginBaseActivity {
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;

    /**
     * Latest password request, kept so onDestroy can cancel it.
     */
    private Call<ResponseEntity> pendingCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        super.onDestroy();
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
    public View getStatusTargetView() {
        return null;
    }


    private void submitNewPassword() {
        showProgressDialog();
        // Both values are trimmed as in validateInputs, so the request carries the same strings
        // that were validated.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();

        ModifyPasswordParam modifyPassword = new ModifyPasswordParam();
        modifyPassword.setOldPassword(oldPassword);
        modifyPassword.setNewPassword(newPassword);

        UserApi userApi = ApiClient.createUserApi(UserApi.class);
        pendingCall = userApi.modifyPasswordByOld(modifyPassword);
        pendingCall.enqueue(new Callback<ResponseEntity>() {
            @Override
            public void onFailure(Call<ResponseEntity> call, Throwable t) {
                dismissProgressDialog();
                showToastRes(R.string.common_network_fail);
            }

            @Override
            public void onResponse(Call<ResponseEntity> call, Response<ResponseEntity> response) {
                dismissProgressDialog();

                // Status 0 in the body counts as success. A null body, which Retrofit gives for
                // non-2xx replies, falls to the else branch with a generic failure text.
                if (response.body() != null && response.body().getStatus() == 0) {
                    showToast(response.body().getMsg());
                    //清空登录信息
                    prefs.clearUserInfo();
                    // All activities are finished before login starts, so no screen from the old
                    // session remains to navigate back to.
                    ActivityStack.getInstance().finishAll();
                    startActivityClearTop(LoginActivity.class);
                } else {
                    String msg = (null == response.body()) ? getString(R.string.common_operate_fail) : response.body().getMsg();
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Checks run in order and only the first failure shows a toast. The old and then the new
     * password must be non-empty and 6 to 26 characters after trimming, and the confirmation must
     * equal the new password. Example: a new password "12345" has length 5, so it is rejected with
     * the length message and the confirmation is never compared.
     */
    public boolean validateInputs() {
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        String confirmPassword = mEtConfirmPassword.getText().toString().trim();
        boolean valid = false;

        if (TextUtils.isEmpty(oldPassword)) {
            showToastRes(R.string.error_password_none);
        } else if (oldPassword.length() < 6 || oldPassword.length() > 26) {
            showToastRes(R.string.error_password_length);
        } else if (TextUtils.isEmpty(newPassword)) {
            showToastRes(R.string.error_password_none);
        } else if (newPassword.length() < 6 || newPassword.length() > 26) {
            showToastRes(R.string.error_password_length);
        } else if (!newPassword.equals(confirmPassword)) {
            showToastRes(R.string.error_password_diff);
        } else {
            valid = true;
        }
        return valid;
    }

    @OnClick({R.id.btn_complete})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_complete) {
            // Validation and the request run only when the network check passes.
            if (checkNetworkConnected(true)) {
                if (validateInputs()) {
                    submitNewPassword();
                }
            }
        }
    }
}
