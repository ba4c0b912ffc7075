/*
 * Declares a view and presenter pair for account details: loadAccountInfo leads the view to show
 * an AccountInfoEntity, an error message, or a network error that carries no details.
 */
package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;
import com.belderen.teacher.mine.entity.AccountInfoEntity;

public interface AccountInfoContract {

    interface AccountInfoView extends BaseView<AccountInfoPresenter> {
        void showNetworkError();
        void showAccountInfo(AccountInfoEntity info);
        void showError(String message);
    }

    interface AccountInfoPresenter extends BasePresenter<AccountInfoView> {
        void loadAccountInfo();
    }
}
