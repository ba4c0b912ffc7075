/*
 * Adapts WithdrawAccountPresenter to ModifyPaymentContract. Its ProfileEditView callbacks reach
 * the edit screen through a bridge that reads the current view, while the save calls pass straight
 * down.
 */
package com.belderen.teacher.account.presenter;

import com.belderen.teacher.account.contract.ModifyPaymentContract;
import com.belderen.teacher.account.contract.ProfileEditContract;
import com.belderen.teacher.presenter.impl.WithdrawAccountPresenter;

/**
 * Saves an Alipay account or a bank card through WithdrawAccountPresenter, which does the
 * requests, and hands its answers to the edit screen.
 */
public class ModifyPaymentPresenter implements ModifyPaymentContract.Presenter {

    private final WithdrawAccountPresenter presenter = new WithdrawAccountPresenter();
    private ModifyPaymentContract.View2 view;

    /**
     * showSaveResult is renamed to onSaveResult. Both callbacks are dropped while no view is
     * attached.
     */
    private final ProfileEditContract.ProfileEditView bridge = new ProfileEditContract.ProfileEditView() {
        @Override
        public void setPresenter(ProfileEditContract.ProfileEditPresenter presenter) {
        }

        @Override
        public void showSaveResult(boolean success, String message) {
            if (view != null) {
                view.onSaveResult(success, message);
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
    public void attachView(ModifyPaymentContract.View2 view) {
        this.view = view;
        // The view is stored before the bridge is attached, so an early answer finds it.
        presenter.attachView(bridge);
    }

    @Override
    public void detachView() {
        // The inner presenter is detached before the view is cleared; the bridge's null checks
        // cover the gap.
        presenter.detachView();
        view = null;
    }

    @Override
    public void saveAlipayAccount(String alipayNo, String alipayName, String idCardNo) {
        presenter.bindAlipayInfo(alipayNo, alipayName, idCardNo);
    }

    @Override
    public void saveBankAccount(String bankName, String bankAddress, String accountName, String idCardNo, String bankCardNo) {
        // Every field passes down exactly as typed. This class validates none of them, so empty
        // input reaches WithdrawAccountPresenter unchanged.
        presenter.bindBankInfo(bankName, bankAddress, accountName, idCardNo, bankCardNo);
    }
}
