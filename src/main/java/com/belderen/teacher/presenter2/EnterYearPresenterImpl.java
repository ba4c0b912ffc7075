/*
 * Fetches the entry-year grade list from the user API on an IO thread and hands the result to the
 * attached view on the main thread. attachView stores the view and creates the subscription
 * container, and loadEnterYears adds its request to that container. detach unsubscribes everything
 * and clears both fields, so a later load needs a new attachView first.
 */
package com.belderen.teacher.presenter2;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.UserApi;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.EnterYearContract;
import com.belderen.teacher.live.entity.EnterYearEntity;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import rx.schedulers.Schedulers;

public class EnterYearPresenterImpl implements EnterYearContract.EnterYearPresenter {
    private CompositeSubscription subscriptions;
    private EnterYearContract.EnterYearView view;

    @Override
    public void detach() {
        if (subscriptions != null) {
            // Unsubscribing stops pending request callbacks before the view reference is cleared
            // below.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadEnterYears() {
        // Requires attachView first, because subscriptions is null until then and again after
        // detach.
        subscriptions.add(ApiClient.createUserApi(UserApi.class)
                .fetchEnterYearGrades(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<EnterYearEntity>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showEnterYearError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<EnterYearEntity>> responseEntity) {
                        // A successful response with null data is still reported as an error,
                        // using the server message.
                        if (responseEntity.isSuccess()) {
                            if (responseEntity.getData() != null) {
                                view.showEnterYears(responseEntity.getData());
                            } else {
                                view.showEnterYearError(responseEntity.getMsg());
                            }
                        } else {
                            view.showEnterYearError(responseEntity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void attachView(@NonNull EnterYearContract.EnterYearView view) {
        this.view = view;
        // An existing container is kept, so attaching again without a detach keeps requests
        // already in flight.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
