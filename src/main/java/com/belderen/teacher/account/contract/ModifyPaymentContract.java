/*
 * Defines the view and presenter roles of the payment edit screen: either save answers through
 * onSaveResult with a success flag and a message, or through onRequestFailed when the request
 * itself failed.
 */
package com.belderen.teacher.account.contract;

import android.view.View;

/**
 * Saving a teacher's Alipay account or bank card.
 */
public interface ModifyPaymentContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        View getContentView();

        void onSaveResult(boolean success, String message);

        void onRequestFailed();
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void saveAlipayAccount(String alipayNo, String alipayName, String idCardNo);

        void saveBankAccount(String bankName, String bankAddress, String accountName, String idCardNo, String bankCardNo);
    }
}
