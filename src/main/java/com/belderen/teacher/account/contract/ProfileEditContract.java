/*
 * Declares a view and presenter pair for binding Alipay or bank account details: the presenter
 * sends one set of fields, and the view gets a save result with a message or a failed request.
 */
package com.belderen.teacher.account.contract;

import com.belderen.teacher.base.BasePresenter;
import com.belderen.teacher.base.BaseView;

/**
 * 基本信息编辑 Contract
 */
public interface ProfileEditContract {

    interface ProfileEditView extends BaseView<ProfileEditPresenter> {
        /**
         * The success flag and the message together report the outcome, while onRequestFailed
         * carries no details at all.
         */
        void showSaveResult(boolean success, String message);
        void onRequestFailed();
    }

    interface ProfileEditPresenter extends BasePresenter<ProfileEditView> {
        void bindAlipayInfo(String account, String name, String idCard);
        void bindBankInfo(String bank, String bankBranch, String name, String idCard, String accountNo);
    }
}
