/*
 * Declares the login view and presenter: the presenter logs in with a password or with an SMS
 * code, validates a graphic code's ticket and randStr, and fetches an error count.
 */
package com.belderen.teacher.login.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * 登录模块 Contract
 */
public interface LoginContract {

    interface LoginView extends BaseView<LoginPresenter> {

        void showLoginError(String message);

        void showValidateError(String message);

        void onErrorCountLoaded(int errCount);

        void showAccountLocked();

        void onValidateSuccess(String message, String ticket, String randStr);

        void showErrorCountError(String message);

        void onLoginSuccess(String message);
    }

    interface LoginPresenter extends BasePresenter<LoginView> {

        void login(String phone, String password);

        void checkGraphicCode(String ticket, String randStr);

        void fetchErrorCount(String phone);

        /**
         * Unlike login, which takes only a phone and a password, this carries the SMS code, the
         * ticket and randStr pair, and a loginType chosen by the caller.
         */
        void loginWithSms(String phone, String password, String smsAuthCode,
                          String ticket, String randStr, int loginType);
    }
}
