/*
 * Asks the server for a single boolean flag and hands it to a bound view. attachView stores the
 * view and creates the CompositeSubscription. loadData sends a parameterless request on the io
 * scheduler and handles the reply on the main thread. detachView cancels the request and drops the
 * view.
 */
package com.belderen.teacher.analysis.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.ReportApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.analysis.contract.DisplayContract;

import rx.Subscriber;
import rx.Subscription;

import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

public class ReportSwitchPresenter implements DisplayContract.DisplayPresenter {

    private DisplayContract.DisplayView view;

    private CompositeSubscription subscriptions;

    @Override
    public void attachView(@NonNull DisplayContract.DisplayView view) {
        // Unlike the other presenters in this package, this one does not call view.setPresenter.
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }

    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadData() {
        ReportApi reportApi = ApiClient.createReportApi(ReportApi.class);
        // The request carries no fields of its own; it is sent as a freshly constructed
        // RequestParam.
        RequestParam requestParam = new RequestParam();
        Subscription subscription = reportApi.queryCompareExamSchool(requestParam).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseEntity<Boolean>>() {
                    @Override
                    public void onCompleted() {
                        if (subscriptions != null) {
                            subscriptions.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException apiException = ExceptionHandler.toApiException(e);
                        view.showError(apiException.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<Boolean> result) {
                        // On success the Boolean data, which may be null, goes to showProgress.
                        // Otherwise, or when the request fails, the message goes to showError.
                        if (result.isSuccess()) {
                            view.showProgress(result.getData());
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
