/*
 * Defines the view and presenter roles of the SMS check. requestPictureCode answers through
 * showPictureCode with a picture key. sendSmsCode takes that key and the typed picture code and
 * answers through onSmsSent, and verifySmsCode answers through onModifyResult. onRequestFailed
 * reports a request that did not complete.
 */
package com.belderen.teacher.account.contract;

import android.view.View;

/**
 * SMS verification before a payment account is changed: a picture code, then an SMS code sent to
 * the teacher's phone and checked.
 */
public interface MessageVerifyContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        View getContentView();

        void showPictureCode(boolean success, String message, String pictureKey);

        void onSmsSent(boolean success, String message);

        void onModifyResult(boolean success, String message);

        void onRequestFailed();
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void requestPictureCode();

        void sendSmsCode(String phoneNumber, String pictureKey, String pictureCode);

        void verifySmsCode(String phoneNumber, String smsCode);
    }
}
