package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * 修改密码 Contract
 */
public interface PasswordContract {

    interface PasswordView extends BaseView<PasswordPresenter> {
        void onSmsSent(boolean success, String message);
        /**
         * Besides the success flag and message, the result carries the picture code key.
         */
        void showPictureCode(boolean success, String message, String pictureKey);
        void onSmsVerified(boolean success, String message);
        void onRequestFailed();
    }

    interface PasswordPresenter extends BasePresenter<PasswordView> {
        void requestPictureCode();
        /**
         * The phone number is passed with the picture code key and the picture code typed for it.
         */
        void sendModifySmsCode(String phoneNumber, String pictureKey, String pictureCode);
        /**
         * smsCode is the code the user entered for the phone.
         */
        void verifySmsCode(String phoneNumber, String smsCode);
    }
}
