/*
 * Exposes SmsCodePresenter under MessageVerifyContract: calls pass straight down, and its
 * PasswordView callbacks come back up through an anonymous bridge. The view lives in one field
 * that attachView sets and detachView clears. Every callback checks that field, so answers after a
 * detach are dropped.
 */
package com.belderen.teacher.account.presenter;

import com.belderen.teacher.account.contract.MessageVerifyContract;
import com.belderen.teacher.account.contract.PasswordContract;
import com.belderen.teacher.presenter.impl.SmsCodePresenter;

/**
 * The SMS verification of the payment screens, done by SmsCodePresenter: its image-code key
 * request is the picture code, its SMS request sends the code and its SMS check verifies it.
 */
public class MessageVerifyPresenter implements MessageVerifyContract.Presenter {

    private final SmsCodePresenter presenter = new SmsCodePresenter();
    private MessageVerifyContract.View2 view;

    /**
     * The bridge renames as well as forwards: onSmsVerified becomes onModifyResult, and the code
     * given to showPictureCode is the value the view later passes back as pictureKey.
     */
    private final PasswordContract.PasswordView bridge = new PasswordContract.PasswordView() {
        @Override
        public void setPresenter(PasswordContract.PasswordPresenter presenter) {
        }

        @Override
        public void onSmsSent(boolean valid, String message) {
            if (view != null) {
                view.onSmsSent(valid, message);
            }
        }

        @Override
        public void showPictureCode(boolean success, String message, String code) {
            if (view != null) {
                view.showPictureCode(success, message, code);
            }
        }

        @Override
        public void onSmsVerified(boolean success, String message) {
            if (view != null) {
                view.onModifyResult(success, message);
            }
        }

        @Override
        public void onRequestFailed() {
            if (view != null) {
                view.onRequestFailed();
            }
        }
    };

    @Override
    public void attachView(MessageVerifyContract.View2 view) {
        this.view = view;
        // The view is stored before the bridge is attached, so early answers already find it.
        presenter.attachView(bridge);
    }

    @Override
    public void detachView() {
        // Detach the inner presenter before clearing the view.
        presenter.detachView();
        view = null;
    }

    @Override
    public void requestPictureCode() {
        presenter.requestPictureCode();
    }

    @Override
    public void sendSmsCode(String phoneNumber, String pictureKey, String pictureCode) {
        // Forwards to sendModifySmsCode with the arguments unchanged; the answer returns through
        // the bridge's onSmsSent.
        presenter.sendModifySmsCode(phoneNumber, pictureKey, pictureCode);
    }

    @Override
    public void verifySmsCode(String phoneNumber, String smsCode) {
        // The answer arrives as onSmsVerified and reaches the view as onModifyResult.
        presenter.verifySmsCode(phoneNumber, smsCode);
    }
}
