/*
 * Each request runs on the io scheduler, and its result is delivered to the attached view on the
 * Android main thread. Each outcome ends in exactly one show call or error call. Every request's
 * subscription is collected in one CompositeSubscription. detach unsubscribes all pending requests
 * and drops the view, and a later attachView creates a fresh collection. The expected order is
 * attachView, any number of load calls, then detach.
 */
package com.belderen.teacher.presenter2;

import rx.android.schedulers.AndroidSchedulers;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.ApiClient;
import com.belderen.teacher.api.LiveCourseApi;
import com.belderen.teacher.api.ResponseEntity;
import com.belderen.teacher.api.exception.ApiException;
import com.belderen.teacher.api.exception.ExceptionHandler;
import com.belderen.teacher.contract4.CourseActionContract;
import com.belderen.teacher.live.request.CourseIdParams;

import rx.Observer;

import rx.schedulers.Schedulers;

/**
 * Loads a live course's sign and its enter code by courseId. Both calls use the live API and send
 * the same one-field request.
 */
public class CoursePresenter implements CourseActionContract.CourseActionPresenter {

    private CourseActionContract.CourseActionView view;
    /**
     * Holds every in-flight request so that detach can cancel them together.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Builds a new request object per call, carrying only the course id.
     */
    private CourseIdParams buildParams(long courseId) {
        CourseIdParams params = new CourseIdParams();
        params.setCourseId(courseId);
        return params;
    }

    @Override
    public void detach() {
        // An unsubscribed CompositeSubscription cannot take new work, so it is dropped here and
        // attachView builds a new one.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    @Override
    public void attachView(@NonNull CourseActionContract.CourseActionView view) {
        // Must run before loadCourseSign or loadCourseCode, because subscriptions is null until it
        // is created here.
        this.view = view;
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
    }

    @Override
    public void loadCourseSign(long courseId) {
        // Each call adds its own subscription, so two calls run two requests, and each result
        // reaches the view.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .getCourseSign(buildParams(courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<String>>() {
                    // Results are fully handled in onNext and onError, so completion needs no
                    // action.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures are turned into an ApiException whose
                        // message goes to the view.
                        ApiException exception = ExceptionHandler.toApiException(e);
                        view.showCourseSignError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<String> entity) {
                        // A success whose data is null is treated as an error, so showCourseSign
                        // only ever receives a non-null string.
                        if (entity.isSuccess()) {
                            if (entity.getData() != null) {
                                view.showCourseSign(entity.getData());
                            } else {
                                view.showCourseSignError(entity.getMsg());
                            }
                        } else {
                            view.showCourseSignError(entity.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadCourseCode(long courseId) {
        // Same request pipeline as loadCourseSign, but it calls getCourseCode and reports to the
        // code callbacks.
        subscriptions.add(ApiClient.createLiveApi(LiveCourseApi.class)
                .getCourseCode(buildParams(courseId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseEntity<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiException exception = ExceptionHandler.toApiException(e);
                        // Transport failures take this path rather than onNext.
                        view.showCourseCodeError(exception.message);
                    }

                    @Override
                    public void onNext(ResponseEntity<String> entity) {
                        // A success carrying data passes that string to showCourseCode. A success
                        // without data, or a failed response, shows the server message through
                        // showCourseCodeError.
                        if (entity.isSuccess()) {
                            if (entity.getData() != null) {
                                view.showCourseCode(entity.getData());
                            } else {
                                view.showCourseCodeError(entity.getMsg());
                            }
                        } else {
                            view.showCourseCodeError(entity.getMsg());
                        }
                    }
                }));
    }
}
