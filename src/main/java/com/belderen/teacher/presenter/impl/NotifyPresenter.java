/*
 * Sends a logout request to the SSO service and tells the attached verify view whether it
 * succeeded. Errors from the stream go through ExceptionHandler, and the resulting ApiException
 * message is shown as the failure. A response with status 0 reports success with the server's
 * message, and any other status reports failure with it. attachView must precede logout, and
 * detachView unsubscribes the request before dropping the view.
 */
package com.belderen.teacher.presenter.impl;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.LoginApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.account.contract.VerifyContract;

import rx.Subscriber;
import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

/**
 * des:校验帐号页面P层
 */

public class NotifyPresenter implements VerifyContract.VerifyPresenter {
    private VerifyContract.VerifyView view;
    private Subscription subscription;

    @Override
    public void detachView() {
        // Unsubscribing before view is cleared stops any late callback from reaching a null view.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        view = null;
    }

    @Override
    public void logout() {
        subscription = ApiClient.createSsoApi(LoginApi.class)
                .logout(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Whatever the error type, the view gets a displayable message taken from the
                // converted ApiException.
                ApiException exception = ExceptionHandler.toApiException(e);
                view.showLogoutFailed(exception.message);
            }

            @Override
            public void onNext(ResponseEntity entity) {
                // Status 0 counts as a successful logout. The server message is passed on in both
                // branches.
                if (entity.getStatus() == 0) {
                    view.showLogoutSuccess(entity.getMsg());
                } else {
                    view.showLogoutFailed(entity.getMsg());
                }
            }
        });
    }

    @Override
    public void attachView(@NonNull VerifyContract.VerifyView view) {
        this.view = view;
    }
}
