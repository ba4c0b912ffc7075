/*
 * Defines the view and presenter roles of the payment account list. The presenter is given a view
 * with attachView, loads the account info, and answers through showAccountInfo, showError or
 * showNetworkError. detachView ends that link.
 */
package com.belderen.teacher.account.contract;

import android.view.View;

import com.belderen.teacher.mine.entity.AccountInfoEntity;

/**
 * The list of a teacher's payment accounts (bank cards and Alipay).
 */
public interface AccountListContract {

    interface View2 {
        void setPresenter(Presenter presenter);

        View getContentView();

        void showAccountInfo(AccountInfoEntity accountInfo);

        void showError(String message);

        void showNetworkError();
    }

    interface Presenter {
        void attachView(View2 view);

        void detachView();

        void loadAccountInfo();
    }
}
