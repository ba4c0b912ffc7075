/*
 * Loads the account's payment information and forwards it to the attached view. The request runs
 * on the io scheduler and its result arrives on the Android main thread. attachView must be called
 * before loadAccountInfo, because the callbacks use view without a null check. detachView
 * unsubscribes the pending request before clearing view, so no callback reaches a null view
 * afterwards.
 */
package com.belderen.teacher.presenter.impl;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.TeacherApi;
import com.belderen.teacher.mine.entity.AccountInfoEntity;
import com.belderen.teacher.account.contract.AccountInfoContract;

import rx.Observer;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * 描述：账户管理页面P层实现类
 */

public class AccountInfoPresenter implements AccountInfoContract.AccountInfoPresenter {
    private AccountInfoContract.AccountInfoView view;

    /**
     * Holds only the latest loadAccountInfo request, because each call replaces it; detachView
     * unsubscribes it.
     */
    private Subscription subscription;

    @Override
    public void detachView() {
        // The isUnsubscribed check skips a subscription that has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void loadAccountInfo() {
        subscription = ApiClient.createTeacherApi(TeacherApi.class)
                .fetchPaymentInfo(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<AccountInfoEntity>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showNetworkError();
            }

            @Override
            public void onNext(ResponseEntity<AccountInfoEntity> entity) {
                // Status 0 shows the returned data, any other status shows the server's message,
                // and a null entity is reported as a network error.
                if (entity != null) {
                    if (entity.getStatus() == 0) {
                        view.showAccountInfo(entity.getData());
                    } else {
                        view.showError(entity.getMsg());
                    }
                } else {
                    view.showNetworkError();
                }
            }
        });
    }

    @Override
    public void attachView(@NonNull AccountInfoContract.AccountInfoView view) {
        this.view = view;
    }
}
