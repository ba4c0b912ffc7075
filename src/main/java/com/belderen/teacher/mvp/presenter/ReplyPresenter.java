/*
 * Base for presenters that send one network Observable per request. Subclasses pass the Observable
 * to request together with an OnReply, and read the protected view inside the callbacks.
 * attachView must come first, because a reply that arrives while view is null is discarded.
 */
package com.belderen.teacher.mvp.presenter;

import androidx.annotation.NonNull;

import com.belderen.teacher.api.exception.ExceptionHandler;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds a presenter's view and its calls: a call's reply or failure reaches the view on the main
 * thread while it is attached; detaching drops the calls in flight.
 */
public abstract class ReplyPresenter<V> {

    /**
     * Null until attachView and again after detachView. OnReply callbacks run only while it is
     * non-null, so they can use it without checking.
     */
    protected V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(@NonNull V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    /**
     * Subscribes on the io scheduler, delivers on the main thread and keeps the subscription so
     * that detachView can cancel it. onCompleted does nothing, so the callback sees onReply for
     * each item, or onFailed once on error.
     */
    protected <R> void request(Observable<R> call, final OnReply<R> onReply) {
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<R>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            onReply.onFailed(ExceptionHandler.toApiException(e).message);
                        }
                    }

                    @Override
                    public void onNext(R entity) {
                        if (view != null) {
                            onReply.onReply(entity);
                        }
                    }
                }));
    }

    /**
     * The callback pair used by request. Both methods run on the main thread, and only while a
     * view is attached.
     */
    protected interface OnReply<R> {
        void onReply(R entity);

        void onFailed(String msg);
    }
}
