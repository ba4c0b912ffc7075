/*
 * Loads the list of homework task types for a TypeContract.View. loadTypes sends a parameterless
 * RequestParam through HomeworkApi on an IO thread and reports the result on the main thread.
 * attachView must come first because it creates the CompositeSubscription the request is added to,
 * and detachView cancels everything and clears the view.
 */
package com.belderen.teacher.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.HomeworkApi;
import com.belderen.teacher.api.RequestParam;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.homework.entity.HomeworkTypeEntity;
import com.belderen.teacher.homework.contract.TypeContract;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class HomeworkTypePresenter implements TypeContract.Presenter {

    private CompositeSubscription subscriptions;
    private TypeContract.View view;

    /**
     * Unsubscribes and drops the composite so that the next attachView builds a new one.
     */
    @Override
    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void loadTypes() {
        Subscription subscription = ApiClient.createTeacherApi(HomeworkApi.class)
                .fetchTaskTypes(new RequestParam())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<List<HomeworkTypeEntity>>>() {
                    // Completion does nothing here, so the request's subscription stays in the
                    // composite until detachView unsubscribes it.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        final ApiException apiException = ExceptionHandler.toApiException(e);
                        String tipText = apiException.message;
                        view.showTypesError(tipText);
                    }

                    @Override
                    public void onNext(ResponseEntity<List<HomeworkTypeEntity>> responseEntity) {
                        // A successful response with null data is reported as an error with the
                        // server message, so showTypes never receives null.
                        if (responseEntity.isSuccess() && responseEntity.getData() != null) {
                            view.showTypes(responseEntity.getData());
                        } else {
                            view.showTypesError(responseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stores the view without calling setPresenter on it, and creates the composite only if none
     * exists.
     */
    @Override
    public void attachView(@NonNull TypeContract.View view) {
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
    }
}
