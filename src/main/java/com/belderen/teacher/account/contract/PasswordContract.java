package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * 修改密码 Contract
 */
public interface PasswordContract {

    interface PasswordView extends BaseView<PasswordPresenter> {
        void showOldPasswordResult(boolean valid, String message);
        /**
         * Besides the success flag and message, the result carries a code string.
         */
        void showPasswordResult(boolean success, String message, String code);
        void showSmsResult(boolean success, String message);
        void hideLoading();
    }

    interface PasswordPresenter extends BasePresenter<PasswordView> {
        void verifyOldPassword();
        /**
         * Both the new and the confirmed password are passed, along with the SMS code.
         */
        void changePassword(String newPassword, String confirmPassword, String smsCode);
        /**
         * ticket and randStr are the graphic check values, as in the SMS presenter.
         */
        void sendPasswordSms(String ticket, String randStr);
    }
}
