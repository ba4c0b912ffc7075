package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

public interface VerifyContract {

    /**
     * logout takes no arguments; the view gets a success or a failure message.
     */
    interface VerifyView extends BaseView<VerifyPresenter> {
        void showLogoutSuccess(String message);
        void showLogoutFailed(String message);
    }

    interface VerifyPresenter extends BasePresenter<VerifyView> {
        void logout();
    }
}
