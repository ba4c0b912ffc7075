/*
 * Declares an SMS code view and presenter that extend no base interfaces, so each declares its own
 * setPresenter, attachView and detachView.
 */
package com.belderen.teacher.login.contract;

/**
 * 短信验证码 Contract
 */
public interface SmsContract {

    interface SmsView {

        /**
         * The presenter sends four kinds of codes, and every result comes back through these three
         * callbacks.
         */
        void showSmsSuccess(int expireSeconds, boolean hasCaptcha, String msg);

        void showSmsError(int errorCode, String msg);

        void onSmsRequestError();

        void setPresenter(SmsPresenter presenter);
    }

    interface SmsPresenter {

        void sendActivationSmsCode(String phone, String ticket, String randStr);

        void sendLoginSmsCode(String phone, String ticket, String randStr);

        void sendReleaseSmsCode(String phone, String ticket, String randStr);

        void sendResetPasswordSmsCode(String phone, String ticket, String randStr);

        void attachView(SmsView smsView);

        void detachView();
    }
}
