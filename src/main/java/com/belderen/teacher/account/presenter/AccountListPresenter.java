/*
 * The view lives in one field that the anonymous bridge reads at each callback. attachView sets
 * the field and detachView clears it, so answers arriving after the screen detached are dropped.
 */
package com.belderen.teacher.account.presenter;

import com.belderen.teacher.account.contract.AccountInfoContract;
import com.belderen.teacher.account.contract.AccountListContract;
import com.belderen.teacher.mine.entity.AccountInfoEntity;
import com.belderen.teacher.presenter.impl.AccountInfoPresenter;

/**
 * Loads the payment accounts through AccountInfoPresenter, which does the request, and hands its
 * answers to the account list; a failed request (its showNetworkError) is a network error here.
 */
public class AccountListPresenter implements AccountListContract.Presenter {

    private final AccountInfoPresenter presenter = new AccountInfoPresenter();
    private AccountListContract.View2 view;

    /**
     * The inner presenter sees only this bridge. Its setPresenter is left empty because this class
     * owns the inner presenter.
     */
    private final AccountInfoContract.AccountInfoView bridge = new AccountInfoContract.AccountInfoView() {
        @Override
        public void setPresenter(AccountInfoContract.AccountInfoPresenter presenter) {
        }

        @Override
        public void showNetworkError() {
            if (view != null) {
                view.showNetworkError();
            }
        }

        @Override
        public void showAccountInfo(AccountInfoEntity info) {
            if (view != null) {
                view.showAccountInfo(info);
            }
        }

        @Override
        public void showError(String message) {
            if (view != null) {
                view.showError(message);
            }
        }
    };

    @Override
    public void attachView(AccountListContract.View2 view) {
        // The view is stored before the bridge is attached, so an answer delivered right after
        // attaching already finds it.
        this.view = view;
        presenter.attachView(bridge);
    }

    @Override
    public void detachView() {
        // The inner presenter is detached first and the view cleared second; the bridge's null
        // checks cover any answer that lands in between.
        presenter.detachView();
        view = null;
    }

    @Override
    public void loadAccountInfo() {
        // Answers reach the view only through the bridge, so attachView must come first.
        presenter.loadAccountInfo();
    }
}
